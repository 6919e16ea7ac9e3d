/*
 * Maps layout names to fixed int values, all starting with 0x7f0d, a prefix no other holder class
 * uses. The fields are static and not final, so readers fetch each value from this class at run
 * time, and the values cannot serve as switch case labels.
 */
package com.jalladex.components;

/**
 * Final with a private constructor, so it only groups static fields and is never instantiated.
 */
public final class R$layout {
    private R$layout() {
    }

    /**
     * Values rise in character-code order of the names, from 0x7f0d007d here to 0x7f0d03d4 for
     * video_component_recycler_view_item.
     */
    public static int adtech_brand_shelf = 0x7f0d007d;
    /**
     * aggregator_item and aggregator_item_v2 are separate entries, one apart at 0x7f0d007e and
     * 0x7f0d007f.
     */
    public static int aggregator_item = 0x7f0d007e;
    public static int aggregator_item_v2 = 0x7f0d007f;
    public static int banner_page_component_recycler_view_item = 0x7f0d0089;
    public static int brands_item = 0x7f0d0091;
    public static int category_child_item = 0x7f0d00a2;
    public static int category_circle_item = 0x7f0d00a3;
    public static int category_parent_item = 0x7f0d00a5;
    public static int category_sub_child_item = 0x7f0d00a8;
    /**
     * The ten cms_ fields that follow take the consecutive values 0x7f0d00ad through 0x7f0d00b6.
     */
    public static int cms_buzy_hour_cart_view = 0x7f0d00ad;
    public static int cms_category_recycler_view = 0x7f0d00ae;
    public static int cms_myclub_points_view = 0x7f0d00af;
    public static int cms_myclub_wallet_share_points_view = 0x7f0d00b0;
    public static int cms_recycler_view = 0x7f0d00b1;
    public static int cms_recycler_view_with_muti_categories = 0x7f0d00b2;
    public static int cms_recycler_view_without_padding = 0x7f0d00b3;
    public static int cms_sub_child_category_divider = 0x7f0d00b4;
    public static int cms_sub_child_category_footer = 0x7f0d00b5;
    public static int cms_sub_child_category_title = 0x7f0d00b6;
    public static int compose_view_interop = 0x7f0d00de;
    public static int default_compose_view = 0x7f0d00f4;
    public static int frame_layout_for_your_convenience_item = 0x7f0d01b6;
    public static int frame_layout_wish_list_item = 0x7f0d01b7;
    public static int item_disclaimer = 0x7f0d01f6;
    /**
     * item_gam_clp and the two item_google_ad_monetization fields take the three consecutive
     * values 0x7f0d0204 to 0x7f0d0206.
     */
    public static int item_gam_clp = 0x7f0d0204;
    public static int item_google_ad_monetization = 0x7f0d0205;
    public static int item_google_ad_monetization_listing = 0x7f0d0206;
    /**
     * The three layout_banner_component fields take the consecutive values 0x7f0d0241 to
     * 0x7f0d0243.
     */
    public static int layout_banner_component_item = 0x7f0d0241;
    public static int layout_banner_component_three_in_one_item = 0x7f0d0242;
    public static int layout_banner_component_two_in_one_item = 0x7f0d0243;
    public static int layout_brand_item = 0x7f0d0247;
    public static int layout_citrus_banner_item = 0x7f0d024e;
    public static int layout_deals_component_item = 0x7f0d0257;
    public static int layout_deals_component_item_v2 = 0x7f0d0258;
    /**
     * The large and small five_in_one layouts are distinct entries, at 0x7f0d026d and 0x7f0d026e.
     */
    public static int layout_five_in_one_component_large_recycler_item = 0x7f0d026d;
    public static int layout_five_in_one_component_small_recycler_item = 0x7f0d026e;
    public static int layout_for_your_convenience_item = 0x7f0d0270;
    public static int layout_four_in_one_component_recycler_item = 0x7f0d0271;
    public static int layout_gam_banner_clp = 0x7f0d0274;
    public static int layout_google_ads_monetization_item = 0x7f0d0275;
    public static int layout_one_monetization_item = 0x7f0d028a;
    public static int layout_promotional_component_item = 0x7f0d02aa;
    public static int layout_rr_carosel_filter_item = 0x7f0d02b1;
    public static int layout_six_in_one_component_recycler_item = 0x7f0d02bd;
    public static int layout_slim_banner_component_item = 0x7f0d02be;
    public static int layout_three_monetization_item = 0x7f0d02cb;
    public static int layout_two_monetization_item = 0x7f0d02ce;
    public static int leaflet_item = 0x7f0d02d9;
    public static int page_component_brand_logo = 0x7f0d0336;
    public static int page_component_compose_view_item = 0x7f0d0337;
    public static int page_component_recycler_view_item = 0x7f0d0338;
    public static int paragraph_component_recycler_view_item = 0x7f0d033a;
    /**
     * The three shimmer_placeholder fields take 0x7f0d03a0, 0x7f0d03a2 and 0x7f0d03a3, skipping
     * 0x7f0d03a1.
     */
    public static int shimmer_placeholder_carousels = 0x7f0d03a0;
    public static int shimmer_placeholder_product_item = 0x7f0d03a2;
    public static int shimmer_placeholder_product_listing = 0x7f0d03a3;
    public static int sibling_category_item = 0x7f0d03a6;
    public static int special_categories_item = 0x7f0d03b2;
    public static int tabs_layout = 0x7f0d03c0;
    /**
     * At 0x7f0d03d4 this is the largest layout value, still below 0x7f1401ae, the smallest value
     * in R$string.
     */
    public static int video_component_recycler_view_item = 0x7f0d03d4;

}
