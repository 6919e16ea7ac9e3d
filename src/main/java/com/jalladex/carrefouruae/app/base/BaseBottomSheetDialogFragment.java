/*
 * Base for bottom sheets. On create, each sheet reports itself as a screen under its runtime
 * simple class name and then runs the onInitialize hook. Its dialog is a BottomSheetDialog built
 * with the theme from getTheme, and its content view comes from the subclass's bindView.
 */
package com.jalladex.carrefouruae.app.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cysanex.base.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import analytics.NewRelicHelper;

public abstract class BaseBottomSheetDialogFragment extends BottomSheetDialogFragment {

    @Override
    public int getTheme() {
        return R.style.BottomSheetDialogTheme;
    }

    protected void onInitialize() {
        // can be overridden for initialization
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the runtime class, so each subclass is tracked under its own name, e.g. a subclass
        // named FilterSheet is reported as "FilterSheet".
        NewRelicHelper.Companion.trackScreen(this.getClass().getSimpleName());
        // Runs after super.onCreate and the tracking call, so the hook sees the fragment's
        // restored state.
        onInitialize();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Calls getTheme rather than naming the style, so a subclass that overrides getTheme also
        // restyles the dialog.
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return bindView(inflater, container);
    }

    /**
     * The returned view is handed back unchanged from onCreateView as the sheet's content.
     */
    protected abstract View bindView(LayoutInflater inflater, ViewGroup container);
}
