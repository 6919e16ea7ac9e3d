/*
 * Backs an autocomplete view with a list of city strings, matched by case-insensitive substring.
 * The filter reads allItems and hands its result to publishResults, which replaces filteredItems.
 * getCount, getItem and getView read only filteredItems, while getPosition searches allItems. Both
 * fields start as the very list passed to the constructor.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import java.util.Locale

class CityAutoCompleteAdapter(
    context: Context,
    private val layoutResId: Int,
    list: MutableList<String>
) :
    ArrayAdapter<String>(context, layoutResId, list), Filterable {
    /**
     * Kotlin assignment does not copy, so allItems and filteredItems begin as the same list
     * object.
     */
    private var allItems: MutableList<String> = list
    private var filteredItems: MutableList<String> = list
    /**
     * Refills allItems in place, so filteredItems sees the change only while both still point at
     * the same list; after a filter pass has produced a new list, the shown items stay as filtered
     * until the next pass.
     */
    fun replaceItems(itemList: MutableList<String>) {
        allItems.clear()
        allItems.addAll(itemList)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): String? {
        return filteredItems[position]
    }

    override fun getPosition(item: String?): Int {
        return allItems.indexOf(item)
    }

    fun getAllItems(): MutableList<String> {
        return allItems
    }


    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // Null or empty input returns the full list; otherwise "dub" keeps every item
                // whose lowercase form contains "dub", such as "Dubai".
                val searchTerm = constraint?.toString()?.lowercase(Locale.ROOT)
                val filteredResults = if (!searchTerm.isNullOrEmpty()) {
                    allItems.filter { option ->
                        option.lowercase(Locale.ROOT).contains(searchTerm)
                    }
                } else {
                    getAllItems()
                }

                val results = FilterResults()
                results.values = filteredResults
                return results
            }


            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // The unchecked cast holds because performFiltering always stores a List of
                // strings in values.
                filteredItems = results.values as MutableList<String>
                // Show a placeholder entry when nothing matches
                if (filteredItems.isEmpty()) {
                    // The placeholder is a real item: getCount reports 1 and getItem returns the
                    // message, while getPosition returns -1 because allItems does not contain it.
                    filteredItems = mutableListOf(context.getContextString(R.string.no_result_found))
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val inflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflates a new view on every call, and the layout must contain a TextView with id
        // city_spinner_text for the cast below to succeed.
        val view: View = inflater.inflate(layoutResId, parent, false)
        val textView: TextView = view.findViewById<View>(R.id.city_spinner_text) as TextView
        textView.text = filteredItems[position]
        return view
    }
}
