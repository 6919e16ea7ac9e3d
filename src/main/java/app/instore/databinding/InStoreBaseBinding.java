/*
 * Abstract binding for a base in-store fragment layout holding a content frame and an error
 * layout. Its static inflate methods inflate fragment_in_store_base through the data-binding
 * machinery and cast the result to this type. Callers then get typed access to both views.
 */
package app.instore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefour.instore.ui.customview.InStoreErrorLayout;

public abstract class InStoreBaseBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final InStoreErrorLayout errorLayout;

    protected InStoreBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerFrame, InStoreErrorLayout errorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerFrame = containerFrame;
        this.errorLayout = errorLayout;
    }

    /**
     * Uses the default binding component from DataBindingUtil; when attachToRoot is true, the
     * inflated view is added to root.
     */
    public static InStoreBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static InStoreBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup root,
                                                          boolean attachToRoot, @Nullable Object
                                                                  bindingComponent) {
        // inflateInternal inflates the layout and returns its binding. The cast holds only when
        // that binding's class extends this one; otherwise a ClassCastException is thrown.
        return ((InStoreBaseBinding) inflateInternal(inflater, R.layout.fragment_in_store_base,
                root, attachToRoot, bindingComponent));
    }
}
