/*
 * Maps this module's layout resources to their data binding classes. It also converts between
 * layout tags, layout resource ids and binding variable names. A static SparseIntArray turns each
 * R.layout id into a small local constant. getDataBinder switches on that constant, checks that
 * the root view's tag equals the string expected for that layout, and constructs the matching
 * binding class. getLayoutId goes the other way, from tag string to resource id, through a
 * HashMap, and convertBrIdToString turns a numeric variable id into its name through a
 * SparseArray. collectDependencies supplies the mappers of other modules, and every table is
 * filled in a static initializer and afterwards only read by these methods.
 */
package com.jalladex.carrefouruae.fendemex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding2.CameraLayoutBinding;
import app.databinding2.CameraOverlayBinding;
import app.databinding2.ComposeBindingImpl;
import app.databinding2.ComposeContainerBinding;
import app.databinding2.ConfirmationBinding;
import app.databinding2.DiscoverBindingImpl;
import app.databinding2.DiscoverImageBinding;
import app.databinding2.DiscoverImageBodyBindingImpl;
import app.databinding2.FragmentContainerBindingImpl;
import app.databinding2.FragmentFendemexOnboardingBinding;
import app.databinding2.FragmentScanbusqrcodeBinding;
import app.databinding2.InstructionCounterBinding;
import app.databinding2.LoaderLayoutBinding;
import app.databinding2.NoCardBindingImpl;
import app.databinding2.ParagraphBindingImpl;
import app.databinding2.ParagraphListBindingImpl;
import app.databinding2.ProgressBindingImpl;
import app.databinding2.FendeMexBinding;
import app.databinding2.ScanPaymentBinding;
import app.databinding2.ScanProductHeaderBinding;
import app.databinding2.ScanProductLayoutBinding;
import app.databinding2.ScanItemCardBinding;
import app.databinding2.StoreListBinding;
import app.databinding2.ToolbarContainerBinding;
import app.databinding2.VideoCardBinding;
import app.databinding2.ViewToolbarBinding;
import app.databinding2.BagInfoBinding;
import app.databinding2.CartPaymentBinding;
import app.databinding2.RowBasketListBinding;
import app.databinding2.ScanVerifyBinding;
import app.databinding2.AddCardBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids are small positive integers so that 0 stays free. SparseIntArray returns 0 for a
   * missing key, and getDataBinder reads that 0 as "layout not handled here". The switch in
   * getDataBinder branches on these constants, never on the R.layout values themselves.
   */
  private static final int LAYOUT_ACTIVITYSCANANDGO = 1;

  private static final int LAYOUT_ACTIVITYSGBASE = 2;

  private static final int LAYOUT_BOTTOMSHEETDIALOGSTORELIST = 3;

  private static final int LAYOUT_FRAGMENTADDCARDOPTION = 4;

  private static final int LAYOUT_FRAGMENTADDNEWCARDSCNG = 5;

  private static final int LAYOUT_FRAGMENTCARTLIST = 6;

  private static final int LAYOUT_FRAGMENTINSTRUCTIONS = 7;

  private static final int LAYOUT_FRAGMENTPAYMENTCONFIRMATION = 8;

  private static final int LAYOUT_FRAGMENTPOSPAYMENT = 9;

  private static final int LAYOUT_FRAGMENTPRODUCTSCANNING = 10;

  private static final int LAYOUT_FRAGMENTSCANPRODUCT = 11;

  private static final int LAYOUT_FRAGMENTSCANANDGOONBOARDING = 12;

  private static final int LAYOUT_FRAGMENTSCANBUSQRCODE = 13;

  private static final int LAYOUT_FRAGMENTSCNGDISCOVER = 14;

  private static final int LAYOUT_FRAGMENTSCNGSAVEDCARDLIST = 15;

  private static final int LAYOUT_FRAGMENTSNGORDERHISTORY = 16;

  private static final int LAYOUT_LAYOUTBARCODESCANNER = 17;

  private static final int LAYOUT_LAYOUTMAPDETAILS = 18;

  private static final int LAYOUT_LAYOUTSCNGUPPERSCANNING = 19;

  private static final int LAYOUT_LAYOUTSTORELOCATOR = 20;

  private static final int LAYOUT_LAYOUTUPPERSCANNING = 21;

  private static final int LAYOUT_ROWBASKETLIST = 22;

  private static final int LAYOUT_ROWSINGLEUSEBAG = 23;

  private static final int LAYOUT_SCNGDISCOVERIMAGEBODYVIEW = 24;

  private static final int LAYOUT_SCNGDISCOVERIMAGEVIEW = 25;

  private static final int LAYOUT_SCNGDISCOVERIMAGEBODYITEM = 26;

  private static final int LAYOUT_SCNGDISCOVERPARAGRAPHLISTVIEW = 27;

  private static final int LAYOUT_SCNGDISCOVERPARAGRAPHVIEW = 28;

  private static final int LAYOUT_SCNGDISCOVERVIDEOLAYOUT = 29;

  private static final int LAYOUT_SORTBASKETLIST = 30;

  private static final int LAYOUT_VIEWBASKETUPDATESTATUS = 31;

  private static final int LAYOUT_VIEWBOTTOMSHEETCHECKOUTMSG = 32;

  private static final int LAYOUT_VIEWCHECKOUTCONFIRMATIONMSG = 33;

  private static final int LAYOUT_VIEWINSTOREPAY = 34;

  private static final int LAYOUT_VIEWPOSBOTTOMINSTRUCTIONS = 35;

  private static final int LAYOUT_VIEWPROGRESSBAR = 36;

  private static final int LAYOUT_VIEWSCANPRODUCTHEADER = 37;

  private static final int LAYOUT_VIEWTOOLBAR = 38;

  /**
   * Keyed by R.layout resource id, valued by one of the local constants above. The constructor
   * argument is only an initial capacity hint; the array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each put links a resource id to one case in getDataBinder. A layout absent from this table
    // makes getDataBinder return null even if a matching case exists. Each layout here also has
    // its tag listed in InnerLayoutIdLookup, so that id lookups and tag lookups agree.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sg_base, LAYOUT_ACTIVITYSGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheetdialog_storelist, LAYOUT_BOTTOMSHEETDIALOGSTORELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_card_option, LAYOUT_FRAGMENTADDCARDOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_new_card_scng, LAYOUT_FRAGMENTADDNEWCARDSCNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instructions, LAYOUT_FRAGMENTINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_payment_confirmation, LAYOUT_FRAGMENTPAYMENTCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pos_payment, LAYOUT_FRAGMENTPOSPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_scanning, LAYOUT_FRAGMENTPRODUCTSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scan_product, LAYOUT_FRAGMENTSCANPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fendemex_onboarding, LAYOUT_FRAGMENTSCANANDGOONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scanbusqrcode, LAYOUT_FRAGMENTSCANBUSQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scng_discover, LAYOUT_FRAGMENTSCNGDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scng_saved_cardlist, LAYOUT_FRAGMENTSCNGSAVEDCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sngorderhistory, LAYOUT_FRAGMENTSNGORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_barcode_scanner, LAYOUT_LAYOUTBARCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upper_scanning, LAYOUT_LAYOUTUPPERSCANNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scng_discover_image_body_view, LAYOUT_SCNGDISCOVERIMAGEBODYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scng_discover_image_view, LAYOUT_SCNGDISCOVERIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scng_discover_paragraph_list_view, LAYOUT_SCNGDISCOVERPARAGRAPHLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scng_discover_paragraph_view, LAYOUT_SCNGDISCOVERPARAGRAPHVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scng_discover_video_layout, LAYOUT_SCNGDISCOVERVIDEOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_basket_update_status, LAYOUT_VIEWBASKETUPDATESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_pos_bottom_instructions, LAYOUT_VIEWPOSBOTTOMINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_progressbar, LAYOUT_VIEWPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_scan_product_header, LAYOUT_VIEWSCANPRODUCTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_toolbar, LAYOUT_VIEWTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cartlist, LAYOUT_FRAGMENTCARTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_basketlist, LAYOUT_ROWBASKETLIST);
    // row_draderex is registered under LAYOUT_ROWSINGLEUSEBAG, so the constant's name, not the
    // layout name, selects its case below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_draderex, LAYOUT_ROWSINGLEUSEBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bottomsheet_checkout_msg, LAYOUT_VIEWBOTTOMSHEETCHECKOUTMSG);
  }

  /**
   * The data binding library combines this mapper with the ones returned here. Layouts and
   * variable ids from other modules, including the base adapters library, are then resolved by
   * those mappers when this one answers null or 0.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 9 matches the nine mappers added below. A new list is built on every call, so no
    // list is shared between callers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.instore.style.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.address.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.scanning.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.titaniumfeatures.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    result.add(new com.teldatec.features.payment.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding object for one inflated root view, or returns null when the layout id is
   * not registered in this module.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for an id not in the table, so a layout from another module
    // skips the whole block. Example: R.layout.view_toolbar yields 38 and reaches the
    // LAYOUT_VIEWTOOLBAR case, while an unregistered id yields 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and compared by every case below. A registered layout whose root view
      // carries no tag cannot be matched to a binding, so it fails with RuntimeException rather
      // than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag: "layout/", then the layout name, then "_0". A match
      // constructs the listed binding class from the component and view. Any other tag throws
      // IllegalArgumentException naming the layout and the tag received. Example: view_toolbar
      // tagged "layout/view_toolbar_0" returns a new ViewToolbarBinding, while the same view
      // tagged "layout/view_toolbar_1" throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSGBASE: {
          // equals is called on the string literal, so a tag that is not a String just fails the
          // comparison and reaches the throw. The binding class need not echo the layout name:
          // activity_sg_base yields ProgressBindingImpl.
          if ("layout/activity_sg_base_0".equals(tag)) {
            return new ProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sg_base is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTRUCTIONS: {
          if ("layout/fragment_instructions_0".equals(tag)) {
            return new ComposeContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSNGORDERHISTORY: {
          if ("layout/fragment_sngorderhistory_0".equals(tag)) {
            return new ComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sngorderhistory is invalid. Received: " + tag);
        }
        case  LAYOUT_SCNGDISCOVERPARAGRAPHLISTVIEW: {
          if ("layout/scng_discover_paragraph_list_view_0".equals(tag)) {
            return new ParagraphListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scng_discover_paragraph_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCNGDISCOVERPARAGRAPHVIEW: {
          if ("layout/scng_discover_paragraph_view_0".equals(tag)) {
            return new ParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scng_discover_paragraph_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOSBOTTOMINSTRUCTIONS: {
          if ("layout/view_pos_bottom_instructions_0".equals(tag)) {
            return new InstructionCounterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_pos_bottom_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPROGRESSBAR: {
          if ("layout/view_progressbar_0".equals(tag)) {
            return new LoaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSCANPRODUCTHEADER: {
          if ("layout/view_scan_product_header_0".equals(tag)) {
            return new ScanProductHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_scan_product_header is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTOOLBAR: {
          if ("layout/view_toolbar_0".equals(tag)) {
            return new ViewToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_toolbar is invalid. Received: " + tag);
        }
        // The constant and the layout differ in name here. The lookup table registers
        // fragment_fendemex_onboarding under LAYOUT_FRAGMENTSCANANDGOONBOARDING, so that layout's
        // tag is checked in this case and yields FragmentFendemexOnboardingBinding.
        case  LAYOUT_FRAGMENTSCANANDGOONBOARDING: {
          if ("layout/fragment_fendemex_onboarding_0".equals(tag)) {
            return new FragmentFendemexOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fendemex_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANBUSQRCODE: {
          if ("layout/fragment_scanbusqrcode_0".equals(tag)) {
            return new FragmentScanbusqrcodeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scanbusqrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCNGDISCOVER: {
          if ("layout/fragment_scng_discover_0".equals(tag)) {
            return new DiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scng_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_SCNGDISCOVERIMAGEBODYVIEW: {
          if ("layout/scng_discover_image_body_view_0".equals(tag)) {
            return new DiscoverImageBodyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scng_discover_image_body_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCNGDISCOVERIMAGEVIEW: {
          if ("layout/scng_discover_image_view_0".equals(tag)) {
            return new DiscoverImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scng_discover_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_SCNGDISCOVERVIDEOLAYOUT: {
          if ("layout/scng_discover_video_layout_0".equals(tag)) {
            return new VideoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scng_discover_video_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBASKETUPDATESTATUS: {
          if ("layout/view_basket_update_status_0".equals(tag)) {
            return new ConfirmationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_basket_update_status is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDIALOGSTORELIST: {
          if ("layout/bottomsheetdialog_storelist_0".equals(tag)) {
            return new StoreListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheetdialog_storelist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDCARDOPTION: {
          if ("layout/fragment_add_card_option_0".equals(tag)) {
            return new AddCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_card_option is invalid. Received: " + tag);
        }
        // fragment_add_new_card_scng yields ToolbarContainerBinding. The pairing of layout and
        // binding class in each case is what decides the returned type, whatever the names
        // suggest.
        case  LAYOUT_FRAGMENTADDNEWCARDSCNG: {
          if ("layout/fragment_add_new_card_scng_0".equals(tag)) {
            return new ToolbarContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_new_card_scng is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSPAYMENT: {
          if ("layout/fragment_pos_payment_0".equals(tag)) {
            return new FendeMexBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pos_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTSCANNING: {
          if ("layout/fragment_product_scanning_0".equals(tag)) {
            return new CameraLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCANPRODUCT: {
          if ("layout/fragment_scan_product_0".equals(tag)) {
            return new ScanProductLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scan_product is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSCNGSAVEDCARDLIST: {
          if ("layout/fragment_scng_saved_cardlist_0".equals(tag)) {
            return new NoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_scng_saved_cardlist is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBARCODESCANNER: {
          if ("layout/layout_barcode_scanner_0".equals(tag)) {
            return new CameraOverlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_barcode_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUPPERSCANNING: {
          if ("layout/layout_upper_scanning_0".equals(tag)) {
            return new ScanItemCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_upper_scanning is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYMENTCONFIRMATION: {
          if ("layout/fragment_payment_confirmation_0".equals(tag)) {
            return new ScanPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_payment_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARTLIST: {
          if ("layout/fragment_cartlist_0".equals(tag)) {
            return new CartPaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cartlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBASKETLIST: {
          if ("layout/row_basketlist_0".equals(tag)) {
            return new RowBasketListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_basketlist is invalid. Received: " + tag);
        }
        // Tags of row_draderex are checked here and produce a BagInfoBinding.
        case  LAYOUT_ROWSINGLEUSEBAG: {
          if ("layout/row_draderex_0".equals(tag)) {
            return new BagInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for row_draderex is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMSHEETCHECKOUTMSG: {
          if ("layout/view_bottomsheet_checkout_msg_0".equals(tag)) {
            return new ScanVerifyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bottomsheet_checkout_msg is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP. Returning null rather than
    // throwing lets the combined mappers from collectDependencies answer for that layout.
    return null;
  }

  /**
   * Multi-view variant, called with the root views of a layout. It follows the same lookup and tag
   * rules as the single-view method, but reads only the first view's tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists when
    // it is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table and same 0-for-unknown rule as the single-view method. A registered layout whose
    // first view has no tag throws RuntimeException.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // Null tells the caller that this mapper produced no binding for these views.
    return null;
  }

  /**
   * Resolves a tag string, in the same "layout/<name>_0" form that getDataBinder checks, back to
   * its R.layout id. The result is 0 when the tag is unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map, the same value an unknown tag produces below.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the exact string. Example: "layout/view_toolbar_0" returns
    // R.layout.view_toolbar, but "layout/view_toolbar" or any unlisted tag gets null from the map
    // and so 0. The unboxing happens only after the null test, so it cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding variable id into its name. SparseArray.get returns null for an id with
   * no entry, so an unknown id yields null rather than an exception. Example: 94 gives "viewModel"
   * and 96 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the variable-name table in a nested class. The table is therefore built on the first
   * call to convertBrIdToString, not when DataBinderMapperImpl itself is initialized.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 96 matches the entries below: ids 0 through 95, one name each, with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(96);

    static {
      // Id 0, "_all", is the data binding library's id for all variables together. The other names
      // follow with consecutive ids in character-code order.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessBtn");
      sKeys.put(2, "accountNumber");
      sKeys.put(3, "actionTitle");
      sKeys.put(4, "alertdailog");
      sKeys.put(5, "amount");
      sKeys.put(6, "basketCounter");
      sKeys.put(7, "basketList");
      sKeys.put(8, "burnAmount");
      sKeys.put(9, "businessNumber");
      sKeys.put(10, "button_text");
      sKeys.put(11, "cardInfo");
      sKeys.put(12, "cardNumberLength");
      sKeys.put(13, "card_number");
      sKeys.put(14, "cardsCount");
      sKeys.put(15, "country");
      sKeys.put(16, "currency");
      sKeys.put(17, "currencyType");
      sKeys.put(18, "currency_type");
      sKeys.put(19, "cvvMaxLength");
      sKeys.put(20, "date");
      sKeys.put(21, "datePickerDialog");
      sKeys.put(22, "defaultcard");
      sKeys.put(23, "desc");
      sKeys.put(24, "earnPoints");
      sKeys.put(25, "earnedPoint");
      sKeys.put(26, "expired");
      sKeys.put(27, "expiryDate");
      sKeys.put(28, "grandTotal");
      sKeys.put(29, "grand_total_amount");
      sKeys.put(30, "inStoreHelper");
      sKeys.put(31, "isAmex");
      sKeys.put(32, "isAmexCard");
      sKeys.put(33, "isBurnAmountVisible");
      sKeys.put(34, "isCarrefourNowJourneySupported");
      sKeys.put(35, "isCartScanMsgEnable");
      sKeys.put(36, "isDefault");
      sKeys.put(37, "isDefaultCard");
      sKeys.put(38, "isEarnPointsVisible");
      sKeys.put(39, "isEnd");
      sKeys.put(40, "isEvenPosition");
      sKeys.put(41, "isExpired");
      sKeys.put(42, "isFirstDialog");
      sKeys.put(43, "isNewCard");
      sKeys.put(44, "isPayNGoVisible");
      sKeys.put(45, "isQrCodeVisible");
      sKeys.put(46, "isVatApplicable");
      sKeys.put(47, "isViewDontReplace");
      sKeys.put(48, "itemCount");
      sKeys.put(49, "itemName");
      sKeys.put(50, "itemPrice");
      sKeys.put(51, "last4Digits");
      sKeys.put(52, "maxCVVLength");
      sKeys.put(53, "message");
      sKeys.put(54, "moveToLanding");
      sKeys.put(55, "msg");
      sKeys.put(56, "msg1");
      sKeys.put(57, "msg2");
      sKeys.put(58, "msgCount");
      sKeys.put(59, "negativemsg");
      sKeys.put(60, "nextStepMSG1");
      sKeys.put(61, "nextStepMSG2");
      sKeys.put(62, "nickName");
      sKeys.put(63, "noSimilarProducts");
      sKeys.put(64, "onBoardingFragment");
      sKeys.put(65, "onItemSelected");
      sKeys.put(66, "openedFromAddToCart");
      sKeys.put(67, "optionMenu");
      sKeys.put(68, "order");
      sKeys.put(69, "outOfStock");
      sKeys.put(70, "paymentUtils");
      sKeys.put(71, "positivemsg");
      sKeys.put(72, "productName");
      sKeys.put(73, "productTotalPrice");
      sKeys.put(74, "quantity");
      sKeys.put(75, "scanMessage");
      sKeys.put(76, "screenTitle");
      sKeys.put(77, "selected");
      sKeys.put(78, "shareViewModel");
      sKeys.put(79, "showActionBar");
      sKeys.put(80, "showDefault");
      sKeys.put(81, "showNoCardsContainer");
      sKeys.put(82, "substituteProducts");
      sKeys.put(83, "substituteTitle");
      sKeys.put(84, "subtitle");
      sKeys.put(85, "subtotal_amount");
      sKeys.put(86, "title");
      sKeys.put(87, "titleMsg");
      sKeys.put(88, "totalItems");
      sKeys.put(89, "totalOrderPrice");
      sKeys.put(90, "total_item_count");
      sKeys.put(91, "type");
      sKeys.put(92, "unitPrice");
      sKeys.put(93, "url");
      sKeys.put(94, "viewModel");
      sKeys.put(95, "viewTitle");
    }
  }

  /**
   * The reverse of the tag check in getDataBinder: each tag string that a case accepts maps to its
   * resource id, for getLayoutId. As a nested class it is initialized on first use, like
   * InnerBrLookup.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Filled with 30 entries, one for each layout put into INTERNAL_LAYOUT_ID_LOOKUP. The
     * constructor argument is only an initial capacity.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Keys are the exact strings the switch in getDataBinder accepts. A tag that getLayoutId
      // resolves to a layout therefore also passes that layout's tag check. Adding a layout to
      // this module means adding it here, to INTERNAL_LAYOUT_ID_LOOKUP and to the switch.
      sKeys.put("layout/activity_sg_base_0", R.layout.activity_sg_base);
      sKeys.put("layout/bottomsheetdialog_storelist_0", R.layout.bottomsheetdialog_storelist);
      sKeys.put("layout/fragment_add_card_option_0", R.layout.fragment_add_card_option);
      sKeys.put("layout/fragment_add_new_card_scng_0", R.layout.fragment_add_new_card_scng);
      sKeys.put("layout/fragment_instructions_0", R.layout.fragment_instructions);
      sKeys.put("layout/fragment_payment_confirmation_0", R.layout.fragment_payment_confirmation);
      sKeys.put("layout/fragment_pos_payment_0", R.layout.fragment_pos_payment);
      sKeys.put("layout/fragment_product_scanning_0", R.layout.fragment_product_scanning);
      sKeys.put("layout/fragment_scan_product_0", R.layout.fragment_scan_product);
      sKeys.put("layout/fragment_fendemex_onboarding_0", R.layout.fragment_fendemex_onboarding);
      sKeys.put("layout/fragment_scanbusqrcode_0", R.layout.fragment_scanbusqrcode);
      sKeys.put("layout/fragment_scng_discover_0", R.layout.fragment_scng_discover);
      sKeys.put("layout/fragment_scng_saved_cardlist_0", R.layout.fragment_scng_saved_cardlist);
      sKeys.put("layout/fragment_sngorderhistory_0", R.layout.fragment_sngorderhistory);
      sKeys.put("layout/layout_barcode_scanner_0", R.layout.layout_barcode_scanner);
      sKeys.put("layout/layout_upper_scanning_0", R.layout.layout_upper_scanning);
      sKeys.put("layout/scng_discover_image_body_view_0", R.layout.scng_discover_image_body_view);
      sKeys.put("layout/scng_discover_image_view_0", R.layout.scng_discover_image_view);
      sKeys.put("layout/scng_discover_paragraph_list_view_0", R.layout.scng_discover_paragraph_list_view);
      sKeys.put("layout/scng_discover_paragraph_view_0", R.layout.scng_discover_paragraph_view);
      sKeys.put("layout/scng_discover_video_layout_0", R.layout.scng_discover_video_layout);
      sKeys.put("layout/view_basket_update_status_0", R.layout.view_basket_update_status);
      sKeys.put("layout/view_pos_bottom_instructions_0", R.layout.view_pos_bottom_instructions);
      sKeys.put("layout/view_progressbar_0", R.layout.view_progressbar);
      sKeys.put("layout/view_scan_product_header_0", R.layout.view_scan_product_header);
      sKeys.put("layout/view_toolbar_0", R.layout.view_toolbar);
      sKeys.put("layout/fragment_cartlist_0", R.layout.fragment_cartlist);
      sKeys.put("layout/row_basketlist_0", R.layout.row_basketlist);
      sKeys.put("layout/row_draderex_0", R.layout.row_draderex);
      sKeys.put("layout/view_bottomsheet_checkout_msg_0", R.layout.view_bottomsheet_checkout_msg);
    }
  }
}
