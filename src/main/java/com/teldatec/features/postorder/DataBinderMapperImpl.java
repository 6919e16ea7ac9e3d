/*
 * Maps this module's layout resources to their data-binding classes, and maps binding property ids
 * back to names. A layout resource id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * local number. A switch on that number then checks the root view's tag against one exact string
 * and builds the matching binding, or throws if the tag differs. getLayoutId works the other way,
 * from a tag string to a layout id, and convertBrIdToString reads an id-to-name table; both tables
 * are built lazily. Unlisted layouts yield null or 0, and collectDependencies lists the mappers of
 * the libraries and modules this one relies on.
 */
package com.teldatec.features.postorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import postorder.databinding.OrderReturnsBinding;
import postorder.databinding.ShipmentStatusBindingImpl;
import postorder.databinding.ShipmentStatusBinding;
import postorder.databinding.CoachMarkBinding;
import postorder.databinding.ItemListBindingImpl;
import postorder.databinding.MyOrdersFragmentBinding;
import postorder.databinding.PostOrderCardBinding;
import postorder.databinding.OrderDeliveryBindingImpl;
import postorder.databinding.StatusComposeBindingImpl;
import postorder.databinding.OrderStatusFragmentBindingImpl;
import postorder.databinding.OrderRefundItemBinding;
import postorder.databinding.ConsignmentDetailBinding;
import postorder.databinding.OrderSummaryBinding2;
import postorder.databinding.ReturnOrderBinding2;
import postorder.databinding.BuyAgainListBindingImpl;
import postorder.databinding.ReturnOrderDetailBinding2;
import postorder.databinding.ReturnOrderBinding;
import postorder.databinding.StoreSelectionBindingImpl;
import postorder.databinding.ProductLabelsBindingImpl;
import postorder.databinding.LinearContainerBinding;
import postorder.databinding.ReturnReasonsBinding;
import postorder.databinding.ReturnOrdersBindingImpl;
import postorder.databinding.RefundDetailsBinding;
import postorder.databinding.RefundAmountBindingImpl;
import postorder.databinding.ReturnReasonItemBinding3;
import postorder.databinding.ReturnProductItemBinding2;
import postorder.databinding.ReturnRadioItemBinding;
import postorder.databinding.AddToOrderBindingImpl;
import postorder.databinding.ConsignmentDetailBindingImpl;
import postorder.databinding.OrderItemGroupsBinding;
import postorder.databinding.ConsignmentProductItemBindingImpl;
import postorder.databinding.SubstitutedItemBindingImpl;
import postorder.databinding.BuyAgainItemBinding;
import postorder.databinding.LoadingBinding;
import postorder.databinding.ReturnReasonItemBinding;
import postorder.databinding.AddToYourOrderBindingImpl;
import postorder.databinding.ShipmentTextBindingImpl;
import postorder.databinding.OrderTrackingBinding;
import postorder.databinding.OrderTrackingWebviewBindingImpl;
import postorder.databinding.ProductPriceBinding;
import postorder.databinding.PaymentMethodBindingImpl;
import postorder.databinding.RadioOptionBinding;
import postorder.databinding.NoteTextBinding;
import postorder.databinding.EmptyOrdersBinding;
import postorder.databinding.EmptyOrdersBinding2;
import postorder.databinding.ShipmentProcessingBinding;
import postorder.databinding.ReturnOrderItemBindingImpl2;
import postorder.databinding.PostOrderShipmentBinding;
import postorder.databinding.OrderProcessingBindingImpl;
import postorder.databinding.OrderSummaryBinding;

