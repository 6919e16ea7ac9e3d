package dialogs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Builds and shows a bottom sheet dialog holding the given content view.
 */
public final class BottomSheetHelper {

    private BottomSheetHelper() {
    }

    public static BottomSheetDialog create(Context context, View content) {
        return show(new BottomSheetDialog(context), content);
    }

    public static BottomSheetDialog createWithTheme(Context context, View content, int themeRes) {
        return show(new BottomSheetDialog(context, themeRes), content);
    }

    private static BottomSheetDialog show(BottomSheetDialog dialog, View content) {
        // A content view shown before keeps its old dialog as parent; detach it first.
        if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }
}
