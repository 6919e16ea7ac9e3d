/*
 * Maps inflated Android layouts to the generated data binding classes for this module. A layout
 * resource id is first translated through layoutIds into a small local key. getDataBinder switches
 * on that key, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching binding. LayoutIdLookup answers the reverse question, from tag to layout
 * id, and BrIdLookup turns numeric binding variable ids into their names. Layouts from other
 * modules are handled by the mappers returned from collectDependencies.
 */
package com.cysanex.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sharedui.AskOtpOptionDialogBinding;
import app.sharedui.CardExpiryDatePickerDialogBindingImpl;
import app.sharedui.CustomAlertdialogBinding;
import app.sharedui.DeliverySlotInfoHeaderBindingImpl;
import app.sharedui.ExpiryDatePickerBindingImpl;
import app.sharedui.LoaderViewBindingImpl;
import app.sharedui.MobileVerificationDialogBindingImpl;
import app.sharedui.ProgressBarOverlayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps a layout resource id to a local key; only the keys 3, 4, 5, 7, 8, 9, 11 and 12 are
     * stored, so absent ids read back as SparseIntArray's default of 0.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(12);

    static {
        layoutIds.put(R.layout.ask_otp_option_dialog, 3);
        layoutIds.put(R.layout.custom_alertdialog, 4);
        layoutIds.put(R.layout.fragment_dialog_card_expiry_date_picker, 5);
        layoutIds.put(R.layout.layout_delivery_slot_info_header, 7);
        layoutIds.put(R.layout.layout_month_year_picker_dialog, 8);
        layoutIds.put(R.layout.layout_progress_bar, 9);
        layoutIds.put(R.layout.mobile_number_already_used_dialog, 11);
        layoutIds.put(R.layout.progress_bar_overlay, 12);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The two mappers returned here let binding lookups reach layouts and variables declared
        // outside this module.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.jalladex.carrefour.wrapper.hmsgms.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Unknown layout ids give 0, which fails the test below and ends in a null return rather
        // than an exception.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A known layout whose root view has no tag cannot be matched to a binding, so this
            // throws instead of returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.layout_progress_bar maps to 9, so a view tagged
            // "layout/layout_progress_bar_0" gets a LoaderViewBindingImpl; any other tag on that
            // view throws IllegalArgumentException naming the layout and the received tag.
            switch (localizedLayoutId) {
                case 3:
                    if ("layout/ask_otp_option_dialog_0".equals(tag)) {
                        return new AskOtpOptionDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for ask_otp_option_dialog is invalid. Received: " + tag);
                case 4:
                    if ("layout/custom_alertdialog_0".equals(tag)) {
                        return new CustomAlertdialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for custom_alertdialog is invalid. Received: " + tag);
                case 5:
                    if ("layout/fragment_dialog_card_expiry_date_picker_0".equals(tag)) {
                        return new CardExpiryDatePickerDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_dialog_card_expiry_date_picker is invalid. Received: " + tag);
                case 7:
                    if ("layout/layout_delivery_slot_info_header_0".equals(tag)) {
                        return new DeliverySlotInfoHeaderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_delivery_slot_info_header is invalid. Received: " + tag);
                case 8:
                    if ("layout/layout_month_year_picker_dialog_0".equals(tag)) {
                        return new ExpiryDatePickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_month_year_picker_dialog is invalid. Received: " + tag);
                case 9:
                    if ("layout/layout_progress_bar_0".equals(tag)) {
                        return new LoaderViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_progress_bar is invalid. Received: " + tag);
                case 11:
                    if ("layout/mobile_number_already_used_dialog_0".equals(tag)) {
                        return new MobileVerificationDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for mobile_number_already_used_dialog is invalid. Received: " + tag);
                case 12:
                    if ("layout/progress_bar_overlay_0".equals(tag)) {
                        return new ProgressBarOverlayBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for progress_bar_overlay is invalid. Received: " + tag);
                default:
                    return null;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // This overload never builds a binding: it only raises the missing-tag error for a known
        // layout whose first view has no tag, and otherwise returns null.
        if (views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // Null or unknown tags return 0, the same "not found" value that getDataBinder's layoutIds
        // lookup yields.
        if (tag == null || (tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id outside 0 to 6.
        return BrIdLookup.brIdNames.get(id);
    }

    /**
     * Nested holder, so the tag map is built only when this class is first initialised, which
     * happens when getLayoutId first reads it.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(12);

        static {
            // Keys are the same tag strings that getDataBinder compares against, so a tag found
            // here maps back to a layout that getDataBinder accepts.
            layoutIdsByTag.put("layout/ask_otp_option_dialog_0", R.layout.ask_otp_option_dialog);
            layoutIdsByTag.put("layout/custom_alertdialog_0", R.layout.custom_alertdialog);
            layoutIdsByTag.put("layout/fragment_dialog_card_expiry_date_picker_0", R.layout.fragment_dialog_card_expiry_date_picker);
            layoutIdsByTag.put("layout/layout_delivery_slot_info_header_0", R.layout.layout_delivery_slot_info_header);
            layoutIdsByTag.put("layout/layout_month_year_picker_dialog_0", R.layout.layout_month_year_picker_dialog);
            layoutIdsByTag.put("layout/layout_progress_bar_0", R.layout.layout_progress_bar);
            layoutIdsByTag.put("layout/mobile_number_already_used_dialog_0", R.layout.mobile_number_already_used_dialog);
            layoutIdsByTag.put("layout/progress_bar_overlay_0", R.layout.progress_bar_overlay);
        }
    }

    private static class BrIdLookup {
        /**
         * Index 0 is "_all"; the other entries are binding variable names in id order.
         */
        static final SparseArray<String> brIdNames = new SparseArray<>(7);

        static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "alertdailog");
            brIdNames.put(2, "datePickerDialog");
            brIdNames.put(3, "msg");
            brIdNames.put(4, "negativemsg");
            brIdNames.put(5, "positivemsg");
            brIdNames.put(6, "titleMsg");
        }
    }
}
