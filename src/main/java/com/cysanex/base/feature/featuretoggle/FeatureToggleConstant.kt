/*
 * Holds the string keys, plus one Boolean, that other code uses to ask whether a feature is on or
 * to read a feature's settings. The object has no methods and no mutable state, so it only names
 * values. Keys come in two main shapes: flat snake_case words such as "voucher", and dotted names
 * such as "cart.oos_replacement.enabled", whose last segment is usually ".enabled", ".config" or
 * ".experiment". Two nested objects, Experiments and CommonToggles, group further keys and are
 * reached through the outer object's name. Every member is a const val, so the compiler inlines
 * its value into each caller, and a changed value reaches a caller only when that caller is
 * recompiled.
 */
package com.cysanex.base.feature.featuretoggle

// Feature Toggles constants
object FeatureToggleConstant {

    //region COMMON TOGGLES

    const val VOUCHER = "voucher"
    /**
     * A dotted key ending in ".enabled" marks an on/off switch. Flat keys like its neighbours
     * carry no suffix, so a snake_case key alone does not show whether it holds a switch or a
     * setting.
     */
    const val SAVED_CARD_V4 = "payment.saved_card_v4.enabled"
    /**
     * The three "basket_v4_" keys are separate strings. Checking one of them says nothing about
     * the other two, so a caller that needs all three must look each one up.
     */
    const val V4_BASKET_GLOBAL = "basket_v4_global"
    const val V4_BASKET_PDP = "basket_v4_pdp"
    const val V4_BASKET_FBT = "basket_v4_fbt"
    const val WISHLIST_V2 = "wishlist_v2"
    const val MY_CLUB_OFFERS = "my_club_offers"
    const val PDP_COLD_CUTS = "pdp_cold_cuts"
    const val TRENDING_SEARCH = "trending_search"
    const val PLP_DISCOVER = "plp_discover"
    const val PLP_SPONSORED_CRISS_CROSS = "plp_sponsored_criss_cross"
    const val PRODUCT_CAROUSEL_SPONSOR_ADS = "plp_sponsored_products_carousel"
    const val EXTENDED_WARRANTY = "extended_warranty"
    const val ORDERS = "orders"
    const val ROOTED_DEVICE_CHECK = "rooted_device_check"
    const val ELECTRONICS = "electronics"
    const val FLEX_MEDIA = "flex_media"
    const val FLEX_BANNER = "flex_banner"
    /**
     * This key differs from RR_SEARCH ("rr_search") further down only by its "is_" prefix. The two
     * are separate entries and can hold different values.
     */
    const val IS_RR_SEARCH = "is_rr_search"
    const val USER_DEFINED_CITY_AREA = "user_defined_city_area"
    /**
     * The key is spelled "fendetra" while the name is spelled differently, so search by the string
     * when matching a toggle entry.
     */
    const val ESSAD_CARD_DATA = "fendetra_card"
    const val PDP_REVAMP = "pdp_revamp"
    const val CASH_BACK = "cashback"
    const val MARKETING_STRIP = "marketing_strip"
    const val POST_ORDER_SUBSTITUTION = "post_order_substitution"
    /**
     * The constant name has a prefix that the key "jwt_token" lacks. Match stored entries by the
     * key string and code usages by the constant name.
     */
    const val HYBRIS_JWT_TOKEN = "jwt_token"
    /**
     * The ".config" suffix marks a settings value rather than a switch. This object records only
     * the key; it says nothing about the structure of the value behind it.
     */
    const val TRADE_IN_CONFIG = "pdp.tradein.config"
    const val PRODUCT_QUANTITY_PERSISTENT = "product_quantity_persistent"
    const val CATEGORIES_WITH_ICONS = "categories_with_icons"
    /**
     * The name says "circles" but the key is just "child_categories". Keep the key as written,
     * because any lookup compares the full string.
     */
    const val CHILD_CATEGORY_CIRCLES = "child_categories"
    const val CATEGORY_V2 = "category_v2"
    const val SAVE_CARD = "save_card"
    const val AVAILABLE_PROMOTION = "checkout.available_promotion.enabled"
    const val AUTHORIZATION_URLS = "login.authorization_key_strings.config"
    const val CONTACT_US_CONFIG = "contact.us.config"
    const val SHARE_CARD_MILESTONE = "milestone_share"
    /**
     * The name points to delivery time, while the key names store-close services under the
     * "common." area. Look up usages by the constant name, since the key string does not contain
     * it.
     */
    const val DELIVERY_TIME_BFF = "common.store_close_services.enabled"
    const val USER_DEFINED_FLOOR = "user_defined_floor"
    const val USER_DEFINED_CITY = "user_defined_city"
    const val EDITABLE_STREET_ADDRESS = "editable_street_address"
    const val FLUTTER_ADDRESS_REVAMP_ENABLED = "flutter.address_revamp.enabled"
    const val APP_RATING = "app_rating"
    const val QATAR_ADDRESS_FIELDS = "qatar_address_fields"
    const val MFTG_BEACON_CONFIG = "mftg.beacon.config"
    const val REFERRAL_PROGRAM = "referral_program"
    const val IS_BUY_AGAIN_CHECK_BOX_SUPPORTED = "is_buy_again_check_box_supported"
    const val IS_LOCATION_ALERT_SUPPORTED = "is_location_alert_supported"
    const val IS_VIBRATION_SUPPORTED = "is_vibration_supported"
    const val IS_DIGITAL_PROMOTER_ENABLED = "is_digital_promoter_enabled"
    const val PRODUCT_VARIANTS = "product_variants"
    const val FOOD = "food"
    const val NON_FOOD = "non_food"
    const val PLACES_PER_REQUEST = "google_places_per_request"
    /**
     * This key and FORCE_PHONE_NUMBER_VALIDATION_V1 below are separate entries. Enabling one does
     * not imply anything about the other.
     */
    const val FORCE_PHONE_NUMBER_VALIDATION = "force_phone_number_validation"
    const val FORCE_PHONE_NUMBER_VALIDATION_V1 = "force_phone_number_validation_v1"
    const val PAYMENT_CARD_ICONS = "payment_card_icons"
    const val SCAN_AND_GO_RECEIPTS_ENABLED = "scan_and_go_receipts_enabled"
    const val RAMADAN_DEALS = "ramadan_deals"
    const val ESSENTIAL_GROCERIES = "essential_groceries"
    const val SUBSCRIBE_AND_SAVE_PDP = "subscribe_and_save_pdp"
    const val NON_ECOMMERCE = "non_ecommerce"
    const val IS_DISCOVER_PLP = "is_discover_plp"
    const val OUT_OF_STOCK_ITEMS_IN_BUYAGAIN = "outofstock_items_in_buyagain"
    const val NOW_PROMOTION_LANDING_PAGE = "now_promotion_landing_page"
    const val DISABLE_MULTI_CATEGORY_RR_CAROUSEL = "disable_multi_category_rr_carousel"
    const val IS_PRODUCT_VARIANT_SUPPORTED = "is_product_variant_supported"
    /**
     * The constant is SHOW_SPLASH_VIDEO but the key is "splash_intro_video". A search for the key
     * will not find the constant name.
     */
    const val SHOW_SPLASH_VIDEO = "splash_intro_video"
    /**
     * A separate key from NOW_PROMOTION_LANDING_PAGE, differing by the "_egy" suffix. The two are
     * looked up independently, so each can be on or off on its own.
     */
    const val NOW_PROMOTION_LANDING_PAGE_EGYPT = "now_promotion_landing_page_egy"
    const val CARD_ON_DELIVERY = "card_on_delivery"
    const val CARD_PAYMENT = "card_payment"
    const val SSP_FLUTTER = "flutter.search_suggestion_page.enabled"
    const val MFTG_COOKING_INSTRUCTION_MAX_COUNT_CONFIG = "mftg.cooking_instruction_max_count.config"
    const val SCNG_POS_FORCE_SCAN_ENABLED = "scng.pos_force_scan.enabled"
    const val MFTG_COOKING_INSTRUCTION_ENABLED = "mftg.cooking_instruction.enabled"
    const val SCNG_ONLY_CREDIT_CARD_SUPPORT_ENABLED = "scng.only_credit_card_support.enabled"
    const val LAUNCHER_ALIAS_CONFIG = "common.launcher_alias.config"
    const val WHITELISTED_DELIVERIES_CONFIG = "common.whitelisted_service_type.config"
    const val CAROUSELS_MIN_ITEMS_COUNT_CONFIG = "carousels.min_items_count.config"
    const val ACCOUNT_DELETION_CONFIG = "common.account_deletion.config"
    const val ADDITIONAL_PROFILE_FIELDS = "additional_profile_fields"
    const val ADDRESSES = "addresses"
    const val ADDRESS_CHANGE_CHARGE = "address_change_charge"
    /**
     * The key "map_location_cx" shares no words with the constant name ADDRESS_WITH_MAP, so search
     * code by the constant and stored data by the key.
     */
    const val ADDRESS_WITH_MAP = "map_location_cx"
    const val BARCODE_SEARCH = "barcode_search"
    const val CATEGORY_BREADCRUMBS = "category_breadcrumbs"
    const val DEBIT_CARD = "debit_card"
    const val DOS_API_ENABLED = "dos_api_enabled"
    const val EARLIEST_DELIVERY_IN_MINUTES = "earliest_delivery_in_minutes"
    const val EARLIEST_DELIVERY_STRIP = "earliest_delivery_strip"
    const val E_RECEIPTS = "e_receipts"
    const val HOME_ONBOARDING_ENABLED = "revamp.home_onboarding.enabled"
    /**
     * This key and the registration key below end in ".enable", not ".enabled". The string must
     * match exactly, so it cannot be normalised to the more common suffix without also changing
     * whatever stores it.
     */
    const val IDENTITY_LOGIN_REVAMP_ENABLED = "identity.login_revamp.enable"
    const val IDENTITY_REGISTRATION_REVAMP_ENABLED = "identity.registration_revamp.enable"
    const val IN_STORE_DISCOUNTS = "in_store_discounts"
    const val IN_STORE_REDEEMPTION = "in_store_redemption"
    /**
     * A separate key from the in-store redemption key above, formed by appending "_with_pos". The
     * two are checked on their own.
     */
    const val IN_STORE_REDEEMPTION_WITH_POS = "in_store_redemption_with_pos"
    const val JUST_FOR_YOU = "just_for_you"
    const val KAFKA_ANALYTICS_CONFIG = "common.kafka_analytics.config"
    const val MARKETPLACE_OFFERS = "marketplace_offers"
    const val MY_ORDERS = "my_orders"
    const val PHONE_OTP = "phone_otp"
    const val POINTS_VALUE_ENABLE = "loyalty.points_value.enabled"
    const val PRODUCTS_LISTING_SCROLL_ANIMATION = "products_listing_scroll_animation"
    const val REMOTE_LOCALIZATION_CONFIG = "common.remote_localization.config"
    const val SERVICES = "services"
    const val TEST_ORDERS_SEARCH_BY_ID = "test_orders_search_by_id"
    const val UP_SELL_CAROUSAL = "up_sell_carousal"

