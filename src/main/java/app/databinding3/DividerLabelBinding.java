package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding for a divider paired with a label. dividerView is a plain View, so only generic View
 * methods apply to it.
 */
public abstract class DividerLabelBinding extends ViewDataBinding {
    @NonNull
    public final View dividerView;
    @NonNull
    public final MafTextView labelText;

    protected DividerLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View dividerView, MafTextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
        this.labelText = labelText;
    }
}
