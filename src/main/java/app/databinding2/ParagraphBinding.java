/*
 * Base binding for the scng_discover_paragraph_view layout, with a ConstraintLayout root and
 * header and description text views. The static inflate methods inflate that layout without a
 * parent through ViewDataBinding.inflateInternal and return the binding typed as ParagraphBinding.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ParagraphBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final MafTextView tvDescription;

    @NonNull
    public final MafTextView tvHeader;

    protected ParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout root, MafTextView tvDescription, MafTextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvDescription = tvDescription;
        this.tvHeader = tvHeader;
    }

    /**
     * Uses the default DataBindingComponent, which is null if none was set.
     */
    @NonNull
    public static ParagraphBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the binding layout with the given binding component.
     * @param inflater The LayoutInflater used to inflate the binding layout.
     * @param component The DataBindingComponent, or null.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ParagraphBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the inflated view is attached nowhere
        // and the caller must add getRoot() itself.
        return ViewDataBinding.<ParagraphBinding>inflateInternal(inflater, R.layout.scng_discover_paragraph_view, null, false, component);
    }
}