    //endregion

    //region CART TOGGLES

    const val CART_RECOMMENDED_PRODUCTS = "cart_recommended_products"
    const val CART_DISCLAIMER_MESSAGE = "cart_disclaimer_message"
    const val CART_FOOTER_FULL_DETAILS = "cart_footer_full_details"
    const val CART_DRIVER_TIP = "cart_driver_tip"
    /**
     * The key sits in the cart region but uses the "checkout." area prefix and ends in ".enable".
     * The region comments group constants for readers and do not affect the key.
     */
    const val LOYALTY_APPLIED = "checkout.loyalty_applied.enable"
    /**
     * The constant says carousel but the key is "cross_cta.enabled", which has no area prefix
     * before the feature word.
     */
    const val CROSS_SELL_CAROUSEL = "cross_cta.enabled"
    const val MULTI_ITEM_RETURNS = "postorder.multi_item_returns.enabled"
    const val MFTG_MAFR_MENU_ENABLED = "mftg.mafr_menu.enabled"
    /**
     * The constant name ends in "SECTION" while the key reads "default_selection". It is a
     * ".config" key, so it names a setting rather than a switch.
     */
    const val SINGLE_USE_PACKAGING_DEFAULT_SECTION = "cart.single_use_bags_default_selection.config"
    const val CART_BUNDLING = "common.cart_bundling.enabled"
    /**
     * This key is phrased as a "should_show" question and follows neither the dotted pattern nor a
     * plain feature name. It is still an ordinary string key.
     */
    const val NEW_CARREFOUR_NOW_COACH_MARK = "should_show_new_journey_coachmark"
    const val OOS_REPLACEMENT = "cart.oos_replacement.enabled"
    const val CART_FLUTTER_REVAMP = "cart.cart_revamp_flutter.enabled"
    const val IS_PAYMENT_FAILURE_REASON_CODE_OBSERVED = "is_payment_failure_reason_code_observed"
    const val CART_CRITEO_SPONSORED_PRODUCT_ENABLED = "cart.criteo_sponsored_product.enabled"
    const val ADTECH_CRITEO_API_V2_Enabled = "adtech.criteo_api_v2.enabled"
    const val ADD_TO_CART_NONFOOD = "add_to_cart_nonfood"
    const val CART_QCOMM_SERVICE_ENABLED = "cart.qcomm_service_proposition.enabled"
    const val PDP_CRITEO_SPONSORED_PRODUCT = "pdp.criteo_sponsored_product.enabled"
    const val CART_BULK_OPTIONS = "cart_bulk_options"
    /**
     * The key uses hyphens, so it fits neither the dotted nor the snake_case pattern. Copy it
     * character for character.
     */
    const val CHECKOUT_DELIVERY_NOTE = "checkout-express-free-delievery-msg"
    const val ORDER_CONFIRMATION_REVAMP_FLUTTER = "order.order_confirmation_revamp_flutter.enabled"

