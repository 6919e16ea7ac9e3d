/*
 * Binds item_filter_price_range, holding a single PriceRangeItemView and one bindable
 * PriceRangeFilter variable. setFilter is abstract and left to a subclass, while getFilter reads
 * the protected mFilter field directly. What getFilter returns therefore depends on a value being
 * stored in that field.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.filters.redesign.PriceRangeFilter;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.PriceRangeItemView;

public abstract class PriceRangeFilterItemBinding extends ViewDataBinding {
    @NonNull
    public final PriceRangeItemView rangeView;

    @Bindable
    protected PriceRangeFilter mFilter;

    protected PriceRangeFilterItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, PriceRangeItemView rangeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rangeView = rangeView;
    }

    public abstract void setFilter(PriceRangeFilter filter);

    @Nullable
    public PriceRangeFilter getFilter() {
        return mFilter;
    }

    @NonNull
    public static PriceRangeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The unqualified call resolves to this class's own static four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PriceRangeFilterItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_filter_price_range, root, attachToRoot, component);
    }
}
