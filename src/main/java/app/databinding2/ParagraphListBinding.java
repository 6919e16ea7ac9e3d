/*
 * Base binding for the scng_discover_paragraph_list_view layout. It exposes a header text view and
 * a LinearLayoutCompat named root. In ParagraphListBindingImpl, that root is the ID-mapped list
 * container at slot 2, not the layout's root view.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ParagraphListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final MafTextView tvHeader;

    /**
     * The root field receives whatever view is passed; it need not be the layout root.
     */
    protected ParagraphListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat root, MafTextView tvHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.tvHeader = tvHeader;
    }

    @NonNull
    public static ParagraphListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with the default DataBindingComponent.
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
    public static ParagraphListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the caller must attach the returned
        // binding's root view.
        return ViewDataBinding.<ParagraphListBinding>inflateInternal(inflater, R.layout.scng_discover_paragraph_list_view, null, false, component);
    }
}
