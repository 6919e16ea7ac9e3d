/*
 * Maps layout resource names to int identifiers that LayoutInflater.inflate or
 * Activity.setContentView take to build a view tree. The field holds only the identifier; the
 * views and ids that tree contains are found through R$id values. cardview here is 2131558556 and
 * differs from R$id.cardview, and since both are int the compiler will not flag passing the wrong
 * one.
 */
package com.jalladex.carrefouruae.landeria;

public final class R$layout {
    public static int cardview = 2131558556;
    public static int countries_search_bar_layout = 2131558623;
    public static int custom_email_phone_edittext = 2131558633;
    public static int custom_error_layout = 2131558635;
    public static int custom_error_layout_change_area = 2131558636;
    public static int custom_toolbar = 2131558641;
    public static int dialog_content = 2131558667;
    public static int dot_layout = 2131558681;
    public static int edittext_validation_layout = 2131558685;
    public static int fragment_country_code_login_drop_down = 2131558737;
    public static int item_flag_name_selector = 2131558914;
    public static int layout_blue_tool_tip = 2131558982;
    public static int substitution_product_item = 2131559355;
    public static int substitution_product_page = 2131559356;
    public static int view_phone_number_edit_text = 2131559449;
    public static int view_toast = 2131559474;

    private R$layout() {
    }
}
