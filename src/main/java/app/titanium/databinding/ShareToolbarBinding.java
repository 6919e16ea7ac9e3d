package app.titanium.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Holder of the store receipt selection header: the header row, the selected item count and the
 * button that leaves the selection.
 */
public abstract class ShareToolbarBinding extends ViewDataBinding {

    public final RelativeLayout headerLayout;

    public final MafTextView itemCountText;

    public final ImageView viewItemsButton;

    protected ShareToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout headerLayout, MafTextView itemCountText, ImageView viewItemsButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.itemCountText = itemCountText;
        this.viewItemsButton = viewItemsButton;
    }
}
