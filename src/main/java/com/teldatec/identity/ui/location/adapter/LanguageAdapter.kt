/*
 * Shows CountryLanguage items as a single-choice list. Selection is stored in each item's
 * isSelected flag. The adapter remembers the last selected position, so a tap can clear the old
 * row and mark the new one with two notifyItemChanged calls. addLanguages can preselect a language
 * by code before the items are added.
 */
package com.teldatec.identity.ui.location.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ItemListener
import com.jalladex.persistence.data.switchcountry.CountryLanguage
import com.teldatec.identity.databinding.ItemLanguageBinding
import com.teldatec.identity.ui.location.adapter.viewholder.LanguageViewHolder
import java.util.ArrayList

class LanguageAdapter(
    //  A reference to the context of the component using the this adapter
    val context: Context
) : RecyclerView.Adapter<LanguageViewHolder>() {

    //  Used to inflate the resource layout file
    private val inflater = LayoutInflater.from(context)

    //  List of data items rendered to the recyclerView
    private val mData = ArrayList<CountryLanguage>()
    private var recyclerViewCallback: ItemListener<CountryLanguage>? = null
    /**
     * -1 means no selection is known yet. It is set when a selected item is bound and on every
     * tap.
     */
    private var lastSelectedPosition: Int = -1
    private var lastSelectedLanguageCode: String? = null

    fun setCallback(callback: ItemListener<CountryLanguage>) {
        this.recyclerViewCallback = callback
    }

    fun addLanguages(
        languages: List<CountryLanguage>,
        languageCode: String? = null,
        clearExisting: Boolean
    ) {
        if (clearExisting) {
            mData.clear()
            // Old positions point at items that were just removed, so the tracking is reset
            // together with the list.
            lastSelectedPosition = -1
            lastSelectedLanguageCode = null
        }

        languageCode?.let {
            // Only the first language with a matching code is flagged. The other items keep
            // whatever isSelected value they already had, and a code with no match changes
            // nothing.
            languages.firstOrNull { it.code == languageCode }?.isSelected = true
        }

        mData.addAll(languages)
        notifyDataSetChanged()
        recyclerViewCallback?.onItemsUpdated()
    }

    /**
     * Handles creation of views
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LanguageViewHolder {
        val dataBinding = ItemLanguageBinding.inflate(inflater, parent, false)
        return LanguageViewHolder(dataBinding)
    }

    /**
     * Handles binding of data to ViewHolders
     */
    override fun onBindViewHolder(
        holder: LanguageViewHolder,
        position: Int
    ) {
        val currentItem = mData[position]
        holder.bindItem(currentItem, position)
        // The selection is picked up during binding, so lastSelectedPosition refers to a selected
        // row only once that row has been bound.
        if (currentItem.isSelected) {
            lastSelectedPosition = position
            lastSelectedLanguageCode = currentItem.code
        }
        holder.itemView.tag = position
        holder.itemView.setOnClickListener { view ->

            val tag = view.tag as Int
            // Example: row 2 is selected and row 5 is tapped. Row 2 is set to false and redrawn,
            // then row 5 is set to true and redrawn, and lastSelectedPosition becomes 5.
            if (lastSelectedPosition >= 0) {
                mData[lastSelectedPosition].isSelected = false
                notifyItemChanged(lastSelectedPosition)
            }

            mData[tag].isSelected = true
            notifyItemChanged(tag)
            lastSelectedPosition = tag
            if (recyclerViewCallback != null) {
                recyclerViewCallback?.onItemTapped(mData[tag], tag)
            }
        }
    }

    override fun getItemCount(): Int = mData.size
}
