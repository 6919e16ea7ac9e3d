package uiutils;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

/**
 * Toolbar styling of the pay and receipts screens: with the new Carrefour Now journey the title
 * and the toolbar icons are drawn in black; otherwise the layout's own style stays.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    public static void applyTitleStyle(TextView title, boolean isNewJourney) {
        if (isNewJourney) {
            title.setTextColor(ContextCompat.getColor(title.getContext(), com.cysanex.base.R.color.black));
        }
    }

    public static void applyIconStyle(ImageView icon, boolean isNewJourney) {
        if (isNewJourney) {
            ImageViewCompat.setImageTintList(icon,
                    ColorStateList.valueOf(ContextCompat.getColor(icon.getContext(), com.cysanex.base.R.color.black)));
        }
    }
}
