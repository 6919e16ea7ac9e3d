/*
 * Turns Android layout resource ids into data-binding objects for the payment screens, and maps
 * view tags and binding ids back to layout ids and property names. A call to getDataBinder first
 * converts the resource id to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * switches on that constant, checks that the root view's tag equals the expected "layout/<name>_0"
 * string, and builds the matching binding class. getLayoutId and convertBrIdToString run the
 * reverse lookups through two nested holder classes whose static tables fill when each holder is
 * first used. All three tables are static and written only in static initializers, so every
 * instance shares them.
 */
package com.teldatec.features.payment;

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
 * The class keeps no per-instance fields, so any instance answers every lookup identically from
 * the static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 18, so 0 is left free to mean "not found" in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_ACTIVITYGIFTCARD = 1;

  private static final int LAYOUT_ACTIVITYPAYMENT = 2;

  private static final int LAYOUT_ACTIVITYPAYMENTWEB = 3;

  private static final int LAYOUT_ACTIVITYSAVEDCARDS = 4;

  private static final int LAYOUT_BOTTOMSHEETCARDMOREOPTION = 5;

  private static final int LAYOUT_CREDITCARDVIEW = 6;

  private static final int LAYOUT_DIGITALPAYONBOARDING = 7;

  private static final int LAYOUT_DIGITALPAYONBORDINGVIEW = 8;

  private static final int LAYOUT_DIGITALPAYVIEW = 9;

  private static final int LAYOUT_EASYPAISADIALOG = 10;

  private static final int LAYOUT_FRAGMENTADDUPDATECARD = 11;

  private static final int LAYOUT_FRAGMENTCARDSCAN = 12;

  private static final int LAYOUT_FRAGMENTCARDSLIST = 13;

  private static final int LAYOUT_ITEMSAVEDCARD = 14;

  private static final int LAYOUT_LAYOUTPAYMENTCARDLIST = 15;

  private static final int LAYOUT_MPESADIALOG = 16;

  private static final int LAYOUT_VIEWPAYMENTCARD = 17;

  private static final int LAYOUT_WALLETSTRANSACTIONSTABS = 18;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. SparseIntArray.get
   * returns 0 for an absent key, which getDataBinder treats as a layout that does not belong here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // These entries run once, at class load. A layout added here also needs a case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup, or its lookup will throw or return
    // nothing.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gift_card, LAYOUT_ACTIVITYGIFTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_web, LAYOUT_ACTIVITYPAYMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_saved_cards, LAYOUT_ACTIVITYSAVEDCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_card_more_option, LAYOUT_BOTTOMSHEETCARDMOREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lorletix_onboarding, LAYOUT_DIGITALPAYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lorletix_view, LAYOUT_DIGITALPAYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cards_list, LAYOUT_FRAGMENTCARDSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_paymentcard_list, LAYOUT_LAYOUTPAYMENTCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_payment_card, LAYOUT_VIEWPAYMENTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.credit_card_view, LAYOUT_CREDITCARDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_update_card, LAYOUT_FRAGMENTADDUPDATECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_saved_card, LAYOUT_ITEMSAVEDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lorletix_onbording_view, LAYOUT_DIGITALPAYONBORDINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_card_scan, LAYOUT_FRAGMENTCARDSCAN);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on every call; the capacity of 5 matches the
    // five mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.scanning.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks up a binding property id and gives its name, for example 3 gives "amount" and 0 gives
    // "_all". SparseArray.get returns null for any id outside 0 to 49.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.credit_card_view maps to 6 (LAYOUT_CREDITCARDVIEW), which passes the check
    // below and selects the credit_card_view case. An unknown resource id gives 0 and skips
    // straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case compares it with its expected string.
      // A view with no tag cannot be matched to any case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Each case accepts only the exact tag string for its layout. For example, a view inflated
        // from activity_gift_card must carry "layout/activity_gift_card_0" to get a
        // PaymentToolbarBindingImpl.
        case  LAYOUT_ACTIVITYGIFTCARD: {
          if ("layout/activity_gift_card_0".equals(tag)) {
            return new app.payment.databinding.PaymentToolbarBindingImpl(component, view);
          }
          // Any other tag, including a non-String object, fails the equals check and lands here;
          // the message includes the received tag to show what was found instead.
          throw new IllegalArgumentException("The tag for activity_gift_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new app.payment.databinding.WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTWEB: {
          if ("layout/activity_payment_web_0".equals(tag)) {
            return new app.payment.databinding.PaymentWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEDCARDS: {
          if ("layout/activity_saved_cards_0".equals(tag)) {
            return new app.payment.databinding.CardListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_cards is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALPAYONBOARDING: {
          if ("layout/lorletix_onboarding_0".equals(tag)) {
            return new app.payment.databinding.ViewPagerTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lorletix_onboarding is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALPAYVIEW: {
          if ("layout/lorletix_view_0".equals(tag)) {
            return new app.payment.databinding.LorleTixToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lorletix_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSLIST: {
          if ("layout/fragment_cards_list_0".equals(tag)) {
            return new app.payment.databinding.SavedCardsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cards_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPAYMENTCARD: {
          if ("layout/view_payment_card_0".equals(tag)) {
            return new app.payment.databinding.SavedCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_payment_card is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCARDMOREOPTION: {
          if ("layout/bottomsheet_card_more_option_0".equals(tag)) {
            return new app.payment.databinding.BookmarkActionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_card_more_option is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAYMENTCARDLIST: {
          if ("layout/layout_paymentcard_list_0".equals(tag)) {
            return new app.payment.databinding.CardStackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_paymentcard_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CREDITCARDVIEW: {
          if ("layout/credit_card_view_0".equals(tag)) {
            return new app.payment.databinding.CreditCardViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for credit_card_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDUPDATECARD: {
          if ("layout/fragment_add_update_card_0".equals(tag)) {
            return new app.payment.databinding.CardFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_update_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDCARD: {
          if ("layout/item_saved_card_0".equals(tag)) {
            return new app.payment.databinding.SavedCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_card is invalid. Received: " + tag);
        }
        case  LAYOUT_DIGITALPAYONBORDINGVIEW: {
          if ("layout/lorletix_onbording_view_0".equals(tag)) {
            return new app.payment.databinding.LorleTixOnboardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lorletix_onbording_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARDSCAN: {
          if ("layout/fragment_card_scan_0".equals(tag)) {
            return new app.payment.databinding.CardScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_card_scan is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every
    // matched case either returns a binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 at once, so the map lookup below never sees a null key.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/item_saved_card_0" gives R.layout.item_saved_card. A tag not in the map
    // gives null, which becomes 0 before unboxing, so the method never returns null or throws for
    // unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array gives null before the array is indexed, so views[0] below cannot fail
    // with an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; a null tag on it throws in the same way as the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * A static nested holder, so its table is filled on first access to sKeys rather than when the
   * outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Ids are the contiguous range 0 to 49, so the capacity of 50 matches the 50 entries exactly.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(50);

    static {
      // Id 0 is paired with "_all", and the remaining ids list property names in alphabetical
      // order.
      sKeys.put(0, "_all");
      sKeys.put(1, "accountNumber");
      sKeys.put(2, "alertdailog");
      sKeys.put(3, "amount");
      sKeys.put(4, "basketCounter");
      sKeys.put(5, "businessNumber");
      sKeys.put(6, "cardInfo");
      sKeys.put(7, "cardsCount");
      sKeys.put(8, "currency");
      sKeys.put(9, "cvvMaxLength");
      sKeys.put(10, "datePickerDialog");
      sKeys.put(11, "defaultcard");
      sKeys.put(12, "desc");
      sKeys.put(13, "expired");
      sKeys.put(14, "expiryDate");
      sKeys.put(15, "isAmex");
      sKeys.put(16, "isAmexCard");
      sKeys.put(17, "isCarrefourNowJourneySupported");
      sKeys.put(18, "isDefault");
      sKeys.put(19, "isDefaultCard");
      sKeys.put(20, "isEnd");
      sKeys.put(21, "isEvenPosition");
      sKeys.put(22, "isExpired");
      sKeys.put(23, "isFirstDialog");
      sKeys.put(24, "isNewCard");
      sKeys.put(25, "isViewDontReplace");
      sKeys.put(26, "last4Digits");
      sKeys.put(27, "message");
      sKeys.put(28, "moveToLanding");
      sKeys.put(29, "msg");
      sKeys.put(30, "negativemsg");
      sKeys.put(31, "nickName");
      sKeys.put(32, "noSimilarProducts");
      sKeys.put(33, "onItemSelected");
      sKeys.put(34, "openedFromAddToCart");
      sKeys.put(35, "outOfStock");
      sKeys.put(36, "paymentUtils");
      sKeys.put(37, "positivemsg");
      sKeys.put(38, "productName");
      sKeys.put(39, "productTotalPrice");
      sKeys.put(40, "quantity");
      sKeys.put(41, "selected");
      sKeys.put(42, "showActionBar");
      sKeys.put(43, "showDefault");
      sKeys.put(44, "showNoCardsContainer");
      sKeys.put(45, "substituteProducts");
      sKeys.put(46, "substituteTitle");
      sKeys.put(47, "titleMsg");
      sKeys.put(48, "unitPrice");
      sKeys.put(49, "url");
    }
  }

  /**
   * The reverse of getDataBinder's tag checks, holding the same 15 tag strings used in its cases.
   * It is also filled lazily, on first use by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must match, character for character, the tag string tested in the corresponding
      // getDataBinder case. Otherwise getLayoutId and getDataBinder would disagree about the same
      // view.
      sKeys.put("layout/activity_gift_card_0", R.layout.activity_gift_card);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_web_0", R.layout.activity_payment_web);
      sKeys.put("layout/activity_saved_cards_0", R.layout.activity_saved_cards);
      sKeys.put("layout/bottomsheet_card_more_option_0", R.layout.bottomsheet_card_more_option);
      sKeys.put("layout/lorletix_onboarding_0", R.layout.lorletix_onboarding);
      sKeys.put("layout/lorletix_view_0", R.layout.lorletix_view);
      sKeys.put("layout/fragment_cards_list_0", R.layout.fragment_cards_list);
      sKeys.put("layout/layout_paymentcard_list_0", R.layout.layout_paymentcard_list);
      sKeys.put("layout/view_payment_card_0", R.layout.view_payment_card);
      sKeys.put("layout/credit_card_view_0", R.layout.credit_card_view);
      sKeys.put("layout/fragment_add_update_card_0", R.layout.fragment_add_update_card);
      sKeys.put("layout/item_saved_card_0", R.layout.item_saved_card);
      sKeys.put("layout/lorletix_onbording_view_0", R.layout.lorletix_onbording_view);
      sKeys.put("layout/fragment_card_scan_0", R.layout.fragment_card_scan);
    }
  }
}
