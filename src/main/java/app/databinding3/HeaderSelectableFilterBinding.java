/*
 * Abstract binding for the selectable filter header item. It exposes the custom
 * HeaderSelectableFilterItemView and a bindable HeaderSelectableFilter, which the concrete
 * subclass receives through setFilter. inflate fills in the default binding component and defers
 * to inflateWithComponent, which inflates the selectable filter header item layout through
 * ViewDataBinding.inflateInternal and casts the result.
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
import com.jalladex.carrefouruae.feature.product.filters.redesign.HeaderSelectableFilter;
import com.jalladex.carrefouruae.feature.product.filters.redesign.customView.HeaderSelectableFilterItemView;

abstract
public class HeaderSelectableFilterBinding extends ViewDataBinding {

    @Bindable
    protected HeaderSelectableFilter mFilter;
    @NonNull
    public final HeaderSelectableFilterItemView itemView;

    protected HeaderSelectableFilterBinding( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable HeaderSelectableFilterItemView itemView) 
    {
        super(bindingComponent, root, localFieldCount);
        this.itemView = itemView;
    }

    public abstract void setFilter( @Nullable HeaderSelectableFilter Filter );

    @NonNull
    public static HeaderSelectableFilterBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return HeaderSelectableFilterBinding.inflateWithComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @Nullable
    public static HeaderSelectableFilterBinding inflateWithComponent( LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent)
    {
        // The cast holds only if the binding that inflateInternal returns for this layout extends
        // this class.
        return ( HeaderSelectableFilterBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.item_filter_header_selectable, root, attachToRoot, bindingComponent );
    }

}
