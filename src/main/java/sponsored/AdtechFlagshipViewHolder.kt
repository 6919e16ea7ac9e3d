package sponsored

import androidx.recyclerview.widget.RecyclerView
import app.databinding3.ComposeItemBinding
import app.flagship2.FlagshipViewItem
import app.melsaren.MelsaRen
import app.ui.callbacks.CriteoCallbacks
import com.jalladex.carrefouruae.feature.product.list.view.custom.setFlagShipData

/**
 * The ad-tech flagship row of a product list: the flagship's banner above its products.
 */
class AdtechFlagshipViewHolder(private val binding: ComposeItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * A flagship without a banner shows nothing.
     */
    fun bind(
        flagship: FlagshipViewItem,
        cartCallback: MelsaRen,
        listPath: String?,
        sourceTag: String?,
        criteoCallbacks: CriteoCallbacks?
    ) {
        val banner = flagship.rendering ?: run {
            binding.composeView.setContent {}
            return
        }
        binding.composeView.setFlagShipData(
            flagship.products.orEmpty(),
            banner,
            cartCallback,
            criteoCallbacks,
            listPath.orEmpty(),
            listName = sourceTag.orEmpty()
        )
    }
}
