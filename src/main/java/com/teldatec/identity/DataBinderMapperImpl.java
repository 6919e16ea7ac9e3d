/*
 * Resolves this module's five layouts to their generated binding classes, and translates ids and
 * layout tags for the data-binding runtime. getDataBinder turns a layout resource id into a small
 * internal number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and builds the
 * matching BindingImpl; layouts from elsewhere give null. getLayoutId goes the other way, from tag
 * string to resource id, and convertBrIdToString turns an id back into a name. collectDependencies
 * lists the mappers of the libraries this module builds on, so the runtime can consult them for
 * layouts not handled here.
 */
package com.teldatec.identity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldatec.identity.databinding.ActivityLanguageCountrySelectorBindingImpl;
import com.teldatec.identity.databinding.FragmentCountryAndLanguageSelectorBindingImpl;
import com.teldatec.identity.databinding.FragmentSelectCountryBindingImpl;
import com.teldatec.identity.databinding.ItemCountryBindingImpl;
import com.teldatec.identity.databinding.ItemLanguageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * only mean the layout does not belong to this module.
   */
  private static final int LAYOUT_ACTIVITYLANGUAGECOUNTRYSELECTOR = 1;

  private static final int LAYOUT_FRAGMENTCOUNTRYANDLANGUAGESELECTOR = 2;

  private static final int LAYOUT_FRAGMENTSELECTCOUNTRY = 3;

  private static final int LAYOUT_ITEMCOUNTRY = 4;

  private static final int LAYOUT_ITEMLANGUAGE = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_country_selector, LAYOUT_ACTIVITYLANGUAGECOUNTRYSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_and_language_selector, LAYOUT_FRAGMENTCOUNTRYANDLANGUAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_country, LAYOUT_FRAGMENTSELECTCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country, LAYOUT_ITEMCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
  }

  @Override
  public  List<DataBinderMapper> collectDependencies(
    ) {
    // The capacity of 6 matches the six mappers added, and the list order is the order in which
    // they are handed to the runtime.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.address.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.titaniumfeatures.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry, so an id above 51 yields null rather
    // than an exception.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, R.layout.item_country maps to 4, while any other module's layout id maps to 0
    // and falls through to the null at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout known here but inflated without a tag throws instead of returning null, so no
      // other mapper gets a chance at it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLANGUAGECOUNTRYSELECTOR: {
          // Only this exact tag string is accepted; any other tag throws IllegalArgumentException
          // with the received value in the message.
          if("layout/activity_language_country_selector_0".equals(tag)) {
            return new ActivityLanguageCountrySelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language_country_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUNTRYANDLANGUAGESELECTOR: {
          if("layout/fragment_country_and_language_selector_0".equals(tag)) {
            return new FragmentCountryAndLanguageSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_country_and_language_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOUNTRY: {
          if("layout/fragment_select_country_0".equals(tag)) {
            return new FragmentSelectCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUNTRY: {
          if("layout/item_country_0".equals(tag)) {
            return new ItemCountryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_country is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
      }
    }
    // null tells the runtime that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers test for 0 rather than
    // catching an error.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/item_country_0" gives R.layout.item_country, and an unlisted string
    // gets null from the map and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This overload takes several root views. For these five layouts it builds no binding, so
    // after the tag check it returns null for every input.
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

  private static class InnerBrLookup {
    /**
     * Keys run from 0 through 51 and fill the capacity of 52 exactly; the names are in
     * character-code order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(52);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "accountNumber");
      sKeys.put(2, "alertdailog");
      sKeys.put(3, "amount");
      sKeys.put(4, "basketCounter");
      sKeys.put(5, "businessNumber");
      sKeys.put(6, "cardInfo");
      sKeys.put(7, "cardsCount");
      sKeys.put(8, "country");
      sKeys.put(9, "currency");
      sKeys.put(10, "cvvMaxLength");
      sKeys.put(11, "datePickerDialog");
      sKeys.put(12, "defaultcard");
      sKeys.put(13, "desc");
      sKeys.put(14, "expired");
      sKeys.put(15, "expiryDate");
      sKeys.put(16, "isAmex");
      sKeys.put(17, "isAmexCard");
      sKeys.put(18, "isCarrefourNowJourneySupported");
      sKeys.put(19, "isDefault");
      sKeys.put(20, "isDefaultCard");
      sKeys.put(21, "isEnd");
      sKeys.put(22, "isEvenPosition");
      sKeys.put(23, "isExpired");
      sKeys.put(24, "isFirstDialog");
      sKeys.put(25, "isNewCard");
      sKeys.put(26, "isViewDontReplace");
      sKeys.put(27, "last4Digits");
      sKeys.put(28, "message");
      sKeys.put(29, "moveToLanding");
      sKeys.put(30, "msg");
      sKeys.put(31, "negativemsg");
      sKeys.put(32, "nickName");
      sKeys.put(33, "noSimilarProducts");
      sKeys.put(34, "onItemSelected");
      sKeys.put(35, "openedFromAddToCart");
      sKeys.put(36, "outOfStock");
      sKeys.put(37, "paymentUtils");
      sKeys.put(38, "positivemsg");
      sKeys.put(39, "productName");
      sKeys.put(40, "productTotalPrice");
      sKeys.put(41, "quantity");
      sKeys.put(42, "selected");
      sKeys.put(43, "showActionBar");
      sKeys.put(44, "showDefault");
      sKeys.put(45, "showNoCardsContainer");
      sKeys.put(46, "substituteProducts");
      sKeys.put(47, "substituteTitle");
      sKeys.put(48, "titleMsg");
      sKeys.put(49, "unitPrice");
      sKeys.put(50, "url");
      sKeys.put(51, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings that getDataBinder compares against, and values are the layout
     * resource ids, five entries in all.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/activity_language_country_selector_0", R.layout.activity_language_country_selector);
      sKeys.put("layout/fragment_country_and_language_selector_0", R.layout.fragment_country_and_language_selector);
      sKeys.put("layout/fragment_select_country_0", R.layout.fragment_select_country);
      sKeys.put("layout/item_country_0", R.layout.item_country);
      sKeys.put("layout/item_language_0", R.layout.item_language);
    }
  }
}
