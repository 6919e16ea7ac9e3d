/*
 * Abstract data-binding class for the fragment_select_country layout, exposing a search field, a
 * heading label, the country list and a not-found error text. Its static inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id.
 * DataBindingUtil's default component is used wherever none is passed.
 */
package com.teldatec.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.R;

public abstract class FragmentSelectCountryBinding extends ViewDataBinding {
    /**
     * Each field is non-null and set once by the constructor from views that subclasses supply.
     */
    @NonNull
    public final MafEditText etCountrySearch;
    @NonNull
    public final MafTextView lblChooseCountry;
    @NonNull
    public final RecyclerView rvCountries;
    @NonNull
    public final MafTextView tvErrorCountryNotFound;

    /**
     * _localFieldCount is the number of observed local fields the subclass tracks for change
     * notification.
     */
    protected FragmentSelectCountryBinding(Object _bindingComponent, View _root, int _localFieldCount, MafEditText etCountrySearch, MafTextView lblChooseCountry, RecyclerView rvCountries, MafTextView tvErrorCountryNotFound) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etCountrySearch = etCountrySearch;
        this.lblChooseCountry = lblChooseCountry;
        this.rvCountries = rvCountries;
        this.tvErrorCountryNotFound = tvErrorCountryNotFound;
    }

    @NonNull
    public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the inflated view to root when attachToRoot is true; otherwise root only provides
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: no parent, no attachment and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentSelectCountryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_country, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (FragmentSelectCountryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_select_country, null, false, component);
    }

    public static FragmentSelectCountryBinding bind(@NonNull View view) {
        // Wraps a view already inflated from fragment_select_country instead of inflating a new
        // one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectCountryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes that the binding returned for this layout id is a
        // FragmentSelectCountryBinding.
        return (FragmentSelectCountryBinding) ViewDataBinding.bind(component, view, R.layout.fragment_select_country);
    }
}
