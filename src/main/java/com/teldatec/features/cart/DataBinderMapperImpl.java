/*
 * Data binding mapper that turns this module's seven layouts into their binding classes. A layout
 * resource id is first translated to a local index through layoutIds, and the index selects the
 * binding class. Each view's tag is checked against the one expected tag before a binding is
 * built. getLayoutId does the reverse, going from a tag back to a resource id through sKeys. The
 * multi-view lookup and BR naming never produce a result.
 */
package com.teldatec.features.cart;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.cart.binding.CartEntryCardBindingImpl;
import app.cart.binding.CartFooterBindingImpl;
import app.cart.binding.CartShipmentBindingImpl;
import app.cart.binding.NowMessageSectionBindingImpl;
import app.cart.binding.QuantityListBindingImpl;
import app.cart.binding.QuantityPickerRowBindingImpl;
import app.cart.binding.SelectionFooterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the cart module's data-bound layouts to their binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local index from 1 to 7. SparseIntArray.get gives 0 for an
   * absent key, so 0 means the layout is not from this module.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(7);

  /**
   * Maps the tag stored on a layout's root view to that layout's resource id. getLayoutId reads
   * it.
   */
  private static final HashMap<String, Integer> sKeys = new HashMap<>(7);

  static {
    // Indices start at 1, so 0 stays free as the miss value of SparseIntArray.get.
    layoutIds.put(R.layout.cart_shipment_layout, 1);
    layoutIds.put(R.layout.layout_quantity_picker_row, 2);
    layoutIds.put(R.layout.quantity_picker, 3);
    layoutIds.put(R.layout.view_cart_footer, 4);
    layoutIds.put(R.layout.view_cart_item, 5);
    layoutIds.put(R.layout.view_now_message_section, 6);
    layoutIds.put(R.layout.view_selection_footer, 7);

    // Only the tag ending in _0 is registered for each layout, so any other tag resolves to 0.
    sKeys.put("layout/cart_shipment_layout_0", R.layout.cart_shipment_layout);
    sKeys.put("layout/layout_quantity_picker_row_0", R.layout.layout_quantity_picker_row);
    sKeys.put("layout/quantity_picker_0", R.layout.quantity_picker);
    sKeys.put("layout/view_cart_footer_0", R.layout.view_cart_footer);
    sKeys.put("layout/view_cart_item_0", R.layout.view_cart_item);
    sKeys.put("layout/view_now_message_section_0", R.layout.view_now_message_section);
    sKeys.put("layout/view_selection_footer_0", R.layout.view_selection_footer);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.view_cart_item gives index 5, and case 5 builds a
    // CartEntryCardBindingImpl. A layout id from another module gives 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag fails with an exception instead of returning
      // null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its exact expected string. A view carrying a different
      // layout's tag throws, and the message names the tag received.
      switch (localizedLayoutId) {
        case 6:
          if ("layout/view_now_message_section_0".equals(tag)) {
            return new NowMessageSectionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_now_message_section is invalid. Received: " + tag);
        case 7:
          if ("layout/view_selection_footer_0".equals(tag)) {
            return new SelectionFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_selection_footer is invalid. Received: " + tag);
        case 2:
          if ("layout/layout_quantity_picker_row_0".equals(tag)) {
            return new QuantityPickerRowBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_quantity_picker_row is invalid. Received: " + tag);
        case 3:
          // The quantity_picker layout is bound by QuantityListBindingImpl, a class not named
          // after the layout.
          if ("layout/quantity_picker_0".equals(tag)) {
            return new QuantityListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for quantity_picker is invalid. Received: " + tag);
        case 4:
          if ("layout/view_cart_footer_0".equals(tag)) {
            return new CartFooterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_cart_footer is invalid. Received: " + tag);
        case 1:
          if ("layout/cart_shipment_layout_0".equals(tag)) {
            return new CartShipmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cart_shipment_layout is invalid. Received: " + tag);
        case 5:
          if ("layout/view_cart_item_0".equals(tag)) {
            return new CartEntryCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_cart_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }
    // Only the first view's tag is checked. Even with a tag present, no binding is built here, so
    // the result is null.
    if (layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = sKeys.get(tag);
    // The null check keeps unboxing from failing. For example, "layout/view_cart_item_1" is not
    // registered and gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This mapper names no BR ids.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper as the one dependency the data binding runtime should also
    // consult.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
