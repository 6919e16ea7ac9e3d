/*
 * Maps this module's layout resource ids to their binding classes and answers the reverse lookups
 * the data binding runtime needs, following the same pattern as the landeria mapper. A layout id
 * becomes a local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder builds the binding only
 * when the root view's tag equals "layout/<name>_0" for that layout. getLayoutId maps such a tag
 * back to a layout id through InnerLayoutIdLookup, and convertBrIdToString maps a variable id to
 * its name through InnerBrLookup. INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup cover the same
 * 22 layouts, and collectDependencies names the other mappers, the landeria one among them.
 */
package com.jalladex.carrefouruae.titaniumfeatures;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.titanium.databinding.ChoosePaymentMethodDialogBindingImpl;
import app.titanium.databinding.PayOptionsDialogBindingImpl;
import app.titanium.databinding.FragmentPdfListBindingImpl;
import app.titanium.databinding.ToolbarPromotionsPdfListBindingImpl;
import app.titanium.databinding.CircleCheckItemBindingImpl;
import app.titanium.databinding.EmptyToolbarBindingImpl;
import app.titanium.databinding.ShareToolbarBindingImpl;
import app.titanium.databinding.ToolbarLayoutBindingImpl;
import app.titanium.databinding.PdfListItemBindingImpl;
import app.titanium.databinding.MyClubOffersItemBindingImpl;
import app.titanium.databinding.FragmentPdfViewerBindingImpl;
import app.titanium.databinding.FragmentMyclubOffersBindingImpl;
import app.titanium.databinding.WelcomeBindingImpl;
import app.titanium.databinding.CreateMyClubCardBindingImpl;
import app.titanium.databinding.EditPinBindingImpl;
import app.titanium.databinding.PinSwitcherBindingImpl;
import app.titanium.databinding.UnableToGenerateBindingImpl;
import app.titanium.databinding.TermsBindingImpl;
import app.titanium.databinding.LayoutPinLockFullBindingImpl;
import app.titanium.databinding.LayoutPinLockBindingImpl;
import app.titanium.databinding.SyreVexHomeBindingImpl;
import app.titanium.databinding.AboutBarcodesBindingImpl;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. The static tables are only written while their classes initialize, so
 * one instance can serve any number of calls.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not mapped here".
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
   * Holds 22 entries, one for each layout getDataBinder can build. A layout id absent from it
   * reads as 0, and both getDataBinder overloads then return null without looking at any tag.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Insertion order has no effect here. SparseIntArray keeps its keys sorted, so lookups depend
    // only on the R.layout values.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_create_pin, LAYOUT_ACTIVITYCREATEPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_payment_method, LAYOUT_DIALOGCHOOSEPAYMENTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_carrefour_pay_options, LAYOUT_DIALOGCARREFOURPAYOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_list, LAYOUT_FRAGMENTPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_promotions_pdf_list, LAYOUT_TOOLBARPROMOTIONSPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pin_completed, LAYOUT_LAYOUTPINCOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty_toolbar, LAYOUT_LAYOUTEMPTYTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_app_toolbar, LAYOUT_LAYOUTAPPTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_share_toolbar, LAYOUT_LAYOUTSHARETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pdf_list, LAYOUT_ITEMPDFLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_myclub_offers, LAYOUT_ITEMMYCLUBOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdf_viewer, LAYOUT_FRAGMENTPDFVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_myclub_offers, LAYOUT_FRAGMENTMYCLUBOFFERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carrefour_pay_welcome, LAYOUT_FRAGMENTCARREFOURPAYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carrefour_pay_create_myclubcard, LAYOUT_FRAGMENTCARREFOURPAYCREATEMYCLUBCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edittext_pin, LAYOUT_EDITTEXTPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cpay_unable_togenerate_barcode_layout, LAYOUT_CPAYUNABLETOGENERATEBARCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen_zion, LAYOUT_ACTIVITYLOCKSCREENZION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_screen, LAYOUT_ACTIVITYLOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cpay_home, LAYOUT_ACTIVITYCPAYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_barcode, LAYOUT_ACTIVITYABOUTBARCODE);
  }

  /**
   * Builds a new list with fresh mapper instances on every call, in the order they are added.
   */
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

  /**
   * Example: R.layout.activity_lock_screen_zion maps to local 5, and a root view tagged
   * "layout/activity_lock_screen_zion_0" yields LayoutPinLockFullBindingImpl. The tag
   * "layout/activity_lock_screen_0" throws IllegalArgumentException in that case, even though it
   * is the valid tag for local 4.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a mapped layout, a root view with no tag fails here with RuntimeException before the
      // tag is compared against anything.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case returns a binding or throws, so for the 22 mapped local numbers control never
      // falls through to the null return.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTBARCODE: {
          if ("layout/activity_about_barcode_0".equals(tag)) {
            return new AboutBarcodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_barcode is invalid. Received: " + tag);
        }
        // A case pairs a layout with a binding class whose name need not echo the layout's. Adding
        // a layout means adding a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a case here and an
        // InnerLayoutIdLookup entry, all with the same name.
        case  LAYOUT_ACTIVITYCPAYHOME: {
          if ("layout/activity_cpay_home_0".equals(tag)) {
            return new SyreVexHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cpay_home is invalid. Received: " + tag);
        }
        // equals keeps this tag apart from the activity_lock_screen_zion tag despite their shared
        // prefix; each tag matches only its own case.
        case  LAYOUT_ACTIVITYLOCKSCREEN: {
          if ("layout/activity_lock_screen_0".equals(tag)) {
            return new LayoutPinLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKSCREENZION: {
          if ("layout/activity_lock_screen_zion_0".equals(tag)) {
            return new LayoutPinLockFullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_screen_zion is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if ("layout/activity_terms_0".equals(tag)) {
            return new TermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_CPAYUNABLETOGENERATEBARCODELAYOUT: {
          if ("layout/cpay_unable_togenerate_barcode_layout_0".equals(tag)) {
            return new UnableToGenerateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cpay_unable_togenerate_barcode_layout is invalid. Received: " + tag);
        }
        // edittext_pin and layout_pin_completed further down are separate layouts with separate
        // bindings, so a view tagged for one never builds the other.
        case  LAYOUT_EDITTEXTPIN: {
          if ("layout/edittext_pin_0".equals(tag)) {
            return new EditPinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edittext_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARREFOURPAYCREATEMYCLUBCARD: {
          if ("layout/fragment_carrefour_pay_create_myclubcard_0".equals(tag)) {
            return new CreateMyClubCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carrefour_pay_create_myclubcard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARREFOURPAYWELCOME: {
          if ("layout/fragment_carrefour_pay_welcome_0".equals(tag)) {
            return new WelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carrefour_pay_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCLUBOFFERS: {
          if ("layout/fragment_myclub_offers_0".equals(tag)) {
            return new FragmentMyclubOffersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myclub_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPDFVIEWER: {
          if ("layout/fragment_pdf_viewer_0".equals(tag)) {
            return new FragmentPdfViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCLUBOFFERS: {
          if ("layout/item_myclub_offers_0".equals(tag)) {
            return new MyClubOffersItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myclub_offers is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPDFLIST: {
          if ("layout/item_pdf_list_0".equals(tag)) {
            return new PdfListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pdf_list is invalid. Received: " + tag);
        }
        // The app, share and empty toolbar layouts each have their own tag and binding class, so a
        // toolbar view inflated from one cannot be bound as another.
        case  LAYOUT_LAYOUTAPPTOOLBAR: {
          if ("layout/layout_app_toolbar_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_app_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHARETOOLBAR: {
          if ("layout/layout_share_toolbar_0".equals(tag)) {
            return new ShareToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_share_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYTOOLBAR: {
          if ("layout/layout_empty_toolbar_0".equals(tag)) {
            return new EmptyToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPINCOMPLETED: {
          if ("layout/layout_pin_completed_0".equals(tag)) {
            return new CircleCheckItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pin_completed is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARPROMOTIONSPDFLIST: {
          if ("layout/toolbar_promotions_pdf_list_0".equals(tag)) {
            return new ToolbarPromotionsPdfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_promotions_pdf_list is invalid. Received: " + tag);
        }
        // Cases are matched by value, so their order, which differs from both the constant
        // numbering and the table order, has no effect on which binding is built.
        case  LAYOUT_FRAGMENTPDFLIST: {
          if ("layout/fragment_pdf_list_0".equals(tag)) {
            return new FragmentPdfListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pdf_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCREATEPIN: {
          if ("layout/activity_create_pin_0".equals(tag)) {
            return new PinSwitcherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_create_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEPAYMENTMETHOD: {
          if ("layout/dialog_choose_payment_method_0".equals(tag)) {
            return new ChoosePaymentMethodDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_payment_method is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCARREFOURPAYOPTIONS: {
          if ("layout/dialog_carrefour_pay_options_0".equals(tag)) {
            return new PayOptionsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_carrefour_pay_options is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId has no entry in INTERNAL_LAYOUT_ID_LOOKUP. The null tells the
    // caller that this mapper cannot build a binding for that layout.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: "layout/edittext_pin_0" gives
   * R.layout.edittext_pin, while null or a tag without the exact "layout/" prefix and "_0" suffix
   * gives 0.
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
   * Ids 0 to 20 return names from InnerBrLookup; any other id, negative ones included, returns
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Only views[0] is inspected. For a mapped layout it must carry a tag or a RuntimeException is
   * thrown; when it does carry one, the method still returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // The null and length checks run first, so reading views[0] below cannot go out of bounds.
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
    /**
     * Filled on the first access to sKeys, which is the first convertBrIdToString call.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(21);

    static {
      // Names are returned exactly as stored here, so each spelling in this table is what callers
      // get back.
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
   * Tag-to-id table used by getLayoutId. Its 22 keys are exactly the tags getDataBinder accepts,
   * each layout name wrapped as "layout/<name>_0". Being a nested class, it is loaded on first
   * access, so the map is built only when getLayoutId is first called.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Insertion order does not affect HashMap lookups. What matters is that each key equals the
      // string compared in the matching getDataBinder case.
      sKeys.put("layout/fragment_pdf_list_0", R.layout.fragment_pdf_list);
      sKeys.put("layout/toolbar_promotions_pdf_list_0", R.layout.toolbar_promotions_pdf_list);
      sKeys.put("layout/layout_pin_completed_0", R.layout.layout_pin_completed);
      sKeys.put("layout/layout_empty_toolbar_0", R.layout.layout_empty_toolbar);
      sKeys.put("layout/layout_app_toolbar_0", R.layout.layout_app_toolbar);
      sKeys.put("layout/layout_share_toolbar_0", R.layout.layout_share_toolbar);
      sKeys.put("layout/item_pdf_list_0", R.layout.item_pdf_list);
      sKeys.put("layout/item_myclub_offers_0", R.layout.item_myclub_offers);
      sKeys.put("layout/fragment_pdf_viewer_0", R.layout.fragment_pdf_viewer);
      sKeys.put("layout/fragment_myclub_offers_0", R.layout.fragment_myclub_offers);
      sKeys.put("layout/fragment_carrefour_pay_welcome_0", R.layout.fragment_carrefour_pay_welcome);
      sKeys.put("layout/fragment_carrefour_pay_create_myclubcard_0", R.layout.fragment_carrefour_pay_create_myclubcard);
      sKeys.put("layout/edittext_pin_0", R.layout.edittext_pin);
      sKeys.put("layout/cpay_unable_togenerate_barcode_layout_0", R.layout.cpay_unable_togenerate_barcode_layout);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_lock_screen_zion_0", R.layout.activity_lock_screen_zion);
      sKeys.put("layout/activity_lock_screen_0", R.layout.activity_lock_screen);
      sKeys.put("layout/activity_cpay_home_0", R.layout.activity_cpay_home);
      sKeys.put("layout/activity_about_barcode_0", R.layout.activity_about_barcode);
      sKeys.put("layout/activity_create_pin_0", R.layout.activity_create_pin);
      sKeys.put("layout/dialog_choose_payment_method_0", R.layout.dialog_choose_payment_method);
      sKeys.put("layout/dialog_carrefour_pay_options_0", R.layout.dialog_carrefour_pay_options);
    }
  }
}
