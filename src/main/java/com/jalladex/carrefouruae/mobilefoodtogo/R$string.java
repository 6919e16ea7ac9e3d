/*
 * Maps string resource names to integer IDs under the high half 0x7f14. Each field is the key for
 * a string, not the text itself. The platform resolves that key to text when the string is
 * requested, so one ID can yield different text per configuration. Fields follow name order with
 * rising values, but the numbering has many gaps. Because every field is a non-final static, code
 * that compares against these IDs reads them at runtime and cannot use them as switch case labels.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

public final class R$string {
  /**
   * Under the standard ID layout, 0x7f1405d5 is package byte 0x7f, type byte 0x14 and entry index
   * 0x05d5. All fields in this class share that 0x7f14 prefix.
   */
  public static int ftg_001 = 0x7f1405d5;

  public static int ftg_add_address = 0x7f1405d6;

  public static int ftg_add_cooking_instruction_cta = 0x7f1405d7;

  public static int ftg_add_cooking_instruction_header = 0x7f1405d8;

  public static int ftg_add_cooking_instruction_hint = 0x7f1405d9;

  public static int ftg_add_cooking_instruction_label = 0x7f1405da;

  public static int ftg_add_item_label = 0x7f1405db;

  public static int ftg_add_new = 0x7f1405dc;

  public static int ftg_add_new_address = 0x7f1405dd;

  public static int ftg_add_notes = 0x7f1405de;

  public static int ftg_add_ons = 0x7f1405df;

  public static int ftg_amount_to_pay = 0x7f1405e0;

  /**
   * The index skips 0x05e1, going from 0x05e0 to 0x05e2, so adjacent names are not always adjacent
   * numbers.
   */
  public static int ftg_cancel = 0x7f1405e2;

  public static int ftg_carrefour_store = 0x7f1405e3;

  public static int ftg_cart = 0x7f1405e4;

  public static int ftg_change = 0x7f1405e5;

  public static int ftg_choose_store = 0x7f1405e6;

  public static int ftg_confirm = 0x7f1405e7;

  public static int ftg_cooking_instruction_placeholder = 0x7f1405e8;

  public static int ftg_cooking_instruction_title = 0x7f1405e9;

  public static int ftg_delete_instruction_confirmation = 0x7f1405ea;

  public static int ftg_delete_instruction_cta = 0x7f1405eb;

  public static int ftg_delivery_address_label = 0x7f1405ec;

  public static int ftg_delivery_current_address_label = 0x7f1405ed;

  public static int ftg_delivery_from_label = 0x7f1405ee;

  public static int ftg_delivery_to_label = 0x7f1405ef;

  /**
   * A larger gap occurs here, from 0x05ef to 0x05f4, with values still rising in name order.
   */
  public static int ftg_dinein = 0x7f1405f4;

  public static int ftg_discover = 0x7f1405f5;

  public static int ftg_edit = 0x7f1405f6;

  public static int ftg_exit_pop_up_message = 0x7f1405f7;

  public static int ftg_get_started = 0x7f1405f8;

  public static int ftg_get_your_food = 0x7f1405f9;

  public static int ftg_get_your_food_instantly = 0x7f1405fa;

  public static int ftg_go_back_home = 0x7f1405fb;

  /**
   * The three ftg_instruction_description_ fields take 0x0600 to 0x0602, and the three
   * ftg_instruction_title_ fields take 0x0605 to 0x0607. The numeric suffixes in the names are not
   * the entry indices.
   */
  public static int ftg_instruction_description_1 = 0x7f140600;

  public static int ftg_instruction_description_2 = 0x7f140601;

  public static int ftg_instruction_description_3 = 0x7f140602;

  public static int ftg_instruction_title_1 = 0x7f140605;

  public static int ftg_instruction_title_2 = 0x7f140606;

  public static int ftg_instruction_title_3 = 0x7f140607;

  /**
   * The index jumps from 0x0607 to 0x060a, then runs without gaps through ftg_notch_msg at 0x061f.
   */
  public static int ftg_kitchen_closed = 0x7f14060a;

  public static int ftg_kitchen_closed_desc = 0x7f14060b;

  public static int ftg_km = 0x7f14060c;

  public static int ftg_lets_start = 0x7f14060d;

  public static int ftg_location_settings_message = 0x7f14060e;

  public static int ftg_location_settings_positive_btn_label = 0x7f14060f;

  public static int ftg_login_or_register = 0x7f140610;

  public static int ftg_max_prep_time = 0x7f140611;

  public static int ftg_max_qty_reached = 0x7f140612;

  public static int ftg_min_qty_reached = 0x7f140613;

  public static int ftg_more_discover_desc = 0x7f140614;

  public static int ftg_more_discover_title = 0x7f140615;

  public static int ftg_more_order_history_desc = 0x7f140616;

  public static int ftg_more_order_history_title = 0x7f140617;

  public static int ftg_more_payment_method_desc = 0x7f140618;

  public static int ftg_more_payment_method_title = 0x7f140619;

  public static int ftg_my_account = 0x7f14061a;

  public static int ftg_my_orders = 0x7f14061b;

  public static int ftg_next = 0x7f14061c;

  public static int ftg_no_address = 0x7f14061d;

  public static int ftg_no_item_found = 0x7f14061e;

  public static int ftg_notch_msg = 0x7f14061f;

  public static int ftg_open_receipt = 0x7f140620;

  public static int ftg_order = 0x7f140621;

  /**
   * Gaps continue from here, for example 0x0621 to 0x0623, 0x0626 to 0x062b and 0x062d to 0x062f,
   * so IDs must always be taken from the fields.
   */
  public static int ftg_order_again = 0x7f140623;

  public static int ftg_order_details = 0x7f140625;

  public static int ftg_order_from = 0x7f140626;

  public static int ftg_other_store = 0x7f14062b;

  public static int ftg_out_of_stock = 0x7f14062c;

  public static int ftg_pick_food_prepration = 0x7f14062d;

  public static int ftg_pick_up_from = 0x7f14062f;

  public static int ftg_pickup = 0x7f140631;

  public static int ftg_place_another_order = 0x7f140632;

  public static int ftg_please_visit_the_live_cooking_counter = 0x7f140633;

  public static int ftg_previous = 0x7f140634;

  public static int ftg_product_added_successfully = 0x7f140635;

  public static int ftg_search = 0x7f140636;

  public static int ftg_search_for_food = 0x7f140637;

  public static int ftg_search_for_meals_snacks_cuisines_and_drinks = 0x7f140638;

  public static int ftg_select_location = 0x7f140639;

  public static int ftg_select_the_store = 0x7f14063a;

  public static int ftg_selected_store = 0x7f14063b;

  public static int ftg_self_pickup_label = 0x7f14063c;

  public static int ftg_show_menu_for_this_store = 0x7f14063d;

  public static int ftg_skip = 0x7f14063e;

  public static int ftg_something_went_wrong = 0x7f14063f;

  public static int ftg_sorry_we_could_not_process_your_order = 0x7f140640;

  public static int ftg_store_message = 0x7f140641;

  /**
   * The index skips 0x0642 here, then runs without gaps from 0x0643 to 0x0653 through the end of
   * the ftg_ fields.
   */
  public static int ftg_text = 0x7f140643;

  public static int ftg_thank_you = 0x7f140644;

  public static int ftg_there_is_some_error_in_placing_your_order = 0x7f140645;

  public static int ftg_total = 0x7f140646;

  public static int ftg_update_cta = 0x7f140647;

  public static int ftg_view = 0x7f140648;

  public static int ftg_view_all = 0x7f140649;

  public static int ftg_view_cart = 0x7f14064a;

  public static int ftg_waste_food_message = 0x7f14064b;

  public static int ftg_you_earned = 0x7f14064c;

  public static int ftg_your_food_is_in_the_pan = 0x7f14064d;

  public static int ftg_your_order_confirmation_in_waiting = 0x7f14064e;

  public static int ftg_your_order_has_been_delivered = 0x7f14064f;

  public static int ftg_your_order_is_not_accepted = 0x7f140650;

  public static int ftg_your_order_is_on_its_way = 0x7f140651;

  public static int ftg_your_order_is_ready_for_pick_up = 0x7f140652;

  public static int ftg_your_order_number_is = 0x7f140653;

  /**
   * The img_ fields sit in their own run from 0x06e1 to 0x06e7. Like the others they are string
   * IDs under type byte 0x14, not drawable IDs.
   */
  public static int img_accepted = 0x7f1406e1;

  public static int img_completed = 0x7f1406e2;

  public static int img_confirmation = 0x7f1406e3;

  public static int img_error_order = 0x7f1406e4;

  public static int img_not_accepted = 0x7f1406e5;

  public static int img_pickup = 0x7f1406e6;

  public static int img_prepared = 0x7f1406e7;

  /**
   * The last three fields fall at widely spaced indices, 0x0af2, 0x0b09 and 0x1087, still in name
   * order.
   */
  public static int please_wait_for_few_seconds = 0x7f140af2;

  public static int preparing_your_menu = 0x7f140b09;

  public static int your_token_number = 0x7f141087;

  /**
   * A private constructor keeps this static-only holder from being instantiated.
   */
  private R$string() {}
}
