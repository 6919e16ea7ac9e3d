/*
 * Shows a list of Country items in a RecyclerView and passes taps and list changes to an optional
 * ItemListener. addCountries and clearData change the backing list, then call notifyDataSetChanged
 * and onItemsUpdated, in that order. loadFilteredCountries keeps the countries whose name or
 * nameAr contains the search term, ignoring case, and replaces the whole list through
 * addCountries. Each bound row stores its position in its view tag so the click handler can find
 * its item later.
 */
package com.teldatec.identity.ui.location.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callback2.ItemListener
import com.jalladex.persistence.data.switchcountry.Country
import com.cysanex.base.utils.StringUtils
import com.teldatec.identity.databinding.ItemCountryBinding
import com.teldatec.identity.ui.location.adapter.viewholder.CountryViewHolder
import java.util.ArrayList
import java.util.Locale

class CountryAdapter(
    //  A reference to the context of the component using the this adapter
    val context: Context
) : RecyclerView.Adapter<CountryViewHolder>() {

    //  Used to inflate the resource layout file
    private val inflater = LayoutInflater.from(context)

    //  List of data items rendered to the recyclerView
    private val mData = ArrayList<Country>()
    /**
     * Stays null until setCallback is called; while it is null, updates and taps are not reported
     * anywhere.
     */
    private var recyclerViewCallback: ItemListener<Country>? = null

    fun setCallback(callback: ItemListener<Country>) {
        this.recyclerViewCallback = callback
    }

    fun addCountries(
        countries: List<Country>,
        clearExisting: Boolean
    ) {
        // When false, the new countries are appended after the existing ones.
        if (clearExisting) {
            mData.clear()
        }
        mData.addAll(countries)
        notifyDataSetChanged()
        recyclerViewCallback?.onItemsUpdated()
    }

    /**
     * Purges all existing data within this adapter
     */
    fun clearData() {
        mData.clear()
        notifyDataSetChanged()
        recyclerViewCallback?.onItemsUpdated()
    }


    fun getAllCountries(): ArrayList<Country> {
        // Returns the live backing list rather than a copy, so changes made through it skip
        // notifyDataSetChanged and onItemsUpdated.
        return mData
    }

    /**
     * Handles creation of views
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CountryViewHolder {
        val dataBinding = ItemCountryBinding.inflate(inflater, parent, false)
        return CountryViewHolder(dataBinding)
    }

    /**
     * Handles binding of data to ViewHolders
     */
    override fun onBindViewHolder(
        holder: CountryViewHolder,
        position: Int
    ) {
        val currentItem = mData[position]
        holder.bindItem(currentItem, position)
        // The click listener reads the position back from this tag instead of capturing it.
        holder.itemView.tag = position
        holder.itemView.setOnClickListener { view ->

            val tag = view.tag as Int
            if (recyclerViewCallback != null) {
                recyclerViewCallback?.onItemTapped(mData[tag], tag)
            }
        }
    }

    override fun getItemCount(): Int = mData.size

    fun loadFilteredCountries(countries: List<Country>, searchTerm: String) {

        val filterdCountryList: MutableList<Country> = ArrayList()
        if(countries.isNotEmpty()){
            for (i in countries.indices) {

                val item: Country = countries[i]

                // Both sides are lowercased with the default locale, so "ara" matches "Saudi
                // Arabia". An empty searchTerm is contained in every string, so every country
                // passes.
                if (StringUtils.getNonNullString(item.name).lowercase(Locale.getDefault())
                        .contains(searchTerm.lowercase(Locale.getDefault())) || StringUtils.getNonNullString(
                        item.nameAr
                    ).lowercase(Locale.getDefault())
                        .contains(searchTerm.lowercase(Locale.getDefault()))
                ) {
                    filterdCountryList.add(item)
                }
            }
        }
        // Always clears the existing data first, so a search with no matches leaves the list
        // empty.
        addCountries(filterdCountryList, true)

    }


}
