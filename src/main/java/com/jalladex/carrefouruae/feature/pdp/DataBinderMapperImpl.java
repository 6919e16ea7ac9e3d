/*
 * Maps layout resources to binding classes for the androidx data binding library, and maps binding
 * variable ids to names. A layout id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder switches on that number, checks the root view's tag
 * against the layout's expected tag and constructs the matching binding. getLayoutId runs the
 * reverse path, from a tag string to a layout id, and convertBrIdToString turns variable ids 0 to
 * 27 into names. collectDependencies lists five mappers from other modules. All tables are filled
 * in static initializers and only read afterwards.
 */
package com.jalladex.carrefouruae.feature.pdp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.pdp.binding.ProtectionPlanBinding;
import app.pdp.binding.RecyclerShowMoreBinding;
import app.pdp.binding.MediaGalleryBinding;
import app.pdp.binding.RecyclerBinding;
import app.pdp.binding.SellerOptionBinding;
import app.pdp.binding.DescriptionBinding;
import app.pdp.binding.ShowMoreArrowBinding;
import app.pdp.binding.PromotionBannerBinding;
import app.pdp.binding.PdpErrorBinding;
import app.pdp.binding.PdpRatingReviewBinding;
import app.pdp.binding.PrinoNixBinding;
import app.pdp.binding.ReviewFormBindingImpl;
import app.pdp.binding.RatingBindingImpl;
import app.pdp.binding.RecyclerDetailBindingImpl;
import app.pdp.binding.WarrantyBindingImpl;
import app.pdp.binding.ReviewSuccessBinding;
import app.pdp.binding.WriteReviewBinding;
import app.pdp.binding.TechnicalDetailBinding;
import app.pdp.binding.DeliveryInfoBinding;
import app.pdp.binding.SendMessageBinding;
import app.pdp.binding.TechnicalDetailsListBinding;
import app.pdp.binding.PdpWarrantyBindingImpl;
import app.pdp.binding.ImageViewBindingImpl;
import app.pdp.binding.TechnicalDescBindingImpl;
import app.pdp.binding.PreorderTextBindingImpl;
import app.pdp.binding.LinearLayoutBinding;
import app.pdp.binding.LinearLayoutBindingImpl;
import app.pdp.binding.CustomizationPackBindingImpl;
import app.pdp.binding.IngredientsRecyclerBindingImpl;
import app.pdp.binding.HighlightShowMoreBindingImpl;
import app.pdp.binding.ValueLabelBinding;
import app.pdp.binding.PromotionBannerPopupBinding;
import app.pdp.binding.IngredientsBinding;
import app.pdp.binding.NutritionInfoBinding;
import app.pdp.binding.NutritionLifestyleBinding;
import app.pdp.binding.FreeInstallationBinding;

