/*
 * Android view that shows a product page's delivery section in Compose. setup reads the stored
 * delivery category and sets the content, and DeliveryTypeView decides what to draw. When its
 * toggle is on and the promise is available, a cut-off delivery promise replaces the other
 * options. Otherwise the express and expected options from viewLogic are shown, either by the
 * stored delivery mode or, without the dynamic page toggle, through RenderDeliveryType. Each path
 * that shows a choice reports it to DeliverySelectionListener, and the two-option view keeps the
 * chosen category in a MutableState that it shares with DeliverySelectionClick.
 */
package com.jalladex.carrefouruae.feature.pdp.presentation.customview

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.ui.AppColors
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract
import com.jalladex.carrefouruae.feature.pdp.domain.model.DeliveryPromiseCutOff
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosDetail
import com.jalladex.carrefouruae.feature.pdp.domain.model.DosInfo
import com.jalladex.carrefouruae.feature.pdp.domain.model.Offer
import com.jalladex.carrefouruae.feature.pdp.domain.viewLogic.PdpDeliverySectionViewLogic
import com.cysanex.base.compose.ui.BaseComposeView
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.feature.featuretoggle.model.isSupported
import com.cysanex.base.model.data.DeliveryTypeCategory
import com.cysanex.base.utils.BaseSharedPreferences
import app.button.MafRadius
import app.impression.composeFormattedStringResource as stringResource
import app.payment.style.SelectorState
import app.payment.style.DesignSelector
import app.payment.style.SelectorShape
import app.payment.style.SelectorTheme
import app.typography2.bodyRegular
import app.theme2.AppFonts
import com.jalladex.carrefouruae.landeria.R as LandeRiaR
import com.cysanex.base.R as BaseR

class PdpDeliverySectionComposeView (context: Context, attrs: AttributeSet?) : BaseComposeView(context, attrs) {

    private val viewLogic = PdpDeliverySectionViewLogic()
    /**
     * Created on first read through PrefsProvider, and only the delivery-mode branch of
     * DeliveryTypeView reads it; inside setup, the prefs parameter shadows this field.
     */
    private val prefs by lazy(PrefsProvider(context))

    /**
     * setContent is called only here in this class, so nothing is drawn until setup runs, and
     * calling it again replaces the content. A null prefs leaves the stored category null, so on
     * the non-dynamic path the two-option view starts with nothing selected.
     */
    fun setup(
        product: ProductContract,
        dosDetail: DosDetail?,
        prefs: BaseSharedPreferences?,
        deliverySelectionChangeListener: DeliverySelectionListener
    ) {
        val deliveryTypeText: DeliveryTypeCategory? = prefs?.getDeliveryTypeCategory()

        setContent {
            DeliveryTypeView(product, dosDetail, deliveryTypeText, deliverySelectionChangeListener)
        }
    }

