/*
 * Builds the rows of the account menu as lists of MoreMenuItem. A MoreMenuItem made with a Context
 * works as a factory. Each get…Items method reads feature toggles and country config, then calls
 * createItem or one of its subtitle or visibility wrappers, and each of these returns a new
 * MoreMenuItem that shares the same context. Titles come from string resources through
 * getContextString only when the context is non-null, so a null context yields items with null
 * titles. Every call builds a fresh list, so the flags are read again each time.
 */
package app.more

import android.content.Context
import app.base.AppComponentHolder
import app.environment.FeatureToggle
import app.impression.getContextString
import app.referral.ReferralMessages
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.feature.address.deatils.view.activity.MyAddressActivity
import com.jalladex.carrefouruae.feature.braze.view.activity.ContentCardActivity
import com.jalladex.carrefouruae.feature.customercare.CustomerCareActivity
import com.jalladex.carrefouruae.feature.jfu.view.IxmeTroPageActivity
import com.jalladex.carrefouruae.feature.loyalty.ui.activity.LoyaltyCardActivity
import com.jalladex.carrefouruae.feature.more.about.us.view.activity.AboutUsActivity
import com.jalladex.carrefouruae.feature.more.contactus.view.activity.ContactUsActivity
import com.jalladex.carrefouruae.feature.more.view.activity.CurrencyActivity
import com.jalladex.carrefouruae.feature.more.profile.view.activity.MyProfileActivity
import com.jalladex.carrefouruae.feature.privacypolicy.view.PrivacyPolicyActivity
import com.jalladex.carrefouruae.feature.product.list.view.activity.CategoryProductListingActivity
import com.jalladex.carrefouruae.feature.service.view.activity.ServiceActivity
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsActivity
import com.jalladex.carrefouruae.feature.subscribeandsave.SubscribeNSaveActivity
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity
import com.jalladex.carrefouruae.feature.nortavia.NortaViaActivity
import com.jalladex.carrefouruae.feature.wishlistv2.view.WishlistActivityV2
import com.jalladex.carrefouruae.titaniumfeatures.feature.mycluboffers.MyClubOffersActivity
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp
import com.teldatec.features.postorder.myorders.MyOrdersActivityV3
import com.teldatec.features.postorder.returnorder.ReturnOrderActivity
import com.teldatec.features.singleusebags.DradeRexConsentActivity
import com.teldatec.identity.ui.location.CountryAndLanguageSelectorActivity
import session.SessionUtils
import app.country.CountryConfigManager

/**
 * Used to create individual menu item.
 */
class MoreMenuItem(private val context: Context?) {

    /**
     * Setters are private, so only the create helpers in this class fill these fields; a plainly
     * constructed instance keeps the defaults of null texts, icon 0 and false flags.
     */
    var title: String? = null
        private set
    /**
     * Get Subtitle for menu item.
     * @return Returns the subtitle value
     */
    var subtitle: String? = null
        private set
    var icon: Int = 0
        private set
    var actionType: ActionType? = null
        private set
    var activityClass: Class<*>? = null
        private set
    var isEnabled: Boolean = false
        private set
    /**
     * Unlike the other fields, isVisible is publicly settable: getLiveShoppingItems copies the
     * builder's current value into the row it creates, so it has to be set on the builder before
     * that call.
     */
    var isVisible: Boolean = false
    /**
     * Set by createItem; it is true only for the just-for-you row and the buy again rows.
     */
    private var highlighted = false

    /**
     * The action type tells apart rows that share an activity class: the account deletion row
     * carries PrivacyPolicyActivity just like the privacy row and differs only by
     * ACCOUNT_DELETION_ROUTE.
     */
    enum class ActionType {
        CUSTOM_ACTION_LOGOUT, NORMAL_ACTION_ROUTE,
        NORMAL_ACTION_SETTINGS, ACCOUNT_DELETION_ROUTE, SHARE_KIT_ROUTE
    }