    //endregion

    //region HOME REVAMP TOGGLE
    const val REVAMP_ADTECH_LISTING_COMPONENT = "revamp.listing_page_adtech.enabled"
    /**
     * The keys in this region start with "home.", "adtech." or "listing.". The region name does
     * not match a single area prefix, so group by key prefix only with care.
     */
    const val HOME_ADTECH_VIDEO_ADS_ENABLED = "home.adtech_video.enabled"
    const val ADTECH_BRANDSHELF_HOME_ENABLED = "adtech.brandshelf_home.enabled"
    const val NOW_WIDGET_CANCEL_CTA_ENABLED = "home.now_widget_cancel_cta.enabled"
    const val HOME_MANUAL_CAROUSEL_V2 = "home.manual_carousel_v2.enabled"
    /**
     * The key's area is "listing.", even though the constant sits in the home region. Its name
     * mentions a sponsored carousel, but the key says "adtech_v2".
     */
    const val IS_V2_SPONSORED_CAROUSEL_API_ENABLED = "listing.adtech_v2.enabled"
    //endregion

    //region AutomationEnginePixoToggle
    const val AUTOMATION_ENGINE = "automation_engine"
    const val TERMS_CONDITIONS = "terms_conditions"
    /**
     * This key and the next are distinct from the flat "pdp_revamp" key near the top. A revamp may
     * therefore be governed by more than one entry.
     */
    const val HOME_REVAMP_PAGE_ENABLED = "revamp.home.enabled"
    const val PDP_REVAMP_PAGE_ENABLED = "revamp.pdp.enabled"
    /**
     * A ".config" key with no dotted area segment before the feature name: it has only one dot,
     * where most dotted keys here have two.
     */
    const val PRODUCTS_LISTING_PAGE_SIZE_CONFIG = "products_listing_page_size.config"

    //endregion

