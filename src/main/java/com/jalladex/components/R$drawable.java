/*
 * Maps image and shape entry names to fixed int values, all starting with 0x7f08, which callers
 * read statically through the class name.
 */
package com.jalladex.components;

/**
 * The final modifier and private constructor leave this class as a holder of static fields only,
 * which nothing can create or extend.
 */
public final class R$drawable {
    private R$drawable() {
    }

    /**
     * Values rise down the list: aggregator_selected_shape and aggregator_selector are one apart,
     * at 0x7f0805b6 and 0x7f0805b7, while later neighbours can skip values.
     */
    public static int aggregator_selected_shape = 0x7f0805b6;
    public static int aggregator_selector = 0x7f0805b7;
    public static int background_radius_eight = 0x7f0805d3;
    public static int background_radius_eight_stroke = 0x7f0805d4;
    public static int background_radius_eight_stroke_brand_color = 0x7f0805d5;
    /**
     * background_radius_four takes 0x7f0805d7 after 0x7f0805d5 just above, so 0x7f0805d6 belongs
     * to no field here.
     */
    public static int background_radius_four = 0x7f0805d7;
    public static int background_radius_twelve = 0x7f0805d8;
    public static int categories_background = 0x7f08067c;
    public static int ic_arrow_down = 0x7f0808e4;
    public static int ic_arrow_up = 0x7f0808ec;
    public static int ic_express_off_hours = 0x7f0809cd;
    public static int ic_live_icon = 0x7f080a34;
    public static int ic_mshare_home_header = 0x7f080a67;
    public static int ic_myclub_logo = 0x7f080a72;
    public static int ic_myclub_share = 0x7f080a75;
    public static int ic_password_hide = 0x7f080aa2;
    public static int ic_play_icon = 0x7f080abb;
    public static int ic_search = 0x7f080afa;
    public static int ic_show_password = 0x7f080b28;
    public static int minus = 0x7f080c08;
    public static int myclub_barcode = 0x7f080c3a;
    public static int myclubcashback = 0x7f080c42;
    public static int now_img_coachmark = 0x7f080c5f;
    public static int plus = 0x7f080c8d;
    public static int scheduled_img_coachmark = 0x7f080cd0;
    public static int scng_barcode_icon = 0x7f080cd1;
    public static int shape_rounded_corner_shimmer = 0x7f080d06;
    /**
     * 0x7f080d37 is the last and largest value here and is still below 0x7f0a00fb, the smallest
     * value in R$id, so drawable and id values never overlap.
     */
    public static int transparent_background_radius_eight = 0x7f080d37;

}
