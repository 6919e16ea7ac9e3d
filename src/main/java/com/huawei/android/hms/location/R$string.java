/*
 * Maps string resource names to integer identifiers, one public static field each. Code reads a
 * field and passes the number wherever an Android string resource ID is expected. The class has no
 * behaviour of its own.
 */
package com.huawei.android.hms.location;

public final class R$string {
    /**
     * The private constructor stops the class from being instantiated, so only its static fields
     * are ever used.
     */
    private R$string() {
    }

    /**
     * These fields are static but not final, so they are not compile-time constants. Each read
     * returns the value held at run time, and a switch statement cannot use them as case labels.
     */
    public static int abc_action_bar_home_description = 2132017164;
    public static int abc_action_bar_up_description = 2132017165;
    public static int abc_action_menu_overflow_description = 2132017166;
    public static int abc_action_mode_done = 2132017167;
    public static int abc_activity_chooser_view_see_all = 2132017168;
    public static int abc_activitychooserview_choose_application = 2132017169;
    public static int abc_capital_off = 2132017170;
    public static int abc_capital_on = 2132017171;
    public static int abc_menu_alt_shortcut_label = 2132017172;
    public static int abc_menu_ctrl_shortcut_label = 2132017173;
    public static int abc_menu_delete_shortcut_label = 2132017174;
    public static int abc_menu_enter_shortcut_label = 2132017175;
    public static int abc_menu_function_shortcut_label = 2132017176;
    public static int abc_menu_meta_shortcut_label = 2132017177;
    public static int abc_menu_shift_shortcut_label = 2132017178;
    public static int abc_menu_space_shortcut_label = 2132017179;
    public static int abc_menu_sym_shortcut_label = 2132017180;
    public static int abc_prepend_shortcut_label = 2132017181;
    public static int abc_search_hint = 2132017182;
    public static int abc_searchview_description_clear = 2132017183;
    public static int abc_searchview_description_query = 2132017184;
    public static int abc_searchview_description_search = 2132017185;
    public static int abc_searchview_description_submit = 2132017186;
    public static int abc_searchview_description_voice = 2132017187;
    public static int abc_shareactionprovider_share_with = 2132017188;
    public static int abc_shareactionprovider_share_with_application = 2132017189;
    public static int abc_toolbar_collapse_description = 2132017190;
    /**
     * Every field holds a distinct value. The abc_ fields rise by one per field, from 2132017164
     * to 2132017190, while the names from here on jump between values, as from 2132018893 to
     * 2132018895.
     */
    public static int app_name = 2132017469;
    public static int hms_apk_not_installed_hints = 2132018889;
    public static int hms_bindfaildlg_message = 2132018890;
    public static int hms_bindfaildlg_title = 2132018891;
    public static int hms_confirm = 2132018892;
    public static int hms_is_spoof = 2132018893;
    public static int hms_spoof_hints = 2132018895;
    /**
     * Because no field is final, any code can reassign one, and every later read then receives the
     * new number.
     */
    public static int push_cat_body = 2132020028;
    public static int push_cat_head = 2132020029;
    public static int search_menu_title = 2132020455;
    public static int status_bar_notification_info_overflow = 2132020689;
}
