/*
 * Shows, in Compose, the seller line of a product page and opens an information bottom sheet when
 * its tooltip is tapped. bind stores the product and fragment manager, builds the seller text and
 * the fulfilment text from string resources through the view logic, and sets a three-state flag.
 * Content reads that flag: it hides the view while the flag is null, otherwise it draws one of two
 * layouts. Both layouts build the sheet text inside their click callbacks from the country config,
 * so each tap reads the config as it is at that moment. Only bind sets the flag, and it assigns
 * the lateinit fields first, so the composables never read them unset.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.FragmentManager
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpEventUtil
import com.jalladex.carrefouruae.feature.pdp.domain.utils.PdpUtils
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.PdpSoldByViewLogic
import com.jalladex.carrefouruae.landeria.R
import app.country.CountryConfigManager
import app.impression.getContextString
import app.pdp.tabby.PdpSoldByUI
import app.ui.binding.hide
import app.ui.binding.show

class PdpSoldByFbcView(
    context: Context,
    val attrs: AttributeSet?
) : AbstractComposeView(context, attrs) {

    /**
     * Compose state holders: bind writes them, which makes Content recompose with the new texts.
     */
    private val soldByOrSoldFulfilledBy = mutableStateOf("")
    private val fulfillBy = mutableStateOf("")
    private lateinit var manager: FragmentManager
    private lateinit var productContract: ProductContract

    private val viewLogic = PdpSoldByViewLogic()
    private val soldByState = PdpSoldByUI()
    /**
     * Null until bind runs, which keeps Content hidden; true selects the sold-and-fulfilled
     * layout, false the sold-by layout.
     */
    private val soldAndFulfilled = mutableStateOf<Boolean?>(null)

    @Composable
    override fun Content() {
        when (soldAndFulfilled.value) {
            true -> showSoldAndFulfilledBy()
            false -> ShowSoldBy()
            else -> hide()
        }
    }

    @Composable
    private fun ShowSoldBy() {
        show()
        val mainOffer = productContract.mainOffer
        // A missing main offer counts as not FBC.
        val isFbc = mainOffer?.getisFbc() ?: false
        soldByState.showSoldBy(soldByOrSoldFulfilledBy.value, fulfillBy.value, isFbc) {
            val countryConfigData = CountryConfigManager.getCountryConfig()
            val messages = countryConfigData?.fbcMessages
            val finalDynamic = messages?.fulfilled?.dynDesc.orEmpty()
            val finalFreeShipThreshold = PdpUtils.setFreeShippingTextValueMKP(
                context,
                productContract.price.currency,
                productContract.freeShippingThreshold.toString()
            )
            val thresholdDesc = viewLogic.getThresholdMessage(
                productContract.mainOffer,
                finalDynamic,
                finalFreeShipThreshold
            )
            // The description is the static text, a space, then the threshold message; when both
            // config entries are missing it is a single space.
            val finalDesc = "${messages?.fulfilled?.staticDesc.orEmpty()} $thresholdDesc"
            val fbcSheet = viewLogic.getFbcBottomSheet(title = messages?.fulfilled?.title, description = finalDesc)
            trackAnalyticsEvent(productId = productContract.productId, event = "FBCtooltip_click")
            // The tap is tracked before the sheet is built into a dialog; a null sheet from the
            // view logic means the event is still sent but no dialog opens.
            fbcSheet?.showDialog(manager)
        }
    }

    private fun trackAnalyticsEvent(productId: String, event: String) {
        context?.let { PdpEventUtil().sendAnalyticsEvent(it, event, productId) }
    }

    @Composable
    private fun showSoldAndFulfilledBy() {
        show()
        val isCarrefourString = productContract.mainOffer.shopName.orEmpty()
        val isCarrefour = viewLogic.isCarrefour(isCarrefourString)
        val mainOffer = productContract.mainOffer
        val fbc = mainOffer?.getisFbc() ?: false
        soldByState.showSoldAndFulfilled(soldByOrSoldFulfilledBy.value, fbc) {
            val countryConfigData = CountryConfigManager.getCountryConfig()
            val messages = countryConfigData?.fbcMessages
            val finalDynamic = messages?.soldAndFulfilled?.dynDesc.orEmpty()
            val freeShippingThreshold = PdpUtils.setFreeShippingTextValueMKP(
                context,
                productContract.price.currency,
                productContract.freeShippingThreshold.toString()
            )
            val thresholdDesc = viewLogic.getThresholdMessage(
                productContract.mainOffer,
                finalDynamic,
                freeShippingThreshold
            )
            val message = messages?.soldAndFulfilled?.staticDesc.orEmpty()
            // The view logic receives the isCarrefour flag and two candidates: the bare static
            // text, and the same text with the threshold message appended.
            val combinedDesc = viewLogic.getMessForSoldAndFBS(
                isCarrefour,
                message,
                "$message $thresholdDesc"
            )
            val fbcSheet = viewLogic.getFbcBottomSheet(title = messages?.soldAndFulfilled?.title, description = combinedDesc)
            trackAnalyticsEvent(productId = productContract.productId, event = "FBCtooltip_click")
            fbcSheet?.showDialog(manager)
        }
    }

    fun bind(productContract: ProductContract, manager: FragmentManager) {
        this.productContract = productContract
        this.manager = manager
        // The composition is disposed when the lifecycle of the view tree it is attached to is
        // destroyed, not merely when the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // Set only after the lateinit fields are assigned, so the recomposition this schedules can
        // read them.
        this.soldAndFulfilled.value = viewLogic.isSoldAndFulfilled(productContract.mainOffer)
        val mainOffer = productContract.mainOffer
        // The wording chosen here by the offer feeds only the Carrefour candidate below.
        val soldByLoc = getContextString(context, R.string.sold_and_fulfilled_by)
        val deliveredByLoc = getContextString(context, R.string.sold_and_delivered_by)
        val byString = viewLogic.getDeliveredOrFulfilled(
            mainOffer = mainOffer,
            soldByLoc,
            deliveredByLoc
        )
        // Both candidates are built up front: "sold by" plus the shop name, or the chosen wording
        // plus the Carrefour label; getSoldByText gets the flag to choose between them.
        this.soldByOrSoldFulfilledBy.value = viewLogic.getSoldByText(
            soldAndFulfilled.value,
            "${getContextString(context, R.string.sold_by)} ${
                productContract.mainOffer.shopName.orEmpty()
            }",
            "$byString ${getContextString(context, R.string.carrefour)}"
        )
        val mainOfferF = productContract.mainOffer
        val fulfilledByLoc = getContextString(context, R.string.fulfilled_by)
        val deliveredByFbsLoc = getContextString(context, R.string.delivered_by)
        val byStringfbs = viewLogic.getDeliveredOrFulfilled(
            mainOffer = mainOfferF,
            fulfilledByLoc,
            deliveredByFbsLoc
        )
        // Built the same way as the seller text, with the fulfilled-by or delivered-by wording,
        // and shown as the second line.
        this.fulfillBy.value = viewLogic.getFulfillByText(
            soldAndFulfilled.value,
            "$byStringfbs ${getContextString(context, R.string.carrefour)}"
        )
    }

}
