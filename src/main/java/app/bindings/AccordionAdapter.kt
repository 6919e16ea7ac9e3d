/*
 * Shows section labels as tappable tiles in which index 0 is an exclusive choice and every other
 * index toggles in and out of a multi-select set. A tap goes through toggleSelection, which edits
 * selectedPositions, hands that list to the IndexesListener and rebinds every row so each
 * TileViewHolder recolors by membership. onCreateViewHolder seeds index 0 into the set, so a fresh
 * list starts with it selected.
 */
package app.bindings

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SingleTextBinding3
import app.helpcenter2.IndexesListener
import com.jalladex.carrefouruae.R

class AccordionAdapter(
    private val context: Context, 
    private val sectionList: List<String>,
    private val listener:IndexesListener
) : RecyclerView.Adapter<TileViewHolder>() {
   /**
    * The listener is handed this same list object rather than a copy.
    */
   private var selectedPositions  =  ArrayList<Int>(0)

    /**
     * Example: from {0}, tapping 2 gives {2}; tapping 2 again empties the set, which falls back to
     * {0}; tapping 0 from {2,3} resets to {0}.
     */
    private fun toggleSelection(i:Int,adapter: AccordionAdapter,view: View){
        if (i == 0) {
            adapter.selectedPositions.clear()
            adapter.selectedPositions.add(0)
        } else {
            adapter.selectedPositions.remove(0)
            if (adapter.selectedPositions.contains(i)) {
                // Removes the value i, not the entry at index i.
                adapter.selectedPositions.remove(Integer.valueOf(i))
            } else {
                adapter.selectedPositions.add(Integer.valueOf(i))
            }
            if (adapter.selectedPositions.size == 0) {
                adapter.selectedPositions.add(0)
            }
        }
        adapter.listener.onIndexesChanged(adapter.selectedPositions)
        // Rebinds all rows because one tap can change both the tapped row and row 0.
        adapter.notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return sectionList.size
    }

    override fun onBindViewHolder(holder: TileViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            toggleSelection(position,this,it)
        }
        holder.bindTile(context,sectionList[position],selectedPositions.contains(position))
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        val binding =
            DataBindingUtil.inflate<SingleTextBinding3>(inflater, R.layout.item_article_accordian_view, parent, false)
        // Runs for each new holder, so the contains check keeps 0 from being added twice.
        if(!selectedPositions.contains(0)){
            selectedPositions.add(0)
        }
        return TileViewHolder(binding)
    }
}
