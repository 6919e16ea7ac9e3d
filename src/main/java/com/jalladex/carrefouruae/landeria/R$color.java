/*
 * Maps color resource names to int identifiers, which Resources.getColor or ContextCompat.getColor
 * turn into actual colors when a view is drawn. The int in a field is a lookup key, not a color
 * value, so assigning it straight to a paint or a text color would use the key's number as the
 * color. Values rise in the sorted order of the names, with names that start with a capital letter
 * first. Every field is static but not final, so none is a compile-time constant: none can be a
 * switch case label, and the compiler cannot stop an identifier of one resource kind being passed
 * where another kind is expected.
 */
package com.jalladex.carrefouruae.landeria;

public final class R$color {
    /**
     * These three names start with a capital letter, so they sort before every lowercase name and
     * take the three lowest values, 2131099648 to 2131099650, ahead of alert_msg at 2131099691.
     */
    public static int Color9C9C9C = 2131099648;
    public static int ColorD82722 = 2131099649;
    public static int ColorEF2C2E = 2131099650;
    public static int alert_msg = 2131099691;
    public static int alert_ok_button = 2131099692;
    public static int alert_title = 2131099693;
    public static int background_color_custom_validation_edittext = 2131099697;
    public static int black = 2131099709;
    public static int blackTextColor = 2131099712;
    public static int blackTwoTextColor = 2131099716;
    public static int blue = 2131099720;
    public static int blueButtonColor = 2131099722;
    public static int brand_color_grey_scale_500 = 2131099736;
    public static int card_view_subtitle_color = 2131099762;
    public static int card_view_title_color = 2131099763;
    /**
     * color009688 (2131099780) and colorFF009688 (2131099840) are separate entries with separate
     * identifiers; switching a view from one to the other changes which resource it reads.
     */
    public static int color009688 = 2131099780;
    public static int color0A437C = 2131099781;
    public static int color0B5AA6 = 2131099783;
    public static int color0D0B5AA6 = 2131099784;
    /**
     * color0E5AA7 (2131099786) and color_0E5AA7 (2131099859) differ only by the underscore but are
     * two separate entries, so editing the resource behind one leaves views that use the other
     * unchanged.
     */
    public static int color0E5AA7 = 2131099786;
    public static int color141414 = 2131099787;
    /**
     * color1A4F9B here is 2131099789, while color_1A4F9B further down is 2131099860; the two names
     * refer to different resources.
     */
    public static int color1A4F9B = 2131099789;
    public static int color252525 = 2131099790;
    public static int color365AA4 = 2131099793;
    /**
     * color4c4c4c, color4d4d4d, color4d4d4dLight and color4d4d4d_10 take the adjacent values
     * 2131099795 to 2131099798 and are four independent entries, and color_4D4D4D at 2131099865 is
     * a fifth.
     */
    public static int color4c4c4c = 2131099795;
    public static int color4d4d4d = 2131099796;
    public static int color4d4d4dLight = 2131099797;
    public static int color4d4d4d_10 = 2131099798;
    public static int color505050 = 2131099799;
    /**
     * color686868 (2131099801) and color_686868 (2131099872) are distinct identifiers despite the
     * shared digits.
     */
    public static int color686868 = 2131099801;
    public static int color7D7D7D = 2131099802;
    public static int color8A1538 = 2131099805;
    public static int color999999 = 2131099806;
    public static int colorBlack80 = 2131099812;
    public static int colorC2D5E8 = 2131099813;
    public static int colorD7E2EE = 2131099818;
    public static int colorDD2427 = 2131099820;
    public static int colorE3870F = 2131099822;
    /**
     * colorE6E6E6 is 2131099823 and color_E6E6E6 is 2131099908, so each of the two is resolved on
     * its own.
     */
    public static int colorE6E6E6 = 2131099823;
    public static int colorE85E63 = 2131099824;
    public static int colorEAEAEA = 2131099825;
    public static int colorEDE9E9 = 2131099826;
    /**
     * colorEE2527 (2131099827) and color_EE2527 (2131099913) are separate entries; a view that
     * uses one is not affected by a change to the other.
     */
    public static int colorEE2527 = 2131099827;
    public static int colorEEEEEE = 2131099828;
    public static int colorF2F5F8 = 2131099830;
    /**
     * colorF34041 (2131099832) and color_F34041 (2131099918) also differ only by the underscore
     * and have separate identifiers.
     */
    public static int colorF34041 = 2131099832;
    public static int colorF3F3F3 = 2131099833;
    public static int colorFAFAFB = 2131099837;
    public static int colorFDF3E7 = 2131099839;
    public static int colorFF009688 = 2131099840;
    public static int colorFFBBBB = 2131099841;
    public static int colorFFF5F5 = 2131099842;
    public static int colorGreen = 2131099843;
    public static int colorInactiveButtonBg = 2131099844;
    public static int colorRed = 2131099849;
    /**
     * Names with an underscore after "color" sort after every plain "color" name and before
     * "color_e9f6f1"-style lowercase ones, so color_000000 starts a new run at 2131099850 just
     * above colorRed at 2131099849.
     */
    public static int color_000000 = 2131099850;
    public static int color_000408 = 2131099851;
    public static int color_009639 = 2131099852;
    public static int color_031629 = 2131099854;
    public static int color_06284B = 2131099856;
    public static int color_0E5AA7 = 2131099859;
    public static int color_1A4F9B = 2131099860;
    public static int color_1B96C3 = 2131099861;
    public static int color_1F1F1F = 2131099862;
    public static int color_331A4F9B = 2131099863;
    public static int color_33979797 = 2131099864;
    public static int color_4D4D4D = 2131099865;
    public static int color_4D8ED7BC = 2131099866;
    public static int color_4F0870 = 2131099867;
    public static int color_59BAB1 = 2131099868;
    public static int color_5E1751 = 2131099869;
    public static int color_6293C5 = 2131099870;
    public static int color_666666 = 2131099871;
    public static int color_686868 = 2131099872;
    public static int color_6F1C60 = 2131099874;
    public static int color_747474 = 2131099875;
    public static int color_780E32 = 2131099876;
    public static int color_787878 = 2131099877;
    public static int color_888888 = 2131099878;
    public static int color_89123D = 2131099879;
    public static int color_898989 = 2131099880;
    public static int color_8A1516 = 2131099881;
    public static int color_979797 = 2131099882;
    public static int color_99898989 = 2131099883;
    public static int color_9E1842 = 2131099884;
    public static int color_A16B97 = 2131099886;
    public static int color_A32699 = 2131099887;
    public static int color_A3C0DE = 2131099888;
    public static int color_B2B2B2 = 2131099889;
    public static int color_B5064D = 2131099890;
    public static int color_B7CEE5 = 2131099891;
    public static int color_BC1E20 = 2131099892;
    public static int color_C1CFDE = 2131099893;
    public static int color_C4C4C4 = 2131099894;
    public static int color_CE3637 = 2131099896;
    public static int color_D1D5DB = 2131099897;
    public static int color_D4D4D4 = 2131099899;
    public static int color_DADADA = 2131099900;
    public static int color_DD2326 = 2131099901;
    public static int color_DDDDDD = 2131099902;
    public static int color_DE2425 = 2131099903;
    public static int color_DEDEDE = 2131099904;
    public static int color_DFDFDF = 2131099905;
    public static int color_DFE8F2 = 2131099906;
    public static int color_E0E0E0 = 2131099907;
    public static int color_E6E6E6 = 2131099908;
    public static int color_E6F5EB = 2131099909;
    public static int color_E79832 = 2131099910;
    public static int color_E9EFF5 = 2131099912;
    public static int color_EE2527 = 2131099913;
    public static int color_EFF3F8 = 2131099914;
    public static int color_F0F0F0 = 2131099915;
    public static int color_F1E5F0 = 2131099916;
    public static int color_F34041 = 2131099918;
    public static int color_F3F5F8 = 2131099919;
    public static int color_F3F7FB = 2131099920;
    public static int color_F45C5D = 2131099921;
    public static int color_F4F4F4 = 2131099922;
    public static int color_F5F4FB = 2131099923;
    public static int color_F6F1F5 = 2131099924;
    public static int color_F8FAFC = 2131099926;
    public static int color_FAFAFA = 2131099927;
    public static int color_FAFCFD = 2131099928;
    public static int color_FEF2F2 = 2131099929;
    public static int color_FF019840 = 2131099930;
    public static int color_FF0E5AA7 = 2131099931;
    public static int color_FF7F1B64 = 2131099932;
    public static int color_FFB2B2B2 = 2131099933;
    /**
     * The lowercase hex names such as color_e9f6f1 sort after every uppercase one in the
     * underscore group, which is why they follow color_FFB2B2B2 at 2131099933.
     */
    public static int color_e9f6f1 = 2131099938;
    public static int color_f4fbfe = 2131099940;
    public static int color_fdf4f4 = 2131099944;
    public static int color_otp_send_success = 2131099945;
    public static int color_pink_timer = 2131099946;
    public static int color_red_timer = 2131099947;
    /**
     * colora3a3a3, colorecf4fd, colorf3f7fa and colorfff5f5f5 carry lowercase letters straight
     * after "color" and so sort after the whole underscore group, starting at 2131099950.
     */
    public static int colora3a3a3 = 2131099950;
    public static int colorecf4fd = 2131099952;
    public static int colorf3f7fa = 2131099953;
    public static int colorfff5f5f5 = 2131099956;
    public static int dc_bg = 2131100026;
    public static int dc_fields_bg = 2131100027;
    public static int dc_text_color = 2131100028;
    public static int disableColor = 2131100081;
    public static int divider_color = 2131100084;
    public static int errorLabelColor = 2131100113;
    public static int error_bold_text_color = 2131100114;
    public static int filter_heading = 2131100130;
    public static int gray = 2131100170;
    public static int grayBackground = 2131100172;
    public static int grey_search_text = 2131100198;
    public static int lang_code_bg_color = 2131100226;
    public static int maf_text_color = 2131100650;
    public static int mshare_primary_color = 2131100809;
    public static int mshare_primary_color_inactive = 2131100810;
    public static int pagesBackground = 2131100891;
    public static int phone_text_color = 2131100901;
    public static int request_otp_button_disable_color = 2131101326;
    public static int secondary_button_text_color_state = 2131101342;
    public static int shimmer_background = 2131101359;
    public static int text_light_gray = 2131101390;
    public static int validationTextColor = 2131101419;
    public static int whiteColor = 2131101439;
    public static int whiteTextColor4 = 2131101443;
    public static int whiteTextColor5 = 2131101444;
    public static int white_color_with_40_alpha = 2131101445;
    /**
     * white_color_with_50_alpha is the largest value in the class, 2131101446, as the last name in
     * sorted order.
     */
    public static int white_color_with_50_alpha = 2131101446;

    /**
     * The private constructor keeps the class from being created; every member is static.
     */
    private R$color() {
    }
}
