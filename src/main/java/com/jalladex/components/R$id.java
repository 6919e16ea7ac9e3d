/*
 * Maps view names to fixed int values, all starting with 0x7f0a, so an id never equals a value
 * from the other holder classes, each of which uses its own prefix. The fields are static but not
 * final, so each read goes to this class at run time instead of being fixed in the caller, and any
 * assignment changes what every later reader sees. Because these are not constant expressions,
 * they cannot appear as switch case labels or annotation values.
 */
package com.jalladex.components;

/**
 * Final, with a private constructor, so it is never instantiated or subclassed.
 */
public final class R$id {
    private R$id() {
    }

    /**
     * The 146 fields are listed in character-code order of their names, with capitals before
     * underscores and underscores before lower case, and values increase down the list:
     * 0x7f0a00fb, 0x7f0a00fc, then 0x7f0a00fe, so values are ordered but not always consecutive.
     * Read as a decimal int, 0x7f0a00fb is 2131362043, which is positive like every value here, so
     * zero or a negative int matches no field.
     */
    public static int adViewContainer = 0x7f0a00fb;
    public static int adViewHolder = 0x7f0a00fc;
    public static int ad_image = 0x7f0a00fe;
    public static int banner_image = 0x7f0a0176;
    public static int banner_subtitle = 0x7f0a017d;
    public static int banner_title = 0x7f0a017e;
    public static int barrier = 0x7f0a0189;
    public static int bg_four_in_one = 0x7f0a0195;
    public static int bg_image = 0x7f0a0196;
    public static int brandDetailsView = 0x7f0a01bf;
    public static int brandLogo = 0x7f0a01c0;
    public static int brandSelfView = 0x7f0a01c1;
    public static int brandSubTitle = 0x7f0a01c2;
    public static int brandTitle = 0x7f0a01c3;
    public static int brand_logo_image = 0x7f0a01c4;
    public static int brand_logo_subtitle = 0x7f0a01c5;
    public static int brand_logo_title = 0x7f0a01c6;
    public static int brandsImage = 0x7f0a01c8;
    public static int brands_logo_constraint_layout = 0x7f0a01c9;
    /**
     * The jump from 0x7f0a01c9 just above to 0x7f0a028d leaves 195 values in between that no field
     * in this class uses.
     */
    public static int card_view = 0x7f0a028d;
    public static int categoryCircleContainer = 0x7f0a02bc;
    public static int categoryContainer = 0x7f0a02bd;
    public static int categoryImage = 0x7f0a02be;
    public static int category_drawable = 0x7f0a02bf;
    public static int category_label = 0x7f0a02c2;
    public static int citrus_image = 0x7f0a02e1;
    public static int citrus_subtitle = 0x7f0a02e2;
    public static int citrus_title = 0x7f0a02e3;
    public static int cl_banner = 0x7f0a02f2;
    public static int cl_citrus = 0x7f0a02f5;
    public static int cl_monetization = 0x7f0a02f9;
    public static int cl_special_categories = 0x7f0a02fc;
    public static int closeImageView = 0x7f0a0307;
    public static int clp_banner = 0x7f0a030e;
    /**
     * The seven fields from cmsRedirectArrow to cms_title_text_view take the consecutive values
     * 0x7f0a0311 through 0x7f0a0317.
     */
    public static int cmsRedirectArrow = 0x7f0a0311;
    public static int cms_categories_recycler_view = 0x7f0a0312;
    public static int cms_icon = 0x7f0a0313;
    public static int cms_layout = 0x7f0a0314;
    public static int cms_recycler_view = 0x7f0a0315;
    public static int cms_see_all_text_view = 0x7f0a0316;
    public static int cms_title_text_view = 0x7f0a0317;
    public static int compose_view = 0x7f0a03a9;
    public static int compose_view_in_store = 0x7f0a03aa;
    public static int cvMainContent = 0x7f0a042e;
    public static int cv_for_your_convenience = 0x7f0a0437;
    public static int cv_wish_list = 0x7f0a043e;
    public static int dealsBackground = 0x7f0a044a;
    public static int divider = 0x7f0a04a6;
    public static int earn_more_text = 0x7f0a04bd;
    public static int earn_more_text_horizontal = 0x7f0a04be;
    public static int five_in_one_layout = 0x7f0a05a7;
    public static int footerTitle = 0x7f0a05b9;
    public static int four_in_one_layout = 0x7f0a05bf;
    public static int gam_rv = 0x7f0a0644;
    public static int guideHorizontalDivider = 0x7f0a0671;
    public static int guideline1 = 0x7f0a0679;
    public static int hero_image = 0x7f0a0686;
    public static int homepageDisclaimerTextView = 0x7f0a0693;
    public static int icWallet = 0x7f0a06a7;
    public static int image_mshare_logo = 0x7f0a06d1;
    public static int image_mshare_logo_horizontal = 0x7f0a06d2;
    public static int image_myclub_cash_back_logo = 0x7f0a06d3;
    public static int image_myclub_logo = 0x7f0a06d5;
    public static int img_banner = 0x7f0a06f9;
    public static int itemRow = 0x7f0a071f;
    public static int ivBackgroundImage = 0x7f0a073f;
    public static int ivCategoryCircleImage = 0x7f0a0742;
    public static int ivCategoryCircleImageBg = 0x7f0a0743;
    public static int ivShare = 0x7f0a074d;
    public static int iv_five_in_one = 0x7f0a0772;
    public static int iv_for_your_convenience = 0x7f0a0773;
    public static int iv_four_in_one = 0x7f0a0774;
    public static int iv_large_five_in_one = 0x7f0a077e;
    public static int iv_six_in_one = 0x7f0a079e;
    public static int iv_wish_list = 0x7f0a07a9;
    public static int largeText = 0x7f0a07ba;
    public static int leafletImage = 0x7f0a080e;
    public static int ll_cash_back = 0x7f0a0859;
    public static int ll_image_logo = 0x7f0a0863;
    public static int ll_main = 0x7f0a0868;
    public static int ll_myclub_logo_view = 0x7f0a086e;
    public static int menu_image = 0x7f0a08ef;
    public static int menu_item = 0x7f0a08f0;
    public static int menu_title = 0x7f0a08f2;
    public static int monetization_image = 0x7f0a0903;
    public static int monetization_subtitle = 0x7f0a0904;
    public static int monetization_title = 0x7f0a0905;
    /**
     * The eleven myclub_ fields span 0x7f0a0958 to 0x7f0a0965, a range of fourteen values, because
     * 0x7f0a095b, 0x7f0a095c and 0x7f0a0960 are skipped.
     */
    public static int myclub_aed_value = 0x7f0a0958;
    public static int myclub_cash_text_points = 0x7f0a0959;
    public static int myclub_cashback_value = 0x7f0a095a;
    public static int myclub_outer_view = 0x7f0a095d;
    public static int myclub_points_cash_back_value = 0x7f0a095e;
    public static int myclub_points_value = 0x7f0a095f;
    public static int myclub_text = 0x7f0a0961;
    public static int myclub_text_aed = 0x7f0a0962;
    public static int myclub_text_points = 0x7f0a0963;
    public static int myclub_values = 0x7f0a0964;
    public static int myclub_view = 0x7f0a0965;
    public static int pageIndicatorView = 0x7f0a0a0a;
    public static int paragraph_text = 0x7f0a0a10;
    public static int paragraph_title = 0x7f0a0a11;
    public static int playButton = 0x7f0a0afb;
    /**
     * progressBar at 0x7f0a0b48 and progressBarShare at 0x7f0a0b4a are two apart, while
     * progressBarShare and progressBarWallet are one apart.
     */
    public static int progressBar = 0x7f0a0b48;
    public static int progressBarShare = 0x7f0a0b4a;
    public static int progressBarWallet = 0x7f0a0b4b;
    public static int root = 0x7f0a0c0f;
    public static int rootView = 0x7f0a0c11;
    public static int shimmer_view = 0x7f0a0cd6;
    public static int shimmer_view_container = 0x7f0a0cd7;
    public static int six_in_one_layout = 0x7f0a0cf4;
    public static int spacer = 0x7f0a0d15;
    /**
     * The six special_category_ fields take the consecutive values 0x7f0a0d16 to 0x7f0a0d1b in
     * order of spelling, not of the number word, so text_four gets 0x7f0a0d18 ahead of text_one at
     * 0x7f0a0d19.
     */
    public static int special_category_large_image = 0x7f0a0d16;
    public static int special_category_large_text = 0x7f0a0d17;
    public static int special_category_text_four = 0x7f0a0d18;
    public static int special_category_text_one = 0x7f0a0d19;
    public static int special_category_text_three = 0x7f0a0d1a;
    public static int special_category_text_two = 0x7f0a0d1b;
    public static int sponsoredTitle = 0x7f0a0d28;
    public static int subtitle_text = 0x7f0a0d6b;
    public static int tabs = 0x7f0a0d83;
    public static int timer_container = 0x7f0a0ebb;
    /**
     * title and title_text are separate fields, at 0x7f0a0ebf and 0x7f0a0ec8, so code that reads
     * one never gets the value of the other.
     */
    public static int title = 0x7f0a0ebf;
    public static int title_text = 0x7f0a0ec8;
    public static int tvCategoryCircleTitle = 0x7f0a0f15;
    public static int tvContent = 0x7f0a0f19;
    public static int tvCurrency = 0x7f0a0f1b;
    public static int tvCurrencyWallet = 0x7f0a0f1c;
    public static int tvShareLabel = 0x7f0a0f44;
    public static int tvShareValue = 0x7f0a0f45;
    public static int tvSubTitle = 0x7f0a0f4d;
    public static int tvTitle = 0x7f0a0f53;
    public static int tvWalletLabel = 0x7f0a0f60;
    public static int tvWalletValue = 0x7f0a0f61;
    public static int tv_filter_name = 0x7f0a0fd4;
    public static int tv_for_your_convenience_subtitle = 0x7f0a0fd7;
    public static int tv_for_your_convenience_title = 0x7f0a0fd8;
    public static int tv_next_slot_info = 0x7f0a1011;
    public static int tv_wish_list_subtitle = 0x7f0a10c8;
    public static int tv_wish_list_title = 0x7f0a10c9;
    /**
     * The four video fields take the consecutive values 0x7f0a10fd through 0x7f0a1100.
     */
    public static int videoComponentTitle = 0x7f0a10fd;
    public static int videoContainer = 0x7f0a10fe;
    public static int videoThumbnail = 0x7f0a10ff;
    public static int videoView = 0x7f0a1100;
    public static int viewComplete = 0x7f0a1106;
    public static int viewSharePoints = 0x7f0a110d;
    /**
     * At 0x7f0a1110 this is the largest id, still below 0x7f0b0005, the smallest value in
     * R$integer.
     */
    public static int viewWalletPoints = 0x7f0a1110;

}
