/*
 * Keeps final references to a divider view and two MafTextView views, a label and a value, for a
 * simple row. Nothing is bound; the root and local field count pass straight to ViewDataBinding.
 */
package app.databinding3;

import android.view.View;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a simple label/value pair.
 */
public abstract class LabelValueBinding extends ViewDataBinding {
    // Views
    public final View divider;
    public final MafTextView labelView;
    public final MafTextView valueView;

    protected LabelValueBinding(Object bindingComponent, View root, int localFieldCount, View divider,
            MafTextView labelView, MafTextView valueView) {
        super(bindingComponent, root, localFieldCount);

        this.divider = divider;
        this.labelView = labelView;
        this.valueView = valueView;
    }
}