    class ItemOptions {

    }

    /**
     * Joins the country name with the label that SessionUtils formats for the saved country,
     * inside brackets: name "X" and label "Y" give "X (Y)". With a null context the brackets stay
     * empty, giving "X ()".
     */
    private fun buildCountrySubtitle(): String {
        val cs = CountryConfigManager.getCountryName()

        val localSelectionTitle = StringBuilder()
        localSelectionTitle.append(cs)
        localSelectionTitle.append(" (")

        context?.let {
            localSelectionTitle.append(SessionUtils.formatCountryLabel(it, CountryConfigManager.loadSelectedCountry(it)))
        }

        localSelectionTitle.append(")")

        return localSelectionTitle.toString()
    }

    /**
     * Returns a new item rather than this one, carrying this builder's context; subtitle and
     * isVisible stay at their defaults for the wrappers below to set.
     */
    private fun createItem(highlighted: Boolean, title: String?, actionType: ActionType, activityClass: Class<*>?, icon: Int, isEnabled: Boolean, itemOptions: ItemOptions?): MoreMenuItem {
        val menuItem = MoreMenuItem(context)
        menuItem.highlighted = highlighted
        menuItem.title = title
        menuItem.actionType = actionType
        menuItem.activityClass = activityClass
        menuItem.icon = icon
        menuItem.isEnabled = isEnabled
        return menuItem
    }

    /**
     * Same as createItem with an explicit isVisible; only the live shopping row goes through this
     * path.
     */
    private fun createItemWithVisibility(highlighted: Boolean, title: String?, actionType: ActionType, activityClass: Class<*>?, icon: Int, isEnabled: Boolean, isVisible: Boolean): MoreMenuItem {
        val menuItem = createItem(highlighted, title, actionType, activityClass, icon, isEnabled, null)
        menuItem.isVisible = isVisible
        return menuItem
    }

    /**
     * Same as createItem, then stores the subtitle; rows built here with "" get an empty, non-null
     * subtitle, while createItem rows keep null.
     */
    private fun createItemWithSubtitle(
        highlighted: Boolean,
        title: String?,
        subtitle: String?,
        actionType: ActionType,
        activityClass: Class<*>?,
        icon: Int,
        isEnabled: Boolean,
        itemOptions: ItemOptions?
    ): MoreMenuItem {
        val menuItem = createItem(highlighted, title, actionType, activityClass, icon, isEnabled, itemOptions)
        menuItem.subtitle = subtitle
        return menuItem
    }

