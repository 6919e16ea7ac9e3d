/*
 * Shows a list of strings in a RecyclerView, one inflated item_fresh_list row per string, with the
 * text in its TextView. setItems only swaps the list reference, so rows change once the adapter is
 * next notified or rebound.
 */
package app.pdp.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.feature.pdp.R

class FreshListAdapter : RecyclerView.Adapter<FreshListAdapter.FreshListViewHolder>() {

    private var items: List<String> = ArrayList()

    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: FreshListViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreshListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_fresh_list, parent, false)
        return FreshListViewHolder(view)
    }

    fun setItems(itemsList: List<String>) {
        items = itemsList
    }

    inner class FreshListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! throws at row creation if the layout lacks tv_animal_type.
         */
        val titleView: TextView = view.findViewById<TextView>(R.id.tv_animal_type)!!
    }

}
