/*
 * Maps this module's layout resources to their data binding classes and back, for the Android data
 * binding runtime. A static table turns each R.layout id into a small local number. getDataBinder
 * switches on that number, checks that the root view's tag equals the expected "layout/<name>_0"
 * string, and builds the matching binding from the given component and view. getLayoutId goes the
 * other way, from such a tag string to the R.layout id. convertBrIdToString turns a binding
 * property id into its name, and collectDependencies hands over other modules' mappers. All tables
 * are filled once in static initialisers and only read after that.
 */
package com.jalladex.components;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.components.databinding.BannerComponentItemBindingImpl;
import app.components.databinding.BannerThreeInOneBindingImpl;
import app.components.databinding.CategoryCircleBindingImpl;
import app.components.databinding.CategoryCircleItemBindingImpl;
import app.components.databinding.CmsSectionBinding;
import app.components.databinding.CmsSectionBinding2;
import app.components.databinding.VideoComponentBindingImpl;
import app.components.databinding.CategoryLabelDividerBindingImpl;
import app.components.databinding.ImageTextBindingImpl;
import app.components.databinding.SixInOneRecyclerBindingImpl;
import app.components.databinding.CmsBrandLogoBinding;
import app.components.databinding.CmsCategoriesBindingImpl;
import app.components.databinding.CmsRecyclerBindingImpl;
import app.components.databinding.CmsRecyclerSectionBindingImpl;
import app.components.databinding.CmsSectionBinding;
import app.components.databinding.CmsSectionBinding2;
import app.components.databinding.CmsTitleWithAdBindingImpl;
import app.components.databinding.ComposeViewBindingImpl;
import app.components.databinding.ComposeViewBindingImpl2;
import app.components.databinding.DealsComponentItemBindingImpl;
import app.components.databinding.DealsComponentItemV2BindingImpl;
import app.components.databinding.FiveInOneItemBinding;
import app.components.databinding.FiveInOneLargeBinding;
import app.components.databinding.FooterBinding;
import app.components.databinding.ForYourConvenienceSlotBinding;
import app.components.databinding.ImageViewBindingImpl;
import app.components.databinding.ImageViewBindingImpl2;
import app.components.databinding.MonetizationBindingImpl;
import app.components.databinding.SixInOneRecyclerBindingImpl;
import app.components.databinding.SlimBannerItemBindingImpl;
import app.components.databinding.SponsoredBrandBindingImpl;
import app.components.databinding.ParagraphBindingImpl;
import app.components.databinding.PromotionalBindingImpl;
import app.components.databinding.RecyclerBindingImpl;
import app.components.databinding.RecyclerViewBindingImpl;
import app.components.databinding.SingleImageBindingImpl;
import app.components.databinding.SingleViewBinding;
import app.components.databinding.SlimBannerItemBindingImpl;
import app.components.databinding.SpecialCategoriesItemBindingImpl;
import app.components.databinding.TextViewBindingImpl;
import app.components.databinding.TitleTextBindingImpl;
import app.components.databinding.TwoMonetizationItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps an R.layout resource id to the local case number that getDataBinder switches on.
   * SparseIntArray.get answers 0 for a key it lacks, and no entry here uses 0, so 0 means the
   * layout is not one of this module's. The constructor argument is only an initial capacity.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(55);

  static {
    // Filled once when the class loads, before any method can read it. Each value must match a
    // case label in getDataBinder. A layout put here without a case would fall through the switch,
    // and getDataBinder would return null instead of a binding.
    layoutIds.put(R.layout.adtech_brand_shelf, 1);
    layoutIds.put(R.layout.banner_page_component_recycler_view_item, 4);
    layoutIds.put(R.layout.category_child_item, 6);
    layoutIds.put(R.layout.category_circle_item, 7);
    layoutIds.put(R.layout.category_parent_item, 8);
    layoutIds.put(R.layout.category_sub_child_item, 9);
    layoutIds.put(R.layout.cms_category_recycler_view, 11);
    layoutIds.put(R.layout.cms_recycler_view, 14);
    layoutIds.put(R.layout.cms_recycler_view_with_muti_categories, 15);
    layoutIds.put(R.layout.cms_recycler_view_without_padding, 16);
    layoutIds.put(R.layout.cms_sub_child_category_divider, 17);
    layoutIds.put(R.layout.cms_sub_child_category_footer, 18);
    layoutIds.put(R.layout.cms_sub_child_category_title, 19);
    layoutIds.put(R.layout.compose_view_interop, 20);
    layoutIds.put(R.layout.frame_layout_for_your_convenience_item, 22);
    layoutIds.put(R.layout.item_google_ad_monetization_listing, 27);
    layoutIds.put(R.layout.layout_banner_component_item, 28);
    layoutIds.put(R.layout.layout_banner_component_three_in_one_item, 29);
    layoutIds.put(R.layout.layout_banner_component_two_in_one_item, 30);
    layoutIds.put(R.layout.layout_deals_component_item, 33);
    layoutIds.put(R.layout.layout_deals_component_item_v2, 34);
    layoutIds.put(R.layout.layout_five_in_one_component_large_recycler_item, 35);
    layoutIds.put(R.layout.layout_five_in_one_component_small_recycler_item, 36);
    layoutIds.put(R.layout.layout_google_ads_monetization_item, 40);
    layoutIds.put(R.layout.layout_one_monetization_item, 41);
    layoutIds.put(R.layout.layout_promotional_component_item, 42);
    layoutIds.put(R.layout.layout_six_in_one_component_recycler_item, 43);
    layoutIds.put(R.layout.layout_slim_banner_component_item, 44);
    layoutIds.put(R.layout.layout_two_monetization_item, 46);
    layoutIds.put(R.layout.page_component_brand_logo, 48);
    layoutIds.put(R.layout.page_component_recycler_view_item, 50);
    layoutIds.put(R.layout.paragraph_component_recycler_view_item, 51);
    layoutIds.put(R.layout.sibling_category_item, 52);
    layoutIds.put(R.layout.special_categories_item, 53);
    layoutIds.put(R.layout.tabs_layout, 54);
    // The local numbers are not contiguous (1, 4, 6, 7, ...). The gaps do no harm because lookups
    // go by key, not by position.
    layoutIds.put(R.layout.video_component_recycler_view_item, 55);
  }

  /**
   * Returns a new list on each call. It holds the data binding library's base-adapters mapper and
   * three mappers from other modules, so the runtime can also consult them for layouts and
   * property ids this class does not hold.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four adds below. It is only a sizing hint, so adding a mapper
    // needs just another add line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
    result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
    result.add(new com.cysanex.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. Trace for layoutId
   * R.layout.cms_recycler_view: layoutIds yields 14, the view's tag must equal
   * "layout/cms_recycler_view_0", and a new CmsRecyclerSectionBindingImpl is returned. A layout id
   * missing from layoutIds yields 0, and the method returns null. A known layout with a null tag
   * throws RuntimeException, and one with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // The check is on greater than 0 because 0 is SparseIntArray's answer for a missing key. The
    // view's tag is read only for layouts this class owns, so foreign views with no tag pass
    // through to the null return without an exception.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Each case below picks its binding only by comparing this tag. With no tag there is nothing
      // to compare, so the method fails at once instead of building anything.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case calls equals on the string constant, never on the tag. A tag of any type
      // therefore cannot cause a NullPointerException or a cast error here; a non-String tag
      // simply fails the match and leads to that case's IllegalArgumentException.
      switch(localizedLayoutId) {
        // Taken only for a local number with no case below. Every value put into layoutIds has a
        // case, so with the current table this branch is never reached; if it were, control would
        // leave the switch and end in the null return.
        default: {
        } break;
        case  1: {
          if("layout/adtech_brand_shelf_0".equals(tag)) {
            return new SponsoredBrandBindingImpl(component, view);
          }
          // The message names the layout and echoes the tag that was received, so a mismatch shows
          // what the view actually carried.
          throw new IllegalArgumentException("The tag for adtech_brand_shelf is invalid. Received: " + tag);
        }
        // Cases are not in numeric order; for example, 4 is followed by 50 and 55. A switch
        // dispatches by value, so the order has no effect, but a case must be found by its number
        // rather than by position.
        case  4: {
          if("layout/banner_page_component_recycler_view_item_0".equals(tag)) {
            // Layout banner_page_component_recycler_view_item gets CmsSectionBinding, while
            // page_component_recycler_view_item at case 50 gets CmsSectionBinding2. The two are
            // separate classes, and each layout is tied to its own.
            return new CmsSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_page_component_recycler_view_item is invalid. Received: " + tag);
        }
        case  50: {
          if("layout/page_component_recycler_view_item_0".equals(tag)) {
            return new CmsSectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for page_component_recycler_view_item is invalid. Received: " + tag);
        }
        case  55: {
          if("layout/video_component_recycler_view_item_0".equals(tag)) {
            return new VideoComponentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_component_recycler_view_item is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/category_child_item_0".equals(tag)) {
            return new TitleTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_child_item is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/category_circle_item_0".equals(tag)) {
            return new CategoryCircleItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_circle_item is invalid. Received: " + tag);
        }
        // category_parent_item is bound by CategoryLabelDividerBindingImpl. The pairing in this
        // switch, not the class name, decides which binding a view of this layout receives.
        case  8: {
          if("layout/category_parent_item_0".equals(tag)) {
            return new CategoryLabelDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_parent_item is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/category_sub_child_item_0".equals(tag)) {
            return new ImageTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for category_sub_child_item is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/cms_category_recycler_view_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_category_recycler_view is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/cms_recycler_view_0".equals(tag)) {
            return new CmsRecyclerSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_recycler_view is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/cms_recycler_view_with_muti_categories_0".equals(tag)) {
            return new CmsCategoriesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_recycler_view_with_muti_categories is invalid. Received: " + tag);
        }
        case  16: {
          if("layout/cms_recycler_view_without_padding_0".equals(tag)) {
            return new CmsRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_recycler_view_without_padding is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/cms_sub_child_category_divider_0".equals(tag)) {
            return new SingleViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_sub_child_category_divider is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/cms_sub_child_category_footer_0".equals(tag)) {
            return new FooterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_sub_child_category_footer is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/cms_sub_child_category_title_0".equals(tag)) {
            return new TextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cms_sub_child_category_title is invalid. Received: " + tag);
        }
        // compose_view_interop is bound by ComposeViewBindingImpl2. ComposeViewBindingImpl is used
        // by tabs_layout at case 54, so the two suffixes must not be swapped.
        case  20: {
          if("layout/compose_view_interop_0".equals(tag)) {
            return new ComposeViewBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for compose_view_interop is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/frame_layout_for_your_convenience_item_0".equals(tag)) {
            return new ForYourConvenienceSlotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for frame_layout_for_your_convenience_item is invalid. Received: " + tag);
        }
        // item_google_ad_monetization_listing is bound by SingleImageBindingImpl, and
        // layout_google_ads_monetization_item at case 40 by CmsTitleWithAdBindingImpl. The two
        // layouts have similar names but different binding classes.
        case  27: {
          if("layout/item_google_ad_monetization_listing_0".equals(tag)) {
            return new SingleImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_google_ad_monetization_listing is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/layout_banner_component_item_0".equals(tag)) {
            return new BannerComponentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_component_item is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/layout_banner_component_three_in_one_item_0".equals(tag)) {
            return new BannerThreeInOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_component_three_in_one_item is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/layout_banner_component_two_in_one_item_0".equals(tag)) {
            // This binding is written with its full package name instead of being imported. It is
            // in the same package as the imported bindings.
            return new app.components.databinding.BannerTwoInOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_banner_component_two_in_one_item is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/layout_deals_component_item_0".equals(tag)) {
            return new DealsComponentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deals_component_item is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/layout_deals_component_item_v2_0".equals(tag)) {
            return new DealsComponentItemV2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_deals_component_item_v2 is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/layout_five_in_one_component_large_recycler_item_0".equals(tag)) {
            return new FiveInOneLargeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_five_in_one_component_large_recycler_item is invalid. Received: " + tag);
        }
        case  36: {
          if("layout/layout_five_in_one_component_small_recycler_item_0".equals(tag)) {
            return new FiveInOneItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_five_in_one_component_small_recycler_item is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/layout_google_ads_monetization_item_0".equals(tag)) {
            return new CmsTitleWithAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_google_ads_monetization_item is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/layout_one_monetization_item_0".equals(tag)) {
            return new MonetizationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_one_monetization_item is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/layout_promotional_component_item_0".equals(tag)) {
            return new PromotionalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_promotional_component_item is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/layout_six_in_one_component_recycler_item_0".equals(tag)) {
            return new SixInOneRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_six_in_one_component_recycler_item is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/layout_slim_banner_component_item_0".equals(tag)) {
            return new SlimBannerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_slim_banner_component_item is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/layout_two_monetization_item_0".equals(tag)) {
            return new TwoMonetizationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_two_monetization_item is invalid. Received: " + tag);
        }
        case  48: {
          if("layout/page_component_brand_logo_0".equals(tag)) {
            return new CmsBrandLogoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for page_component_brand_logo is invalid. Received: " + tag);
        }
        case  51: {
          if("layout/paragraph_component_recycler_view_item_0".equals(tag)) {
            return new ParagraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paragraph_component_recycler_view_item is invalid. Received: " + tag);
        }
        case  53: {
          if("layout/special_categories_item_0".equals(tag)) {
            return new SpecialCategoriesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for special_categories_item is invalid. Received: " + tag);
        }
        // tabs_layout is bound by ComposeViewBindingImpl, a pairing that the class name alone
        // would not suggest.
        case  54: {
          if("layout/tabs_layout_0".equals(tag)) {
            return new ComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tabs_layout is invalid. Received: " + tag);
        }
        // sibling_category_item, local number 52, sits last in the switch although its number
        // falls between 51 and 53. It is bound by CategoryCircleBindingImpl, whereas
        // category_circle_item at case 7 uses CategoryCircleItemBindingImpl.
        case  52: {
          if("layout/sibling_category_item_0".equals(tag)) {
            return new CategoryCircleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sibling_category_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not in layoutIds (local value 0). Callers must be ready for
    // null, which marks the layout as not this module's, as distinct from the exceptions thrown
    // for a bad tag.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null for a null or empty array.
   * Otherwise, for this module's layouts, it checks only that the first view has a tag, throwing
   * RuntimeException if it does not. Every path that does not throw returns null, so this variant
   * never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking first keeps views[0] below from throwing on an empty or null array.
    if(views == null || views.length == 0) {
        return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the remaining root views are not read at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout of this module binds to several root views.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder: the tag "layout/tabs_layout_0" gives
   * R.layout.tabs_layout. A null tag and an unknown tag both give 0, the same "not found" value
   * that layoutIds uses internally.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap would also answer null for a null key that was never put, so this check only skips
    // the lookup and returns the same 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss leaves tmpVal null, and unboxing it directly would throw NullPointerException, so a
    // miss is turned into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name: 27 gives "message" and 50 gives "viewModel".
   * SparseArray.get answers null for any id outside 0 to 50, so the result may be null, and
   * callers must allow for that.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Keeps the id-to-name table in a nested class. Java initialises it on the first read of sKeys,
   * which happens in convertBrIdToString, not when the mapper class itself loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 51 fits ids 0 through 50 exactly. The table is written only in the static
     * block below and read after that.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(51);

    static {
      // Id 0 is "_all", the data binding entry that stands for every property at once rather than
      // one named field. Ids 1 to 50 follow the names in alphabetical order, one name per id.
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
      sKeys.put(50, "viewModel");
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId, also in a nested class so it is built on first use.
   * Each key is the same string that getDataBinder compares the tag against for that layout. A tag
   * accepted there therefore maps back here to the layout id that selects it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Only a capacity hint. 36 entries are put below, one for each entry in layoutIds.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Adding a layout takes three matching edits: a key here, an entry in layoutIds, and a case
      // in getDataBinder with the same tag string. If the case is missing, getDataBinder returns
      // null; if the strings differ, it throws IllegalArgumentException for views tagged with this
      // key.
      sKeys.put("layout/adtech_brand_shelf_0", R.layout.adtech_brand_shelf);
      sKeys.put("layout/banner_page_component_recycler_view_item_0", R.layout.banner_page_component_recycler_view_item);
      sKeys.put("layout/page_component_recycler_view_item_0", R.layout.page_component_recycler_view_item);
      sKeys.put("layout/video_component_recycler_view_item_0", R.layout.video_component_recycler_view_item);
      sKeys.put("layout/category_child_item_0", R.layout.category_child_item);
      sKeys.put("layout/category_circle_item_0", R.layout.category_circle_item);
      sKeys.put("layout/category_parent_item_0", R.layout.category_parent_item);
      sKeys.put("layout/category_sub_child_item_0", R.layout.category_sub_child_item);
      sKeys.put("layout/cms_category_recycler_view_0", R.layout.cms_category_recycler_view);
      sKeys.put("layout/cms_recycler_view_0", R.layout.cms_recycler_view);
      sKeys.put("layout/cms_recycler_view_with_muti_categories_0", R.layout.cms_recycler_view_with_muti_categories);
      sKeys.put("layout/cms_recycler_view_without_padding_0", R.layout.cms_recycler_view_without_padding);
      sKeys.put("layout/cms_sub_child_category_divider_0", R.layout.cms_sub_child_category_divider);
      sKeys.put("layout/cms_sub_child_category_footer_0", R.layout.cms_sub_child_category_footer);
      sKeys.put("layout/cms_sub_child_category_title_0", R.layout.cms_sub_child_category_title);
      sKeys.put("layout/compose_view_interop_0", R.layout.compose_view_interop);
      sKeys.put("layout/frame_layout_for_your_convenience_item_0", R.layout.frame_layout_for_your_convenience_item);
      sKeys.put("layout/item_google_ad_monetization_listing_0", R.layout.item_google_ad_monetization_listing);
      sKeys.put("layout/layout_banner_component_item_0", R.layout.layout_banner_component_item);
      sKeys.put("layout/layout_banner_component_three_in_one_item_0", R.layout.layout_banner_component_three_in_one_item);
      sKeys.put("layout/layout_banner_component_two_in_one_item_0", R.layout.layout_banner_component_two_in_one_item);
      sKeys.put("layout/layout_deals_component_item_0", R.layout.layout_deals_component_item);
      sKeys.put("layout/layout_deals_component_item_v2_0", R.layout.layout_deals_component_item_v2);
      sKeys.put("layout/layout_five_in_one_component_large_recycler_item_0", R.layout.layout_five_in_one_component_large_recycler_item);
      sKeys.put("layout/layout_five_in_one_component_small_recycler_item_0", R.layout.layout_five_in_one_component_small_recycler_item);
      sKeys.put("layout/layout_google_ads_monetization_item_0", R.layout.layout_google_ads_monetization_item);
      sKeys.put("layout/layout_one_monetization_item_0", R.layout.layout_one_monetization_item);
      sKeys.put("layout/layout_promotional_component_item_0", R.layout.layout_promotional_component_item);
      sKeys.put("layout/layout_six_in_one_component_recycler_item_0", R.layout.layout_six_in_one_component_recycler_item);
      sKeys.put("layout/layout_slim_banner_component_item_0", R.layout.layout_slim_banner_component_item);
      sKeys.put("layout/layout_two_monetization_item_0", R.layout.layout_two_monetization_item);
      sKeys.put("layout/page_component_brand_logo_0", R.layout.page_component_brand_logo);
      sKeys.put("layout/paragraph_component_recycler_view_item_0", R.layout.paragraph_component_recycler_view_item);
      sKeys.put("layout/sibling_category_item_0", R.layout.sibling_category_item);
      sKeys.put("layout/special_categories_item_0", R.layout.special_categories_item);
      sKeys.put("layout/tabs_layout_0", R.layout.tabs_layout);
    }
  }
}