    //region Need to discuss(Common for cart,checkout,login etc)
    const val COD = "cod"
    const val CYBERSOURCE = "cybersource"
    const val MASTER_CARD = "master_card"
    const val HYBRIS_DEALS_PAGE = "hybris_deals_page"
    const val HYBRIS_HOME_PAGE = "hybris_home_page"
    const val DIGITAL_LEAFLET = "digital_leaflet"
    const val MULTIPLE_LEAFLET = "multiple_leaflet"
    const val LEAFLET_TYPE = "leaflet_type"
    const val ZONE_NUMBER = "zone_number"
    const val PROMOTIONS_TAB = "promotions_tab"
    const val DEFAULT_DELIVERY_ZONE = "default_delivery_zone"
    const val SOCIAL_LOGIN = "social_login"
    const val SOCIAL_LOGIN_FACEBOOK = "social_login_facebook"
    const val SOCIAL_LOGIN_GMAIL = "social_login_gmail_v1"
    const val MY_LISTS = "my_lists"
    const val LANGUAGE_COUNTRY = "language_country"
    const val MYCLUB_MILESTONE = "milestone_myclub"
    /**
     * This member is a compile-time Boolean, not a key string. A branch on it is fixed when the
     * caller compiles, and its value cannot be looked up or changed while the app runs.
     */
    const val IS_MULTI_COUNTRY_LANG_ENABLED = true
    const val SHOPPING_LIST = "shopping_list"
    const val NEW_ARRIVALS_AND_BEST_SELLERS = "new_arrival_and_best_sellers"
    const val ALL_GROCERIES = "all_groceries"
    const val REWARDS_VISUALIZATION_WIDGET = "rewards_visualization_widget"
    const val IS_QUALTRICS_SURVEY_SUPPORTED = "is_qualtrics_survey_supported"
    const val FULFILLED_BY_CARREFOUR = "fbc"
    const val SHOP_SPECIAL_CATEGORIES = "shop_special_categories"
    const val MSHARE = "mshare"
    const val NOTIFICATION_CENTER = "notification_center"
    const val BANNER_DISCOUNT_AMOUNT = "banner_discount_amount"
    const val BANNER_DISCOUNT_PERCENTAGE = "banner_discount_percentage"
    const val DISCOUNT_BADGE_PERCENTAGE_THRESHOLD = "discount_badge_percentage_threshold"
    const val DELIVERY_SLOT = "delivery_slot"
    const val LOYALTY_ON_FORCE_LOCATION = "loyalty_on_force_location"
    const val DECOUPLED_FORCE_LOCATIONCX = "decoupled_force_locationcx"
    const val HABCAP_HIDE_VALUE_PROPOSITION_ENABLED = "home.hide_value_proposition.enabled"
    const val STORE_TIMINGS = "store_timings"
    const val STORE_LOCATOR = "store_locator"
    const val BACK_TO_TOP = "back_to_top"
    const val CARREFOUR_WALLET_INSTORE = "wallet_instore"
    const val TOP_PRODUCT_COUNT = "top_product_count"
    const val PERSONALIZATION = "personalization"
    const val SEARCHPERSONALIZATION = "searchpersonalization"
    const val LOTTIE_FILES = "lottie_files"
    const val FIND_A_STORE = "find_a_store"
    const val OLD_PROMO_BADGES = "old_promo_badges"
    /**
     * A ".config" key whose name suggests a numeric limit. The object holds only the key, so the
     * limit itself is whatever value is stored under it.
     */
    const val   ANALYTICS_LABEL_MAX_LENGTH_CONFIG = "analytics.label_max_length.config"
    const val SEGMENT_ANALYTICS = "segment_analytics"
    const val ANALYTICS_TRACKER_V2 = "analytics.tracking_v2.enabled"
    const val GENERIC_OFFERS = "loyalty.generic_offers.enabled"
    /**
     * This constant is only the lookup key. The checksum key it names is not held in this object.
     */
    const val FACE_PAY_CHECKSUM_KEY_CONFIG = "facepay.checksum_key.config"
    const val FACE_PAY_DEEPLINK_URL_CONFIG = "facepay.deeplink_url.config"
    /**
     * The base URL and file name come as a pair of keys. The "mftg." and "scng." areas repeat the
     * same pair further down, so each area is configured through its own two entries.
     */
    const val FACE_PAY_ZIP_ASSETS_BASE_URL_CONFIG = "facepay.zip_assets_base_url.config"
    const val FACE_PAY_ZIP_ASSETS_FILE_NAME_CONFIG = "facepay.zip_assets_file_name.config"
    /**
     * The same "available_on_home_page_for_guest.enabled" feature appears under the "mftg." and
     * "scng." areas below. Each area has its own entry, so they can differ.
     */
    const val FACE_PAY_AVAILABLE_ON_HOME_PAGE_FOR_GUEST_ENABLED = "facepay.available_on_home_page_for_guest.enabled"
    const val INSTORE_BEACON_CONFIG = "instore.beacon.config"
    const val INSTORE_CARREFOUR_PAY_ENABLED = "instore.carrefour_pay.enabled"
    const val INSTORE_COMPANION_ENABLED = "instore.companion.enabled"
    /**
     * The key has four dot-separated segments, one more than the usual area.feature.suffix
     * pattern.
     */
    const val INSTORE_COMPANION_SWITCH_TAB_COLORS = "instore.companion.tab.colors.enabled"
    const val INSTORE_DASHBOARD_IMAGE_URL_CONFIG = "instore.dashboard_image_url.config"
    const val INSTORE_FEATURES_LIST_CONFIG = "instore.features_list.config"
    const val INSTORE_HOME_PAGE_VISIBILITY_ENABLED = "instore.home_page_visibility.enabled"
    const val INSTORE_MINIMUM_VISIBLE_TILE_CONFIG = "instore.minimum_visible_tile_count.config"
    const val INSTORE_SOCIAL_SHARE_URL_CONFIG = "instore.social_share_url.config"
    const val INSTORE_TEST_USERS_CONFIG = "instore.test_users.config"
    const val INSTORE_TEST_USER_SUPPORT_ENABLED = "instore.test_user_support.enabled"
    /**
     * The constant reads "AD_ONS", while the key reads "add_ons". Search stored data by the key.
     */
    const val MFTG_AD_ONS_SUPPORT_ENABLED = "mftg.add_ons_support.enabled"
    const val MFTG_AVAILABLE_ON_HOME_PAGE_FOR_GUEST_ENABLED = "mftg.available_on_home_page_for_guest.enabled"
    const val MFTG_CHECKOUT_DOT_COM_ENABLED = "mftg.checkout_dot_com.enabled"
    const val MFTG_DASHBOARD_OPTIONS_CONFIG = "mftg.dashboard_options.config"
    const val MFTG_DISCOVER_FLUTTER_ENABLED = "mftg.flutter_discover_page.enabled"
    const val MFTG_IMAGE_BASE_URL_CONFIG = "mftg.image_base_url.config"
    const val MFTG_ORDER_FROM_ANYWHERE_ENABLED = "mftg.order_from_anywhere.enabled"
    const val MFTG_ORDER_PREFERENCE_KEY_CONFIG = "mftg.order_preference_key.config"
    /**
     * The "payment_v3_support" switch is repeated per area, with a matching "scng." key further
     * down. The two are independent.
     */
    const val MFTG_PAYMENT_V3_SUPPORT_ENABLED = "mftg.payment_v3_support.enabled"
    const val MFTG_PICKUP_OPTION = "mftg.pickup_option.enabled"
    const val MFTG_SOCKET_HANDLING_SUPPORT_ENABLED = "mftg.socket_handling_support.enabled"
    const val MFTG_SOCKET_URL_CONFIG = "mftg.socket_url.config"
    const val MFTG_TERMS_CONDITIONS_CONFIG = "mftg.terms_conditions.config"
    const val MFTG_ZIP_ASSETS_BASE_URL_CONFIG = "mftg.zip_assets_base_url.config"
    const val MFTG_ZIP_ASSETS_FILE_NAME_CONFIG = "mftg.zip_assets_file_name.config"
    const val PDP_LOYALTY_POINTS_OFFER_ENABLED = "pdp.loyalty_points_offer.enabled"
    const val PDP_SHARE_OFFER_ENABLED = "pdp.share_offer.enabled"
    /**
     * Note the key spelling "add_card_on_homepage" here against
     * "add_card_on_home_page_popup_interval" in the next key. The two strings are not formed from
     * a common stem.
     */
    const val SCNG_ADD_CARD_ON_HOMEPAGE_ENABLED = "scng.add_card_on_homepage.enabled"
    const val SCNG_ADD_CARD_ON_HOME_PAGE_INTERVAL_CONFIG = "scng.add_card_on_home_page_popup_interval.config"
    const val SCNG_ADD_TO_CART_AFTER_FORCE_SCAN_ENABLED = "scng.add_to_cart_after_force_scan.enabled"
    const val SCNG_AMEX_SUPPORT_ENABLED = "scng.amex_support.enabled"
    const val SCNG_AVAILABLE_FOR_GUEST_ON_HOME_PAGE_ENABLED = "scng.available_on_home_page_for_guest.enabled"
    const val SCNG_CHECKOUT_DOT_COM_ENABLED = "scng.checkout_dot_com.enabled"
    const val SCNG_CONTINUOUS_SCAN_INTERVAL_CONFIG = "scng.continuous_scan_interval.config"
    const val SCNG_CURRENCY_AFTER_DECIMAL_CONFIG = "scng.currency_after_decimal.config"
    const val SCNG_DASHBOARD_OPTIONS_CONFIG = "scng.dashboard_options.config"
    const val SCNG_DISCOVER_FLUTTER_ENABLED = "scng.flutter_discover_page.enabled"
    const val SCNG_FORCE_SCAN_ML_API_BG_REQUEST_ENABLED = "scng.force_scan_ml_api_bg_request.enabled"
    const val SCNG_FORCE_SCAN_ML_API_ENABLED = "scng.force_scan_ml_api.enabled"
    const val SCNG_FORCE_SCAN_NOTIFICATION_ENABLED = "scng.force_scan_notification.enabled"
    /**
     * The constant name lacks CONFIG, but the key ends in ".config", so it names a setting, not a
     * switch.
     */
    const val SCNG_FORCE_SCAN_NOTIFICATION_TIME = "scng.force_scan_notification_time.config"
    const val SCNG_FORCE_UPDATE_THRESHOLD_CONFIG = "scng.force_update_threshold.config"
    const val SCNG_KNET_RESPONSE_TIME_OUT_CONFIG = "scng.knet_response_time_out.config"
    /**
     * The key puts the words in another order than the name ("split_payment_for_knet"). Copy the
     * key string rather than rebuilding it from the constant name.
     */
    const val SCNG_KNET_SPLIT_PAYMENT_ENABLED = "scng.split_payment_for_knet.enabled"
    const val SCNG_MIN_BARCODE_LENGTH_CONFIG = "scng.min_barcode_length.config"
    const val SCNG_MORE_CONFIG = "scng.more.config"
    const val SCNG_NEAREST_STORE_RADIUS_IN_KM_CONFIG = "scng.nearest_store_radius_in_km.config"
    const val SCNG_ONBOARDING_TYPE_CONFIG = "scng.onboarding_type.config"
    const val SCNG_PAYMENT_V3_SUPPORT_ENABLED = "scng.payment_v3_support.enabled"
    const val SCNG_PRODUCT_IMAGE_DISPLAY_ENABLED = "scng.product_image_display.enabled"
    const val SCNG_PRODUCT_IMAGE_URL_CONFIG = "scng.product_image_url.config"
    const val SCNG_QR_CODE_SUPPORT_ENABLED = "scng.qr_code_support.enabled"
    const val SCNG_RECOMMENDATION_PLACEMENT_ID_CONFIG = "scng.recommendation_placement_id.config"
    const val SCNG_SCANNED_ITEM_PDF_FLOW_SUPPORT_ENABLED = "scng.scanned_item_pdf_flow_support.enabled"
    /**
     * The constant says DETAIL but the key says "scanner_view_details". Only the key string
     * matters when matching entries.
     */
    const val SCNG_SCANNER_VIEW_DETAIL_ENABLED = "scng.scanner_view_details.enabled"
    const val SCNG_SCAN_FULL_FRAME_ENABLED = "scng.scan_full_frame.enabled"
    const val SCNG_SHARE_PRICE_SUPPORT_ENABLED = "scng.share_price_support.enabled"
    const val SCNG_SHOW_BAGGAGE_PACKING_TERMS_ENABLED = "scng.show_baggage_packing_terms.enabled"
    const val SCNG_SHOW_CARD_SCANNER_ENABLED = "scng.show_card_scanner.enabled"
    const val SCNG_SHOW_CART_SCAN_MESSAGE_ENABLED = "scng.show_cart_scan_message.enabled"
    const val SCNG_SHOW_SETTINGS_ENABLED = "scng.show_settings.enabled"
    const val SCNG_STARCH_BAG_CONFIG = "scng.starch_bag.config"
    const val SCNG_STORES_RANGE_IN_KM_CONFIG = "scng.stores_range_in_km.config"
    const val SCNG_STORE_DETAILS_ENABLED = "scng.store_details.enabled"
    const val SCNG_SUPPORT_EMAIL_CONFIG = "scng.support_email.config"
    /**
     * The key includes "_url", which the constant name omits. This is the settings key for the
     * terms page link in this area.
     */
    const val SCNG_TERMS_CONDITION_CONFIG = "scng.terms_conditions_url.config"
    const val SCNG_USER_SPECIFIC_CHECK_INTERVAL_CONFIG = "scng.user_specific_check_interval.config"
    const val SCNG_USER_SPECIFIC_VISIBILITY_ENABLED = "scng.user_specific_visibility.enabled"
    const val SCNG_ZIP_ASSETS_BASE_URL_CONFIG = "scng.zip_assets_base_url.config"
    const val SCNG_ZIP_ASSETS_FILE_NAME_CONFIG = "scng.zip_assets_file_name.config"
    const val SHOULD_FORCE_LOGOUT_ON_CUSTOM_SERVICES = "should_force_logout_on_custom_services"
    const val DELIVERY_CHARGE_BELOW = "delivery_charge_below"
    const val CLP_SPONSORED_BANNERX = "clp_sponsored_bannerx"
    const val SHOW_RETURN_POLICY_IN_ORDER = "show_return_policy_in_orders"

