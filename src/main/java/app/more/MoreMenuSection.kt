/*
 * Groups item lists from MoreMenuItem into titled sections for two menus, one built by
 * getMainSections and a longer one by getAccountSections. A single MoreMenuItem builder, created
 * with the same context, supplies every item list. createSection returns a new MoreMenuSection
 * instead of filling this one. Sections are appended in a fixed order, each gated by feature
 * toggles or country config read at call time.
 */
package app.more

import android.content.Context
import app.impression.getContextString
import com.jalladex.carrefouruae.R
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import app.country.CountryConfigManager

/**
 * Used to create individual menu section.
 */
class MoreMenuSection(private val context: Context?) {

    var title: String? = null
        private set
    var items: List<MoreMenuItem>? = null
        private set
    /**
     * Private and set only by createSection; the wallet section is the one call that passes a
     * value other than false.
     */
    private var expandable: Boolean = false
    var hasDivider: Boolean = false
        private set
    var subtitle: String = ""
        private set
    /**
     * Private, and nothing in this class sets its isVisible, so live shopping rows built from it
     * carry the default false.
     */
    private val menuBuilder: MoreMenuItem = MoreMenuItem(context)

    private fun createSection(title: String?, items: List<MoreMenuItem>?, expandable: Boolean, hasDivider: Boolean, subtitle: String): MoreMenuSection {
        val moreMenuSection = MoreMenuSection(context)
        moreMenuSection.title = title
        moreMenuSection.items = items
        moreMenuSection.expandable = expandable
        moreMenuSection.hasDivider = hasDivider
        moreMenuSection.subtitle = subtitle
        return moreMenuSection
    }

    /**
     * Adds the live shopping section to the given list only when its toggle is on; both menus call
     * it at different positions.
     */
    private fun addLiveShopping(listItem: ArrayList<MoreMenuSection>) {
        if (FeatureToggleHelperImp.isFeatureSupported("bambuser_live_shopping")) {
            listItem.add(createSection(context?.let {getContextString(it, R.string.more_live_shopping)}, menuBuilder.getLiveShoppingItems(), false, false, ""))
        }
    }

    /**
     * Used to get main menu sections.
     */
    fun getMainSections(): List<MoreMenuSection> {
        val itemList = ArrayList<MoreMenuSection>()

        if (FeatureToggleHelperImp.isFeatureSupported("services")) {
            itemList.add(createSection(context?.let {getContextString(it, R.string.service)}, menuBuilder.getServiceItems(), false, false, ""))
        }

        // getSettingsItems always includes the country row, so this check passes; the second call
        // builds the list that is actually stored.
        if (!menuBuilder.getSettingsItems().isNullOrEmpty()) {
            itemList.add(createSection(context?.let {getContextString(it, R.string.more_settings_label)}, menuBuilder.getSettingsItems(), false, false, ""))
        }

        addLiveShopping(itemList)

        // Added without any check, so when the reorder toggle is off this section holds an empty
        // item list.
        itemList.add(createSection(context?.let {getContextString(it, com.teldatec.features.postorder.R.string.buy_again)}, menuBuilder.getBuyAgainItems(), false, false, ""))

        if (FeatureToggleHelperImp.isFeatureSupported("wishlist_v2")) {
            itemList.add(createSection(context?.let {getContextString(it, R.string.wishlist_menu_bar_label)}, menuBuilder.getWishlistItems(), false, false, ""))
        }
        itemList.add(createSection(context?.let {getContextString(it, R.string.more_information_label)}, menuBuilder.getSupportItems(), false, false, ""))
        return itemList
    }

    /**
     * Used to get logged in account menu sections.
     */
    fun getAccountSections(): List<MoreMenuSection> {
        val itemList = ArrayList<MoreMenuSection>()
        if (FeatureToggleHelperImp.isFeatureSupported("notification_center")) {
            // The notification section and the profile section below share the same account title.
            itemList.add(createSection(context?.let {getContextString(it, R.string.more_account_label)}, menuBuilder.getNotificationItems(), false, false, ""))
        }

        addLiveShopping(itemList)

        itemList.add(createSection(context?.let {getContextString(it, R.string.more_account_label)}, menuBuilder.getProfileItems(), false, false, ""))

        if (FeatureToggleHelperImp.isFeatureSupported("services")) {
            itemList.add(createSection(context?.let {getContextString(it, R.string.service)}, menuBuilder.getServiceItems(), false, false, ""))
        }

        if (CountryConfigManager.isSingleUseBagsSupported()) {
            itemList.add( createSection(context?.let {getContextString(it, com.jalladex.carrefouruae.landeria.R.string.single_use_package_fees)}, menuBuilder.getDradeRexItems(), false, false, ""))
        }

        if (FeatureToggleHelperImp.isFeatureSupported("my_club") || FeatureToggleHelperImp.isFeatureSupported("cashback")) {
            itemList.add(createSection(context?.let {getContextString(it, R.string.more_my_club_label)}, menuBuilder.getLoyaltyItems(), false, false, ""))
        }

        // At most one of the wallet and saved cards sections is added; the wallet section alone
        // passes non-default expandable, hasDivider and subtitle values.
        if (CountryConfigManager.isSyreVexWalletSupported()) {
            itemList.add(createSection(context?.let {getContextString(it, com.jalladex.carrefouruae.landeria.R.string.carrefour_wallet)}, menuBuilder.getWalletItems(),
                CountryConfigManager.isNewFeature("carrefour_pay"), FeatureToggleHelperImp.isFeatureSupported("instore.carrefour_pay.enabled"), "carrefour_pay"))
        } else if (CountryConfigManager.isCheckoutDotComSavedCardSupported()) {
            itemList.add(createSection(context?.let {getContextString(it, R.string.carrefour_pay)}, menuBuilder.getSavedCardsItems(), false, false, ""))
        }

        if (!menuBuilder.getSettingsItems().isNullOrEmpty()) {
            itemList.add(createSection(context?.let {getContextString(it, R.string.more_settings_label)}, menuBuilder.getSettingsItems(), false, false, ""))
        }

        itemList.add(createSection(context?.let {getContextString(it, R.string.more_information_label)}, menuBuilder.getSupportItems(), false, false, ""))
        // The logout section is always added last, under the none_text title.
        itemList.add(createSection(context?.let {getContextString(it, R.string.none_text)}, menuBuilder.getLogoutItems(), false, false, ""))
        return itemList
    }
}
