package com.jalladex.carrefouruae.feature.storereceiptslist;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Dialogs of the store receipt screens.
 */
public final class StoreReceiptsDialogs {

    private StoreReceiptsDialogs() {
    }

    /**
     * Shows the content in a bottom sheet and returns the sheet, so the caller can dismiss it.
     */
    public static BottomSheetDialog createBottomSheetDialog(Context context, View content) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }
}
