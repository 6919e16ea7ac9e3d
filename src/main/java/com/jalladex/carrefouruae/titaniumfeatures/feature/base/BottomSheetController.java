/*
 * Shows a binding's root view inside a BottomSheetDialog created by BottomSheetHelper. The themed
 * factory is used when a theme resource is set; otherwise the default factory is used.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base;

import android.content.Context;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import dialogs.BottomSheetHelper;

public abstract class BottomSheetController<B extends ViewBinding> {
    protected Context context;
    protected B binding;
    protected BottomSheetDialog bottomSheetDialog;
    private Integer themeRes;

    public BottomSheetController(Context context, B binding) {
        this.context = context;
        this.binding = binding;
    }

    public void dismiss() {
        // Only valid after show(); before that bottomSheetDialog is null and this call throws.
        bottomSheetDialog.dismiss();
    }

    public void show() {
        // Each call builds a fresh dialog and replaces the previous reference.
        if (themeRes != null) {
            bottomSheetDialog = BottomSheetHelper.createWithTheme(context, binding.getRoot(), themeRes);
        } else {
            bottomSheetDialog = BottomSheetHelper.create(context, binding.getRoot());
        }
    }
}
