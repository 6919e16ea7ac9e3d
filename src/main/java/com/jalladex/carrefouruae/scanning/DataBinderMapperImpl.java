/*
 * Picks the data binding class for each of this module's layouts. A layout resource id is first
 * translated through layoutIds into a small local key. getDataBinder then switches on that key and
 * checks the root view's tag against one exact string before building the matching binding.
 * getLayoutId does the reverse lookup from tag to layout id, convertBrIdToString maps binding
 * variable ids to names, and collectDependencies lists the mappers of other modules.
 */
package com.jalladex.carrefouruae.scanning;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fendemex.databinding.CameraPreviewBindingImpl;
import fendemex.databinding.RowQuantityPickerBindingImpl;
import fendemex.databinding.ScanningFragmentBindingImpl;
import fendemex.databinding.ScanningStatusBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local keys start at 1 because layoutIds reads back 0 for a missing entry, and getDataBinder
   * treats 0 as a layout from another module.
   */
  private static final int FRAGMENT_BARCODE_SCANNING = 1;

  private static final int ROW_QUANTITY_PICKER = 2;

  private static final int SCNG_VIEW_SCANITEM_BASKETCOUNT = 3;

  private static final int VIEW_BASKET_COUNTER = 4;

  private static final int VIEW_CAMERAX_PREVIEW = 5;

  private static final int VIEW_PRODUCT_SCANNING_MESSAGES = 6;

  private static final int VIEW_QUANTITY_PICKER = 7;

  private static final int VIEW_SCANITEM_BASKETCOUNT = 8;

  /**
   * Maps layout resource ids to the local keys above. It is filled once by the static block below.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(8);

  private static class LayoutNameLookup {
    /**
     * Maps each tag string to a layout resource id for getLayoutId. Each key is the exact tag that
     * getDataBinder expects on that layout's root view.
     */
    static final HashMap<String, Integer> layoutNames = new HashMap<>(8);

    static {
      layoutNames.put("layout/row_quantity_picker_0", R.layout.row_quantity_picker);
      layoutNames.put("layout/view_basket_counter_0", R.layout.view_basket_counter);
      layoutNames.put("layout/view_camerax_preview_0", R.layout.view_camerax_preview);
      layoutNames.put("layout/view_product_scanning_messages_0", R.layout.view_product_scanning_messages);
      layoutNames.put("layout/view_scanitem_basketcount_0", R.layout.view_scanitem_basketcount);
      layoutNames.put("layout/fragment_barcode_scanning_0", R.layout.fragment_barcode_scanning);
      layoutNames.put("layout/view_quantity_picker_0", R.layout.view_quantity_picker);
    }
  }

  static {
    layoutIds.put(R.layout.row_quantity_picker, ROW_QUANTITY_PICKER);
    layoutIds.put(R.layout.view_basket_counter, VIEW_BASKET_COUNTER);
    layoutIds.put(R.layout.view_camerax_preview, VIEW_CAMERAX_PREVIEW);
    layoutIds.put(R.layout.view_product_scanning_messages, VIEW_PRODUCT_SCANNING_MESSAGES);
    layoutIds.put(R.layout.view_scanitem_basketcount, VIEW_SCANITEM_BASKETCOUNT);
    layoutIds.put(R.layout.fragment_barcode_scanning, FRAGMENT_BARCODE_SCANNING);
    layoutIds.put(R.layout.view_quantity_picker, VIEW_QUANTITY_PICKER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray returns 0 for an id it does not hold, so a layout from any other module falls
    // through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view has no tag throws here instead of returning null the way an
      // unknown layout does.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag. For example, R.layout.row_quantity_picker gives key
      // 2, and a root tagged "layout/row_quantity_picker_0" yields a RowQuantityPickerBindingImpl,
      // while any other tag throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  ROW_QUANTITY_PICKER: {
          if ("layout/row_quantity_picker_0".equals(tag)) {
            return new RowQuantityPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_quantity_picker is invalid. Received: " + tag);
        }
        case  VIEW_BASKET_COUNTER: {
          if ("layout/view_basket_counter_0".equals(tag)) {
            return new fendemex.databinding.ViewBasketCounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basket_counter is invalid. Received: " + tag);
        }
        case  VIEW_CAMERAX_PREVIEW: {
          if ("layout/view_camerax_preview_0".equals(tag)) {
            return new CameraPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_camerax_preview is invalid. Received: " + tag);
        }
        case  VIEW_PRODUCT_SCANNING_MESSAGES: {
          if ("layout/view_product_scanning_messages_0".equals(tag)) {
            return new ScanningStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_product_scanning_messages is invalid. Received: " + tag);
        }
        // This layout is bound by ScanningFragmentBindingImpl, and fragment_barcode_scanning below
        // by BasketScannerBindingImpl. Binding class names do not follow layout names here, so
        // check this switch before renaming either.
        case  VIEW_SCANITEM_BASKETCOUNT: {
          if ("layout/view_scanitem_basketcount_0".equals(tag)) {
            return new ScanningFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_scanitem_basketcount is invalid. Received: " + tag);
        }
        case  FRAGMENT_BARCODE_SCANNING: {
          if ("layout/fragment_barcode_scanning_0".equals(tag)) {
            return new fendemex.databinding.BasketScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_barcode_scanning is invalid. Received: " + tag);
        }
        case  VIEW_QUANTITY_PICKER: {
          if ("layout/view_quantity_picker_0".equals(tag)) {
            return new app.cart.binding.QuantityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_quantity_picker is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of this module's entries.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload never builds a binding. It returns null for a null or empty array, and for a
    // known layout it only checks that the first view carries a tag, throwing when it does not.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or a tag missing from the lookup, yields 0, the same value used for unknown
    // layouts.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutNameLookup.layoutNames.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id with no entry, so ids of 22 and above, or negative ids,
    // come back as null.
    String tmpVal = BrIdNameLookup.brIdNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call returns a new list holding the base-adapter mapper followed by three other
    // modules' mappers, in this fixed order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    return result;
  }

  private static class BrIdNameLookup {
    /**
     * Maps binding variable ids to names, with ids 0 through 21 and no gaps. Id 0 is the "_all"
     * entry.
     */
    static final SparseArray<String> brIdNames = new SparseArray<>(22);

    static {
      brIdNames.put(0, "_all");
      brIdNames.put(1, "alertdailog");
      brIdNames.put(2, "basketCounter");
      brIdNames.put(3, "currency");
      brIdNames.put(4, "datePickerDialog");
      brIdNames.put(5, "isCarrefourNowJourneySupported");
      brIdNames.put(6, "isViewDontReplace");
      brIdNames.put(7, "msg");
      brIdNames.put(8, "negativemsg");
      brIdNames.put(9, "noSimilarProducts");
      brIdNames.put(10, "onItemSelected");
      brIdNames.put(11, "openedFromAddToCart");
      brIdNames.put(12, "outOfStock");
      brIdNames.put(13, "positivemsg");
      brIdNames.put(14, "productName");
      brIdNames.put(15, "productTotalPrice");
      brIdNames.put(16, "quantity");
      brIdNames.put(17, "selected");
      brIdNames.put(18, "substituteProducts");
      brIdNames.put(19, "substituteTitle");
      brIdNames.put(20, "titleMsg");
      brIdNames.put(21, "unitPrice");
    }
  }
}
