/*
 * Shows a bottom sheet summarising the order selected in the shared post-order view model. View
 * setup reads that order, binds it and its COD charge to the layout, shows the summary per country
 * config, fills the earnings list and wires the close button. The lateinit view model is injected
 * in initDagger, so that must run before initiView reads it.
 */
package com.teldatec.features.postorder.myorders.fragments

import app.country.CountryConfigManager
import app.postorder.orderdetails.PostOrderViewModel
import adapters.EarningsAdapter
import com.cysanex.base.presentation.BaseDaggerBottomSheetFragment
import com.teldatec.features.postorder.R
import com.teldatec.features.postorder.data.models.orderhistory.Order
import postorder.databinding.FragmentOrderSummaryBottomSheetBinding
import app.postorder.di.PostOrderComponent2
import postorder.util.PaymentTypeLabelHelper
import javax.inject.Inject

class OrderSummaryBottomSheetFragment : BaseDaggerBottomSheetFragment<FragmentOrderSummaryBottomSheetBinding>() {

    override val layout: Int get() = R.layout.fragment_order_summary_bottom_sheet

    override fun getTheme(): Int = R.style.OrderSummaryBottomSheetDialog

    override fun initDagger() {
        // A null component skips injection, leaving navigationViewModel unset.
        component?.let { (it as PostOrderComponent2).injectOrderSummaryBottomSheetFragment(this@OrderSummaryBottomSheetFragment) }
    }

    override fun initiView() {
        val order = navigationViewModel.selectedOrder.getValue()
        // First charge typed "COD", or null when the order or charge is absent.
        val codCharge = order?.charges?.firstOrNull { it.type == "COD" }
        binding.setOrder(order)
        binding.setMiscCharge(codCharge)
        binding.setShowSummary(CountryConfigManager.isSingleUseBagsSupported())
        bindEarnings(order)
        binding.closeButton.setOnClickListener { dismiss() }
        // Falls back to empty text when the fragment has no context.
        binding.paymentMethodsTitle.text = context?.let { PaymentTypeLabelHelper(it).getPaymentTypeLabel() } ?: ""
    }

    private fun bindEarnings(order: Order?) {
        val currencyCode = order?.currencyCode
        // Keeps only non-null positive amounts, so amounts 5, 0 and null keep just 5.
        val earnings = order?.earnings?.filter { it.amount?.let { amount -> amount > 0 } == true }
        // Without a currency or any positive earning, the list gets no adapter.
        if (currencyCode == null || earnings.isNullOrEmpty()) return

        val adapter = EarningsAdapter(currencyCode).apply { setEarnings(earnings) }
        binding.earningSectionList.adapter = adapter
    }

    @Inject
    lateinit var navigationViewModel: PostOrderViewModel
}
