/*
 * Abstract binding for the country_list_item layout, exposing the cell's CardView and its name
 * text view. The static inflate methods pass that layout id to ViewDataBinding.inflateInternal and
 * cast the result to this type. The binding that comes back fills both final fields through the
 * protected constructor.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CountryCellBinding extends ViewDataBinding {

    @NonNull
    public final CardView layoutCountryCell;
    @NonNull
    public final MafTextView textCountryName;

    protected CountryCellBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView layoutCountryCell, MafTextView textCountryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCountryCell = layoutCountryCell;
        this.textCountryName = textCountryName;
    }



    @NonNull
    public static CountryCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CountryCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding for country_list_item extends this class;
        // otherwise ClassCastException is thrown before any caller sees the views.
        return ((CountryCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.country_list_item, root, attachToRoot, bindingComponent));
    }

}
