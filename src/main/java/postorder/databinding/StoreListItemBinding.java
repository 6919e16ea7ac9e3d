/*
 * Abstract binding base for a store list row with a single nullable store name. inflate passes the
 * default binding component to inflateUsing, which inflates R.layout.layout_store_list_item.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.postorder.R;

public abstract class StoreListItemBinding extends ViewDataBinding {
    /**
     * Null until a concrete subclass's setStoreName assigns it.
     */
    @Nullable protected String storeName;

    protected StoreListItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @NonNull
    public static StoreListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateUsing(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static StoreListItemBinding inflateUsing(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // view itself.
        return ViewDataBinding
                .inflateInternal(inflater, R.layout.layout_store_list_item, root, attachToRoot,
                        bindingComponent);
    }

    public abstract void setStoreName(@Nullable String storeName);
}
