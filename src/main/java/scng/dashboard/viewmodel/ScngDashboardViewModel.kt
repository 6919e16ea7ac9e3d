/*
 * Builds the dashboard menu from the feature-toggle options list. The first configured option
 * becomes the default item, and the remaining options become the secondary items. Each option
 * string is mapped to a DashboardMenuItem with a localized title, subtitle and icon. Both public
 * getters read the toggle list afresh on each call and take a Context for string lookup, so no
 * state is kept between calls.
 */
package scng.dashboard.viewmodel

import android.app.Application
import android.content.Context
import com.jalladex.carrefouruae.fendemex.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.cysanex.base.viewmodel.ApplicationViewModel
import app.impression.getContextString
import instore.more.model.DashboardMenuItem

class ScngDashboardViewModel(appMain: Application ): ApplicationViewModel(appMain) {


     /**
      * With an empty toggle list, the discover option is the default, so a default item still
      * exists without configuration.
      */
     private fun defaultOption() = FeatureToggleHelperImp.getSCNGDashboardOptionsList().firstOrNull() ?: DASHBOARD_DISCOVER_OPTION

     private  fun getOtherOptions(): List<String>{
        val defaultName = defaultOption()
        val dashboardOptions = FeatureToggleHelperImp.getSCNGDashboardOptionsList() as MutableList<String>
        // Only the first occurrence of the default is removed. For example,
        // ["settings","mobimart"] gives ["mobimart"]. An empty list stays empty, even though the
        // default then falls back to discover.
        if (dashboardOptions.isNotEmpty() && dashboardOptions.contains(defaultName))
            dashboardOptions.remove(defaultName)
        return dashboardOptions
     }

    @Suppress("DEPRECATION")
    private fun buildMenuItem(option: String, ctx: Context): DashboardMenuItem? {
        // A string that matches none of the companion constants gives null, so unknown toggle
        // values never produce a menu entry.
        return when(option){
            DASHBOARD_DISCOVER_OPTION -> DashboardMenuItem(
                    option,
                    ctx.getContextString(R.string.scng_discover_title),
                    ctx.getContextString(R.string.discover_subtitle),
                    R.drawable.ic_scng_discover)

            DASHBOARD_HISTORY_OPTION -> DashboardMenuItem(
                    option,
                    ctx.getContextString(R.string.scng_orderhistory_title),
                    ctx.getContextString(R.string.history_subtitle),
                    R.drawable.ic_sghistory)

            DASHBOARD_SETTINGS_OPTION -> DashboardMenuItem(
                    option,
                    ctx.getContextString(R.string.settings),
                    ctx.getContextString(R.string.setting_subtitle),
                    R.drawable.ic_settingsblue)

            // This icon comes from the style module's resources rather than this module's R.
            DASHBOARD_PAYMENT_METHODS_OPTION -> DashboardMenuItem(
                    option,
                    ctx.getContextString(R.string.more_payment_method_title),
                    ctx.getContextString(R.string.more_payment_method_subtitle),
                    com.jalladex.carrefour.instore.style.R.drawable.ic_scng_more_payment)
            DASHBOARD_MOBIMART_OPTION -> DashboardMenuItem(
                    option,
                    ctx.getContextString(R.string.mobimart),
                    ctx.getContextString(R.string.mobimart_subtitle),
                    R.drawable.ic_mobimart)

            else -> null
        }
    }

    // list for non default menu items
    fun getMenuItems(ctx: Context): List<DashboardMenuItem> {
        // Items keep the toggle-list order. The result can be shorter than the options list,
        // because unknown options are skipped.
        val menuItems = ArrayList<DashboardMenuItem>()
        getOtherOptions().forEach {
            val newItem = buildMenuItem(it, ctx)
            if (newItem!=null) menuItems.add(newItem)
        }
        return menuItems
    }

    fun getDefaultMenuItem(ctx: Context): DashboardMenuItem? {
        // This returns null when the first toggle option is not one of the known constants.
        return buildMenuItem(defaultOption(), ctx)
    }

    /**
     * These strings are the values expected in the toggle list and matched by buildMenuItem.
     */
    companion object {
        const val DASHBOARD_DISCOVER_OPTION = "discover"
        const val DASHBOARD_HISTORY_OPTION = "order_history"
        const val DASHBOARD_SETTINGS_OPTION = "settings"
        const val DASHBOARD_PAYMENT_METHODS_OPTION = "payment_methods"
        const val DASHBOARD_MOBIMART_OPTION = "mobimart"
    }
}