    /**
     * Used to get profile section items.
     */
    fun getProfileItems(): List<MoreMenuItem> {
        // The profile row is always first; each later row is appended in this fixed order only
        // when its toggle or country check passes.
        val itemList = ArrayList<MoreMenuItem>()
        itemList.add(createItem(false, context?.let {getContextString(it, R.string.more_my_profile_label)}, ActionType.NORMAL_ACTION_ROUTE, MyProfileActivity::class.java, R.drawable.icon_profile, false, null))

        if (FeatureToggleHelperImp.isFeatureSupported("addresses")) {
            itemList.add(createItem(false, context?.let {getContextString(it, R.string.more_my_addresses_label)}, ActionType.NORMAL_ACTION_ROUTE, MyAddressActivity::class.java,
                    R.drawable.icon_addresses, false, null))
        }

        if (FeatureToggleHelperImp.isFeatureSupported("orders")) {
            itemList.add(createItem(false, context?.let {getContextString(it, R.string.more_my_orders_label)}, ActionType.NORMAL_ACTION_ROUTE, MyOrdersActivityV3::class.java, R.drawable.icon_orders, false, null))
        }

        if (CountryConfigManager.isNewReturnsSupported()) {
            itemList.add(createItem(false, context?.let {getContextString(it, R.string.more_returns_label)}, ActionType.NORMAL_ACTION_ROUTE, ReturnOrderActivity::class.java, R.drawable.icon_returns, false, null))
        }

        if (FeatureToggleHelperImp.isFeatureSupported("just_for_you")) {
            // The session user id is prefixed straight onto the resource text with no separator,
            // so id "42" and text "T" give the title "42T".
            itemList.add(createItem(true, context?.let {AppComponentHolder.getInstance().getSessionComponent().getUserId() + getContextString(it, R.string.jfu_page)},
                ActionType.NORMAL_ACTION_ROUTE, IxmeTroPageActivity::class.java, R.drawable.ic_more_jfu, false, null))
        }

        if (CountryConfigManager.isSubscriptionSupported()) {
            itemList.add(createItem(false, context?.let {getContextString(it, R.string.more_my_subscriptions_label)}, ActionType.NORMAL_ACTION_ROUTE, SubscribeNSaveActivity::class.java, R.drawable.ic_my_subscriptions, false, null))
        }

        // This is the same row that getBuyAgainItems builds; isEnabled here comes from
        // CountryConfigManager.isNewFeature for the reorder key rather than being false.
        if (FeatureToggleHelperImp.isFeatureSupported("reorder")) {
            itemList.add(createItem(true, context?.let {getContextString(it, R.string.more_buy_again)},
                ActionType.NORMAL_ACTION_ROUTE, CategoryProductListingActivity::class.java, R.drawable.ic_buy_again,
                    CountryConfigManager.isNewFeature("reorder"), null))
        }

        if (FeatureToggleHelperImp.isFeatureSupported("wishlist_v2")) {
            itemList.add(createItem(false, context?.let {getContextString(it, R.string.wishlist_app_bar_label)}, ActionType.NORMAL_ACTION_ROUTE, WishlistActivityV2::class.java, R.drawable.ic_heart_menu, false, null))
        }

        if (FeatureToggleHelperImp.isFeatureSupported("e_receipts")) {
            itemList.add(createItem(false, context?.let {getContextString(it, R.string.more_store_receipts)}, ActionType.NORMAL_ACTION_ROUTE, StoreReceiptsActivity::class.java,
                    R.drawable.icon_storereceipts, false, null))
        }
        return itemList
    }