    //endregion

    //region Need to discuss(Common for cart,checkout,login etc)
    const val MY_ACCOUNT = "my_account"
    /**
     * The key uses the "catl." area prefix, which FBC_QUICK_FILTER near the end also uses. The
     * constant name does not show this prefix.
     */
    const val CUTOFF_TIME_PDP_VIEW = "catl.cut_off_time.enabled"
    const val REGISTRATION_CONSENT_AGREEMENT = "registration_consent_agreement"
    const val EARNINGS = "earnings"
    const val REORDER = "reorder"
    const val EXISTING_NUMBER_REGISTRATION = "existing_number_registration"
    /**
     * This key is distinct from IS_RR_SEARCH near the top. The two keys differ only by the "is_"
     * prefix.
     */
    const val RR_SEARCH = "rr_search"
    const val LOYALTY_REWARDS_REVAMP = "loyalty_rewards_revamp"
    const val PDP_SHOW_DISCOUNT_ENABLED = "pdp.should_consider_ps_show_discount_key.enabled"
    /**
     * This key follows the same "adtech_placements.config" pattern as the cart key near the end,
     * with a "pdp." prefix in place of "cart.". Each page reads its own entry.
     */
    const val ADTECH_COMPONENT_PLACEMENT = "pdp.adtech_placements.config"
    const val MIX_CART = "mix_cart"
    const val SPONSORED_DIRECT_ORDER_REPORTING = "sponsored_direct_order_reporting"
    const val NEW_CARREFOUR_NOW_JOURNEY = "new_carrefour_journey"
    const val CARREFOUR_NOW = "carrefour_now"
    const val PRODUCT_SERVICE_PRICE_UPDATE = "product_service_price_update"
    const val CURRENCY_TOGGLE = "currency_toggle"
    const val PDP_SHOW_BANNERS = "pdp_show_banners"
    const val PDP_TRADE_IN_EXPERIMENT="pdp.tradein.experiment"
    const val BAMBUSER_LIVE_SHOPPING="bambuser_live_shopping"
    const val NEW_RELIC_CMS_EVENT="common.new_relic_cms_event.enabled"
    const val REGISTRATION_FLOW_V4="registration_flow_v4"
    /**
     * OTP_REQUIRED and OTP_MANDATORY are two different keys. Neither one derives from the other.
     */
    const val OTP_REQUIRED = "otp_required"
    const val OTP_MANDATORY = "otp_mandatory"
    const val SHOULD_SHOW_CHUCKER = "flutter.show_chucker.enabled"
    const val HELP_CENTER = "helpcenter"
    /**
     * This settings key pairs with the ENABLE_TOKEN_REFRESH switch below. The switch and the list
     * of URLs are separate entries that are stored and looked up separately.
     */
    const val EXCLUDED_URLS_TOKEN_REFRESH_CONFIG = "login.token_refresh_excluded_urls.config"
    const val ENABLE_TOKEN_REFRESH = "login.token_refresh.enabled"
    const val FLUTTER_PROFILE_REVAMP_ENABLED = "flutter.profile_revamp.enabled"
    const val NEW_RELIC_CUSTOM_EVENT_TRACKER = "common.new_relic_custom_tracker.enabled"
    const val ADTECH_GAMIFICATION_POPUP_ENABLED = "adtech.gamification_popup.enabled"
    /**
     * The key ends in "_config" after a dot-separated area, not in ".config". It must be written
     * exactly as shown.
     */
    const val PRODUCT_CARD_BNPL_CONFIGS="product_card.bnpl_config"
    const val FLUTTER_LISTING_PAGE_ENABLED = "flutter.listing_page.enabled"
    const val HELP_CENTER_SEARCH = "helpcenter_search"

