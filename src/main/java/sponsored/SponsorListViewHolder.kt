/*
 * Hosts a Compose product carousel inside the row's compose view. Each bind replaces the view's
 * whole content, so a recycled holder shows only the products from its latest bind.
 */
package sponsored

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ComposeHostBinding2
import app.melsaren.MelsaRen
import com.jalladex.carrefouruae.feature.product.list.view.custom.RenderCarousel
import com.jalladex.persistence.data.product.contract.SingleSourceContract

/**
 * The sponsored products row of a product list, shown as a product carousel.
 */
class SponsorListViewHolder(private val binding: ComposeHostBinding2) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        products: List<SingleSourceContract>,
        cartCallback: MelsaRen,
        listPath: String?,
        sourceTag: String?
    ) {
        // Null list path and source tag reach the carousel as empty strings.
        binding.composeView.setContent {
            RenderCarousel(
                products,
                cartCallback,
                listPath.orEmpty(),
                listName = sourceTag.orEmpty()
            )
        }
    }
}