/**
 * Three tables must agree: INTERNAL_LAYOUT_ID_LOOKUP (layout id to local number), the switch cases
 * in getDataBinder (local number to expected tag and binding class), and InnerLayoutIdLookup.sKeys
 * (tag to layout id). Adding a layout means updating all three. Without the lookup entry,
 * getDataBinder returns null. Without the case, the switch falls through and also returns null.
 * Without the sKeys entry, getLayoutId returns 0 for that tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids of this module, and values are local numbers from 1 to 81. A
   * missing key reads as 0, which getDataBinder treats as a layout this module does not own, so no
   * layout may be given local number 0. The capacity of 81 matches the largest local number. The
   * table holds fewer entries, because numbers such as 2, 8, 14, 15, 49 and 68 are never assigned.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(81);

  static {
        // Entries are put in no particular order, and only the key-value pairs matter. Each value
        // must equal the case label in getDataBinder that builds the binding for the same layout.
        // For example, component_delivery_states_progress_bar maps to 4, and case 4 expects the
        // tag "layout/component_delivery_states_progress_bar_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.component_delivery_states_progress_bar, 4);
        // express_order_item's local number 6 is the one number that both getDataBinder overloads
        // handle. The single-view overload wraps the view in a one-element array for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.express_order_item, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.express_orders_coach_mark, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.express_orders_widget_v2, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_my_orders_list, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_now_order_delivery_failed_summary, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_now_order_server_error, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_now_order_status, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_now_order_summary_host_v2, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_order_shipment_details, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_order_shipment_item_details, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_order_summary_bottom_sheet, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_payment_refund_mode, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_post_order_buy_again, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.item_cancelled_amount_refunded, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.item_ooo_amount_refunded, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.item_payment_refund_mode, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_add_items_to_order, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_consignment_group_item, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_consignment_items_list, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_consignment_product_item, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_consignment_substituted_item, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_item_buy_again_row, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_loading_orders_v3, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_start_adding_items, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_store_list_item, 56);
        // view_no_return_orders takes 74 even though it sits between 56 and 57 here. Case 74
        // expects "layout/view_no_return_orders_0" and case 73 expects "layout/view_no_orders_0".
        // Swapping the two numbers would send each layout to the other's case, where the tag
        // comparison fails and IllegalArgumentException is thrown.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_no_return_orders, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.load_state_item, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.order_tracking_webview, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.post_order_substitution, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.post_order_substitution_done, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.post_order_substitution_error_screen, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.post_order_substitution_sorry_view, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.product_thumbnail_with_quantity_badge, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.row_deduction_item, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.row_delivery_fee_item, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.row_earning_item, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.row_order_summary_payment_method_item, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_add_item_to_order, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_add_item_to_order_error, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_no_orders, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_order_item, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_shipment_details_header, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_shipment_processing_item, 80);
        // fragment_now_order_delivered_summary maps to 12, and case 12 builds
        // OrderDeliveryBindingImpl2. fragment_now_order_server_error maps to 16, whose case builds
        // OrderDeliveryBindingImpl. The two similarly named classes are chosen only through these
        // numbers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_now_order_delivered_summary, 12);
        // Local number 1 is the smallest in use. Because 0 marks an unknown layout, every owned
        // layout needs a number of 1 or more.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.activity_my_orders_v2, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.activity_return_order, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.component_return_progress_bar, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_return_details, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_return_methods, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_return_methods_stores_bottom_sheet, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_return_quantity_bottom_sheet, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_return_quantity_info_bottom_sheet, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_return_reasons_bottom_sheet, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_returns_and_refunds, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.item_return_product, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.item_return_quantity, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_return_method_item, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_return_products, 77);
        // item_return_order_list (38) and the entries after it are added after
        // view_return_products. SparseIntArray.put with a key already present replaces the value,
        // so listing a layout twice would keep only the last number put for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.item_return_order_list, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_shipment_summery, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_order_item_header, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.view_shipment_item, 79);
        // fragment_item_return_more_details maps to 10, whose case builds ReturnCreationBinding.
        // The entries below use 26, 34, 41 and 54, and each of these has a case near the end of
        // the switch.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_item_return_more_details, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_return_confirmed, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.fragment_review_return, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.item_returns_image_not_selected, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.teldatec.features.postorder.R.layout.layout_return_reason_item, 54);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Reading BrIdLookup.brIdToName makes the JVM build that table on the first call. Ids 0 to 175
    // each have a name. Any other id, such as 176 or -1, returns null, because SparseArray.get
    // yields null for absent keys.
    return BrIdLookup.brIdToName.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call creates a new list and new mapper instances. The initial capacity of 10 equals the
    // number of mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(10);
    // The androidx base-adapters mapper is added first, followed by nine mappers from other
    // packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.address.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.titaniumfeatures.DataBinderMapperImpl());
    result.add(new com.jalladex.components.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    result.add(new com.teldatec.common.checkout.DataBinderMapperImpl());
    result.add(new com.teldatec.features.cart.DataBinderMapperImpl());
    result.add(new com.teldatec.features.payment.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when layoutId is not a key, so a layout from another module, or
    // any unknown id, yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts owned by this module pass this check. For any other layout the method skips the
    // tag check and reaches the final return null, so a null result means "not this module's
    // layout" rather than an error.
    if(localizedLayoutId > 0) {
      // The root view's tag holds a layout name plus a suffix, for example
      // "layout/view_no_orders_0". This method requires the tag to be set, and each case compares
      // it against exactly one string.
      final Object tag = view.getTag();
      // A missing tag is an error only for layouts this module owns. A view without a tag, passed
      // with an unknown layout id, would instead reach the final return null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are not in numeric order, and each local number has exactly one case. The test is
      // "literal".equals(tag). A tag that is not a String, or a String with another suffix such as
      // "_1", fails it and throws IllegalArgumentException with the received tag in the message.
      switch(localizedLayoutId) {
        // This case is separate from case 8. Its tag ends in "_v2_0", and its binding takes a
        // single view, not an array.
        // Separate from case 19. Only the exact "_host_v2_0" tag matches here; a "_host_0" tag
        // sent here throws.
        case  1: {
          // If the view's tag were "layout/activity_my_orders_v2_1", this equals check would fail,
          // and the throw below would report that string.
          if ("layout/activity_my_orders_v2_0".equals(tag)) {
            return new postorder.databinding.MyOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_orders_v2 is invalid. Received: " + tag);
        }
        case  38: {
          // item_return_order_list lands here at 38 and builds ReturnOrderItemBindingImpl.
          // view_return_products at 77 builds ReturnOrderItemBindingImpl2. The two classes are
          // distinct, and only the local number chooses between them.
          if ("layout/item_return_order_list_0".equals(tag)) {
            return new postorder.databinding.ReturnOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_return_order_list is invalid. Received: " + tag);
        }
        case  55: {
          // The tag literal is also the key in InnerLayoutIdLookup.sKeys. So
          // getLayoutId("layout/layout_start_adding_items_0") returns the same R.layout id that
          // leads to this case.
          if ("layout/layout_start_adding_items_0".equals(tag)) {
            return new AddToYourOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_start_adding_items is invalid. Received: " + tag);
        }
        case  74: {
          // view_no_return_orders builds EmptyOrdersBinding2 here, and view_no_orders builds
          // EmptyOrdersBinding in case 73. Each case rejects the other's tag.
          if ("layout/view_no_return_orders_0".equals(tag)) {
            return new EmptyOrdersBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_return_orders is invalid. Received: " + tag);
      }
        case  57: {
          if ("layout/load_state_item_0".equals(tag)) {
            return new postorder.databinding.ErrorRetryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for load_state_item is invalid. Received: " + tag);
        }
        case  64: {
          // Cases 64 to 67 handle the row_* layouts. row_order_summary_payment_method_item (67)
          // sits further down the switch, next to the order summary bottom sheet at 23.
          if ("layout/row_deduction_item_0".equals(tag)) {
            return new postorder.databinding.DeductionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_deduction_item is invalid. Received: " + tag);
        }
        case  65: {
          if ("layout/row_delivery_fee_item_0".equals(tag)) {
            return new postorder.databinding.PostOrderChargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_delivery_fee_item is invalid. Received: " + tag);
        }
        case  66: {
          if ("layout/row_earning_item_0".equals(tag)) {
            return new postorder.databinding.ShareHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_earning_item is invalid. Received: " + tag);
        }
        case  12: {
          // fragment_now_order_delivered_summary reaches this case through 12 even though its
          // lookup entry is put late in the static block. Insertion order in the lookup has no
          // effect on which case runs.
          if ("layout/fragment_now_order_delivered_summary_0".equals(tag)) {
            return new postorder.databinding.OrderDeliveryBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_order_delivered_summary is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_now_order_server_error_0".equals(tag)) {
            return new OrderDeliveryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_order_server_error is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_return_methods_0".equals(tag)) {
            return new ReturnOrderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_methods is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_returns_and_refunds_0".equals(tag)) {
            return new ReturnOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_returns_and_refunds is invalid. Received: " + tag);
        }
        // express_order_item is the only layout here whose binding is built from an array of root
        // views.
        case  6: {
          if ("layout/express_order_item_0".equals(tag)) {
            // Wrapping the single root in a one-element array sends this layout through the same
            // View[] constructor that the array overload uses. Both paths therefore produce an
            // OrderTrackingBinding.
            return new OrderTrackingBinding(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for express_order_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/express_orders_coach_mark_0".equals(tag)) {
            return new CoachMarkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for express_orders_coach_mark is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/express_orders_widget_v2_0".equals(tag)) {
            return new ItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_orders_widget_v2 is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/fragment_now_order_delivery_failed_summary_0".equals(tag)) {
            return new PostOrderCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_order_delivery_failed_summary is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_now_order_summary_host_v2_0".equals(tag)) {
            return new OrderStatusFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_order_summary_host_v2 is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_return_quantity_info_bottom_sheet_0".equals(tag)) {
            return new LinearContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_quantity_info_bottom_sheet is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/item_cancelled_amount_refunded_0".equals(tag)) {
            return new RefundDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cancelled_amount_refunded is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/item_ooo_amount_refunded_0".equals(tag)) {
            return new RefundAmountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ooo_amount_refunded is invalid. Received: " + tag);
        }
        case  42: {
          if ("layout/layout_add_items_to_order_0".equals(tag)) {
            return new AddToOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_items_to_order is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/layout_store_list_item_0".equals(tag)) {
            return new ShipmentTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_store_list_item is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/order_tracking_webview_0".equals(tag)) {
            return new OrderTrackingWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_tracking_webview is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_now_order_status_0".equals(tag)) {
            return new StatusComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_now_order_status is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_my_orders_list_0".equals(tag)) {
            return new MyOrdersFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_orders_list is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/layout_loading_orders_v3_0".equals(tag)) {
            return new LoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_loading_orders_v3 is invalid. Received: " + tag);
        }
        case  73: {
          if ("layout/view_no_orders_0".equals(tag)) {
            return new EmptyOrdersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_no_orders is invalid. Received: " + tag);
        }
        case  75: {
          // view_order_item (75) builds ShipmentProcessingBinding, and
          // view_shipment_processing_item (80) builds OrderProcessingBindingImpl. Each case's
          // class is fixed; nothing about the view changes it beyond the tag having to match.
          if ("layout/view_order_item_0".equals(tag)) {
            return new ShipmentProcessingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_item is invalid. Received: " + tag);
        }
        case  80: {
          if ("layout/view_shipment_processing_item_0".equals(tag)) {
            return new OrderProcessingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shipment_processing_item is invalid. Received: " + tag);
        }
        case  23: {
          // fragment_order_summary_bottom_sheet at 23 builds OrderSummaryBinding2.
          // view_shipment_summery at 81 builds OrderSummaryBinding.
          if ("layout/fragment_order_summary_bottom_sheet_0".equals(tag)) {
            return new OrderSummaryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_summary_bottom_sheet is invalid. Received: " + tag);
        }
        case  67: {
          if ("layout/row_order_summary_payment_method_item_0".equals(tag)) {
            return new PaymentMethodBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_summary_payment_method_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_return_methods_stores_bottom_sheet_0".equals(tag)) {
            return new StoreSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_methods_stores_bottom_sheet is invalid. Received: " + tag);
        }
        case  59: {
          // Cases 59 to 62 cover the four post_order_substitution layouts, each with its own tag
          // and binding class.
          if ("layout/post_order_substitution_0".equals(tag)) {
            return new postorder.databinding.SubstitutionCounterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_order_substitution is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/post_order_substitution_done_0".equals(tag)) {
            return new postorder.databinding.ThankYouBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_order_substitution_done is invalid. Received: " + tag);
        }
        case  61: {
          if ("layout/post_order_substitution_error_screen_0".equals(tag)) {
            return new postorder.databinding.ErrorLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_order_substitution_error_screen is invalid. Received: " + tag);
        }
        case  62: {
          if ("layout/post_order_substitution_sorry_view_0".equals(tag)) {
            return new postorder.databinding.ContinueShoppingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for post_order_substitution_sorry_view is invalid. Received: " + tag);
        }
        case  63: {
          if ("layout/product_thumbnail_with_quantity_badge_0".equals(tag)) {
            return new ProductPriceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for product_thumbnail_with_quantity_badge is invalid. Received: " + tag);
        }
        case  25: {
          // fragment_post_order_buy_again (25) builds BuyAgainListBindingImpl, and the row layout
          // layout_item_buy_again_row (47) builds BuyAgainItemBinding in its own case.
          if ("layout/fragment_post_order_buy_again_0".equals(tag)) {
            return new BuyAgainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_post_order_buy_again is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/layout_item_buy_again_row_0".equals(tag)) {
            return new BuyAgainItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_item_buy_again_row is invalid. Received: " + tag);
        }
        case  22: {
          // The consignment layouts use 22 and 43 to 46. Case 22 builds ConsignmentDetailBinding
          // and case 43 builds ConsignmentDetailBindingImpl. So
          // fragment_order_shipment_item_details and layout_consignment_group_item get different
          // classes despite the shared class-name stem.
          if ("layout/fragment_order_shipment_item_details_0".equals(tag)) {
            return new ConsignmentDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_shipment_item_details is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/layout_consignment_group_item_0".equals(tag)) {
            return new ConsignmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_consignment_group_item is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/layout_consignment_product_item_0".equals(tag)) {
            return new ConsignmentProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_consignment_product_item is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/layout_consignment_substituted_item_0".equals(tag)) {
            return new SubstitutedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_consignment_substituted_item is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_order_shipment_details_0".equals(tag)) {
            return new OrderRefundItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order_shipment_details is invalid. Received: " + tag);
        }
        case  78: {
          if ("layout/view_shipment_details_header_0".equals(tag)) {
            return new PostOrderShipmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shipment_details_header is invalid. Received: " + tag);
        }
        case  81: {
          // The tag keeps the resource spelling "view_shipment_summery". It must match the sKeys
          // key and the layout name exactly, or this case throws.
          if ("layout/view_shipment_summery_0".equals(tag)) {
            return new OrderSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shipment_summery is invalid. Received: " + tag);
        }
        case  76: {
          if ("layout/view_order_item_header_0".equals(tag)) {
            return new postorder.databinding.ProductsSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_order_item_header is invalid. Received: " + tag);
        }
        case  79: {
          if ("layout/view_shipment_item_0".equals(tag)) {
            return new postorder.databinding.OrderDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_shipment_item is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_return_order_0".equals(tag)) {
            return new OrderReturnsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_return_order is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_return_quantity_bottom_sheet_0".equals(tag)) {
            return new ProductLabelsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_quantity_bottom_sheet is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_return_reasons_bottom_sheet_0".equals(tag)) {
            return new ReturnReasonsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_reasons_bottom_sheet is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/item_return_product_0".equals(tag)) {
            return new ReturnProductItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_return_product is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/item_return_quantity_0".equals(tag)) {
            return new ReturnRadioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_return_quantity is invalid. Received: " + tag);
        }
        case  72: {
          if ("layout/view_add_item_to_order_error_0".equals(tag)) {
            return new NoteTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_item_to_order_error is invalid. Received: " + tag);
        }
        case  5: {
          // The two progress-bar layouts are 5 (component_return_progress_bar, which builds
          // ShipmentStatusBinding) and 4 (component_delivery_states_progress_bar, which builds
          // ShipmentStatusBindingImpl further down). The class names alone do not show which
          // layout each one serves.
          if ("layout/component_return_progress_bar_0".equals(tag)) {
            return new ShipmentStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for component_return_progress_bar is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/layout_return_method_item_0".equals(tag)) {
            return new ReturnReasonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_return_method_item is invalid. Received: " + tag);
        }
        case  71: {
          if ("layout/view_add_item_to_order_0".equals(tag)) {
            return new RadioOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_add_item_to_order is invalid. Received: " + tag);
        }
        case  77: {
          if ("layout/view_return_products_0".equals(tag)) {
            return new ReturnOrderItemBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_return_products is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/component_delivery_states_progress_bar_0".equals(tag)) {
            return new ShipmentStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for component_delivery_states_progress_bar is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_return_details_0".equals(tag)) {
            return new ReturnOrderDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_details is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/fragment_item_return_more_details_0".equals(tag)) {
            return new postorder.databinding.ReturnCreationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_item_return_more_details is invalid. Received: " + tag);
        }
        case  26: {
          // fragment_return_confirmed (26), fragment_review_return (34),
          // item_returns_image_not_selected (41) and layout_return_reason_item (54) are the last
          // entries put in the lookup. They are handled by this case and the three cases after it.
          if ("layout/fragment_return_confirmed_0".equals(tag)) {
            return new postorder.databinding.RefundSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_return_confirmed is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_review_return_0".equals(tag)) {
            return new postorder.databinding.ReturnRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_review_return is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/item_returns_image_not_selected_0".equals(tag)) {
            return new postorder.databinding.ReturnImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_returns_image_not_selected is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/layout_return_reason_item_0".equals(tag)) {
            return new postorder.databinding.ReturnReasonItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_return_reason_item is invalid. Received: " + tag);
        }
        case  24: {
          // fragment_payment_refund_mode (24) builds ReturnOrderBinding2. Its row layout,
          // item_payment_refund_mode (37), builds ReturnReasonItemBinding3 in the next case.
          if ("layout/fragment_payment_refund_mode_0".equals(tag)) {
            return new ReturnOrderBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_refund_mode is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/item_payment_refund_mode_0".equals(tag)) {
            return new ReturnReasonItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_payment_refund_mode is invalid. Received: " + tag);
        }
        case  44: {
          // This is the last case. A local number in the lookup without a case would leave the
          // switch and reach the null return below instead of throwing.
          if ("layout/layout_consignment_items_list_0".equals(tag)) {
            return new OrderItemGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_consignment_items_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layouts not in the lookup and for any owned number that no case handles. A tag
    // mismatch never gets here, because each case throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read, so such a call does not make the JVM build
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first call with a non-null tag makes the JVM initialize InnerLayoutIdLookup and fill
    // sKeys once; later calls only do a HashMap lookup. Keys are exact strings:
    // "layout/view_no_orders_0" matches, but "layout/view_no_orders" and "LAYOUT/view_no_orders_0"
    // do not.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map and 0 here. Passing that 0 to getDataBinder finds no
    // lookup entry, so it returns null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(
      DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The layout id is translated the same way as in the single-view overload. Only local numbers
    // named in this switch produce a binding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Only express_order_item (6) is handled. Any other owned layout, such as
        // activity_my_orders_v2 (1), falls out of the switch and gets null from this overload,
        // even though the single-view overload would build it.
        case  6: {
          if ("layout/express_order_item_0".equals(tag)) {
            // The whole array, not just views[0], is passed to the binding constructor.
            return new OrderTrackingBinding(component, views);
          }
          throw new IllegalArgumentException("The tag for express_order_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * This holder class carries the tag-to-layout map. The JVM initializes it, running the static
   * block below, only when getLayoutId first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 81 is a sizing hint. The map holds the same set of layouts as
     * INTERNAL_LAYOUT_ID_LOOKUP, one key per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(81);

    static {
      // Each key is the exact tag literal its switch case compares against. Each value is the
      // R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that case's number. Round trip:
      // "layout/activity_my_orders_v2_0" gives R.layout.activity_my_orders_v2, the lookup turns
      // that into 1, and case 1 accepts the same string.
      sKeys.put("layout/activity_my_orders_v2_0", com.teldatec.features.postorder.R.layout.activity_my_orders_v2);
      sKeys.put("layout/activity_return_order_0", com.teldatec.features.postorder.R.layout.activity_return_order);
      sKeys.put("layout/component_delivery_states_progress_bar_0", com.teldatec.features.postorder.R.layout.component_delivery_states_progress_bar);
      sKeys.put("layout/component_return_progress_bar_0", com.teldatec.features.postorder.R.layout.component_return_progress_bar);
      // express_order_item has a single key, so getLayoutId returns the same id whether the
      // binding is later built from one view or from an array.
      sKeys.put("layout/express_order_item_0", com.teldatec.features.postorder.R.layout.express_order_item);
      sKeys.put("layout/express_orders_coach_mark_0", com.teldatec.features.postorder.R.layout.express_orders_coach_mark);
      sKeys.put("layout/express_orders_widget_v2_0", com.teldatec.features.postorder.R.layout.express_orders_widget_v2);
      sKeys.put("layout/fragment_my_orders_list_0", com.teldatec.features.postorder.R.layout.fragment_my_orders_list);
      sKeys.put("layout/fragment_now_order_delivery_failed_summary_0", com.teldatec.features.postorder.R.layout.fragment_now_order_delivery_failed_summary);
      sKeys.put("layout/fragment_now_order_server_error_0", com.teldatec.features.postorder.R.layout.fragment_now_order_server_error);
      sKeys.put("layout/fragment_now_order_status_0", com.teldatec.features.postorder.R.layout.fragment_now_order_status);
      sKeys.put("layout/fragment_now_order_summary_host_v2_0", com.teldatec.features.postorder.R.layout.fragment_now_order_summary_host_v2);
      sKeys.put("layout/fragment_order_shipment_details_0", com.teldatec.features.postorder.R.layout.fragment_order_shipment_details);
      sKeys.put("layout/fragment_order_shipment_item_details_0", com.teldatec.features.postorder.R.layout.fragment_order_shipment_item_details);
      sKeys.put("layout/fragment_order_summary_bottom_sheet_0", com.teldatec.features.postorder.R.layout.fragment_order_summary_bottom_sheet);
      sKeys.put("layout/fragment_payment_refund_mode_0", com.teldatec.features.postorder.R.layout.fragment_payment_refund_mode);
      // Key order has no effect in a HashMap. HashMap.put on an existing key replaces the earlier
      // id, so each tag should appear only once.
      sKeys.put("layout/fragment_item_return_more_details_0", com.teldatec.features.postorder.R.layout.fragment_item_return_more_details);
      sKeys.put("layout/fragment_return_confirmed_0", com.teldatec.features.postorder.R.layout.fragment_return_confirmed);
      sKeys.put("layout/fragment_review_return_0", com.teldatec.features.postorder.R.layout.fragment_review_return);
      sKeys.put("layout/item_returns_image_not_selected_0", com.teldatec.features.postorder.R.layout.item_returns_image_not_selected);
      sKeys.put("layout/layout_return_reason_item_0", com.teldatec.features.postorder.R.layout.layout_return_reason_item);
      sKeys.put("layout/fragment_post_order_buy_again_0", com.teldatec.features.postorder.R.layout.fragment_post_order_buy_again);
      sKeys.put("layout/fragment_return_details_0", com.teldatec.features.postorder.R.layout.fragment_return_details);
      sKeys.put("layout/fragment_return_methods_0", com.teldatec.features.postorder.R.layout.fragment_return_methods);
      sKeys.put("layout/fragment_return_methods_stores_bottom_sheet_0", com.teldatec.features.postorder.R.layout.fragment_return_methods_stores_bottom_sheet);
      sKeys.put("layout/fragment_return_quantity_bottom_sheet_0", com.teldatec.features.postorder.R.layout.fragment_return_quantity_bottom_sheet);
      sKeys.put("layout/fragment_return_quantity_info_bottom_sheet_0", com.teldatec.features.postorder.R.layout.fragment_return_quantity_info_bottom_sheet);
      sKeys.put("layout/fragment_return_reasons_bottom_sheet_0", com.teldatec.features.postorder.R.layout.fragment_return_reasons_bottom_sheet);
      sKeys.put("layout/fragment_returns_and_refunds_0", com.teldatec.features.postorder.R.layout.fragment_returns_and_refunds);
      sKeys.put("layout/item_cancelled_amount_refunded_0", com.teldatec.features.postorder.R.layout.item_cancelled_amount_refunded);
      sKeys.put("layout/item_ooo_amount_refunded_0", com.teldatec.features.postorder.R.layout.item_ooo_amount_refunded);
      sKeys.put("layout/item_payment_refund_mode_0", com.teldatec.features.postorder.R.layout.item_payment_refund_mode);
      sKeys.put("layout/item_return_order_list_0", com.teldatec.features.postorder.R.layout.item_return_order_list);
      sKeys.put("layout/item_return_product_0", com.teldatec.features.postorder.R.layout.item_return_product);
      sKeys.put("layout/item_return_quantity_0", com.teldatec.features.postorder.R.layout.item_return_quantity);
      sKeys.put("layout/layout_add_items_to_order_0", com.teldatec.features.postorder.R.layout.layout_add_items_to_order);
      sKeys.put("layout/layout_consignment_group_item_0", com.teldatec.features.postorder.R.layout.layout_consignment_group_item);
      sKeys.put("layout/layout_consignment_items_list_0", com.teldatec.features.postorder.R.layout.layout_consignment_items_list);
      sKeys.put("layout/layout_consignment_product_item_0", com.teldatec.features.postorder.R.layout.layout_consignment_product_item);
      sKeys.put("layout/layout_consignment_substituted_item_0", com.teldatec.features.postorder.R.layout.layout_consignment_substituted_item);
      sKeys.put("layout/layout_item_buy_again_row_0", com.teldatec.features.postorder.R.layout.layout_item_buy_again_row);
      sKeys.put("layout/layout_loading_orders_v3_0", com.teldatec.features.postorder.R.layout.layout_loading_orders_v3);
      sKeys.put("layout/layout_return_method_item_0", com.teldatec.features.postorder.R.layout.layout_return_method_item);
      sKeys.put("layout/layout_start_adding_items_0", com.teldatec.features.postorder.R.layout.layout_start_adding_items);
      sKeys.put("layout/layout_store_list_item_0", com.teldatec.features.postorder.R.layout.layout_store_list_item);
      sKeys.put("layout/view_no_return_orders_0", com.teldatec.features.postorder.R.layout.view_no_return_orders);
      sKeys.put("layout/load_state_item_0", com.teldatec.features.postorder.R.layout.load_state_item);
      sKeys.put("layout/order_tracking_webview_0", com.teldatec.features.postorder.R.layout.order_tracking_webview);
      sKeys.put("layout/post_order_substitution_0", com.teldatec.features.postorder.R.layout.post_order_substitution);
      sKeys.put("layout/post_order_substitution_done_0", com.teldatec.features.postorder.R.layout.post_order_substitution_done);
      sKeys.put("layout/post_order_substitution_error_screen_0", com.teldatec.features.postorder.R.layout.post_order_substitution_error_screen);
      sKeys.put("layout/post_order_substitution_sorry_view_0", com.teldatec.features.postorder.R.layout.post_order_substitution_sorry_view);
      sKeys.put("layout/product_thumbnail_with_quantity_badge_0", com.teldatec.features.postorder.R.layout.product_thumbnail_with_quantity_badge);
      sKeys.put("layout/row_deduction_item_0", com.teldatec.features.postorder.R.layout.row_deduction_item);
      sKeys.put("layout/row_delivery_fee_item_0", com.teldatec.features.postorder.R.layout.row_delivery_fee_item);
      sKeys.put("layout/row_earning_item_0", com.teldatec.features.postorder.R.layout.row_earning_item);
      sKeys.put("layout/row_order_summary_payment_method_item_0", com.teldatec.features.postorder.R.layout.row_order_summary_payment_method_item);
      sKeys.put("layout/view_add_item_to_order_0", com.teldatec.features.postorder.R.layout.view_add_item_to_order);
      sKeys.put("layout/view_add_item_to_order_error_0", com.teldatec.features.postorder.R.layout.view_add_item_to_order_error);
      sKeys.put("layout/view_no_orders_0", com.teldatec.features.postorder.R.layout.view_no_orders);
      sKeys.put("layout/view_order_item_0", com.teldatec.features.postorder.R.layout.view_order_item);
      sKeys.put("layout/view_return_products_0", com.teldatec.features.postorder.R.layout.view_return_products);
      sKeys.put("layout/view_shipment_details_header_0", com.teldatec.features.postorder.R.layout.view_shipment_details_header);
      sKeys.put("layout/view_shipment_processing_item_0", com.teldatec.features.postorder.R.layout.view_shipment_processing_item);
      sKeys.put("layout/fragment_now_order_delivered_summary_0", com.teldatec.features.postorder.R.layout.fragment_now_order_delivered_summary);
      sKeys.put("layout/view_shipment_summery_0", com.teldatec.features.postorder.R.layout.view_shipment_summery);
      sKeys.put("layout/view_order_item_header_0", com.teldatec.features.postorder.R.layout.view_order_item_header);
      sKeys.put("layout/view_shipment_item_0", com.teldatec.features.postorder.R.layout.view_shipment_item);
    }
  }

  /**
   * This holder carries the binding-property id-to-name table. Like InnerLayoutIdLookup, it is
   * built on first use, here by convertBrIdToString.
   */
  private static class BrIdLookup {
    /**
     * The capacity of 176 equals the number of ids put below (0 through 175, with no gaps), so the
     * SparseArray never grows.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(176);

    static {
      // Id 0, named "_all", is the data-binding id that stands for every property at once. The
      // other entries pair each bindable property number with the name convertBrIdToString returns
      // for it.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "accountNumber");
      brIdToName.put(2, "address");
      brIdToName.put(3, "alertdailog");
      brIdToName.put(4, "amount");
      brIdToName.put(5, "availableProducts");
      brIdToName.put(6, "basketCounter");
      brIdToName.put(7, "businessNumber");
      brIdToName.put(8, "buttonNextEnabled");
      brIdToName.put(9, "buyAgain");
      brIdToName.put(10, "buyAgainItems");
      brIdToName.put(11, "buyAgainText");
      brIdToName.put(12, "calculatedRefund");
      brIdToName.put(13, "callback");
      brIdToName.put(14, "canceledProducts");
      brIdToName.put(15, "cancellable");
      brIdToName.put(16, "cardInfo");
      brIdToName.put(17, "cardsCount");
      brIdToName.put(18, "cartEntry");
      brIdToName.put(19, "checked");
      brIdToName.put(20, "chooseQuantityEnabled");
      brIdToName.put(21, "codFee");
      brIdToName.put(22, "consignment");
      brIdToName.put(23, "counterTime");
      brIdToName.put(24, "country");
      brIdToName.put(25, "currency");
      brIdToName.put(26, "currencyCode");
      brIdToName.put(27, "currencyPage");
      brIdToName.put(28, "cvvMaxLength");
      brIdToName.put(29, "dataHolder");
      brIdToName.put(30, "datePickerDialog");
      brIdToName.put(31, "defaultcard");
      brIdToName.put(32, "deliveredOn");
      brIdToName.put(33, "deliveredPrice");
      brIdToName.put(34, "deliveryAddress");
      brIdToName.put(35, "deliveryPromiseIconRes");
      brIdToName.put(36, "deliveryStatus");
      brIdToName.put(37, "deliveryStatusMessage");
      brIdToName.put(38, "desc");
      brIdToName.put(39, "description");
      brIdToName.put(40, "discountValue");
      brIdToName.put(41, "endTime");
      brIdToName.put(42, "errorMsg");
      brIdToName.put(43, "expired");
      brIdToName.put(44, "expiryDate");
      brIdToName.put(45, "hideDivider");
      brIdToName.put(46, "hideMoreDetails");
      brIdToName.put(47, "hideRadio");
      brIdToName.put(48, "hideRefundAmount");
      brIdToName.put(49, "imagesBitmap");
      brIdToName.put(50, "imagesCallback");
      brIdToName.put(51, "imagesMax");
      brIdToName.put(52, "isAddItemSupported");
      brIdToName.put(53, "isAddedToCard");
      brIdToName.put(54, "isAmex");
      brIdToName.put(55, "isAmexCard");
      brIdToName.put(56, "isAvailable");
      brIdToName.put(57, "isBundle");
      brIdToName.put(58, "isByWeight");
      brIdToName.put(59, "isCarrefourNowJourneySupported");
      brIdToName.put(60, "isCellClickable");
      brIdToName.put(61, "isConsignmentMarketPlaceAndExpress");
      brIdToName.put(62, "isDefault");
      brIdToName.put(63, "isDefaultCard");
      brIdToName.put(64, "isDelivered");
      brIdToName.put(65, "isEligibleForAmend");
      brIdToName.put(66, "isEnd");
      brIdToName.put(67, "isEvenPosition");
      brIdToName.put(68, "isExpired");
      brIdToName.put(69, "isFirstDialog");
      brIdToName.put(70, "isFoodConsignment");
      brIdToName.put(71, "isFutureExpressOrder");
      brIdToName.put(72, "isLoading");
      brIdToName.put(73, "isNewCard");
      brIdToName.put(74, "isOos");
      brIdToName.put(75, "isQuantityUnitKg");
      brIdToName.put(76, "isReturnable");
      brIdToName.put(77, "isSelected");
      brIdToName.put(78, "isSingleUseBagsSupported");
      brIdToName.put(79, "isViewDontReplace");
      brIdToName.put(80, "isViewSelected");
      brIdToName.put(81, "isWalletEnabled");
      brIdToName.put(82, "item");
      brIdToName.put(83, "itemOrItems");
      brIdToName.put(84, "items");
      brIdToName.put(85, "last4Digits");
      brIdToName.put(86, "lastAmendTime");
      brIdToName.put(87, "listener");
      brIdToName.put(88, "message");
      brIdToName.put(89, "moveToLanding");
      brIdToName.put(90, "msg");
      brIdToName.put(91, "name");
      brIdToName.put(92, "navigationViewModel");
      brIdToName.put(93, "negativemsg");
      brIdToName.put(94, "nickName");
      brIdToName.put(95, "noSimilarProducts");
      brIdToName.put(96, "offerPrice");
      brIdToName.put(97, "onItemChecked");
      brIdToName.put(98, "onItemSelected");
      brIdToName.put(99, "onStoreSelected");
      brIdToName.put(100, "oosProducts");
      brIdToName.put(101, "openedFromAddToCart");
      brIdToName.put(102, "order");
      brIdToName.put(103, "orderDate");
      brIdToName.put(104, "orderNo");
      brIdToName.put(105, "orderStatusMessage");
      brIdToName.put(106, "orderValue");
      brIdToName.put(107, "orderedPrice");
      brIdToName.put(108, "outOfStock");
      brIdToName.put(109, "paymentUtils");
      brIdToName.put(110, "pendingTimePercent");
      brIdToName.put(111, "pickerName");
      brIdToName.put(112, "pickupEnabled");
      brIdToName.put(113, "pickupInfo");
      brIdToName.put(114, "positivemsg");
      brIdToName.put(115, "product");
      brIdToName.put(116, "productName");
      brIdToName.put(117, "productTotalPrice");
      brIdToName.put(118, "qty");
      brIdToName.put(119, "quantity");
      brIdToName.put(120, "quantityListener");
      brIdToName.put(121, "quantityOOS");
      brIdToName.put(122, "quantityVisibility");
      brIdToName.put(123, "reason");
      brIdToName.put(124, "reasonCode");
      brIdToName.put(125, "reasons");
      brIdToName.put(126, "refund");
      brIdToName.put(127, "refundNote");
      brIdToName.put(128, "replacedItems");
      brIdToName.put(129, "returnItem");
      brIdToName.put(130, "returnOrder");
      brIdToName.put(131, "returnPolicy");
      brIdToName.put(132, "selected");
      brIdToName.put(133, "selectedValue");
      brIdToName.put(134, "sellerId");
      brIdToName.put(135, "sellerName");
      brIdToName.put(136, "shipmentCode");
      brIdToName.put(137, "shipmentCount");
      brIdToName.put(138, "shipmentName");
      brIdToName.put(139, "shippedPrice");
      brIdToName.put(140, "showActionBar");
      brIdToName.put(141, "showArrowClick");
      brIdToName.put(142, "showContent");
      brIdToName.put(143, "showDefault");
      brIdToName.put(144, "showErrorMsg");
      brIdToName.put(145, "showFooter");
      brIdToName.put(146, "showHaveAnIssueButton");
      brIdToName.put(147, "showInstantRefund");
      brIdToName.put(148, "showLiveTracking");
      brIdToName.put(149, "showNoCardsContainer");
      brIdToName.put(150, "showOOSThumbnailLabel");
      brIdToName.put(151, "showProgress");
      brIdToName.put(152, "showQuantityInAllCases");
      brIdToName.put(153, "showStoreList");
      brIdToName.put(154, "showText");
      brIdToName.put(155, "showTimeAlert");
      brIdToName.put(156, "spaceDivider");
      brIdToName.put(157, "startTime");
      brIdToName.put(158, "statusCode");
      brIdToName.put(159, "statusImageUrl");
      brIdToName.put(160, "statusMessage");
      brIdToName.put(161, "statusTitle");
      brIdToName.put(162, "stepsString");
      brIdToName.put(163, "substituteProducts");
      brIdToName.put(164, "substituteTitle");
      brIdToName.put(165, "substitutedItem");
      brIdToName.put(166, "substitutedProducts");
      brIdToName.put(167, "text");
      brIdToName.put(168, "thumbnailImage");
      brIdToName.put(169, "thumbnailUrl");
      brIdToName.put(170, "titleMsg");
      brIdToName.put(171, "totalItemsCount");
      brIdToName.put(172, "unitPrice");
      brIdToName.put(173, "url");
      brIdToName.put(174, "userName");
      // viewModel at 175 is the highest id. An id added beyond it returns null from
      // convertBrIdToString until it is put here, and it would also need a larger capacity above
      // to keep the table presized.
      brIdToName.put(175, "viewModel");
    }
  }
}
