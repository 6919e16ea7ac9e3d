/*
 * Shows a server-error screen with compose support content, a retry button and a button that dials
 * customer care; retry requests go to the host through an OrderSummaryCallback set with
 * setCallback.
 */
package app.injection.members

import android.view.View
import com.cysanex.base.presentation.DataBindingFragment
import com.cysanex.base.utils.AndroidUtils
import com.teldatec.features.postorder.R
import app.country.CountryConfigManager
import postorder.databinding.OrderDeliveryBinding

class NowOrderServerErrorFragment : DataBindingFragment<OrderDeliveryBinding>() {

    private var callback: OrderSummaryCallback? = null

    private fun bindClickListeners() {
        binding.viewOrderDetailsButton.setOnClickListener(::onRetryClick)
        binding.supportNumberButton.setOnClickListener(::onHelpClick)
    }

    private fun onRetryClick(@Suppress("UNUSED_PARAMETER") view: View) {
        // This screen holds no order, so the request carries an empty code; nothing happens before
        // setCallback is called.
        callback?.onTrackOrderClicked("")
    }

    private fun onHelpClick(@Suppress("UNUSED_PARAMETER") view: View) {
        AndroidUtils.dialPhone(requireActivity(), CountryConfigManager.getCustomerCareNumber())
    }

    override fun getLayout() = R.layout.fragment_now_order_server_error

    override fun initiView() {
        binding.supportComposeView.setContent(ServerErrorComposables.content)
        bindClickListeners()
    }

    fun setCallback(callback: OrderSummaryCallback) {
        this.callback = callback
    }

    companion object Factory {

        fun newInstance() = NowOrderServerErrorFragment()
    }
}
