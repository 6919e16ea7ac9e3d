/*
 * Gives each color resource a name and an integer resource ID starting with 0x7f06. The field
 * value is only a lookup key, and the actual color comes from resolving it at run time, for
 * example with ContextCompat.getColor or Resources.getColor. The class is final with a private
 * constructor, so it is used only through its static fields. Fields run in ascending ID order,
 * which follows the character-code order of their names.
 */
package com.jalladex.carrefouruae;

/**
 * Because the fields are not final, referencing code reads their values when it runs instead of
 * copying them in at compile time. For the same reason they cannot appear as switch case labels.
 */
public final class R$color {
    public static int address_header_color = 0x7f060020;
    public static int background_white_light_grey = 0x7f060036;
    public static int barcode_text_color = 0x7f060038;
    public static int bg_edt_hep_center = 0x7f06003a;
    public static int bg_light_gray = 0x7f06003b;
    public static int blackTextColor3 = 0x7f060041;
    public static int blackTextColor4 = 0x7f060042;
    public static int blackThreeTextColor = 0x7f060043;
    public static int blackTwoTextColor = 0x7f060044;
    public static int blueBackgroundColor = 0x7f060049;
    public static int blueTextColor3 = 0x7f06004c;
    public static int blueTextColor5 = 0x7f06004d;
    public static int blue_background = 0x7f06004e;
    public static int blue_button_color = 0x7f06004f;
    public static int blue_pre_order = 0x7f060051;
    public static int blue_text_color = 0x7f060053;
    public static int bottom_sheet_curved_line = 0x7f060056;
    public static int braze_cardBackground = 0x7f060059;
    public static int braze_notification_description_text = 0x7f06005a;
    public static int braze_notification_title_text = 0x7f06005b;
    public static int cancelButtonText = 0x7f06006d;
    public static int card_number_text_color = 0x7f060070;
    public static int cart_empty_text_color = 0x7f06007b;
    public static int cart_overlay_tutorial_bg = 0x7f06007c;
    public static int classification_name_color = 0x7f060080;
    /**
     * Names such as color1A4F9B spell a hex color, but the field holds the resource ID 0x7f06008d,
     * not an ARGB value. Passing the field straight to setTextColor or setBackgroundColor would
     * paint whatever those bits decode to rather than the named color, so resolve it first.
     */
    public static int color1A4F9B = 0x7f06008d;
    public static int color4c4c4c = 0x7f060093;
    public static int color5ECDFF = 0x7f060098;
    public static int color686868 = 0x7f060099;
    /**
     * colorADE4FD (0x7f0600a0) comes just before colorAccent (0x7f0600a1) because names are
     * ordered by character code, and 'D' sorts before 'c'. Keep this in mind when scanning for a
     * field by eye.
     */
    public static int colorADE4FD = 0x7f0600a0;
    public static int colorAccent = 0x7f0600a1;
    public static int colorE3870F = 0x7f0600ae;
    public static int colorE6E6E6 = 0x7f0600af;
    public static int colorF7F8F9 = 0x7f0600bb;
    public static int colorOffWhite = 0x7f0600c5;
    public static int color_0C0C0C = 0x7f0600d1;
    public static int color_C4C4C4 = 0x7f0600f6;
    public static int color_EE2527 = 0x7f060109;
    public static int color_F2F6F9 = 0x7f06010d;
    public static int color_bg_promo_badge_area_a = 0x7f06011f;
    public static int color_bg_promo_badge_area_b = 0x7f060120;
    public static int color_text_promo_badge_area_a = 0x7f06012c;
    public static int color_text_promo_badge_area_b = 0x7f06012d;
    public static int colorfdf9f3 = 0x7f060133;
    public static int customer_care_popular = 0x7f060176;
    /**
     * darkTextColor (0x7f060178) and dark_text_color (0x7f060179) are separate entries. Swapping
     * one for the other in code changes which resource is looked up, even though the names read
     * alike.
     */
    public static int darkTextColor = 0x7f060178;
    public static int dark_text_color = 0x7f060179;
    public static int deal_cat_title_text_color = 0x7f06017d;
    public static int delivery_label_color = 0x7f060182;
    public static int delivery_slot_address_area_color = 0x7f060183;
    public static int delivery_slot_change_color = 0x7f060184;
    public static int delivery_slot_view_stroke_color = 0x7f060186;
    public static int disableColor = 0x7f0601b1;
    public static int disableTextColor = 0x7f0601b2;
    public static int downy = 0x7f0601b6;
    public static int dropdown_search_bg = 0x7f0601b7;
    public static int editTextTextColor = 0x7f0601ba;
    public static int edit_shopping_list_button_background = 0x7f0601be;
    public static int error_normal_text_color = 0x7f0601d5;
    public static int facebook_btn = 0x7f0601de;
    public static int faded_transparent_background = 0x7f0601df;
    public static int filter_category_arrow_collapse_color = 0x7f0601e0;
    public static int filter_category_arrow_expand_color = 0x7f0601e1;
    public static int gray = 0x7f06020a;
    public static int gray5 = 0x7f06020b;
    public static int graySpinnerText = 0x7f06020d;
    public static int grayTextColor2 = 0x7f06020f;
    public static int grayTextColor3 = 0x7f060210;
    /**
     * Numeric suffixes such as grayTextColor2 to grayTextColor5 are only part of the names. Their
     * IDs, 0x7f06020f to 0x7f060212, happen to be consecutive because the names sort together.
     */
    public static int grayTextColor4 = 0x7f060211;
    public static int grayTextColor5 = 0x7f060212;
    public static int gray_container = 0x7f060214;
    public static int gray_reviews_color_label = 0x7f060217;
    public static int green267949 = 0x7f06021a;
    public static int green_bg_promo_badge_text = 0x7f06021b;
    public static int green_light = 0x7f06021c;
    public static int green_pre_order_text = 0x7f06021d;
    /**
     * Both spellings, gray and grey, occur as separate prefixes: gray fields start at 0x7f06020a
     * and grey fields at 0x7f060220. A search for one spelling misses the other.
     */
    public static int greyE9EAEE = 0x7f060220;
    public static int grey_text_oos_bg = 0x7f060228;
    public static int ic_launcher_background = 0x7f060236;
    public static int item_separator = 0x7f060240;
    public static int label_background_border = 0x7f060241;
    public static int lightBlueBackground = 0x7f060244;
    public static int light_blue = 0x7f060246;
    public static int light_gray_bg = 0x7f060249;
    public static int lochinvar = 0x7f06024c;
    public static int mshare_link_button = 0x7f060488;
    public static int myclub_heading_color = 0x7f0604c4;
    public static int myclub_list_subtext = 0x7f0604c5;
    public static int myclub_list_text = 0x7f0604c6;
    public static int myclub_value_text = 0x7f0604c8;
    public static int notifiy_red_color = 0x7f0604d5;
    public static int notify_light_green_color = 0x7f0604d6;
    public static int out_of_stock_notification = 0x7f0604da;
    public static int pdp_divider_color = 0x7f0604e3;
    public static int phoneNumberCodeBackgroundColor = 0x7f0604e4;
    public static int plp_divider_color = 0x7f0604f7;
    public static int popup_background_border = 0x7f0604f8;
    public static int pre_order_background_color = 0x7f0604f9;
    public static int profile_progress_bg_dark_color = 0x7f060504;
    public static int profile_progress_dark_color = 0x7f060505;
    public static int profile_progress_light_color = 0x7f060506;
    public static int progress_delivery_empty = 0x7f060508;
    public static int progress_delivery_full = 0x7f060509;
    public static int progress_delivery_gradient = 0x7f06050a;
    public static int purpleBackground = 0x7f06050b;
    public static int purple_text_color = 0x7f06050f;
    public static int quantity_picker_border = 0x7f06051c;
    public static int quantity_picker_selector = 0x7f06051d;
    public static int rating_text_color = 0x7f060675;
    /**
     * This follows the same pattern as the dark text pair: redTextColor, redTextColor2 and
     * red_text_color are three distinct IDs, 0x7f060678, 0x7f060679 and 0x7f06067d.
     */
    public static int redTextColor = 0x7f060678;
    public static int redTextColor2 = 0x7f060679;
    public static int red_text_color = 0x7f06067d;
    public static int redeem_text_color = 0x7f06067f;
    /**
     * The redemption_ fields hold consecutive IDs from 0x7f060680 through 0x7f06068d, one for each
     * of their fourteen fields.
     */
    public static int redemption_amount_currency = 0x7f060680;
    public static int redemption_amount_input = 0x7f060681;
    public static int redemption_amount_input_hint = 0x7f060682;
    public static int redemption_answers = 0x7f060683;
    public static int redemption_button_bg = 0x7f060684;
    public static int redemption_cancel_header = 0x7f060685;
    public static int redemption_change_amount = 0x7f060686;
    public static int redemption_divider = 0x7f060687;
    public static int redemption_enter_amount = 0x7f060688;
    public static int redemption_enter_amount_bg = 0x7f060689;
    public static int redemption_enter_amount_stroke = 0x7f06068a;
    public static int redemption_myClub_balance_bg = 0x7f06068b;
    public static int redemption_myClub_header = 0x7f06068c;
    public static int redemption_question = 0x7f06068d;
    public static int review_date_text_color = 0x7f06068f;
    public static int review_detail_text_color = 0x7f060690;
    public static int review_length_text_color = 0x7f060691;
    public static int reviewer_edit_text_color = 0x7f060692;
    public static int reviewer_name_edit_text_color = 0x7f060693;
    public static int reviewer_name_text_color = 0x7f060694;
    public static int saveButtonBackground = 0x7f060697;
    public static int search_gray = 0x7f06069d;
    public static int seekbar_color = 0x7f0606a4;
    public static int selected_address_dark_bg = 0x7f0606a5;
    public static int selector_extended_warranty_text = 0x7f0606a6;
    public static int selector_mall_index_strip_text = 0x7f0606a7;
    public static int selector_pdp_add_to_list_text = 0x7f0606a8;
    public static int selector_subscribe_radio_button_text = 0x7f0606aa;
    public static int share_password_background = 0x7f0606ad;
    public static int shimmer_background = 0x7f0606af;
    public static int shop_category_header = 0x7f0606b0;
    public static int shopping_list_row_caption = 0x7f0606b1;
    public static int strip_color = 0x7f0606b3;
    public static int submit_review_button_background = 0x7f0606b6;
    public static int tabNormalTextColor = 0x7f0606bf;
    public static int tabSelectedTextColor = 0x7f0606c0;
    public static int textColorShare = 0x7f0606c9;
    /**
     * text_color_blue (0x7f0606cd) is a different entry from blue_text_color (0x7f060053), so the
     * two are not interchangeable in code.
     */
    public static int text_color_blue = 0x7f0606cd;
    public static int theme_color_text_green = 0x7f0606d0;
    public static int theme_color_text_red = 0x7f0606d1;
    public static int theme_color_text_sub_grey = 0x7f0606d2;
    public static int theme_transparent_black_text_color = 0x7f0606d3;
    public static int toast_text_color = 0x7f0606d5;
    public static int top_level_discount_color = 0x7f0606d8;
    public static int transaction_history_mshare_text_color = 0x7f0606db;
    /**
     * An ID carries no alpha. Whether translucent_gray or translucent_grayScreen is see-through
     * depends only on the color it resolves to.
     */
    public static int translucent_gray = 0x7f0606dc;
    public static int translucent_grayScreen = 0x7f0606dd;
    public static int transparent_white = 0x7f0606df;
    public static int upcaruosel_header_color = 0x7f0606e6;
    public static int warning_color = 0x7f0606fb;
    public static int whiteBackgroundColor = 0x7f0606fe;
    /**
     * whiteBackgroundColor, whiteColor and the three whiteTextColor fields are five separate IDs,
     * 0x7f0606fe to 0x7f060702. None of them is an alias of another at the Java level.
     */
    public static int whiteColor = 0x7f0606ff;
    public static int whiteTextColor = 0x7f060700;
    public static int whiteTextColor2 = 0x7f060701;
    public static int whiteTextColor3 = 0x7f060702;
    public static int wishlist_coach_mark_bg = 0x7f060707;
    public static int wishlist_heart_border = 0x7f060708;
    public static int wishlist_offer_green_text = 0x7f060709;
    public static int write_review_background_color = 0x7f06070a;
    public static int yellow = 0x7f06070b;
    public static int yellow_bg = 0x7f06070c;

    /**
     * The private constructor, together with final, leaves the class as a holder of static fields
     * only. Access goes through the class name.
     */
    private R$color() {
    }
}