    /**
     * Runs during composition, so the listener calls made here run again on every recomposition of
     * this block, not once per setup.
     */
    @Composable
    private fun DeliveryTypeView(
        product: ProductContract,
        dosDetail: DosDetail?,
        currentDeliveryTypeText: DeliveryTypeCategory?,
        deliverySelectionChangeListener: DeliverySelectionListener
    ) {
        Column {
            // A plain local, not state: it only carries the cut-off decision to the check below
            // within the same composition pass.
            var isDeliveryPromiseCutOffVisible = false

            // An available cut-off promise replaces the other delivery options
            if (FeatureToggleHelperImp.isFeatureSupported("catl.cut_off_time.enabled")) {
                val mainOffer = product.mainOffer
                if (mainOffer != null) {
                    // The cast assumes mainOffer is an Offer; any other implementation throws
                    // ClassCastException here.
                    val deliveryPromises = (mainOffer as Offer).deliveryInfo?.deliveryPromises
                    // Only the first delivery promise is checked, and a null or empty list skips
                    // the cut-off view.
                    val deliveryPromiseCutOff = deliveryPromises?.firstOrNull()?.cutOff
                    if (deliveryPromiseCutOff != null && deliveryPromiseCutOff.cutOffPromiseAvailable()) {
                        ItDeliveredByLabel()
                        DeliveryPromiseCutOffView(deliveryPromiseCutOff)
                        // The cut-off path always reports the standard category, whatever delivery
                        // mode is stored.
                        deliverySelectionChangeListener.onDeliverySelected(DeliveryTypeCategory.STANDARD.value)
                        isDeliveryPromiseCutOffVisible = true
                    }
                }
            }

            if (!isDeliveryPromiseCutOffVisible) {
                val expressDelivery = viewLogic.getExpressDelivery(dosDetail)
                val expectedDelivery = viewLogic.getExpectedDelivery(product, dosDetail)
                // With dynamic page structure supported, the stored delivery mode decides what is
                // shown. The comparisons ignore case, and a mode that matches none of the four
                // names draws nothing and reports nothing.
                if (isSupported(FeatureToggleHelperImp.getDynamicPageStructure())) {
                    val deliveryTypeValue = prefs.getDeliveryMode()
                    when {
                        deliveryTypeValue.equals("ANY", true) -> {
                            RenderDeliveryType(
                                expressDelivery,
                                expectedDelivery,
                                expectedDelivery?.type,
                                deliverySelectionChangeListener
                            )
                        }
                        deliveryTypeValue.equals("QCOMM", true) -> {
                            // A null express option draws and reports nothing; the QCOMM and
                            // EXPRESS modes render in the same way.
                            expressDelivery?.let {
                                ItDeliveredByLabel()
                                SingleDeliveryTypeView(
                                    BaseR.drawable.ic_shop_now_selected,
                                    it.deliveryTimeDescription
                                )
                                deliverySelectionChangeListener.onDeliverySelected(it.type)
                            }
                        }
                        deliveryTypeValue.equals("EXPRESS", true) -> {
                            expressDelivery?.let {
                                ItDeliveredByLabel()
                                SingleDeliveryTypeView(
                                    BaseR.drawable.ic_shop_now_selected,
                                    it.deliveryTimeDescription
                                )
                                deliverySelectionChangeListener.onDeliverySelected(it.type)
                            }
                        }
                        deliveryTypeValue.equals("STANDARD", true) -> {
                            // STANDARD mode shows only the expected option, even when an express
                            // option exists.
                            expectedDelivery?.let {
                                ItDeliveredByLabel()
                                SingleDeliveryTypeView(
                                    BaseR.drawable.ic_shop_all_selected,
                                    it.deliveryTimeDescription
                                )
                                deliverySelectionChangeListener.onDeliverySelected(it.type)
                            }
                        }
                    }
                } else {
                    // Without the toggle, the category read from prefs in setup is the
                    // preselection; a null category leaves both items unselected.
                    RenderDeliveryType(
                        expressDelivery,
                        expectedDelivery,
                        currentDeliveryTypeText?.value,
                        deliverySelectionChangeListener
                    )
                }
            }
        }
    }

    @Composable
    private fun ItDeliveredByLabel() {
        Text(
            text = stringResource(R.string.get_it_delivered_by),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            style = bodyRegular
        )
    }