    //endregion

    //region Need to discuss

    const val LOGIN_WITH_PHONENUMBER = "login_with_phonenumber"
    const val INTERNATIONAL_NUMBER_SUPPORT = "international_number_support"
    const val DISCLAIMER_MESSAGE = "disclaimer_message"
    const val IS_ADDRESS_HEADER_SHOWN_IN_PLP = "is_address_header_shown_in_plp"
    const val IS_ADDRESS_HEADER_SHOWN_IN_PDP = "is_address_header_shown_in_pdp"
    const val WHATSAPP_OTP = "whatsapp_otp"
    const val MISS_TITLE = "miss_title"
    const val ABOUT_US = "about_us"
    const val SHUFFLE_DEALS = "shuffle_deals"
    const val VPN_IDENTIFICATION_FLAG = "common.vpn_identification.enabled"
    const val VAT_TAX = "vat_tax"
    /**
     * The constant mentions a framework and contact us, while the key is
     * "more.returns_contact_us.enabled". It is separate from CONTACT_US_CONFIG near the top.
     */
    const val CONTACT_US_FLUTTER_ENABLED = "more.returns_contact_us.enabled"
    const val SEARCH_EMPTY_LIST_CONFIG = "search.empty_list.config"
    const val CARREFOUR_ASSISTANT_CONFIG = "carrefour.assistant.config"
    //endregion

