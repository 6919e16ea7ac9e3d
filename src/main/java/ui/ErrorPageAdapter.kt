/*
 * Adapter with exactly one row, a product carousel holder. On every bind it loads the placement of
 * type error_page, which gives the error screen its recommended products list.
 */
package ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productcarousel.PersonalizationCarouselHolder

class ErrorPageAdapter: RecyclerView.Adapter<PersonalizationCarouselHolder>() {

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalizationCarouselHolder {
        return PersonalizationCarouselHolder(parent, "product", false, true)
    }

    override fun onBindViewHolder(holder: PersonalizationCarouselHolder, position: Int) {
        holder.loadPlacementByType("error_page", null)
    }
}
