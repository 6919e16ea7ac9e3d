/*
 * Card view for redeeming shared points, bound to a BurnPointsViewModel through data binding. The
 * title comes from a string resource and is pushed into the binding's points text.
 */
package app.instore.view

import android.content.Context
import app.binding.view.BindingCardView
import app.impression.getContextString
import app.instore.databinding.AbstractRedeemPointsBinding
import app.loyalty.burn.BurnPointsViewModel
import com.jalladex.carrefour.instore.style.R

class SharePointRedemptionView : BindingCardView<AbstractRedeemPointsBinding> {

    constructor(context: Context) : super(context, null, false) {
        // The binding uses this view as its lifecycle owner for observing data.
        binding?.lifecycleOwner = this
        this.setViewTitle(context.getContextString(R.string.share_points_redemption))

    }

    override fun getLayout(): Int = R.layout.view_sharepoint_redemption

    fun setViewModel(shareViewModel: BurnPointsViewModel) {
        binding?.setViewModel(shareViewModel)
    }

    fun setViewTitle(text : String) {
        binding?.setPointsText(text)
    }

}