    //region cart checkout toggles
    const val ADD_CARD_SUPPORTED_MORE_MENU = "checkout.add_card_supported_more_menu.enabled"
    /**
     * A hyphenated key, like the checkout delivery note key. It fits neither the dotted nor the
     * snake_case pattern.
     */
    const val CART_SPONSORED_PRODUCT = "cart-sponsored-product"
    /**
     * A ".config" key under "common.", whose name indicates a URL setting rather than a switch.
     */
    const val THIRD_PARTY_URLS = "common.third_party_urls.config"

    //endregion

    //region Dynamic Page Structure
    const val REVAMP_PDP_STRUCTURE_CONFIG = "revamp.pdp_structure.config"
    /**
     * A ".experiment" key with only one dot before the suffix, so it has no separate area segment.
     */
    const val HABCAP_DYNAMIC_PAGE_STRUCTURE_EXPERIMENT="dynamic_page_structure.experiment"
    const val HABCAP_MANUAL_CAROUISEL_PERSONALIZATION_ENABLED="home.manual_carousel_personalization.enabled"
    const val HABCAP_PRODUCT_COMPONENTS_FILTERS_ENABLED="home.product_components_filters.enabled"
    const val HIDE_SCHEDULED_TAB_IF_UNAVAILABLE="home.hide_scheduled_tab_if_unavailable.enabled"
    //endregion

    //region Adtech Components Placement
    const val SSP_COMPONENTS_PLACEMENTS = "ssp.ui_placements.config"
    //endregion

    const val SHOW_RAMADAN_DEALS_ICON = "should_show_ramadan_deals_icon"

    //region Feature toggles for experiments
    object Experiments {
        /**
         * Constants in nested objects are reached as FeatureToggleConstant.Experiments.NAME.
         * Moving one between objects changes every reference in code but not the key string.
         */
        const val HOME_PAGE_EXPERIMENT= "home.segmentation.experiment"
        /**
         * It is grouped under Experiments, yet the key ends in ".enabled" rather than
         * ".experiment". The grouping does not alter the key.
         */
        const val ASSISTANT_EXPERIMENT= "home.assistant.enabled"
    }
    //endregion

    //region Feature toggles for common constants

    object CommonToggles{
        /**
         * CommonToggles members are referenced through the nested object name. Both header keys
         * use the "common." area and the ".enabled" suffix.
         */
        const val USER_AGENT_HEADER_KEY="common.user_agent_header.enabled"
        const val UNIQUE_DEVICE_ID_HEADER_KEY="common.unique_device_id_header.enabled"
        /**
         * Unlike the two header keys above, this key has no area prefix or suffix, and it differs
         * from the constant name.
         */
        const val AKAMAI_BMP_TELEMETRY = "bmp_telemetry_urls"
    }


    //endregion

    //region Carrefour Pay
    const val CARREFOUR_PAY = "carrefour_pay"
    //endregion

