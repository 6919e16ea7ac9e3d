/*
 * Maps size entry names to fixed int values, all starting with 0x7f07, so none can equal a color
 * value, since every color value starts with 0x7f06.
 */
package com.jalladex.components;

/**
 * Final with a private constructor, so it has no instances or subclasses, and each field is
 * reached through the class name.
 */
public final class R$dimen {
    private R$dimen() {
    }

    public static int banner_available_in_text_size = 0x7f07005f;
    public static int banner_subtitle_text_size = 0x7f070061;
    public static int banner_title_text_size = 0x7f070062;
    public static int brands_height = 0x7f070065;
    public static int brands_width = 0x7f070066;
    public static int five_in_one_image_width = 0x7f0701bd;
    public static int five_in_one_text_padding = 0x7f0701be;
    public static int large_five_in_one_sub_title_text_size = 0x7f070242;
    public static int large_five_in_one_text_size = 0x7f070243;
    public static int online_deals_height = 0x7f070550;
    public static int online_deals_width = 0x7f070551;
    public static int small_five_in_one_sub_title_text_size = 0x7f0705ba;
    public static int small_five_in_one_text_size = 0x7f0705bb;
    public static int small_five_in_one_title_text_size = 0x7f0705bc;
    public static int small_item_height = 0x7f0705be;
    public static int sub_categories_height = 0x7f0705cd;

}
