/*
 * Resolves this module's layout resources to binding objects, and resolves tags and variable ids
 * to layout ids and names. getDataBinder turns an inflated view and an R.layout id into a binding
 * in three steps: layoutIdMap turns the resource id into a small local constant, the switch checks
 * the root view's tag against the one expected string, and the matching binding class is
 * constructed. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString names bindable-variable ids through BrIdNames.
 * collectDependencies returns the mappers that androidx data binding consults for layouts and ids
 * this one does not hold. Every table is static, filled once when its class is initialized and
 * only read afterwards.
 */
package com.jalladex.carrefouruae.mobilefoodtogo;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.elbelia.databinding.FtgActivityMainBindingImpl;
import app.elbelia.databinding.GarriRixBindingImpl;
import app.elbelia.databinding.PaymentBinding;
import app.elbelia.databinding.ComposeBinding;
import app.elbelia.databinding.FtgCartSummaryBinding;
import app.elbelia.databinding.FtgQuantityViewBinding;
import app.elbelia.databinding.FtgBottomComposeBindingImpl;
import app.elbelia.databinding.FtgViewHolderAddonsHeaderBindingImpl;
import app.elbelia.databinding.AddonItemBinding;
import app.elbelia.databinding.CategoryBinding;
import app.elbelia.databinding.HeroBannerBinding;
import app.elbelia.databinding.FtgHomeSearchBindingImpl;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Follows the androidx DataBinderMapper contract. For a layout, tag or id it does not own, a
 * lookup gives null or 0 instead of throwing, so the caller can try the other mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local constants start at 1 because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder reads that 0 as "not a layout of this module".
   */
  private static final int LAYOUT_FTGACTIVITYMAIN = 1;

  private static final int LAYOUT_FTGFRAGMENTADDONS = 2;

  private static final int LAYOUT_FTGFRAGMENTCART = 3;

  private static final int LAYOUT_FTGFRAGMENTDISCOVER = 4;

  private static final int LAYOUT_FTGFRAGMENTHOME = 5;

  private static final int LAYOUT_FTGFRAGMENTINSTRUCTIONS = 6;

  private static final int LAYOUT_FTGFRAGMENTINTERMEDIATE = 7;

  private static final int LAYOUT_FTGFRAGMENTLANDING = 8;

  private static final int LAYOUT_FTGFRAGMENTMAPDETAILS = 9;

  private static final int LAYOUT_FTGFRAGMENTMORE = 10;

  private static final int LAYOUT_FTGFRAGMENTPAYMENTCARDSLIST = 11;

  private static final int LAYOUT_FTGFRAGMENTPRODUCTLIST = 12;

  private static final int LAYOUT_FTGFRAGMENTSTORELISTING = 13;

  private static final int LAYOUT_FTGVIEWBOTTOM = 14;

  private static final int LAYOUT_FTGVIEWHOLDERADDONSHEADER = 15;

  private static final int LAYOUT_FTGVIEWHOLDERADDONSITEM = 16;

  private static final int LAYOUT_FTGVIEWHOLDERCATEGORY = 17;

  private static final int LAYOUT_FTGVIEWHOLDERHEROBANNER = 18;

  private static final int LAYOUT_FTGVIEWHOLDERHOME = 19;

  private static final int LAYOUT_FTGVIEWHOLDERLASTORDERS = 20;

  private static final int LAYOUT_FTGVIEWHOLDERMONETIZATION = 21;

  private static final int LAYOUT_FTGVIEWHOLDERPRODUCT = 22;

  private static final int LAYOUT_FTGVIEWHOLDERPRODUCTSHIMMER = 23;

  private static final int LAYOUT_FTGVIEWHOMETITLE = 24;

  private static final int LAYOUT_FTGVIEWQUANTITY = 25;

  private static final int LAYOUT_FTGVIEWRECYCLER = 26;

  private static final int LAYOUT_FTGVIEWTOOLBAR = 27;

  private static final int LAYOUT_VIEWIMAGEINSIDEPARAGRAPH = 28;

  private static final int LAYOUT_VIEWPARAGRAPH = 29;

  private static final int LAYOUT_VIEWPARAGRAPHBODY = 30;

  private static final int LAYOUT_VIEWPARAGRAPHLIST = 31;

  private static final int LAYOUT_VIEWSINGLEIMAGE = 32;

  /**
   * Maps R.layout resource ids, which are large and unordered ints, to the small constants the
   * switch in getDataBinder dispatches on. The initial capacity of 32 only sizes the backing
   * arrays. Looking up any layout not put here yields 0.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(32);

  static {
    // Each put pairs one layout resource with its constant. getDataBinder never reaches a case
    // unless its layout is put here. InnerLayoutIdLookup lists the same 22 layouts, so the two
    // directions of lookup stay in step.
    layoutIdMap.put(R.layout.ftg_activity_main, LAYOUT_FTGACTIVITYMAIN);
    layoutIdMap.put(R.layout.ftg_fragment_add_ons, LAYOUT_FTGFRAGMENTADDONS);
    layoutIdMap.put(R.layout.ftg_fragment_cart, LAYOUT_FTGFRAGMENTCART);
    layoutIdMap.put(R.layout.ftg_fragment_discover, LAYOUT_FTGFRAGMENTDISCOVER);
    layoutIdMap.put(R.layout.ftg_fragment_home, LAYOUT_FTGFRAGMENTHOME);
    layoutIdMap.put(R.layout.ftg_fragment_instructions, LAYOUT_FTGFRAGMENTINSTRUCTIONS);
    layoutIdMap.put(R.layout.ftg_fragment_landing, LAYOUT_FTGFRAGMENTLANDING);
    layoutIdMap.put(R.layout.ftg_fragment_map_details, LAYOUT_FTGFRAGMENTMAPDETAILS);
    layoutIdMap.put(R.layout.ftg_fragment_more, LAYOUT_FTGFRAGMENTMORE);
    layoutIdMap.put(R.layout.ftg_fragment_store_listing, LAYOUT_FTGFRAGMENTSTORELISTING);
    layoutIdMap.put(R.layout.ftg_view_bottom, LAYOUT_FTGVIEWBOTTOM);
    layoutIdMap.put(R.layout.ftg_view_holder_addons_header, LAYOUT_FTGVIEWHOLDERADDONSHEADER);
    layoutIdMap.put(R.layout.ftg_view_holder_addons_item, LAYOUT_FTGVIEWHOLDERADDONSITEM);
    layoutIdMap.put(R.layout.ftg_view_holder_category, LAYOUT_FTGVIEWHOLDERCATEGORY);
    layoutIdMap.put(R.layout.ftg_view_holder_hero_banner, LAYOUT_FTGVIEWHOLDERHEROBANNER);
    layoutIdMap.put(R.layout.ftg_view_toolbar, LAYOUT_FTGVIEWTOOLBAR);
    layoutIdMap.put(R.layout.ftg_view_home_title, LAYOUT_FTGVIEWHOMETITLE);
    layoutIdMap.put(R.layout.ftg_view_quantity, LAYOUT_FTGVIEWQUANTITY);
    layoutIdMap.put(R.layout.ftg_fragment_product_list, LAYOUT_FTGFRAGMENTPRODUCTLIST);
    layoutIdMap.put(R.layout.ftg_view_recycler, LAYOUT_FTGVIEWRECYCLER);
    layoutIdMap.put(R.layout.ftg_fragment_intermediate, LAYOUT_FTGFRAGMENTINTERMEDIATE);
    layoutIdMap.put(R.layout.ftg_fragment_payment_cards_list, LAYOUT_FTGFRAGMENTPAYMENTCARDSLIST);
  }

  /**
   * Builds a new list of nine mappers on each call. When this mapper answers null or 0, the
   * androidx merged mapper tries these instead. The capacity of 9 matches the number of adds
   * exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 to 80 are present, so 79 gives "viewModel". SparseArray.get returns null for 81, for a
    // negative id or for any other id that was never put.
    return BrIdNames.brIdToName.get(localId);
  }

  /**
   * layoutId is an R.layout id and view is the inflated root. The method returns null for any
   * layout missing from layoutIdMap, so it lets layouts of other modules pass through untouched.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.ftg_fragment_cart maps to 3, which is LAYOUT_FTGFRAGMENTCART. A layout
    // id from another module maps to 0 and goes straight to the final return null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong here, so an untagged root of a
      // foreign layout does not throw in this mapper.
      final Object tag = view.getTag();
      // Without a tag, a known layout's view cannot be checked against the expected configuration,
      // so this case is an error and not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag of the form "layout/<name>_0", compared with
      // String.equals. Any other string, or a tag object that is not a String, fails the check and
      // throws IllegalArgumentException naming the layout and the tag received. Every constant put
      // in layoutIdMap has a case here, so a mapped layout always returns or throws inside the
      // switch.
      switch(localizedLayoutId) {
        // The binding class built here has a name unlike the layout's name, but the tag it
        // requires still follows the layout name.
        case  LAYOUT_FTGVIEWHOMETITLE: {
          if("layout/ftg_view_home_title_0".equals(tag)) {
            return new app.elbelia.databinding.FtgStoreLabelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_home_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGVIEWTOOLBAR: {
          if("layout/ftg_view_toolbar_0".equals(tag)) {
            return new FtgHomeSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTCART: {
          if("layout/ftg_fragment_cart_0".equals(tag)) {
            return new PaymentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_cart is invalid. Received: " + tag);
        }
        // This case and the six from home through store listing below all construct the same
        // ComposeBinding class. That single binding type serves seven layouts, so a change to its
        // fields affects all of them.
        case  LAYOUT_FTGFRAGMENTDISCOVER: {
          if("layout/ftg_fragment_discover_0".equals(tag)) {
            return new ComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGVIEWHOLDERADDONSHEADER: {
          if("layout/ftg_view_holder_addons_header_0".equals(tag)) {
            return new FtgViewHolderAddonsHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_holder_addons_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGVIEWHOLDERADDONSITEM: {
          if("layout/ftg_view_holder_addons_item_0".equals(tag)) {
            return new AddonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_holder_addons_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGVIEWHOLDERCATEGORY: {
          if("layout/ftg_view_holder_category_0".equals(tag)) {
            return new CategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_holder_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGVIEWHOLDERHEROBANNER: {
          if("layout/ftg_view_holder_hero_banner_0".equals(tag)) {
            return new HeroBannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_holder_hero_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTHOME: {
          if("layout/ftg_fragment_home_0".equals(tag)) {
            return new app.elbelia.databinding.ComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTINSTRUCTIONS: {
          if("layout/ftg_fragment_instructions_0".equals(tag)) {
            return new app.elbelia.databinding.ComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTLANDING: {
          if("layout/ftg_fragment_landing_0".equals(tag)) {
            return new app.elbelia.databinding.ComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTMAPDETAILS: {
          if("layout/ftg_fragment_map_details_0".equals(tag)) {
            return new app.elbelia.databinding.ComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_map_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTPAYMENTCARDSLIST: {
          if("layout/ftg_fragment_payment_cards_list_0".equals(tag)) {
            return new app.elbelia.databinding.CardListHolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_payment_cards_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTMORE: {
          if("layout/ftg_fragment_more_0".equals(tag)) {
            return new app.elbelia.databinding.ComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_more is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTSTORELISTING: {
          if("layout/ftg_fragment_store_listing_0".equals(tag)) {
            return new app.elbelia.databinding.ComposeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_store_listing is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGACTIVITYMAIN: {
          if("layout/ftg_activity_main_0".equals(tag)) {
            return new FtgActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTADDONS: {
          if("layout/ftg_fragment_add_ons_0".equals(tag)) {
            return new GarriRixBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_add_ons is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGVIEWBOTTOM: {
          if("layout/ftg_view_bottom_0".equals(tag)) {
            return new FtgCartSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTPRODUCTLIST: {
          if("layout/ftg_fragment_product_list_0".equals(tag)) {
            return new FtgBottomComposeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGFRAGMENTINTERMEDIATE: {
          if("layout/ftg_fragment_intermediate_0".equals(tag)) {
            return new app.elbelia.databinding.FtgIntermediateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_fragment_intermediate is invalid. Received: " + tag);
        }
        // This binding is the only one here built from the app.components package; every other
        // case uses app.elbelia.
        case  LAYOUT_FTGVIEWRECYCLER: {
          if("layout/ftg_view_recycler_0".equals(tag)) {
            return new app.components.databinding.RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_recycler is invalid. Received: " + tag);
        }
        case  LAYOUT_FTGVIEWQUANTITY: {
          if("layout/ftg_view_quantity_0".equals(tag)) {
            return new FtgQuantityViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for ftg_view_quantity is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only when layoutId has no entry in layoutIdMap, because every mapped
    // case either returns or throws.
    return null;
  }

  /**
   * Turns a tag string back into its R.layout id. A null tag and an unknown tag both give 0, which
   * callers read as no match. For example, "layout/ftg_view_quantity_0" gives
   * R.layout.ftg_view_quantity.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading sKeys makes Java initialize InnerLayoutIdLookup on first use. The tag table is
    // therefore built on the first call here, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Checking for null first avoids auto-unboxing a missing entry, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for layouts whose root is several views. For a layout of this module it checks the tag
   * of the first view, then returns null on every path that does not throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array has no root to inspect, so it counts as no match and views[0] is never
    // indexed.
    if (views == null || views.length == 0) {
      return null;
    }
    // This is the same translation as in the single-view variant, and unknown layouts skip the tag
    // check.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only views[0] is checked; the tags of the remaining views are not read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Holder class whose static block fills the String-to-id table the first time getLayoutId
   * touches it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tag strings getDataBinder compares against. With capacity 32 and
     * the default load factor of 0.75, the resize threshold is 24, so filling the 22 entries below
     * never rehashes.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each tag names the same layout as its value, with the "layout/" prefix and a "_0" suffix
      // added, matching the strings tested in getDataBinder.
      sKeys.put("layout/ftg_activity_main_0", R.layout.ftg_activity_main);
      sKeys.put("layout/ftg_fragment_add_ons_0", R.layout.ftg_fragment_add_ons);
      sKeys.put("layout/ftg_fragment_cart_0", R.layout.ftg_fragment_cart);
      sKeys.put("layout/ftg_fragment_discover_0", R.layout.ftg_fragment_discover);
      sKeys.put("layout/ftg_fragment_home_0", R.layout.ftg_fragment_home);
      sKeys.put("layout/ftg_fragment_instructions_0", R.layout.ftg_fragment_instructions);
      sKeys.put("layout/ftg_fragment_landing_0", R.layout.ftg_fragment_landing);
      sKeys.put("layout/ftg_fragment_map_details_0", R.layout.ftg_fragment_map_details);
      sKeys.put("layout/ftg_fragment_more_0", R.layout.ftg_fragment_more);
      sKeys.put("layout/ftg_fragment_store_listing_0", R.layout.ftg_fragment_store_listing);
      sKeys.put("layout/ftg_view_bottom_0", R.layout.ftg_view_bottom);
      sKeys.put("layout/ftg_view_holder_addons_header_0", R.layout.ftg_view_holder_addons_header);
      sKeys.put("layout/ftg_view_holder_addons_item_0", R.layout.ftg_view_holder_addons_item);
      sKeys.put("layout/ftg_view_holder_category_0", R.layout.ftg_view_holder_category);
      sKeys.put("layout/ftg_view_holder_hero_banner_0", R.layout.ftg_view_holder_hero_banner);
      sKeys.put("layout/ftg_view_toolbar_0", R.layout.ftg_view_toolbar);
      sKeys.put("layout/ftg_view_home_title_0", R.layout.ftg_view_home_title);
      sKeys.put("layout/ftg_view_quantity_0", R.layout.ftg_view_quantity);
      sKeys.put("layout/ftg_fragment_product_list_0", R.layout.ftg_fragment_product_list);
      sKeys.put("layout/ftg_view_recycler_0", R.layout.ftg_view_recycler);
      sKeys.put("layout/ftg_fragment_intermediate_0", R.layout.ftg_fragment_intermediate);
      sKeys.put("layout/ftg_fragment_payment_cards_list_0", R.layout.ftg_fragment_payment_cards_list);
    }
  }

  /**
   * Id-to-name table read only by convertBrIdToString. It is initialized the first time that
   * method runs.
   */
  private static class BrIdNames {
    /**
     * The capacity of 81 matches the ids 0 to 80 put below, which run without gaps.
     */
    static final SparseArray<String> brIdToName = new SparseArray<String>(81);

    static {
      // In androidx data binding, id 0, named "_all", stands for every bindable variable at once,
      // not for a single field.
      brIdToName.put(0, "_all");
      brIdToName.put(1, "accessBtn");
      brIdToName.put(2, "accountNumber");
      brIdToName.put(3, "actionTitle");
      brIdToName.put(4, "alertdailog");
      brIdToName.put(5, "amount");
      brIdToName.put(6, "basketCounter");
      brIdToName.put(7, "burnAmount");
      brIdToName.put(8, "businessNumber");
      brIdToName.put(9, "button_text");
      brIdToName.put(10, "cardInfo");
      brIdToName.put(11, "cardNumberLength");
      brIdToName.put(12, "card_number");
      brIdToName.put(13, "cardsCount");
      brIdToName.put(14, "country");
      brIdToName.put(15, "currency");
      brIdToName.put(16, "currencyType");
      brIdToName.put(17, "currency_type");
      brIdToName.put(18, "cvvMaxLength");
      brIdToName.put(19, "datePickerDialog");
      brIdToName.put(20, "defaultcard");
      brIdToName.put(21, "desc");
      brIdToName.put(22, "earnPoints");
      brIdToName.put(23, "earnedPoint");
      brIdToName.put(24, "expired");
      brIdToName.put(25, "expiryDate");
      brIdToName.put(26, "grand_total_amount");
      brIdToName.put(27, "isAmex");
      brIdToName.put(28, "isAmexCard");
      brIdToName.put(29, "isBurnAmountVisible");
      brIdToName.put(30, "isCarrefourNowJourneySupported");
      brIdToName.put(31, "isDefault");
      brIdToName.put(32, "isDefaultCard");
      brIdToName.put(33, "isEarnPointsVisible");
      brIdToName.put(34, "isEnd");
      brIdToName.put(35, "isEvenPosition");
      brIdToName.put(36, "isExpired");
      brIdToName.put(37, "isFirstDialog");
      brIdToName.put(38, "isNewCard");
      brIdToName.put(39, "isPayNGoVisible");
      brIdToName.put(40, "isVatApplicable");
      brIdToName.put(41, "isViewDontReplace");
      brIdToName.put(42, "itemCount");
      brIdToName.put(43, "last4Digits");
      brIdToName.put(44, "maxCVVLength");
      brIdToName.put(45, "message");
      brIdToName.put(46, "moveToLanding");
      brIdToName.put(47, "msg");
      brIdToName.put(48, "msg1");
      brIdToName.put(49, "msg2");
      brIdToName.put(50, "negativemsg");
      brIdToName.put(51, "nickName");
      brIdToName.put(52, "noSimilarProducts");
      brIdToName.put(53, "onItemSelected");
      brIdToName.put(54, "openedFromAddToCart");
      brIdToName.put(55, "order");
      brIdToName.put(56, "outOfStock");
      brIdToName.put(57, "paymentUtils");
      brIdToName.put(58, "positivemsg");
      brIdToName.put(59, "productName");
      brIdToName.put(60, "productTotalPrice");
      brIdToName.put(61, "quantity");
      brIdToName.put(62, "screenTitle");
      brIdToName.put(63, "selected");
      brIdToName.put(64, "shareViewModel");
      brIdToName.put(65, "showActionBar");
      brIdToName.put(66, "showDefault");
      brIdToName.put(67, "showDropDown");
      brIdToName.put(68, "showNoCardsContainer");
      brIdToName.put(69, "substituteProducts");
      brIdToName.put(70, "substituteTitle");
      brIdToName.put(71, "subtotal_amount");
      brIdToName.put(72, "titleMsg");
      brIdToName.put(73, "totalItems");
      brIdToName.put(74, "totalOrderPrice");
      brIdToName.put(75, "total_item_count");
      brIdToName.put(76, "type");
      brIdToName.put(77, "unitPrice");
      brIdToName.put(78, "url");
      brIdToName.put(79, "viewModel");
      brIdToName.put(80, "viewTitle");
    }
  }
}