     //region for food nutrition
    const val LINK_MY_CLUB = "link_my_club"
    /**
     * This key is separate from "product_card_food_nutrition" defined below. The product page and
     * the product card can therefore be toggled apart.
     */
    const val PDP_FOOD_NUTRITION = "pdp_food_nutrition"

//endregion

    const val PDP_ACCIDENTAL_DAMAGE = "pdp_accidental_damage"
    const val BLOCK_ADDRESS_FIELD = "block_address_field"
    /**
     * The key "apartment_on_address" is shorter than the constant name. Search by the key when
     * matching entries.
     */
    const val APARTMENT_NUMBER_FIELD_ON_ADDRESS_FORM = "apartment_on_address"

    const val SHARE_PRICE_LABEL="share_price_label"
    /**
     * "my_club" is a separate key from "my_club_offers", "milestone_myclub" and
     * "my_club_redemption_v2". Each is checked on its own.
     */
    const val MY_CLUB= "my_club"

    //region CTA for Journey
    const val CARREFOUR_NOW_STICKER = "carrefour_now_sticker"
    const val PDP_SPONSORED_BASKET_SHOPPER = "pdp_sponsored_basket_shopper"
    //endregion

    //region for product-card-food-nutrition
    const val PRODUCT_CARD_FOOD_NUTRITION = "product_card_food_nutrition"
    //endregion

    //region PDP and product card
    const val PDP_EXTENDED_WARRANTY_CONFIG = "pdp.extended_warranty.config"
    const val PDP_FASTER_CHEAPER_DELIVERY = "pdp_faster_cheaper_delivery"
    const val PDP_NOTIFYME_ENABLED = "notifyme_pdp"
    const val PDP_NOTIFY_ME_GUEST = "notify_me_guest"
    const val PDP_REVIEWS = "pdp_reviews"
    /**
     * This ".experiment" key and the next share the "productcard." area, which is written without
     * the underscore used by "product_card." in PRODUCT_CARD_BNPL_CONFIGS.
     */
    const val PRODUCT_CARD_TABBY_EXPERIMENT = "productcard.tabby.experiment"
    const val PRODUCT_CARD_VALU_EXPERIMENT = "productcard.valu.experiment"
    //endregion

    //region TNS and Criteo
    const val CRITEO_AD_ENABLED = "criteo_ad_enabled"
    /**
     * A flat key that ends in "_enabled" with an underscore, not the dotted ".enabled" form.
     */
    const val CRITEO_AD_PHASE_TWO_ENABLED = "criteo_ad_phase_2_enabled"
    //endregion

    const val CARREFOUR_NOW_WIDGET="carrefour_now_widget"

    //Checkout
    const val LBP_USD_CONVERSION = "checkout.lbp-to-usd-conversion.enabled"

    //region BNPL Eligibility
    const val BNPL_CONTENT = "checkout.bnpl_widget_data.config"

    //region BUY_AGAIN
    const val BUY_AGAIN_BADGE_KEY = "buy_again_badge_config"
    /**
     * The buy-again keys are flat snake_case and separate from each other. BUY_AGAIN_BADGE_KEY
     * above names a config-style key despite having no ".config" suffix.
     */
    const val BUY_AGAIN_NOTIFYME = "buy_again_notifyme"
    const val BUY_AGAIN_CAROUSEL = "buy_again_carousel"
    const val BUY_AGAIN_CART_CTA = "buy_again_cart_cta"


    /**
     * A ".config" key that holds a cart placement setting, matching the "pdp." placement key
     * earlier.
     */
    const val CART_ADTECH_PLACEMENT_CONFIG = "cart.adtech_placements.config"
    const val PDP_A_PLUS_CONTENT_ENABLED = "pdp.a_plus_content.enabled"
    const val ORDER_CONFIRMATION_BANNER_ENABLED = "orderconfirmation.adtech_banner.enabled"

    const val IS_ADTECH_FLAGSHIP_ENABLED = "listing.flagship_component.enabled"
    const val SEARCH_INSTEAD= "search_instead"
    const val CART_API_V5_FOR_PRE_CART_ENABLED = "cart.api_v5_for_pre_cart.enabled"
    /**
     * The key has a "_v2" suffix that the constant name does not show.
     */
    const val MY_CLUB_REDEMPTION = "my_club_redemption_v2"
    const val ADTECH_SAMPLING_PRODUCT_ENABLED = "adtech.sampling_products.enabled"
    const val ADTECH_CRITEO_API_V2_NOW_ENABLED="adtech.criteo_api_v2_now.enabled"
    const val ADTECH_IMPRESSION_TRACKING_ENABLED="adtech.impression_tracking_1px.enabled"
    /**
     * It shares the "catl." area with CUTOFF_TIME_PDP_VIEW.
     */
    const val FBC_QUICK_FILTER = "catl.fbc_quick_filter.enabled"

    const val SIBLING_CATEGORIES = "sibling_categories"
    /**
     * These three keys differ only in their last three letters. Each is looked up separately, so
     * enabling one leaves the others unchanged.
     */
    const val ADTECH_CLP = "adtech_clp"
    const val ADTECH_SLP = "adtech_slp"
    const val ADTECH_PLP = "adtech_plp"

    //Flex match
    const val FLEX_MATC_HIT = "matchhit"
    /**
     * Paired with "matchhit" above. These two values are plain lowercase words with no separator,
     * unlike the toggle keys, and they differ only in their endings.
     */
    const val FLEX_MATC_MISS = "matchmiss"
}
