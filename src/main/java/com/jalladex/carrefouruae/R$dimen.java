/*
 * Gives each dimension resource a name and an integer resource ID starting with 0x7f07. The field
 * holds only the lookup key, and the size itself comes from Android Resources, for example
 * getDimension for a float pixel value or getDimensionPixelSize for a rounded int. Like the other
 * resource classes here, it is final, has a private constructor and lists its fields in ascending
 * ID order.
 */
package com.jalladex.carrefouruae;

/**
 * Numbers in names such as width300 or font_size18 are not the field values. width300 holds
 * 0x7f070616, which is 2131166742, so using the field directly as a pixel size would give that
 * huge number instead of the dimension.
 */
public final class R$dimen {
    /**
     * Margin100 sorts first because upper-case letters come before lower-case ones in character
     * order. Its ID, 0x7f070000, is the lowest in this class.
     */
    public static int Margin100 = 0x7f070000;
    public static int about_warranty_image_height_24 = 0x7f070052;
    public static int about_warranty_image_height_70 = 0x7f070053;
    public static int about_warranty_image_width_28 = 0x7f070054;
    public static int about_warranty_image_width_70 = 0x7f070055;
    public static int add_to_cart_button_text_size = 0x7f070059;
    public static int address_box_width = 0x7f07005a;
    public static int bulk_background_radius_left = 0x7f070069;
    public static int bulk_background_radius_right = 0x7f07006a;
    public static int category_filter_drop_down_view = 0x7f070091;
    public static int checkout_zero_width = 0x7f070093;
    public static int corner2 = 0x7f0700d5;
    public static int design_bottom_navigation_active_item_min_width = 0x7f0700e6;
    public static int design_bottom_navigation_active_text_size = 0x7f0700e7;
    public static int design_bottom_navigation_height = 0x7f0700e9;
    public static int design_bottom_navigation_text_size = 0x7f0700f0;
    /**
     * Names sort as text, not as numbers: dimen_144dp (0x7f07011b) comes before dimen_14dp
     * (0x7f07011c) because '4' sorts before 'd'.
     */
    public static int dimen_144dp = 0x7f07011b;
    public static int dimen_14dp = 0x7f07011c;
    public static int dimen_164dp = 0x7f07011f;
    public static int dimen_60dp = 0x7f070125;
    public static int dimen_8 = 0x7f070126;
    public static int dimen_96dp = 0x7f070127;
    public static int dimen_second_part_price_margin_top = 0x7f070128;
    public static int dimen_second_part_price_padding_top = 0x7f070129;
    public static int divider_height = 0x7f07012e;
    /**
     * dp_0, margin0, width0 and checkout_zero_width are distinct IDs. Their field values are never
     * 0, even though the names suggest a zero size.
     */
    public static int dp_0 = 0x7f07012f;
    public static int dp_0_5 = 0x7f070130;
    public static int dp_5 = 0x7f07015b;
    public static int dp_8 = 0x7f070169;
    public static int empty_state_bg_size = 0x7f070177;
    public static int finalPriceSecondPartSize = 0x7f0701bb;
    /**
     * font_size11, font_size18 and font_size8 run in that order, with IDs 0x7f0701c1, 0x7f0701c7
     * and 0x7f0701cd, because the names sort as text.
     */
    public static int font_size11 = 0x7f0701c1;
    public static int font_size18 = 0x7f0701c7;
    public static int font_size8 = 0x7f0701cd;
    public static int height130 = 0x7f0701de;
    public static int height33 = 0x7f0701f3;
    public static int height96 = 0x7f070214;
    public static int height_150 = 0x7f070215;
    public static int height_24 = 0x7f070217;
    /**
     * height_24_negative holds a positive ID like every other field here, since the top byte 0x7f
     * leaves the int sign bit clear. Any negative size must come from the resolved resource.
     */
    public static int height_24_negative = 0x7f070218;
    public static int height_76 = 0x7f07021e;
    public static int height_8_negative = 0x7f07021f;
    public static int lang_selector_img = 0x7f070240;
    public static int layoutMargin18 = 0x7f070252;
    public static int layoutMargin22 = 0x7f070256;
    public static int layoutMargin27 = 0x7f07025a;
    public static int layoutMargin36 = 0x7f070260;
    public static int layoutMargin5 = 0x7f070265;
    public static int layoutMargin50 = 0x7f070266;
    public static int layoutMargin80 = 0x7f07026f;
    public static int layoutPadding13 = 0x7f070275;
    public static int layoutPadding21 = 0x7f07027c;
    public static int layoutPadding7 = 0x7f07028c;
    public static int layoutPadding_17 = 0x7f070291;
    public static int layout_margin133dp = 0x7f070292;
    public static int layout_margin64 = 0x7f070294;
    public static int logo_splash_margin = 0x7f07029d;
    public static int margin0 = 0x7f07041d;
    public static int margin3 = 0x7f070420;
    public static int margin_1dp = 0x7f070422;
    public static int more_list_margin_bottom = 0x7f070453;
    public static int my_club_card_height = 0x7f070519;
    public static int online_shopping_image_width = 0x7f070552;
    public static int order_conformation_image_height = 0x7f070553;
    public static int order_conformation_image_width = 0x7f070554;
    public static int padding1 = 0x7f070559;
    public static int padding_28 = 0x7f07055c;
    public static int payment_image_h = 0x7f070569;
    public static int payment_image_w = 0x7f07056a;
    public static int payment_mode_radius = 0x7f07056b;
    public static int pdp_bg_size = 0x7f070577;
    public static int pdp_customer_review_height = 0x7f070578;
    public static int plp_banner = 0x7f07058e;
    public static int plp_image_size_big = 0x7f07058f;
    public static int procuct_card_price_margin_16dp = 0x7f070598;
    public static int profile_completion_progress_bar_height = 0x7f07059a;
    public static int promotion_image_height = 0x7f07059d;
    public static int promotion_image_width = 0x7f07059e;
    public static int quantity_picker_height = 0x7f07059f;
    public static int radius2 = 0x7f0705a4;
    public static int radius20 = 0x7f0705a5;
    public static int radius3 = 0x7f0705a7;
    public static int radius5 = 0x7f0705a9;
    public static int recycler_filters_hieght = 0x7f0705ae;
    public static int scan_button_radius = 0x7f0705b0;
    public static int shopping_list_row_button_width = 0x7f0705b7;
    public static int shopping_list_row_height = 0x7f0705b8;
    public static int store_divider_height = 0x7f0705cb;
    public static int textSize8 = 0x7f0705e5;
    /**
     * width112 comes before width114, and width160 follows them. However, width20 comes after
     * width168, and width_120 comes after width300, again because of character order.
     */
    public static int width0 = 0x7f0705fa;
    public static int width1 = 0x7f0705fb;
    public static int width10 = 0x7f0705fc;
    public static int width112 = 0x7f0705ff;
    public static int width114 = 0x7f070600;
    public static int width160 = 0x7f070609;
    public static int width168 = 0x7f07060a;
    public static int width20 = 0x7f07060c;
    public static int width280 = 0x7f070614;
    public static int width300 = 0x7f070616;
    public static int width_120 = 0x7f070632;
    public static int width_24 = 0x7f070639;
    public static int wishlist_detail_product_img_height = 0x7f07064a;
    public static int wishlist_detail_product_img_width = 0x7f07064b;

    /**
     * The private constructor means the class is never instantiated; only its static fields are
     * read.
     */
    private R$dimen() {
    }
}
