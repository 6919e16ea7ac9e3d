/*
 * Resolves data-binding objects for this module's layouts and hands lookups it cannot answer to
 * the mappers of other modules. A caller passes a layout resource id; the id is mapped to a small
 * local number, the root view's tag is checked against one exact string, and the matching binding
 * class is built over that view. Two lazily loaded tables go the other way: one maps a tag string
 * back to a layout resource id, the other maps a numeric binding-variable id to its variable name.
 * The layout tables hold matching sets of layouts, so each tag known to one lookup is known to the
 * other.
 */
package com.jalladex.carrefour.instore.style;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.instore.databinding.DebitCardBindingImpl;
import app.instore.databinding.NewCardLayoutBindingImpl;
import app.instore.databinding.EditDeleteBindingImpl;
import app.instore.databinding.InStoreBinding;
import app.instore.databinding.PaymentMethodsBindingImpl;
import app.instore.databinding.CardDetailsBindingImpl;
import app.instore.databinding.SavedCardToggleBinding;
import databinding.SavedDebitCardBindingImpl;
import app.instore.databinding.SavedCardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.instore.databinding.CardInfoBindingImpl;
import app.instore.databinding.CloseMessageBindingImpl;
import app.instore.databinding.ErrorLayoutBinding;
import app.instore.databinding.ForceScanBinding;
import app.instore.databinding.InStoreContainerBinding;
import app.instore.databinding.InstructionPagerBinding;
import app.instore.databinding.PaymentModesBinding;
import app.instore.databinding.PromoCardBinding;
import app.instore.databinding.ShareRedemptionBinding;
import app.instore.databinding.SingleTextBinding;
import app.instore.databinding.StoreTimingsBinding;
import app.instore.databinding.ToggleVisibilityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because the layout map returns 0 for a missing key, so 0 can
   * mean "not this module's layout" in getDataBinder. Each constant is used only inside this
   * class, as a switch label, and the values only need to be distinct and positive.
   */
  private static final int LAYOUT_ACTIVITYINSTOREBASE = 1;

  private static final int LAYOUT_ACTIVITYTERMSANDCONDITIONS = 2;

  private static final int LAYOUT_EDITCARDBOTTOMSHEET = 3;

  private static final int LAYOUT_FRAGMENTADDNEWCARD = 4;

  private static final int LAYOUT_FRAGMENTINSTOREBASE = 5;

  private static final int LAYOUT_FRAGMENTINSTOREINSTRUCTIONSTEPS = 6;

  private static final int LAYOUT_FRAGMENTINSTOREINSTRUCTIONS = 7;

  private static final int LAYOUT_FRAGMENTSELECTPAYMENTOPTIONS = 8;

  private static final int LAYOUT_INSTORECUSTOMALERTDIALOG = 9;

  private static final int LAYOUT_INSTOREERROR = 10;

  private static final int LAYOUT_INSTORETABLAYOUT = 11;

  private static final int LAYOUT_INSTRUCTIONLAYOUT = 12;

  private static final int LAYOUT_ITEMSHIMMER = 13;

  private static final int LAYOUT_LAYOUTCARDLIST = 14;

  private static final int LAYOUT_LAYOUTMAPANDLIST = 15;

  private static final int LAYOUT_LAYOUTMAPHEADER = 16;

  private static final int LAYOUT_LAYOUTSTOREDETAILMAPANDVIEWPAGER = 17;

  private static final int LAYOUT_LAYOUTUSERINFOONSTORE = 18;

  private static final int LAYOUT_ORDERDETAILPRICEVIEW = 19;

  private static final int LAYOUT_ROWALLSTORE = 20;

  private static final int LAYOUT_ROWCARTSINGLEITEM = 21;

  private static final int LAYOUT_ROWSAVEDCARDLIST = 22;

  private static final int LAYOUT_ROWSTORECATEGORYNAME = 23;

  private static final int LAYOUT_SCNGROWCARTSINGLEITEM = 24;

  private static final int LAYOUT_SUPPORTPOPUPVIEW = 25;

  private static final int LAYOUT_UMSQUANTITYPICKER = 26;

  private static final int LAYOUT_UMSQUANTITYPICKERROW = 27;

  private static final int LAYOUT_VIDEOLAYOUT = 28;

  private static final int LAYOUT_VIEWADDREMOVEITEM = 29;

  private static final int LAYOUT_VIEWBOTTOMDASHBOARD = 30;

  private static final int LAYOUT_VIEWBOTTOMTOTALAMOUNT = 31;

  private static final int LAYOUT_VIEWBOTTOMSHEETSHAREAMOUNT = 32;

  private static final int LAYOUT_VIEWDASBBOARDMIDDLEWITHCARD = 33;

  private static final int LAYOUT_VIEWDASHBOARDBOTTOMITEM = 34;

  private static final int LAYOUT_VIEWDEBITCARD = 35;

  private static final int LAYOUT_VIEWEDITORDERITEMROW = 36;

  private static final int LAYOUT_VIEWFORCESCANPOPUP = 37;

  private static final int LAYOUT_VIEWINSTOREPRICE = 38;

  private static final int LAYOUT_VIEWINSTOREPAY = 39;

  private static final int LAYOUT_VIEWNEWCARD = 40;

  private static final int LAYOUT_VIEWNEWCARDFORM = 41;

  private static final int LAYOUT_VIEWORDERDETAILITEMROW = 42;

  private static final int LAYOUT_VIEWORDERITEMROW = 43;

  private static final int LAYOUT_VIEWPAYANDGO = 44;

  private static final int LAYOUT_VIEWPAYMENTMETHODCATEGORY = 45;

  private static final int LAYOUT_VIEWPAYMENTTOOLBAR = 46;

  private static final int LAYOUT_VIEWPRODUCTIMAGE = 47;

  private static final int LAYOUT_VIEWPROGRESSBAR = 48;

  private static final int LAYOUT_VIEWREFUNDDETAILITEMROW = 49;

  private static final int LAYOUT_VIEWSAVECARDTOGGLE = 50;

  private static final int LAYOUT_VIEWSAVEDDCCARD = 51;

  private static final int LAYOUT_VIEWSAVEDCARDLIST = 52;

  private static final int LAYOUT_VIEWSHAREPOINTREDEMPTION = 53;

  private static final int LAYOUT_VIEWTERMSCONDITIONS = 54;

  private static final int LAYOUT_VIEWUMSORDER = 55;

  /**
   * Maps a layout resource id (the key) to one of the local LAYOUT_ constants (the value). The
   * initial capacity of 55 only sizes the backing arrays; the array still grows if more entries
   * are put.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(55);

  static {
    // Each layout registered here must also have a case in getDataBinder's switch and a tag entry
    // in InnerLayoutIdLookup; adding a layout to only one of these places makes either the binding
    // lookup return null or the tag lookup return 0.
    layoutIdMap.put(R.layout.edit_card_bottomsheet, LAYOUT_EDITCARDBOTTOMSHEET);
    layoutIdMap.put(R.layout.fragment_in_store_base, LAYOUT_FRAGMENTINSTOREBASE);
    layoutIdMap.put(R.layout.instore_custom_alertdialog, LAYOUT_INSTORECUSTOMALERTDIALOG);
    layoutIdMap.put(R.layout.instore_error, LAYOUT_INSTOREERROR);
    layoutIdMap.put(R.layout.instruction_layout, LAYOUT_INSTRUCTIONLAYOUT);
    layoutIdMap.put(R.layout.item_shimmer, LAYOUT_ITEMSHIMMER);
    layoutIdMap.put(R.layout.layout_user_info_on_store, LAYOUT_LAYOUTUSERINFOONSTORE);
    layoutIdMap.put(R.layout.row_cart_single_item, LAYOUT_ROWCARTSINGLEITEM);
    layoutIdMap.put(R.layout.row_savedcard_list, LAYOUT_ROWSAVEDCARDLIST);
    layoutIdMap.put(R.layout.view_add_remove_item, LAYOUT_VIEWADDREMOVEITEM);
    layoutIdMap.put(R.layout.view_bottom_total_amount, LAYOUT_VIEWBOTTOMTOTALAMOUNT);
    layoutIdMap.put(R.layout.view_bottomsheet_shareamount, LAYOUT_VIEWBOTTOMSHEETSHAREAMOUNT);
    layoutIdMap.put(R.layout.view_dasbboard_middle_with_card, LAYOUT_VIEWDASBBOARDMIDDLEWITHCARD);
    layoutIdMap.put(R.layout.view_debitcard, LAYOUT_VIEWDEBITCARD);
    layoutIdMap.put(R.layout.view_forcescan_popup, LAYOUT_VIEWFORCESCANPOPUP);
    layoutIdMap.put(R.layout.view_new_card, LAYOUT_VIEWNEWCARD);
    layoutIdMap.put(R.layout.view_payandgo, LAYOUT_VIEWPAYANDGO);
    layoutIdMap.put(R.layout.view_payment_method_category, LAYOUT_VIEWPAYMENTMETHODCATEGORY);
    layoutIdMap.put(R.layout.view_payment_toolbar, LAYOUT_VIEWPAYMENTTOOLBAR);
    layoutIdMap.put(R.layout.view_sharepoint_redemption, LAYOUT_VIEWSHAREPOINTREDEMPTION);
    layoutIdMap.put(R.layout.view_instorepay, LAYOUT_VIEWINSTOREPAY);
    layoutIdMap.put(R.layout.view_terms_conditions, LAYOUT_VIEWTERMSCONDITIONS);
    layoutIdMap.put(R.layout.fragment_select_payment_options, LAYOUT_FRAGMENTSELECTPAYMENTOPTIONS);
    layoutIdMap.put(R.layout.view_saved_dc_card, LAYOUT_VIEWSAVEDDCCARD);
    layoutIdMap.put(R.layout.view_newcard_form, LAYOUT_VIEWNEWCARDFORM);
    layoutIdMap.put(R.layout.view_savecard_toggle, LAYOUT_VIEWSAVECARDTOGGLE);
    layoutIdMap.put(R.layout.fragment_addnewcard, LAYOUT_FRAGMENTADDNEWCARD);
    layoutIdMap.put(R.layout.layout_card_list, LAYOUT_LAYOUTCARDLIST);
  }

  /**
   * Returns the mappers of other modules that this one relies on, in a fixed order, so the
   * data-binding runtime can also consult them for layouts this class does not recognise. A new
   * instance of every mapper is created on each call, and the list holds eight entries, matching
   * its initial capacity.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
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
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts, which lets the caller try another mapper; it throws when the layout is known
   * but the view has no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent componentRef, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so any foreign layout id yields 0
    // here.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only positive values are local layouts; the 0 from a missing key skips straight to the null
    // return without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so views of other modules'
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The tag must equal one exact string per layout, compared with String.equals, so a tag of
      // another type, even one whose text matches, fails the check. For example,
      // R.layout.item_shimmer maps to 13, case LAYOUT_ITEMSHIMMER accepts only
      // "layout/item_shimmer_0" and returns a ToggleVisibilityBinding; any other tag falls through
      // to the IllegalArgumentException for that case.
      switch(localizedLayoutId) {
        case  LAYOUT_EDITCARDBOTTOMSHEET: {
          // Putting the constant string first in the equals call keeps the comparison from
          // throwing even when the tag is not a String.
          if ("layout/edit_card_bottomsheet_0".equals(tag)) {
            return new EditDeleteBindingImpl(componentRef, view);
          }
          // Every case ends either in a return or a throw, so no case can fall through into the
          // next one.
          throw new IllegalArgumentException("The tag for edit_card_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCARTSINGLEITEM: {
          if ("layout/row_cart_single_item_0".equals(tag)) {
            // The binding class returned for each layout is fixed by this switch and is not
            // derived from the layout name, so renaming a layout does not change which class is
            // created.
            return new app.instore.databinding.ProductUnitPriceBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for row_cart_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSAVEDCARDLIST: {
          if ("layout/row_savedcard_list_0".equals(tag)) {
            return new SavedCardBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for row_savedcard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEWCARD: {
          if ("layout/view_new_card_0".equals(tag)) {
            return new NewCardLayoutBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_new_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDEBITCARD: {
          if ("layout/view_debitcard_0".equals(tag)) {
            return new DebitCardBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_debitcard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTERMSCONDITIONS: {
          if ("layout/view_terms_conditions_0".equals(tag)) {
            // As with the other cases, changing which class a layout returns here also changes
            // what type callers receive after casting the result.
            return new app.instore.databinding.SavedCardOptionBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_terms_conditions is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINSTOREPAY: {
          if ("layout/view_instorepay_0".equals(tag)) {
            return new InStoreBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_instorepay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINSTOREBASE: {
          if ("layout/fragment_in_store_base_0".equals(tag)) {
            return new InStoreContainerBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_store_base is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTOREERROR: {
          if ("layout/instore_error_0".equals(tag)) {
            return new ErrorLayoutBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for instore_error is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTRUCTIONLAYOUT: {
          if ("layout/instruction_layout_0".equals(tag)) {
            return new InstructionPagerBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for instruction_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHIMMER: {
          if ("layout/item_shimmer_0".equals(tag)) {
            return new ToggleVisibilityBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for item_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERINFOONSTORE: {
          if ("layout/layout_user_info_on_store_0".equals(tag)) {
            return new StoreTimingsBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_info_on_store is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDASBBOARDMIDDLEWITHCARD: {
          if ("layout/view_dasbboard_middle_with_card_0".equals(tag)) {
            return new CardInfoBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_dasbboard_middle_with_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFORCESCANPOPUP: {
          if ("layout/view_forcescan_popup_0".equals(tag)) {
            return new ForceScanBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_forcescan_popup is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYANDGO: {
          if ("layout/view_payandgo_0".equals(tag)) {
            return new PaymentModesBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_payandgo is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTMETHODCATEGORY: {
          if ("layout/view_payment_method_category_0".equals(tag)) {
            return new SingleTextBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_method_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTPAYMENTOPTIONS: {
          if ("layout/fragment_select_payment_options_0".equals(tag)) {
            return new PaymentMethodsBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_payment_options is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSAVEDDCCARD: {
          if ("layout/view_saved_dc_card_0".equals(tag)) {
            return new SavedDebitCardBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_saved_dc_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEWCARDFORM: {
          if ("layout/view_newcard_form_0".equals(tag)) {
            return new CardDetailsBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_newcard_form is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSAVECARDTOGGLE: {
          if ("layout/view_savecard_toggle_0".equals(tag)) {
            return new SavedCardToggleBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_savecard_toggle is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDNEWCARD: {
          if ("layout/fragment_addnewcard_0".equals(tag)) {
            return new app.instore.databinding.AddNewCardBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for fragment_addnewcard is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCARDLIST: {
          if ("layout/layout_card_list_0".equals(tag)) {
            return new app.instore.databinding.PaymentCardsBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for layout_card_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTTOOLBAR: {
          if ("layout/view_payment_toolbar_0".equals(tag)) {
            return new CloseMessageBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMTOTALAMOUNT: {
          if ("layout/view_bottom_total_amount_0".equals(tag)) {
            return new app.instore.databinding.PaymentBottomSheetBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_bottom_total_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWADDREMOVEITEM: {
          if ("layout/view_add_remove_item_0".equals(tag)) {
            return new app.instore.databinding.QuantityBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_add_remove_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSHAREPOINTREDEMPTION: {
          if ("layout/view_sharepoint_redemption_0".equals(tag)) {
            return new app.instore.databinding.RedeemPointsBindingImpl(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_sharepoint_redemption is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBOTTOMSHEETSHAREAMOUNT: {
          if ("layout/view_bottomsheet_shareamount_0".equals(tag)) {
            return new ShareRedemptionBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for view_bottomsheet_shareamount is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTORECUSTOMALERTDIALOG: {
          if ("layout/instore_custom_alertdialog_0".equals(tag)) {
            return new PromoCardBinding(componentRef, view);
          }
          throw new IllegalArgumentException("The tag for instore_custom_alertdialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that map to 0, that is, layouts this module does not own.
    return null;
  }

  /**
   * Variant for a layout whose root is several views; the tag is taken from the first view only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent componentRef, View[] views, int layoutId) {
    // A null or empty array yields null before the layout map is consulted, so views[0] below is
    // never read out of range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layout map as the single-view method, so the same unknown-id rule gives null
    // here.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose first view lacks a tag throws a RuntimeException, matching the
      // single-view method's behaviour.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    // After the tag check, control reaches this null return for both known and unknown layouts.
    return null;
  }

  /**
   * Turns a view tag string back into a layout resource id, returning 0 for a null tag or for a
   * tag not listed in InnerLayoutIdLookup. For example, "layout/view_debitcard_0" gives
   * R.layout.view_debitcard, while "layout/view_debitcard_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check avoids relying on how the map handles a null key and gives the same 0 as an
    // unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The lookup result is a boxed Integer, so a missing key is checked for null before unboxing;
    // unboxing null would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Converts a numeric binding-variable id to its name, returning null when the id has no entry,
   * since SparseArray.get returns null for a missing key. For example, 5 gives "amount" and 80
   * gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Referencing InnerBrLookup here is what triggers its static initialiser, so the table is
    // built on first use rather than when this class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder for the binding-variable name table; being a separate nested class, its static block
   * runs only on its first access, which the JVM performs once and thread-safely.
   */
  private static class InnerBrLookup {
    /**
     * Sized to 80, which matches the ids 0 to 79 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(80);

    static {
      // The ids are consecutive from 0 and the names are in sorted order, so a name's id is its
      // position in this list; inserting a name in the middle shifts every later id.
      sKeys.put(0, "_all");
      sKeys.put(1, "accessBtn");
      sKeys.put(2, "accountNumber");
      sKeys.put(3, "actionTitle");
      sKeys.put(4, "alertdailog");
      sKeys.put(5, "amount");
      sKeys.put(6, "basketCounter");
      sKeys.put(7, "burnAmount");
      sKeys.put(8, "businessNumber");
      sKeys.put(9, "button_text");
      sKeys.put(10, "cardInfo");
      sKeys.put(11, "cardNumberLength");
      sKeys.put(12, "card_number");
      sKeys.put(13, "cardsCount");
      sKeys.put(14, "country");
      sKeys.put(15, "currency");
      sKeys.put(16, "currencyType");
      sKeys.put(17, "currency_type");
      sKeys.put(18, "cvvMaxLength");
      sKeys.put(19, "datePickerDialog");
      sKeys.put(20, "defaultcard");
      sKeys.put(21, "desc");
      sKeys.put(22, "earnPoints");
      sKeys.put(23, "earnedPoint");
      sKeys.put(24, "expired");
      sKeys.put(25, "expiryDate");
      sKeys.put(26, "grand_total_amount");
      sKeys.put(27, "isAmex");
      sKeys.put(28, "isAmexCard");
      sKeys.put(29, "isBurnAmountVisible");
      sKeys.put(30, "isCarrefourNowJourneySupported");
      sKeys.put(31, "isDefault");
      sKeys.put(32, "isDefaultCard");
      sKeys.put(33, "isEarnPointsVisible");
      sKeys.put(34, "isEnd");
      sKeys.put(35, "isEvenPosition");
      sKeys.put(36, "isExpired");
      sKeys.put(37, "isFirstDialog");
      sKeys.put(38, "isNewCard");
      sKeys.put(39, "isPayNGoVisible");
      sKeys.put(40, "isVatApplicable");
      sKeys.put(41, "isViewDontReplace");
      sKeys.put(42, "itemCount");
      sKeys.put(43, "last4Digits");
      sKeys.put(44, "maxCVVLength");
      sKeys.put(45, "message");
      sKeys.put(46, "moveToLanding");
      sKeys.put(47, "msg");
      sKeys.put(48, "msg1");
      sKeys.put(49, "msg2");
      sKeys.put(50, "negativemsg");
      sKeys.put(51, "nickName");
      sKeys.put(52, "noSimilarProducts");
      sKeys.put(53, "onItemSelected");
      sKeys.put(54, "openedFromAddToCart");
      sKeys.put(55, "order");
      sKeys.put(56, "outOfStock");
      sKeys.put(57, "paymentUtils");
      sKeys.put(58, "positivemsg");
      sKeys.put(59, "productName");
      sKeys.put(60, "productTotalPrice");
      sKeys.put(61, "quantity");
      sKeys.put(62, "screenTitle");
      sKeys.put(63, "selected");
      sKeys.put(64, "shareViewModel");
      sKeys.put(65, "showActionBar");
      sKeys.put(66, "showDefault");
      sKeys.put(67, "showNoCardsContainer");
      sKeys.put(68, "substituteProducts");
      sKeys.put(69, "substituteTitle");
      sKeys.put(70, "subtotal_amount");
      sKeys.put(71, "titleMsg");
      sKeys.put(72, "totalItems");
      sKeys.put(73, "totalOrderPrice");
      sKeys.put(74, "total_item_count");
      sKeys.put(75, "type");
      sKeys.put(76, "unitPrice");
      sKeys.put(77, "url");
      sKeys.put(78, "viewModel");
      sKeys.put(79, "viewTitle");
    }
  }

  /**
   * Holder for the tag-to-layout table used by getLayoutId; like InnerBrLookup, it is initialised
   * on first access.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 55 exceeds the number of tags put below, so the map does not need to
     * resize while the static block fills it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each key is the exact tag string that getDataBinder's switch accepts for the same layout,
      // so a tag resolved here leads back to a case that succeeds there.
      sKeys.put("layout/edit_card_bottomsheet_0", R.layout.edit_card_bottomsheet);
      sKeys.put("layout/fragment_in_store_base_0", R.layout.fragment_in_store_base);
      sKeys.put("layout/instore_custom_alertdialog_0", R.layout.instore_custom_alertdialog);
      sKeys.put("layout/instore_error_0", R.layout.instore_error);
      sKeys.put("layout/instruction_layout_0", R.layout.instruction_layout);
      sKeys.put("layout/item_shimmer_0", R.layout.item_shimmer);
      sKeys.put("layout/layout_user_info_on_store_0", R.layout.layout_user_info_on_store);
      sKeys.put("layout/row_cart_single_item_0", R.layout.row_cart_single_item);
      sKeys.put("layout/row_savedcard_list_0", R.layout.row_savedcard_list);
      sKeys.put("layout/view_add_remove_item_0", R.layout.view_add_remove_item);
      sKeys.put("layout/view_bottom_total_amount_0", R.layout.view_bottom_total_amount);
      sKeys.put("layout/view_bottomsheet_shareamount_0", R.layout.view_bottomsheet_shareamount);
      sKeys.put("layout/view_dasbboard_middle_with_card_0", R.layout.view_dasbboard_middle_with_card);
      sKeys.put("layout/view_debitcard_0", R.layout.view_debitcard);
      sKeys.put("layout/view_forcescan_popup_0", R.layout.view_forcescan_popup);
      sKeys.put("layout/view_new_card_0", R.layout.view_new_card);
      sKeys.put("layout/view_payandgo_0", R.layout.view_payandgo);
      sKeys.put("layout/view_payment_method_category_0", R.layout.view_payment_method_category);
      sKeys.put("layout/view_payment_toolbar_0", R.layout.view_payment_toolbar);
      sKeys.put("layout/view_sharepoint_redemption_0", R.layout.view_sharepoint_redemption);
      sKeys.put("layout/view_instorepay_0", R.layout.view_instorepay);
      sKeys.put("layout/view_terms_conditions_0", R.layout.view_terms_conditions);
      sKeys.put("layout/fragment_select_payment_options_0", R.layout.fragment_select_payment_options);
      sKeys.put("layout/view_saved_dc_card_0", R.layout.view_saved_dc_card);
      sKeys.put("layout/view_newcard_form_0", R.layout.view_newcard_form);
      sKeys.put("layout/view_savecard_toggle_0", R.layout.view_savecard_toggle);
      sKeys.put("layout/fragment_addnewcard_0", R.layout.fragment_addnewcard);
      sKeys.put("layout/layout_card_list_0", R.layout.layout_card_list);
    }
  }
}
