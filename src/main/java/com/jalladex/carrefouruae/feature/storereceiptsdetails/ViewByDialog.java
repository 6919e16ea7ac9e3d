/*
 * Shows a bottom-sheet choice between viewing receipt items by item or by category, and reports
 * the choice when the header's left title is tapped. Each show call inflates a fresh binding,
 * checks the radio button for the current option, builds the dialog, and only then attaches
 * listeners, so the initial check does not fire the change listener.
 */
package com.jalladex.carrefouruae.feature.storereceiptsdetails;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.storereceiptslist.StoreReceiptsDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.databinding3.DialogFilterReceiptBinding;

public class ViewByDialog {

    public enum ViewByOption {
        ITEM,
        CATEGORY
    }

    public interface ViewByListener {
        void onOptionSelected(ViewByOption option);
    }

    private Context context;
    private ViewByListener listener;
    private BottomSheetDialog dialog;
    /**
     * Starts as the option passed to show, including null, and changes only through the radio
     * listener.
     */
    private ViewByOption selectedOption;
    private DialogFilterReceiptBinding binding;
    public ViewByDialog(Context context, ViewByListener listener) {
        this.listener = listener;
        this.context = context;
    }

    private void bindListeners() {
        // selectedOption changes only when both the checked id and the named button's state match;
        // otherwise the previous value is kept.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radioButton_viewByItem) {
                if (binding.secondRadioButton.isChecked()) {
                    selectedOption = ViewByOption.ITEM;
                }
            } else if (checkedId == R.id.radioButton_viewByCategory) {
                if (binding.firstRadioButton.isChecked()) {
                    selectedOption = ViewByOption.CATEGORY;
                }
            }
        });

        binding.includedHeader.titleLeft.setOnClickListener(v -> {
            listener.onOptionSelected(selectedOption);
            dialog.dismiss();
        });
    }

    private void updateRadioButtons(ViewByOption option) {
        selectedOption = option;
        // With null the first button is checked but selectedOption stays null, so confirming
        // without a change reports null to the listener.
        if (option == null || option == ViewByOption.CATEGORY) {
            binding.firstRadioButton.setChecked(true);
        } else if (option == ViewByOption.ITEM) {
            binding.secondRadioButton.setChecked(true);
        }
    }

    public void show(ViewByOption current) {
        binding = DialogFilterReceiptBinding.inflate(LayoutInflater.from(context));
        updateRadioButtons(current);
        dialog = StoreReceiptsDialogs.createBottomSheetDialog(context, binding.getRoot());
        bindListeners();
    }
}
