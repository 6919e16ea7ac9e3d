/*
 * Maps text entry names to fixed int values, all starting with 0x7f14. Many names end in
 * _content_description and come in groups that share a component prefix, such as five_in_one_ and
 * wish_list_. As in the other holder classes, the fields are static and not final, so each read
 * goes to this class at run time.
 */
package com.jalladex.components;

/**
 * Final with a private constructor, so nothing can create or extend it.
 */
public final class R$string {
    private R$string() {
    }

    /**
     * Values ascend in character-code order of the names, and this one is the smallest:
     * 0x7f1401ae, or 2132017582 as a decimal int, which is positive like every value here.
     */
    public static int banner_available_in_content_description = 0x7f1401ae;
    public static int banner_sub_title_content_description = 0x7f1401b3;
    public static int banner_title_content_description = 0x7f1401b4;
    public static int banners_recycler_content_description = 0x7f1401b5;
    public static int brand_logo_image_content_description = 0x7f1401ce;
    public static int brands_content_description = 0x7f1401d0;
    public static int brands_recycler_content_description = 0x7f1401d1;
    public static int brands_title_content_description = 0x7f1401d2;
    public static int browse_our_standard_delivery_items = 0x7f1401d7;
    public static int categories_main_view_content_description = 0x7f140276;
    public static int categories_recycler_content_description = 0x7f140277;
    public static int category_menu_content_description = 0x7f14027b;
    public static int category_name_content_description = 0x7f14027c;
    public static int child_categories_content_description = 0x7f1402be;
    public static int component_icon = 0x7f140324;
    public static int express_off_hours = 0x7f140568;
    /**
     * The six five_in_one_ fields take the consecutive values 0x7f1405a7 to 0x7f1405ac.
     */
    public static int five_in_one_component_title_content_description = 0x7f1405a7;
    public static int five_in_one_image_content_description = 0x7f1405a8;
    public static int five_in_one_main_view_content_description = 0x7f1405a9;
    public static int five_in_one_recycler_content_description = 0x7f1405aa;
    public static int five_in_one_sub_title_content_description = 0x7f1405ab;
    public static int five_in_one_title_content_description = 0x7f1405ac;
    public static int footer_title_content_description = 0x7f1405af;
    /**
     * The six for_your_convenience_ fields take the consecutive values 0x7f1405b2 to 0x7f1405b7;
     * they sort after footer_title because "for" follows "foo".
     */
    public static int for_your_convenience_component_title_content_description = 0x7f1405b2;
    public static int for_your_convenience_image_content_description = 0x7f1405b3;
    public static int for_your_convenience_main_view_content_description = 0x7f1405b4;
    public static int for_your_convenience_recycler_content_description = 0x7f1405b5;
    public static int for_your_convenience_sub_title_content_description = 0x7f1405b6;
    public static int for_your_convenience_title_content_description = 0x7f1405b7;
    /**
     * The four four_in_one_ fields run from 0x7f1405c2 to 0x7f1405c5 and, unlike the five_in_one_
     * group, include no main_view or plain title entry.
     */
    public static int four_in_one_component_title_content_description = 0x7f1405c2;
    public static int four_in_one_image_content_description = 0x7f1405c3;
    public static int four_in_one_recycler_content_description = 0x7f1405c4;
    public static int four_in_one_sub_title_content_description = 0x7f1405c5;
    public static int got_it_coach_mark = 0x7f140696;
    public static int home_case_back_text = 0x7f1406d1;
    public static int leaflet_image_content_description = 0x7f140792;
    public static int leaflet_recycler_content_description = 0x7f140795;
    /**
     * The five monetization_ fields take the consecutive values 0x7f14085a to 0x7f14085e.
     */
    public static int monetization_image_content_description = 0x7f14085a;
    public static int monetization_main_view_content_description = 0x7f14085b;
    public static int monetization_recycler_content_description = 0x7f14085c;
    public static int monetization_sub_title_content_description = 0x7f14085d;
    public static int monetization_title_content_description = 0x7f14085e;
    public static int next_coach_mark = 0x7f14092d;
    public static int now_delivery_is_not_available = 0x7f140986;
    public static int online_deals_image_content_description = 0x7f1409af;
    public static int online_deals_recycler_content_description = 0x7f1409b0;
    public static int online_deals_title_content_description = 0x7f1409b1;
    public static int parent_categories_content_description = 0x7f140a2a;
    public static int parent_categories_image_content_description = 0x7f140a2b;
    public static int parent_categories_title_content_description = 0x7f140a2c;
    public static int see_more = 0x7f140cf2;
    public static int six_in_one_component_title_content_description = 0x7f140d5e;
    public static int six_in_one_image_content_description = 0x7f140d5f;
    public static int six_in_one_main_view_content_description = 0x7f140d60;
    public static int six_in_one_recycler_content_description = 0x7f140d61;
    public static int six_in_one_title_content_description = 0x7f140d62;
    public static int special_categories_title_content_description = 0x7f140dba;
    public static int sub_categories_text_view_content_description = 0x7f140e40;
    public static int subscribe_cashback_value = 0x7f140e47;
    /**
     * The nine timer_ fields take the consecutive values 0x7f140ecf to 0x7f140ed7, with each
     * singular and plural pair one apart, and timer_divider falls between timer_days and
     * timer_hour because the order follows spelling.
     */
    public static int timer_day = 0x7f140ecf;
    public static int timer_days = 0x7f140ed0;
    public static int timer_divider = 0x7f140ed1;
    public static int timer_hour = 0x7f140ed2;
    public static int timer_hours = 0x7f140ed3;
    public static int timer_minute = 0x7f140ed4;
    public static int timer_minutes = 0x7f140ed5;
    public static int timer_second = 0x7f140ed6;
    public static int timer_seconds = 0x7f140ed7;
    /**
     * use_the_now_tab is 0x7f140fb4 and use_the_scheduled_tab is 0x7f140fb6, so 0x7f140fb5 belongs
     * to no field here.
     */
    public static int use_the_now_tab = 0x7f140fb4;
    public static int use_the_scheduled_tab = 0x7f140fb6;
    public static int value_proposition_icon_content_description = 0x7f140fc5;
    public static int we_made_some_changes = 0x7f141021;
    public static int we_will_be_back_starting = 0x7f141023;
    /**
     * The six wish_list_ fields take the consecutive values 0x7f141038 to 0x7f14103d.
     */
    public static int wish_list_component_title_content_description = 0x7f141038;
    public static int wish_list_image_content_description = 0x7f141039;
    public static int wish_list_main_view_content_description = 0x7f14103a;
    public static int wish_list_recycler_content_description = 0x7f14103b;
    public static int wish_list_sub_title_content_description = 0x7f14103c;
    public static int wish_list_title_content_description = 0x7f14103d;
    /**
     * wishlist_title differs from wish_list_title only by the underscore but holds its own value,
     * 0x7f141054 rather than 0x7f14103d, and is the largest string value.
     */
    public static int wishlist_title = 0x7f141054;

}