    /**
     * Used to get notification center section items.
     */
    fun getNotificationItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // Always a single row; whether the notification section shows at all is decided by the
        // caller in MoreMenuSection.
        itemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.notification_center)}, "", ActionType.NORMAL_ACTION_ROUTE, ContentCardActivity::class.java,
            R.drawable.notification, false, null))
        return itemList
    }

    /**
     * Used to get reorder section items.
     */
    fun getBuyAgainItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // Returns an empty list when the reorder toggle is off.
        if (FeatureToggleHelperImp.isFeatureSupported("reorder")) {
            itemList.add(createItem(true, context?.let {getContextString(it, R.string.more_buy_again)}, ActionType.NORMAL_ACTION_ROUTE,
                CategoryProductListingActivity::class.java, R.drawable.ic_buy_again, CountryConfigManager.isNewFeature("reorder"), null))
        }
        return itemList
    }

    /**
     * Used to get wallet section items.
     */
    fun getWalletItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // Both wallet rows have a null activityClass, so no activity class is recorded for them.
        itemList.add(createItem(false, context?.let {getContextString(it, com.jalladex.carrefouruae.landeria.R.string.carrefour_wallet)}, ActionType.NORMAL_ACTION_ROUTE, null, R.drawable.icon_mycards, false, null))

        if (CountryConfigManager.isSyreVexSupported()) {
            itemList.add(createItem(false, context?.let {getContextString(it, R.string.saved_cards)}, ActionType.NORMAL_ACTION_ROUTE, null, R.drawable.icon_syrevex, false, null))
        }

        return itemList
    }

    /**
     * Used to get support section items.
     */
    fun getSupportItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // Exactly one of the customer care row and the contact us row is added, depending on the
        // helpcenter toggle.
        if (FeatureToggleHelperImp.isFeatureSupported("helpcenter")) {
            itemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.customer_service)}, "", ActionType.NORMAL_ACTION_ROUTE, CustomerCareActivity::class.java,
                R.drawable.ic_customer_care, false, null))
        } else {
            itemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, com.jalladex.carrefouruae.landeria.R.string.contact_us_title)}, "", ActionType.NORMAL_ACTION_ROUTE, ContactUsActivity::class.java, R.drawable.icon_contactus, false, null))
        }
        itemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.more_about_us_label)}, "", ActionType.NORMAL_ACTION_ROUTE, AboutUsActivity::class.java, R.drawable.icon_aboutus, false, null))
        itemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.more_terms_and_conditions_label)}, "", ActionType.NORMAL_ACTION_ROUTE, TermsAndConditionsActivity::class.java,
            R.drawable.icon_termsconditions, false, null))
        itemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.more_privacy_policy_label)}, "", ActionType.NORMAL_ACTION_ROUTE, PrivacyPolicyActivity::class.java,
                R.drawable.icon_privacypolicy, false, null))

        // The deletion row appears only when the config string read here passes
        // InStoreHelper.isValidConfig.
        val accountDeletionConfig = FeatureToggleHelperImp.getStringValueFromConfig("common.account_deletion.config")
        if (InStoreHelper.isValidConfig(accountDeletionConfig)) {
            itemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.more_account_deletion_label)}, "", ActionType.ACCOUNT_DELETION_ROUTE, PrivacyPolicyActivity::class.java,
                R.drawable.ic_user_black, false, null))
        }

        // This environment row is added only while FeatureToggle.isEnabled; it uses
        // NORMAL_ACTION_SETTINGS and has no activity class.
        if (FeatureToggle.isEnabled) {
            itemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.env_change_label)}, "", ActionType.NORMAL_ACTION_SETTINGS, null, R.drawable.ic_lens_black_24dp, false, null))
        }
        return itemList
    }

    /**
     * Used to get live shopping section items.
     */
    fun getLiveShoppingItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // Passes this builder's own isVisible, not a computed value, so the row's visibility
        // mirrors whatever the builder held at call time.
        itemList.add(createItemWithVisibility(false, context?.let {getContextString(it, R.string.live_shopping)}, ActionType.NORMAL_ACTION_ROUTE, NortaViaActivity::class.java,
            R.drawable.ic_live_shopping, false, isVisible))
        return itemList
    }

    /**
     * Used to get log out section menu items.
     */
    fun getLogoutItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // The logout row has no activity class; it is marked only by CUSTOM_ACTION_LOGOUT.
        itemList.add(createItem(false, context?.let {getContextString(it, R.string.more_logout_label)}, ActionType.CUSTOM_ACTION_LOGOUT, null, R.drawable.icon_logout, false, null))
        return itemList
    }

    /**
     * Used to get loyalty section items.
     */
    fun getLoyaltyItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // Both club card title variants below open this same activity class; only the title text
        // depends on the mshare toggle.
        val loyaltyActivityClass = LoyaltyCardActivity.activityClass()

        if (FeatureToggleHelperImp.isFeatureSupported("mshare")) {
            itemList.add(createItem(false, context?.let { getContextString(it, R.string.share_title) }, ActionType.NORMAL_ACTION_ROUTE, loyaltyActivityClass,
                R.drawable.icon_myclubcard, false, null))
        } else {
            itemList.add(createItem(false, context?.let { getContextString(it, R.string.more_my_club_card_label) }, ActionType.NORMAL_ACTION_ROUTE, loyaltyActivityClass,
                R.drawable.icon_myclubcard, false, null))
        }
        //MY CLUB OFFER
        if (FeatureToggleHelperImp.isFeatureSupported("my_club_offers") && FeatureToggleHelperImp.isFeatureNotSupported("mshare")) {
            // Requires my_club_offers on and mshare off, so this row never appears alongside the
            // share-titled card row.
            itemList.add(createItem(false, context?.let { getContextString(it, R.string.more_my_club_card_offers_label) }, ActionType.NORMAL_ACTION_ROUTE, MyClubOffersActivity::class.java,
                    R.drawable.icon_mycluboffers, false, null))
        }

        if (FeatureToggleHelperImp.isFeatureSupported("referral_program")) {
            val instance = ReferralMessages
            // buildOfferText is called twice, the first time only as a null check; the row is
            // added only when it returns non-null text, which then becomes the title.
            if (instance.buildOfferText(context, R.string.more_referral_program) != null) {
                itemList.add(createItem(false, instance.buildOfferText(context, R.string.more_referral_program), ActionType.NORMAL_ACTION_ROUTE, null,
                    R.drawable.ic_discover_benefits, CountryConfigManager.isNewFeature("referral_program"), null))
            }
        }
        return itemList
    }

    /**
     * Used to get wishlist section items.
     */
    fun getWishlistItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // Same row as the wishlist row in getProfileItems, returned alone for its own section.
        itemList.add(createItem(false, context?.let {getContextString(it, R.string.wishlist_app_bar_label)}, ActionType.NORMAL_ACTION_ROUTE, WishlistActivityV2::class.java, R.drawable.ic_heart_menu, false, null))
        return itemList
    }

    /**
     * Used to get saved cards from section items.
     */
    fun getSavedCardsItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        itemList.add(createItem(false, context?.let {getContextString(it, R.string.saved_cards)}, ActionType.NORMAL_ACTION_ROUTE, null, R.drawable.icon_mycards, false, null))
        return itemList
    }

    /**
     * Used to get service section items.
     */
    fun getServiceItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // A single service row with an empty subtitle.
        itemList.add( createItemWithSubtitle(false, context?.let {getContextString(it, R.string.service)}, "", ActionType.NORMAL_ACTION_ROUTE, ServiceActivity::class.java, R.drawable.service,
                false, null))
        return itemList
    }

    /**
     * Used to get settings section items.
     */
    fun getSettingsItems(): List<MoreMenuItem> {
        val otherItemList = ArrayList<MoreMenuItem>()

        // The country row is added unconditionally, so this list always has at least one entry;
        // buildCountrySubtitle runs again on every call.
        otherItemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.more_country_label)}, buildCountrySubtitle(), ActionType.NORMAL_ACTION_ROUTE, CountryAndLanguageSelectorActivity::class.java, R.drawable.icon_country, false, null))
        if (FeatureToggleHelperImp.isFeatureSupported("currency_toggle")) {
            // Falls back to "" when no currency is selected. It opens the currency screen that the
            // profile's currency route opens (CurrencyListFragment is not built).
            otherItemList.add(createItemWithSubtitle(false, context?.let {getContextString(it, R.string.currency_title)}, CountryConfigManager.getSelectedCurrency2() ?: "", ActionType.NORMAL_ACTION_ROUTE, CurrencyActivity::class.java, R.drawable.icon_currency, false, null))
        }
        return otherItemList
    }

    /**
     * Used to get single use bag section items.
     */
    fun getDradeRexItems(): List<MoreMenuItem> {
        val itemList = ArrayList<MoreMenuItem>()
        // A single row with an empty subtitle; the caller decides whether the section is shown,
        // using CountryConfigManager.isSingleUseBagsSupported.
        itemList.add( createItemWithSubtitle(false, context?.let {getContextString(it, com.jalladex.carrefouruae.landeria.R.string.single_use_package_fees)}, "", ActionType.NORMAL_ACTION_ROUTE, DradeRexConsentActivity::class.java,
                com.teldatec.features.cart.R.drawable.ic_bag_thin, false, null))
        return itemList
    }
}
