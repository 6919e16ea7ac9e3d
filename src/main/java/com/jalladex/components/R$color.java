/*
 * Maps eight color names to fixed int values, all starting with 0x7f06, which other code reads
 * statically through this final class that can never be instantiated.
 */
package com.jalladex.components;

public final class R$color {
    private R$color() {
    }

    public static int cms_text_color = 0x7f060082;
    public static int color_A0BEDC = 0x7f0600ed;
    public static int default_background = 0x7f06017e;
    public static int grey_filter_text = 0x7f060223;
    public static int myclub_card_color = 0x7f0604c3;
    public static int see_more_color = 0x7f0606a3;
    public static int subCategoryTextColor = 0x7f0606b5;
    public static int warning_color = 0x7f0606fb;

}