    @Composable
    private fun DeliveryPromiseCutOffView(cutOff: DeliveryPromiseCutOff) {
        // Builds a bold day label followed by the plain date, then a bold order-before label
        // followed by the plain remaining time, with one space before each label pair after the
        // first. All spans use the same regular font family and differ only in weight.
        val annotatedString: AnnotatedString = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold, fontFamily = AppFonts.regular)) {
                append(stringResource(R.string.cutoff_time_day))
            }
            withStyle(style = SpanStyle(fontWeight = FontWeight.Normal, fontFamily = AppFonts.regular)) {
                // The date's toString() is shown as it is, with no locale formatting applied here.
                append(cutOff.cutoffDeliveryDate.toString())
            }
            append(" ")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold, fontFamily = AppFonts.regular)) {
                append(stringResource(R.string.cutoff_order_before))
            }
            append(" ")
            withStyle(style = SpanStyle(fontWeight = FontWeight.Normal, fontFamily = AppFonts.regular)) {
                val context = LocalContext.current
                // The remaining time is computed when this builder runs; nothing here schedules a
                // refresh, so the text changes only when this composable recomposes.
                append(cutOff.getCutOffRemainingTime(context))
            }
        }
        SingleDeliveryTypeView(
            BaseR.drawable.ic_shop_all_selected,
            annotatedString = annotatedString
        )
    }

    /**
     * Picks the layout. When both options are present, the two-item selector is shown even if a
     * description is empty. Otherwise an express option with a non-empty description wins over the
     * expected one, and if neither qualifies nothing is drawn or reported. Example: express null
     * and expected with a description draws the standard single view and reports expected.type.
     */
    @Composable
    private fun RenderDeliveryType(
        expressDelivery: DosInfo?,
        expectedDelivery: DosInfo?,
        currentDeliveryTypeText: String?,
        deliverySelectionChangeListener: DeliverySelectionListener
    ) {
        if (expectedDelivery != null && expressDelivery != null) {
            ItDeliveredByLabel()
            MultiDeliveryTypeView(
                expressDelivery,
                expectedDelivery,
                currentDeliveryTypeText,
                deliverySelectionChangeListener
            )
        } else if (expressDelivery != null && !expressDelivery.deliveryTimeDescription.isNullOrEmpty()) {
            ItDeliveredByLabel()
            SingleDeliveryTypeView(
                BaseR.drawable.ic_shop_now_selected,
                expressDelivery.deliveryTimeDescription
            )
            // With only one option there is nothing to pick, so it is reported as selected right
            // away.
            deliverySelectionChangeListener.onDeliverySelected(expressDelivery.type)
        } else if (expectedDelivery != null && !expectedDelivery.deliveryTimeDescription.isNullOrEmpty()) {
            ItDeliveredByLabel()
            SingleDeliveryTypeView(
                BaseR.drawable.ic_shop_all_selected,
                expectedDelivery.deliveryTimeDescription
            )
            deliverySelectionChangeListener.onDeliverySelected(expectedDelivery.type)
        }
    }

    /**
     * Two equal-width selectors, with the expected option on the left and the express option on
     * the right, both sharing one selection state.
     */
    @Composable
    private fun MultiDeliveryTypeView(
        expressDelivery: DosInfo,
        expectedDelivery: DosInfo,
        currentDeliveryTypeText: String?,
        deliverySelectionChangeListener: DeliverySelectionListener
    ) {
        // remember is keyed on currentDeliveryTypeText, so this block runs again when it changes.
        // The preselection is reported on first composition and whenever currentDeliveryTypeText
        // changes. A null preselection reports nothing and leaves both items unselected.
        val selectedCategory = remember(currentDeliveryTypeText) {
            currentDeliveryTypeText?.let {
                deliverySelectionChangeListener.onDeliverySelected(it)
            }
            mutableStateOf(currentDeliveryTypeText)
        }

        // The traversal group keeps both options together in accessibility focus order.
        Column(modifier = Modifier.semantics(properties = ActionableSemantics)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
            ) {
                Box(modifier = Modifier.weight(1f)) {
                    MultiDeliveryTypeItemView(
                        BaseR.drawable.ic_shop_all_selected,
                        expectedDelivery.deliveryTimeDescription ?: "",
                        stringResource(BaseR.string.standard_shipment),
                        expectedDelivery.type,
                        selectedCategory,
                        deliverySelectionChangeListener
                    )
                }

                Spacer(modifier = Modifier.width(16.dp))

                Box(modifier = Modifier.weight(1f)) {
                    MultiDeliveryTypeItemView(
                        BaseR.drawable.ic_shop_now_selected,
                        stringResource(BaseR.string.express_in, expressDelivery.deliveryTimeDescription ?: ""),
                        stringResource(LandeRiaR.string.now_title),
                        expressDelivery.type,
                        selectedCategory,
                        deliverySelectionChangeListener
                    )
                }
            }
        }
    }

    /**
     * An item counts as selected when the shared state contains its category as a case-sensitive
     * substring, not only on equality, and a null category is never selected. Example: a state of
     * "AB" marks both an "AB" item and an "A" item as selected.
     */
    @Composable
    fun MultiDeliveryTypeItemView(
        iconResId: Int,
        title: String,
        subTitle: String,
        category: String?,
        selectedCategoryState: MutableState<String?>,
        deliverySelectionChangeListener: DeliverySelectionListener
    ) {
        val isSelected = category != null && selectedCategoryState.value?.contains(category, false) == true
        val selectorState = if (isSelected)
            SelectorState.SelectedSelectorState(SelectorTheme())
        else
            SelectorState.UnselectedSelectorState(SelectorTheme())

        val multiSelector = DesignSelector()
        multiSelector.getSelector(
            2,
            Modifier,
            selectorState,
            SelectorShape.withRadius(MafRadius.Dp8Radius),
            { MultiDeliveryItemContent(title, subTitle, iconResId, selectorState) },
            DeliverySelectionClick(selectedCategoryState, category, deliverySelectionChangeListener)
        )
    }

    /**
     * text takes precedence over annotatedString; when both are null, only the icon is drawn.
     */
    @Composable
    private fun SingleDeliveryTypeView(
        drawableResId: Int,
        text: String? = null,
        annotatedString: AnnotatedString? = null
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .border(1.dp, AppColors.neutral.border, RoundedCornerShape(12.dp))
                .padding(16.dp)
                .background(color = Color.White),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = drawableResId),
                contentDescription = "",
                tint = Color.Unspecified,
            )

            text?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 16.dp),
                    style = bodyRegular
                )
            } ?: annotatedString?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 16.dp),
                    style = bodyRegular
                )
            }
        }
    }

    /**
     * The item parameter is nullable, and it receives a category string, never an index.
     */
    interface DeliverySelectionListener {
        fun onDeliverySelected(item: String?)
    }
}
