/*
 * Builds the dashboard "more" menu entries from a feature-toggle option list and keeps them in
 * Compose state, which is exposed read-only as options. The options list stays empty until
 * refreshOptions is called with a Context. buildOptions drops the last configured id and maps the
 * rest through createOption. That method knows three ids and returns null for any other, so
 * unknown ids are skipped. getDefaultOption uses the first configured id.
 */
package dashboard.moreoptions

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import app.belrenix.FtgBaseViewModel
import app.ftg.cart.getDrawableId
import app.impression.getContextString
import content.ContentController
import com.jalladex.carrefouruae.mobilefoodtogo.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import javax.inject.Inject
import instore.more.model.DashboardMenuItem

class MoreOptionsViewModel @Inject constructor(
    contentController: ContentController
) : FtgBaseViewModel(contentController) {

    private val optionsState = mutableStateOf<List<DashboardMenuItem>>(emptyList())
    val options: State<List<DashboardMenuItem>> = optionsState

    private fun buildOptions(context: Context): List<DashboardMenuItem> {
        val options = mutableListOf<DashboardMenuItem>()
        // The cast lets the list be edited in place by the remove call below.
        val optionList = FeatureToggleHelperImp.getMFTGDashboardOptionsList() as MutableList<String>
        // last() throws on an empty list, and remove deletes the first element equal to the last
        // one, so ["discover","order_history","discover"] loses its first "discover".
        optionList.remove(optionList.last())
        optionList.forEach {
            // Null results are dropped, and the surviving items keep their configured order.
            createOption(it, context)?.let { item ->
                options.add(item)
            }
        }
        return options
    }

    fun getDefaultOption(context: Context): DashboardMenuItem? {
        // The fallback applies only to an empty list; a first id that createOption does not know
        // still yields null.
        val defaultTab = FeatureToggleHelperImp.getMFTGDashboardOptionsList().firstOrNull() ?: "order_history"
        return createOption(defaultTab, context)
    }

    /**
     * Matching is exact. Each known id gets a localized title and description and a drawable
     * looked up by resource name.
     */
    fun createOption(option: String, context: Context): DashboardMenuItem? {
        return when (option) {
            "order_history" -> {
                DashboardMenuItem(
                    id = option,
                    title = context.getContextString(R.string.ftg_more_order_history_title),
                    description = context.getContextString(R.string.ftg_more_order_history_desc),
                    icon = context.getDrawableId("ftg_ic_my_orders_gray")
                )
            }

            "discover" -> {
                DashboardMenuItem(
                    id = option,
                    title = context.getContextString(R.string.ftg_discover),
                    description = context.getContextString(R.string.ftg_more_discover_desc),
                    icon = context.getDrawableId("ic_discover")
                )
            }

            "payment_methods" -> {
                DashboardMenuItem(
                    id = option,
                    title = context.getContextString(R.string.ftg_more_payment_method_title),
                    description = context.getContextString(R.string.ftg_more_payment_method_desc),
                    icon = context.getDrawableId("ftg_ic_payment_cards")
                )
            }

            else -> null
        }
    }

    /**
     * Replacing the state value notifies Compose readers of options.
     */
    fun refreshOptions(context: Context){
        optionsState.value = buildOptions(context)
    }
}
