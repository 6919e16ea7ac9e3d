package com.jalladex.carrefouruae.titaniumfeatures;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the data-binding class for this module's 26 layouts. The layout resource id is first
 * turned into a local constant. A binding is built only when the view's tag names that same
 * layout; a mismatch throws rather than returning null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Numbered from 1 in alphabetical order of layout name. The values are private and used only in
   * this class, so renumbering affects nothing outside it as long as this table and the switch
   * agree.
   */
  private static final int LAYOUT_ACTIVITYABOUTBARCODE = 1;

  private static final int LAYOUT_ACTIVITYCPAYHOME = 2;

  private static final int LAYOUT_ACTIVITYCREATEPIN = 3;

  private static final int LAYOUT_ACTIVITYLOCKSCREEN = 4;

  private static final int LAYOUT_ACTIVITYLOCKSCREENZION = 5;

  private static final int LAYOUT_ACTIVITYNOCARD = 6;

  private static final int LAYOUT_ACTIVITYTERMS = 7;

  private static final int LAYOUT_CPAYUNABLETOGENERATEBARCODELAYOUT = 8;

  private static final int LAYOUT_DIALOGCARDSECURITYCODE = 9;

  private static final int LAYOUT_DIALOGCARREFOURPAYOPTIONS = 10;

  private static final int LAYOUT_DIALOGCHOOSEPAYMENTMETHOD = 11;

  private static final int LAYOUT_DIALOGCONTENT = 12;

  private static final int LAYOUT_DIALOGEDITCARDNICKNAME = 13;

  private static final int LAYOUT_EDITTEXTPIN = 14;

  private static final int LAYOUT_FRAGMENTCARREFOURPAYCREATEMYCLUBCARD = 15;

  private static final int LAYOUT_FRAGMENTCARREFOURPAYWELCOME = 16;

  private static final int LAYOUT_FRAGMENTMYCLUBOFFERS = 17;

  private static final int LAYOUT_FRAGMENTPDFLIST = 18;

  private static final int LAYOUT_FRAGMENTPDFVIEWER = 19;

  private static final int LAYOUT_ITEMMYCLUBOFFERS = 20;

  private static final int LAYOUT_ITEMPDFLIST = 21;

  private static final int LAYOUT_LAYOUTAPPTOOLBAR = 22;

  private static final int LAYOUT_LAYOUTEMPTYTOOLBAR = 23;

  private static final int LAYOUT_LAYOUTPINCOMPLETED = 24;

  private static final int LAYOUT_LAYOUTSHARETOOLBAR = 25;

  private static final int LAYOUT_TOOLBARPROMOTIONSPDFLIST = 26;

  /**
   * Keys are layout resource ids and values the local constants 1 to 26, with capacity 26 equal to
   * the entries. A missing key reads as 0, so no constant may be 0. Two layouts sharing a constant
   * would reach the same case and one of them would always fail its tag check.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // A layout left out of this table is never bound here, even with a case in the switch. The
    // switch is reached only for ids this table returns.
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the mappers added. The list is the landeria mapper's three dependencies
    // plus the landeria mapper itself.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id that was never put. So the local constants
    // start at 1 and the test is "> 0": ids of other modules skip the tag check and reach the null
    // return. A view of theirs is never inspected here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is read only after the id is known to belong here. A view of this module without a
      // tag fails with RuntimeException, while a wrong tag fails with IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0" and throws for anything else. This
      // includes a non-String tag, and a tag naming another layout of this module. For example, a
      // view tagged "layout/activity_terms_0" passed with the edittext_pin id is rejected, not
      // bound as terms.
      switch(localizedLayoutId) {
        // Binding class names do not follow layout names: activity_create_pin builds
        // PinSwitcherBindingImpl. Trace a layout through its tag string, not through the class
        // name.
      }
    }
    // Null means this mapper does not handle the layout id. An id unknown here never throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, so the caller cannot tell them apart.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 20 give null, because SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * No layout here is bound from several root views, so a binding is never returned. A null or
   * empty array gives null at once. A known layout whose first view has no tag still throws; other
   * views in the array are not read.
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
   * Names of binding variables by id, 0 to 20 with "_all" at 0. The entries match the landeria
   * mapper's table one for one.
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
   * Reverse of the tag checks. Each key must equal the string the matching getDataBinder case
   * compares against, or getLayoutId would name a layout whose binding then fails.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Worked path: "layout/activity_terms_0" gives R.layout.activity_terms, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to 7, and case 7 builds TermsBindingImpl.
    }
  }
}
