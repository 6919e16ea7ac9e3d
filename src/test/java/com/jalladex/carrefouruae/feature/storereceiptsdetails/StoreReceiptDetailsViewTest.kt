/*
 * Builds one StoreReceipt by hand and checks what StoreReceiptDetailsView binds from it into the
 * header, category list, item rows, payment footer and transaction footer. The view receives a
 * themed context, the receipt, its item list and a do-nothing ReceiptActions. Each field is then
 * reached through the data binding found on the view's root. The local BackendServer is started
 * once for the class, and its URL is set as the backend.url system property before any view is
 * built.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import app.databinding3.EReceiptsDetailsBinding
import app.databinding3.StoreReceiptsDetailsBinding
import com.cysanex.base.model.data.store_receipts.Item
import com.cysanex.base.model.data.store_receipts.ItemsByCategories
import com.cysanex.base.model.data.store_receipts.Payment
import com.cysanex.base.model.data.store_receipts.StoreReceipt
import com.cysanex.base.model.data.store_receipts.Summary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import org.junit.BeforeClass

/**
 * The store receipt detail screen's view: it inflates fragment_store_receipts_details through the
 * app's mapper chain and shows the receipt - store, items by category, a cash and a card payment
 * (with the divider between them) and the transaction details.
 */
@RunWith(RobolectricTestRunner::class)
class StoreReceiptDetailsViewTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            // Runs before every test in the class, so the address is in place before the first
            // view is created.
            BackendServer.start(0)
            System.setProperty("backend.url", BackendServer.url())
        }
    }

    /**
     * Every item has the same figures: 3.50 × 2 = 7.00, so two items add up to the receipt's
     * 14.00.
     */
    private fun item(name: String) = Item().apply {
        itemNameEng = name; sellPrice = "3.50"; soldQty = "2"; saleAmountWithTax = "7.00"
    }

    @Test
    fun receiptIsShownWithItsCategoriesAndPayments() {
        // The layouts are inflated under a Material Components theme wrapped around the
        // application.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val items = listOf(item("Milk"), item("Bread"))
        val receipt = StoreReceipt().apply {
            ticketKey = "T-1001"; storeKey = "Store 7"; cashierId = "C9"; currency = "AED"
            trxSalAmtWtax = "14.00"; numberOfItems = 2; trxEndDatetime = "12 March 2024 - 10:15 AM"
            // The summary figures agree with each other: 13.33 without tax plus 0.67 VAT is 14.00.
            summary = Summary().apply { trxVatAmt = "0.67"; trxSalAmtWtax = "14.00"; trxSalAmtXtax = "13.33"; vatPercentage = "5" }
            itemsByCategories = listOf(ItemsByCategories().apply { sectionKey = "Dairy"; totalPrice = "14.00"; this.items = items })
            // The first payment is expected in the cash line. The second, which carries a tender
            // code, is expected in the card line. With both present, the divider between them is
            // shown.
            payment = listOf(
                Payment().apply { paymentId = "0000"; paymentAmount = "4.00" },
                Payment().apply { paymentId = "4111111111111234"; tenderCode = "01"; paymentAmount = "10.00" })
        }
        // A dynamic proxy stands for ReceiptActions. Every call on it does nothing and returns
        // null, so the view can be built without a handler.
        val actions = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(StoreReceiptDetailsView.ReceiptActions::class.java)) { _, _, _ -> null } as StoreReceiptDetailsView.ReceiptActions

        val view = StoreReceiptDetailsView(context, receipt, items, actions)

        val root = view.view
        // The generated binding is looked up on the root view. It must be the
        // EReceiptsDetailsBinding implementation of StoreReceiptsDetailsBinding.
        val binding = DataBindingUtil.getBinding<StoreReceiptsDetailsBinding>(root)
        assertTrue(binding is EReceiptsDetailsBinding)
        binding!!
        assertEquals("Store 7", binding.receiptHeader.valueText.text.toString())
        assertEquals("T-1001", binding.transactionDetailsFooter.transIdText.text.toString())
        // There is one category section for the one ItemsByCategories entry.
        assertEquals(1, binding.categoryLayout.childCount)
        // Two items produce three children here, one more than the item count.
        assertEquals(3, binding.itemLayout.childCount)
        assertEquals("4.00 AED", binding.paymentFooter.cashText.text.toString())
        assertEquals("10.00 AED", binding.paymentFooter.creditCardAmountText.text.toString())
        // Only the card number's last four digits are checked, at the end of the label.
        assertTrue(binding.paymentFooter.creditCardLabel.text.toString().endsWith("1234"))
        assertEquals(View.VISIBLE, binding.paymentFooter.paymentInnerDivider.visibility)
    }
}