/**
 * Holds no instance state. Everything it reads lives in the three static tables below, which must
 * agree with the switch in getDataBinder and with the tags views carry.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the internal case numbers of getDataBinder.
     * SparseIntArray.get returns 0 for an absent key, so 0 stands for a layout this mapper does
     * not own, and every stored value is 1 or more. The values skip some numbers and serve only as
     * switch labels. 46 is an initial capacity, while 39 layouts are stored.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

    /**
     * A nested holder: the JVM initializes it on first access to its table, so the names are built
     * when convertBrIdToString is first called, not when the outer class loads.
     */
    private static class InnerBrLookup {
        /**
         * Indexed by variable id with no gaps from 0 to 27; the capacity of 28 equals the entry
         * count.
         */
        static final SparseArray<String> sKeys = new SparseArray<>(28);

        static {
            // Id 0 is the library's "_all" entry, which stands for every variable rather than a
            // single one.
            sKeys.put(0, "_all");
            sKeys.put(1, "alertdailog");
            sKeys.put(2, "badgesStyle");
            sKeys.put(3, "currency");
            sKeys.put(4, "datePickerDialog");
            sKeys.put(5, "isCarrefourNowJourneySupported");
            sKeys.put(6, "isMostPopular");
            sKeys.put(7, "isNowOnlyProduct");
            sKeys.put(8, "isSelected");
            sKeys.put(9, "isViewDontReplace");
            sKeys.put(10, "msg");
            sKeys.put(11, "negativemsg");
            sKeys.put(12, "noSimilarProducts");
            sKeys.put(13, "onItemSelected");
            sKeys.put(14, "openedFromAddToCart");
            sKeys.put(15, "outOfStock");
            sKeys.put(16, "positivemsg");
            sKeys.put(17, "productName");
            sKeys.put(18, "productTotalPrice");
            sKeys.put(19, "promoBanner");
            sKeys.put(20, "promoBannerData");
            sKeys.put(21, "quantity");
            sKeys.put(22, "selected");
            sKeys.put(23, "substituteProducts");
            sKeys.put(24, "substituteTitle");
            sKeys.put(25, "titleMsg");
            sKeys.put(26, "unitPrice");
            sKeys.put(27, "view");
        }
    }

    /**
     * Second holder, read only by getLayoutId; its map is built the first time a tag is looked up.
     */
    private static class InnerLayoutIdLookup {
        /**
         * Keys follow the pattern "layout/<layout name>_0", matching the tags getDataBinder
         * checks. There are 40 keys for 39 layouts because one layout has two keys; 47 is only the
         * initial capacity.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(47);

        static {
            // Each layout named here also appears in INTERNAL_LAYOUT_ID_LOOKUP. A layout added to
            // one table and not the other makes getLayoutId and getDataBinder disagree about it.
            sKeys.put("layout/custom_view_ingredients_0", Integer.valueOf(R.layout.custom_view_ingredients));
            sKeys.put("layout/description_fragment_0", Integer.valueOf(R.layout.description_fragment));
            sKeys.put("layout/dietry_item_0", Integer.valueOf(R.layout.dietry_item));
            sKeys.put("layout/fragment_cold_cut_0", Integer.valueOf(R.layout.fragment_cold_cut));
            sKeys.put("layout/fragment_pdp_information_0", Integer.valueOf(R.layout.fragment_pdp_information));
            sKeys.put("layout/highlight_view_0", Integer.valueOf(R.layout.highlight_view));
            sKeys.put("layout/item_extended_warranty_0", Integer.valueOf(R.layout.item_extended_warranty));
            sKeys.put("layout/item_image_gallery_0", Integer.valueOf(R.layout.item_image_gallery));
            sKeys.put("layout/item_information_0", Integer.valueOf(R.layout.item_information));
            sKeys.put("layout/item_ingredients_0", Integer.valueOf(R.layout.item_ingredients));
            sKeys.put("layout/item_ingredients_and_nutrition_0", Integer.valueOf(R.layout.item_ingredients_and_nutrition));
            sKeys.put("layout/layout_flex_media_0", Integer.valueOf(R.layout.layout_flex_media));
            sKeys.put("layout/layout_free_install_0", Integer.valueOf(R.layout.layout_free_install));
            sKeys.put("layout/layout_offer_banner_item_0", Integer.valueOf(R.layout.layout_offer_banner_item));
            sKeys.put("layout/layout_pdp_delivery_section_view_0", Integer.valueOf(R.layout.layout_pdp_delivery_section_view));
            sKeys.put("layout/layout_pdp_extended_warranty_0", Integer.valueOf(R.layout.layout_pdp_extended_warranty));
            sKeys.put("layout/layout_preorder_0", Integer.valueOf(R.layout.layout_preorder));
            sKeys.put("layout/layout_product_ingredients_and_nutrition_0", Integer.valueOf(R.layout.layout_product_ingredients_and_nutrition));
            // This layout-hdpi key and the plain key on the next line resolve to the same layout
            // id. A view tagged with either gives the same getLayoutId result, and case 21 of
            // getDataBinder accepts both.
            sKeys.put("layout-hdpi/layout_product_nutrition_lifestyle_0", Integer.valueOf(R.layout.layout_product_nutrition_lifestyle));
            sKeys.put("layout/layout_product_nutrition_lifestyle_0", Integer.valueOf(R.layout.layout_product_nutrition_lifestyle));
            sKeys.put("layout/layout_promo_banner_bottom_sheet_0", Integer.valueOf(R.layout.layout_promo_banner_bottom_sheet));
            sKeys.put("layout/layout_upselling_extended_warranty_0", Integer.valueOf(R.layout.layout_upselling_extended_warranty));
            sKeys.put("layout/layout_value_added_service_0", Integer.valueOf(R.layout.layout_value_added_service));
            sKeys.put("layout/more_seller_dialog_0", Integer.valueOf(R.layout.more_seller_dialog));
            sKeys.put("layout/pdp_layout_no_network_0", Integer.valueOf(R.layout.pdp_layout_no_network));
            sKeys.put("layout/pdp_promo_badge_item_0", Integer.valueOf(R.layout.pdp_promo_badge_item));
            sKeys.put("layout/pdp_promo_order_amend_badge_item_0", Integer.valueOf(R.layout.pdp_promo_order_amend_badge_item));
            sKeys.put("layout/pdp_sold_and_delivery_view_0", Integer.valueOf(R.layout.pdp_sold_and_delivery_view));
            sKeys.put("layout/rating_and_review_layout_0", Integer.valueOf(R.layout.rating_and_review_layout));
            sKeys.put("layout/review_comment_layout_0", Integer.valueOf(R.layout.review_comment_layout));
            sKeys.put("layout/review_success_layout_0", Integer.valueOf(R.layout.review_success_layout));
            sKeys.put("layout/review_view_cell_0", Integer.valueOf(R.layout.review_view_cell));
            sKeys.put("layout/write_review_layout_0", Integer.valueOf(R.layout.write_review_layout));
            sKeys.put("layout/review_view_layout_0", Integer.valueOf(R.layout.review_view_layout));
            sKeys.put("layout/seller_dialog_cell_0", Integer.valueOf(R.layout.seller_dialog_cell));
            sKeys.put("layout/show_more_layout_0", Integer.valueOf(R.layout.show_more_layout));
            sKeys.put("layout/technical_description_cell_0", Integer.valueOf(R.layout.technical_description_cell));
            sKeys.put("layout/technical_description_parent_layout_0", Integer.valueOf(R.layout.technical_description_parent_layout));
            sKeys.put("layout/technical_descrition_fragment_0", Integer.valueOf(R.layout.technical_descrition_fragment));
            sKeys.put("layout/view_changeflow_freshcut_0", Integer.valueOf(R.layout.view_changeflow_freshcut));
        }
    }

    static {
        // Runs when the outer class is initialized, so the table is full before any getDataBinder
        // call. Each of the 39 values has a case in getDataBinder's switch. A value without a case
        // would skip the switch and make getDataBinder return null even for a correctly tagged
        // view.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_view_ingredients, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.description_fragment, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dietry_item, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cold_cut, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pdp_information, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.highlight_view, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_extended_warranty, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_gallery, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_information, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ingredients, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ingredients_and_nutrition, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_flex_media, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_free_install, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_offer_banner_item, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdp_delivery_section_view, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pdp_extended_warranty, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_preorder, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_ingredients_and_nutrition, 20);
        // One entry covers this layout, though its tag has two forms. Both forms belong to the
        // same layout id, so a single key suffices.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_product_nutrition_lifestyle, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_promo_banner_bottom_sheet, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_upselling_extended_warranty, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_value_added_service, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_seller_dialog, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_layout_no_network, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_promo_badge_item, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_promo_order_amend_badge_item, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pdp_sold_and_delivery_view, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rating_and_review_layout, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_comment_layout, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_success_layout, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_view_cell, 38);
        // write_review_layout gets 46 while sitting between 38 and 39. Entry order does not
        // matter; only the match with case 46 below does.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.write_review_layout, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.review_view_layout, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.seller_dialog_cell, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.show_more_layout, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.technical_description_cell, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.technical_description_parent_layout, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.technical_descrition_fragment, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_changeflow_freshcut, 45);
    }

    /**
     * Lists the mappers of five other modules. Each call builds a new list and new mapper
     * instances, and the capacity of 5 matches the count added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
        result.add(new com.jalladex.carrefouruae.landeria.DataBinderMapperImpl());
        result.add(new com.jalladex.carrefouruae.titaniumfeatures.DataBinderMapperImpl());
        result.add(new com.cysanex.base.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for a layout whose root is a single view. Layouts absent from
     * INTERNAL_LAYOUT_ID_LOOKUP give null. An owned layout needs a non-null tag equal to its
     * expected tag; a missing tag raises RuntimeException, and a wrong one raises
     * IllegalArgumentException naming the layout and the tag received.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.dietry_item yields 3 and selects case 3. A layout id missing from the
        // table yields 0, so the test below fails and the method returns null without reading the
        // tag.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // Every stored value is at least 1, so this test separates owned layouts from the 0
        // returned for a missing key.
        if (localizedLayoutId > 0) {
            // The tag is read only for owned layouts, so untagged views of other layouts pass
            // through to null instead of failing.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases are not in numeric order, and that has no effect. Every case ends in a return
            // or a throw, so none falls into the next. A number with no case leaves the switch for
            // the final return null.
            switch (localizedLayoutId) {
                case 1:
                    // equals is called on the string constant, so a tag of any other type simply
                    // fails the test and reaches the throw. The throw's message prints the tag
                    // through string concatenation.
                    if ("layout/custom_view_ingredients_0".equals(tag)) {
                        return new IngredientsBinding(component, view);
                    }
                    // The message names the layout without its prefix or suffix, e.g.
                    // custom_view_ingredients for the expected tag
                    // "layout/custom_view_ingredients_0", while "Received" shows the actual tag.
                    throw new IllegalArgumentException("The tag for custom_view_ingredients is invalid. Received: " + tag);
                case 2:
                    if ("layout/description_fragment_0".equals(tag)) {
                        return new DescriptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for description_fragment is invalid. Received: " + tag);
                case 17:
                    if ("layout/layout_pdp_delivery_section_view_0".equals(tag)) {
                        return new DeliveryInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pdp_delivery_section_view is invalid. Received: " + tag);
                case 21:
                    // Case 21 is the only case that accepts two tags. The layout-hdpi variant and
                    // the default tag both build NutritionLifestyleBinding.
                    if ("layout-hdpi/layout_product_nutrition_lifestyle_0".equals(tag) || "layout/layout_product_nutrition_lifestyle_0".equals(tag)) {
                        return new NutritionLifestyleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_nutrition_lifestyle is invalid. Received: " + tag);
                case 26:
                    if ("layout/layout_value_added_service_0".equals(tag)) {
                        return new ProtectionPlanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_value_added_service is invalid. Received: " + tag);
                case 29:
                    if ("layout/pdp_layout_no_network_0".equals(tag)) {
                        return new PdpErrorBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pdp_layout_no_network is invalid. Received: " + tag);
                case 33:
                    if ("layout/rating_and_review_layout_0".equals(tag)) {
                        return new PdpRatingReviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rating_and_review_layout is invalid. Received: " + tag);
                case 36:
                    // Binding names do not follow layout names here. review_comment_layout builds
                    // WriteReviewBinding, while write_review_layout in case 46 builds
                    // ReviewFormBindingImpl, so check this switch before renaming either a layout
                    // or a binding.
                    if ("layout/review_comment_layout_0".equals(tag)) {
                        return new WriteReviewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for review_comment_layout is invalid. Received: " + tag);
                case 37:
                    if ("layout/review_success_layout_0".equals(tag)) {
                        return new ReviewSuccessBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for review_success_layout is invalid. Received: " + tag);
                case 38:
                    if ("layout/review_view_cell_0".equals(tag)) {
                        return new RatingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for review_view_cell is invalid. Received: " + tag);
                case 46:
                    if ("layout/write_review_layout_0".equals(tag)) {
                        return new ReviewFormBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for write_review_layout is invalid. Received: " + tag);
                case 39:
                    // RecyclerShowMoreBinding here and app.pdp.binding.RecyclerShowMoreBindingImpl
                    // in case 6 are separate classes, serving review_view_layout and
                    // fragment_pdp_information respectively.
                    if ("layout/review_view_layout_0".equals(tag)) {
                        return new RecyclerShowMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for review_view_layout is invalid. Received: " + tag);
                case 41:
                    if ("layout/show_more_layout_0".equals(tag)) {
                        return new ShowMoreArrowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for show_more_layout is invalid. Received: " + tag);
                case 3:
                    if ("layout/dietry_item_0".equals(tag)) {
                        return new NutritionInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dietry_item is invalid. Received: " + tag);
                case 4:
                    if ("layout/fragment_cold_cut_0".equals(tag)) {
                        return new SendMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_cold_cut is invalid. Received: " + tag);
                case 6:
                    if ("layout/fragment_pdp_information_0".equals(tag)) {
                        return new app.pdp.binding.RecyclerShowMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_pdp_information is invalid. Received: " + tag);
                case 7:
                    if ("layout/highlight_view_0".equals(tag)) {
                        return new HighlightShowMoreBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for highlight_view is invalid. Received: " + tag);
                case 25:
                    if ("layout/layout_upselling_extended_warranty_0".equals(tag)) {
                        return new RecyclerDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_upselling_extended_warranty is invalid. Received: " + tag);
                case 8:
                    if ("layout/item_extended_warranty_0".equals(tag)) {
                        return new WarrantyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_extended_warranty is invalid. Received: " + tag);
                case 9:
                    if ("layout/item_image_gallery_0".equals(tag)) {
                        return new app.pdp.binding.ImageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_image_gallery is invalid. Received: " + tag);
                case 10:
                    if ("layout/item_information_0".equals(tag)) {
                        return new app.pdp.binding.LabelValueBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_information is invalid. Received: " + tag);
                case 11:
                    if ("layout/item_ingredients_0".equals(tag)) {
                        return new app.pdp.binding.LabelValueLinearBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ingredients is invalid. Received: " + tag);
                case 12:
                    if ("layout/item_ingredients_and_nutrition_0".equals(tag)) {
                        return new ValueLabelBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_ingredients_and_nutrition is invalid. Received: " + tag);
                case 14:
                    if ("layout/layout_flex_media_0".equals(tag)) {
                        return new MediaGalleryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_flex_media is invalid. Received: " + tag);
                case 20:
                    if ("layout/layout_product_ingredients_and_nutrition_0".equals(tag)) {
                        return new IngredientsRecyclerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_product_ingredients_and_nutrition is invalid. Received: " + tag);
                case 27:
                    if ("layout/more_seller_dialog_0".equals(tag)) {
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for more_seller_dialog is invalid. Received: " + tag);
                case 30:
                    if ("layout/pdp_promo_badge_item_0".equals(tag)) {
                        return new PrinoNixBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pdp_promo_badge_item is invalid. Received: " + tag);
                case 31:
                    if ("layout/pdp_promo_order_amend_badge_item_0".equals(tag)) {
                        return new ImageViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pdp_promo_order_amend_badge_item is invalid. Received: " + tag);
                case 32:
                    if ("layout/pdp_sold_and_delivery_view_0".equals(tag)) {
                        return new LinearLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for pdp_sold_and_delivery_view is invalid. Received: " + tag);
                case 40:
                    if ("layout/seller_dialog_cell_0".equals(tag)) {
                        return new SellerOptionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for seller_dialog_cell is invalid. Received: " + tag);
                case 42:
                    if ("layout/technical_description_cell_0".equals(tag)) {
                        return new TechnicalDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for technical_description_cell is invalid. Received: " + tag);
                case 43:
                    if ("layout/technical_description_parent_layout_0".equals(tag)) {
                        return new TechnicalDetailsListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for technical_description_parent_layout is invalid. Received: " + tag);
                case 44:
                    if ("layout/technical_descrition_fragment_0".equals(tag)) {
                        return new TechnicalDescBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for technical_descrition_fragment is invalid. Received: " + tag);
                case 45:
                    if ("layout/view_changeflow_freshcut_0".equals(tag)) {
                        return new CustomizationPackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_changeflow_freshcut is invalid. Received: " + tag);
                case 18:
                    if ("layout/layout_pdp_extended_warranty_0".equals(tag)) {
                        return new PdpWarrantyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pdp_extended_warranty is invalid. Received: " + tag);
                case 24:
                    if ("layout/layout_promo_banner_bottom_sheet_0".equals(tag)) {
                        return new PromotionBannerPopupBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_promo_banner_bottom_sheet is invalid. Received: " + tag);
                case 16:
                    if ("layout/layout_offer_banner_item_0".equals(tag)) {
                        return new PromotionBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_offer_banner_item is invalid. Received: " + tag);
                case 15:
                    if ("layout/layout_free_install_0".equals(tag)) {
                        return new FreeInstallationBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_free_install is invalid. Received: " + tag);
                case 19:
                    if ("layout/layout_preorder_0".equals(tag)) {
                        return new PreorderTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_preorder is invalid. Received: " + tag);
            }
        }
        // Reached for any layout id with no entry in INTERNAL_LAYOUT_ID_LOOKUP; null tells the
        // caller this mapper has no binding for that layout.
        return null;
    }

    /**
     * Handles layouts whose binding is built from several root views. No case here builds from an
     * array, so the method either returns null or throws.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The checks short-circuit left to right, so views[0] is read only when the array is
        // non-empty and the layout is owned. Traced: a null or empty array gives null, and an
        // unknown layout gives null. An owned layout with a tagged first view also gives null.
        // Only an owned layout whose first view has no tag falls through to the throw.
        if (views == null || views.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // A missing first-view tag on an owned layout is treated as an error, with the same
        // message as the single-view overload.
        throw new RuntimeException("view must have a tag");
    }

    /**
     * Reverse lookup from a view tag to a layout id: e.g. "layout/layout_preorder_0" gives
     * R.layout.layout_preorder, and both nutrition lifestyle tags give the same id. A null or
     * unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // The map lookup and assignment run only when tag is non-null, because || stops at the
        // first true test. So tmpVal is always set whenever the method reaches the unboxing below.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        // Unboxes the stored resource id, which is non-null here because the null case already
        // returned 0.
        return tmpVal.intValue();
    }

    /**
     * Maps a variable id back to its name, e.g. 21 gives "quantity" and 3 gives "currency". Any id
     * outside 0 to 27 gives null, as SparseArray.get does for an absent key. The first call
     * initializes InnerBrLookup.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }
}
