/*
 * Maps layout resource ids and view tags to data binding classes for six layouts of this module,
 * and maps binding-field ids to their names. getDataBinder first turns a layout id into a small
 * local index through layoutIdToIndex. It then checks the root view's tag against the exact
 * "layout/<name>_0" string for that layout before building the binding. getLayoutId runs the other
 * way, from tag to layout id, through LayoutTagIds. Both tables are static and filled once in
 * static initializers, so both must be updated together when a layout is added.
 */
package com.jalladex.bridevik;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import bridevik.databinding.CouponsBindingImpl;
import bridevik.databinding.ReferralCodeBindingImpl;
import bridevik.databinding.ReferralCouponItemBindingImpl;
import bridevik.databinding.BrideVikBindingImpl;
import bridevik.databinding.BrideVikPageBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_FRAGMENTREFERALPROGRAM = 1;

  private static final int LAYOUT_FRAGMENTREFERALPROGRAMREFERFRIEND = 2;

  private static final int LAYOUT_FRAGMENTREFERRALPROMOCODES = 3;

  private static final int LAYOUT_REFERRALBOTTOMSHEETFRAGMENT = 4;

  private static final int LAYOUT_REFERRALCOUPONITEM = 5;

  private static final int LAYOUT_REFERRALPROGRAMCUSTOMVIEW = 6;

  private static final int LAYOUT_REFERRALPROGRAMPAGE = 7;

  /**
   * Keys are R.layout ids and values are the local indexes above, so the switch in getDataBinder
   * works on small constants rather than resource ids.
   */
  private static final SparseIntArray layoutIdToIndex = new SparseIntArray(7);

  static {
    layoutIdToIndex.put(R.layout.fragment_referal_program, LAYOUT_FRAGMENTREFERALPROGRAM);
    layoutIdToIndex.put(R.layout.fragment_referral_program_refer_friend, LAYOUT_FRAGMENTREFERALPROGRAMREFERFRIEND);
    layoutIdToIndex.put(R.layout.fragment_referral_promo_codes, LAYOUT_FRAGMENTREFERRALPROMOCODES);
    layoutIdToIndex.put(R.layout.referral_coupon_item, LAYOUT_REFERRALCOUPONITEM);
    layoutIdToIndex.put(R.layout.referral_program_page, LAYOUT_REFERRALPROGRAMPAGE);
    layoutIdToIndex.put(R.layout.referral_bottom_sheet_fragment, LAYOUT_REFERRALBOTTOMSHEETFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id that was never put in the table gives 0, the if is skipped, and the
    // method returns null without reading the tag.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null tag throws rather than returning null, because the layout id has already shown that
      // this module owns the view.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_REFERRALPROGRAMPAGE: {
          // The tag must equal the expected string exactly. A view from the same layout id with
          // any other tag is rejected with IllegalArgumentException instead of being bound to this
          // class.
          if ("layout/referral_program_page_0".equals(tag)) {
            return new BrideVikPageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_program_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERALPROGRAM: {
          if ("layout/fragment_referal_program_0".equals(tag)) {
            return new BrideVikBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referal_program is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERALPROGRAMREFERFRIEND: {
          if ("layout/fragment_referral_program_refer_friend_0".equals(tag)) {
            return new ReferralCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_program_refer_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREFERRALPROMOCODES: {
          if ("layout/fragment_referral_promo_codes_0".equals(tag)) {
            return new CouponsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_referral_promo_codes is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALCOUPONITEM: {
          if ("layout/referral_coupon_item_0".equals(tag)) {
            return new ReferralCouponItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFERRALBOTTOMSHEETFRAGMENT: {
          if ("layout/referral_bottom_sheet_fragment_0".equals(tag)) {
            return new bridevik.databinding.GiftDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for referral_bottom_sheet_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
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
    // A null tag gives 0, the same result as an unknown tag, so callers can treat 0 as "no
    // layout".
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.layoutTagToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, so any id outside 0 to 51 gives
    // null.
    String tmpVal = BrIdNames.brIdToName.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 5 matches the five mappers added below; each comes from another package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.jalladex.components.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested static class, the JVM initializes it, and so fills the table, only when
   * convertBrIdToString first reads brIdToName.
   */
  private static class BrIdNames {
    static final SparseArray<String> brIdToName = new SparseArray<>(52);

    static {
      // Id 0 is "_all", and ids 1 to 51 follow the alphabetical order of their names. Example:
      // convertBrIdToString(27) returns "message".
      brIdToName.put(0, "_all");
      brIdToName.put(1, "accountNumber");
      brIdToName.put(2, "alertdailog");
      brIdToName.put(3, "amount");
      brIdToName.put(4, "basketCounter");
      brIdToName.put(5, "businessNumber");
      brIdToName.put(6, "cardInfo");
      brIdToName.put(7, "cardsCount");
      brIdToName.put(8, "currency");
      brIdToName.put(9, "cvvMaxLength");
      brIdToName.put(10, "datePickerDialog");
      brIdToName.put(11, "defaultcard");
      brIdToName.put(12, "desc");
      brIdToName.put(13, "expired");
      brIdToName.put(14, "expiryDate");
      brIdToName.put(15, "isAmex");
      brIdToName.put(16, "isAmexCard");
      brIdToName.put(17, "isCarrefourNowJourneySupported");
      brIdToName.put(18, "isDefault");
      brIdToName.put(19, "isDefaultCard");
      brIdToName.put(20, "isEnd");
      brIdToName.put(21, "isEvenPosition");
      brIdToName.put(22, "isExpired");
      brIdToName.put(23, "isFirstDialog");
      brIdToName.put(24, "isNewCard");
      brIdToName.put(25, "isViewDontReplace");
      brIdToName.put(26, "last4Digits");
      brIdToName.put(27, "message");
      brIdToName.put(28, "moveToLanding");
      brIdToName.put(29, "msg");
      brIdToName.put(30, "negativemsg");
      brIdToName.put(31, "nickName");
      brIdToName.put(32, "noSimilarProducts");
      brIdToName.put(33, "onItemSelected");
      brIdToName.put(34, "openedFromAddToCart");
      brIdToName.put(35, "outOfStock");
      brIdToName.put(36, "paymentUtils");
      brIdToName.put(37, "positivemsg");
      brIdToName.put(38, "productName");
      brIdToName.put(39, "productTotalPrice");
      brIdToName.put(40, "quantity");
      brIdToName.put(41, "selected");
      brIdToName.put(42, "showActionBar");
      brIdToName.put(43, "showDefault");
      brIdToName.put(44, "showNoCardsContainer");
      brIdToName.put(45, "showProgress");
      brIdToName.put(46, "substituteProducts");
      brIdToName.put(47, "substituteTitle");
      brIdToName.put(48, "titleMsg");
      brIdToName.put(49, "unitPrice");
      brIdToName.put(50, "url");
      brIdToName.put(51, "viewModel");
    }
  }

  private static class LayoutTagIds {
    /**
     * Inverse of the tag checks in getDataBinder: each key is the exact tag string compared there,
     * and each value is the layout id that layoutIdToIndex expects.
     */
    static final HashMap<String, Integer> layoutTagToId = new HashMap<>(7);

    static {
      layoutTagToId.put("layout/fragment_referal_program_0", R.layout.fragment_referal_program);
      layoutTagToId.put("layout/fragment_referral_program_refer_friend_0", R.layout.fragment_referral_program_refer_friend);
      layoutTagToId.put("layout/fragment_referral_promo_codes_0", R.layout.fragment_referral_promo_codes);
      layoutTagToId.put("layout/referral_coupon_item_0", R.layout.referral_coupon_item);
      layoutTagToId.put("layout/referral_program_page_0", R.layout.referral_program_page);
      layoutTagToId.put("layout/referral_bottom_sheet_fragment_0", R.layout.referral_bottom_sheet_fragment);
    }
  }
}
