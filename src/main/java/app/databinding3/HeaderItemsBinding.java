package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding with a header RelativeLayout, an items LinearLayout and a description text. It declares
 * no inflate helpers or variables, so instances come only from subclasses.
 */
public abstract class HeaderItemsBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final LinearLayout itemsLayout;
    @NonNull
    public final MafTextView descriptionText;

    protected HeaderItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout headerLayout, LinearLayout itemsLayout,
            MafTextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.itemsLayout = itemsLayout;
        this.descriptionText = descriptionText;
    }
}
