/*
 * Maps eight layout resource ids to their binding classes and answers the reverse lookups that the
 * data binding runtime asks for. A layout id is first turned into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks that the root view's tag equals the
 * expected "layout/<name>_0" string before it builds the matching binding. getLayoutId runs the
 * other way, from tag to layout id, through InnerLayoutIdLookup, and convertBrIdToString turns a
 * variable id into its name through InnerBrLookup. collectDependencies names the other mappers,
 * whose layouts this one does not cover.
 */
package com.jalladex.carrefouruae.landeria;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CardItemBindingImpl;
import app.databinding.ErrorLayoutBindingImpl;
import app.databinding.ErrorMessageBindingImpl;
import app.databinding.PhoneNumberInputBinding;
import app.databinding.SubstituteProductItemBindingImpl;
import app.databinding.SubstituteProductListBinding;
import app.databinding.TextFieldBindingImpl;
import app.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1, so 0 stays free. SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads that 0 as "not one of these layouts".
   */
  private static final int LAYOUT_CARDVIEW = 1;

  private static final int LAYOUT_CUSTOMERRORLAYOUT = 2;

  private static final int LAYOUT_CUSTOMERRORLAYOUTCHANGEAREA = 3;

  private static final int LAYOUT_CUSTOMTOOLBAR = 4;

  private static final int LAYOUT_EDITTEXTVALIDATIONLAYOUT = 5;

  private static final int LAYOUT_SUBSTITUTIONPRODUCTITEM = 6;

  private static final int LAYOUT_SUBSTITUTIONPRODUCTPAGE = 7;

  private static final int LAYOUT_VIEWPHONENUMBEREDITTEXT = 8;

  /**
   * Key is the R.layout id and value is a LAYOUT_ constant. The table holds eight entries, one per
   * constant, and every entry has a case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cardview, LAYOUT_CARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_error_layout, LAYOUT_CUSTOMERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_error_layout_change_area, LAYOUT_CUSTOMERRORLAYOUTCHANGEAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_toolbar, LAYOUT_CUSTOMTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext_validation_layout, LAYOUT_EDITTEXTVALIDATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitution_product_item, LAYOUT_SUBSTITUTIONPRODUCTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.substitution_product_page, LAYOUT_SUBSTITUTIONPRODUCTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_phone_number_edit_text, LAYOUT_VIEWPHONENUMBEREDITTEXT);
  }

  /**
   * Builds a new list of three fresh mapper instances on every call, kept in the order they are
   * added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Example: R.layout.custom_toolbar maps to local 4, and a view tagged "layout/custom_toolbar_0"
   * yields a ToolbarBindingImpl. Any other non-null tag throws IllegalArgumentException. A layout
   * id missing from the table skips every check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is required: for a layout known here, an untagged root view throws
      // RuntimeException before any comparison.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with equals, so the tag must match exactly, _0 suffix included. A tag
      // that belongs to another layout mapped here still fails in this case.
      switch(localizedLayoutId) {
        case  LAYOUT_CARDVIEW: {
          if ("layout/cardview_0".equals(tag)) {
            return new CardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cardview is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERRORLAYOUT: {
          if ("layout/custom_error_layout_0".equals(tag)) {
            return new ErrorLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_error_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERRORLAYOUTCHANGEAREA: {
          if ("layout/custom_error_layout_change_area_0".equals(tag)) {
            return new ErrorMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_error_layout_change_area is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTOOLBAR: {
          if ("layout/custom_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITTEXTVALIDATIONLAYOUT: {
          if ("layout/edittext_validation_layout_0".equals(tag)) {
            return new TextFieldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edittext_validation_layout is invalid. Received: " + tag);
        }
        // Cases are matched by value, so their order, which differs from the constant numbering,
        // has no effect.
        case  LAYOUT_VIEWPHONENUMBEREDITTEXT: {
          if ("layout/view_phone_number_edit_text_0".equals(tag)) {
            return new PhoneNumberInputBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_phone_number_edit_text is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSTITUTIONPRODUCTITEM: {
          if ("layout/substitution_product_item_0".equals(tag)) {
            return new SubstituteProductItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for substitution_product_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBSTITUTIONPRODUCTPAGE: {
          if ("layout/substitution_product_page_0".equals(tag)) {
            return new SubstituteProductListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for substitution_product_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP, because every mapped
    // case either returns or throws.
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: "layout/cardview_0" gives R.layout.cardview, while
   * null or any unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get yields null for an unknown tag. The ternary turns that into 0 rather than
    // unboxing null, which would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get yields null for ids with no entry, so any id outside 0 to 20 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Only the first view's tag is examined, and only for a mapped layout. After that check the
   * method returns null in every case, as it also does for a null or empty array and for an
   * unknown layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holds variable ids 0 to 20 with their names. Because it is a nested class, its table is filled
   * on first use, when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "alertdailog");
      sKeys.put(2, "currency");
      sKeys.put(3, "datePickerDialog");
      sKeys.put(4, "isCarrefourNowJourneySupported");
      sKeys.put(5, "isViewDontReplace");
      sKeys.put(6, "msg");
      sKeys.put(7, "negativemsg");
      sKeys.put(8, "noSimilarProducts");
      sKeys.put(9, "onItemSelected");
      sKeys.put(10, "openedFromAddToCart");
      sKeys.put(11, "outOfStock");
      sKeys.put(12, "positivemsg");
      sKeys.put(13, "productName");
      sKeys.put(14, "productTotalPrice");
      sKeys.put(15, "quantity");
      sKeys.put(16, "selected");
      sKeys.put(17, "substituteProducts");
      sKeys.put(18, "substituteTitle");
      sKeys.put(19, "titleMsg");
      sKeys.put(20, "unitPrice");
    }
  }

  /**
   * Tag-to-layout-id table for getLayoutId, covering the same eight layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. It is built on the first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/cardview_0", R.layout.cardview);
      sKeys.put("layout/custom_error_layout_0", R.layout.custom_error_layout);
      sKeys.put("layout/custom_error_layout_change_area_0", R.layout.custom_error_layout_change_area);
      sKeys.put("layout/custom_toolbar_0", R.layout.custom_toolbar);
      sKeys.put("layout/edittext_validation_layout_0", R.layout.edittext_validation_layout);
      sKeys.put("layout/substitution_product_item_0", R.layout.substitution_product_item);
      sKeys.put("layout/substitution_product_page_0", R.layout.substitution_product_page);
      sKeys.put("layout/view_phone_number_edit_text_0", R.layout.view_phone_number_edit_text);
    }
  }
}
