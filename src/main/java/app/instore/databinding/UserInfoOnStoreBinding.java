/*
 * Abstract binding for a small store info layout with three text views for the store's name, city
 * and status. The static inflate methods inflate layout_user_info_on_store and return its binding
 * cast to this type. Callers then get typed fields without looking views up by id.
 */
package app.instore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class UserInfoOnStoreBinding extends ViewDataBinding {

    @NonNull
    public final MafTextView storeNameView;

    @NonNull
    public final MafTextView storeCityView;

    @NonNull
    public final MafTextView storeStatusView;

    protected UserInfoOnStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, MafTextView storeNameView, MafTextView storeCityView, MafTextView storeStatusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.storeNameView = storeNameView;
        this.storeCityView = storeCityView;
        this.storeStatusView = storeStatusView;
    }

    @NonNull
    public static UserInfoOnStoreBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil; attachToRoot decides
        // whether the new view is added to root.
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static UserInfoOnStoreBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the binding created for this layout is an instance of this
        // type; otherwise a ClassCastException is thrown.
        return ((UserInfoOnStoreBinding) inflateInternal(inflater, R.layout.layout_user_info_on_store, root, attachToRoot, bindingComponent));
    }
}
