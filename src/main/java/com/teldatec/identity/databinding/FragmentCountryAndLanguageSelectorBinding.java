/*
 * Abstract data-binding class for the fragment_country_and_language_selector layout, giving typed,
 * non-null access to nine views. These are a country section with label, flag, name and change
 * link, a language section with label and list, and a confirm button. Every static inflate and
 * bind overload goes to ViewDataBinding with that layout id, using DataBindingUtil's default
 * component when none is given.
 */
package com.teldatec.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.identity.R;

public abstract class FragmentCountryAndLanguageSelectorBinding extends ViewDataBinding {
    /**
     * Fields are set once in the constructor from the views the subclass located, so they stay
     * fixed for the life of the binding.
     */
    @NonNull
    public final MafButton btnConfirm;
    @NonNull
    public final RelativeLayout countryLayout;
    @NonNull
    public final ImageView ivCountryFlag;
    @NonNull
    public final RelativeLayout languageLayout;
    @NonNull
    public final MafTextView lblCountry;
    @NonNull
    public final MafTextView lblLanguage;
    /**
     * Nothing here sets an adapter or layout manager on this list; its owner has to do that.
     */
    @NonNull
    public final RecyclerView rvLanguage;
    @NonNull
    public final MafTextView tvChangeCountry;
    @NonNull
    public final MafTextView tvCountryName;

    /**
     * The arguments follow field order, not layout order. The subclass looks up each view by its
     * slot index before calling this.
     */
    protected FragmentCountryAndLanguageSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, MafButton btnConfirm, RelativeLayout countryLayout, ImageView ivCountryFlag, RelativeLayout languageLayout, MafTextView lblCountry, MafTextView lblLanguage, RecyclerView rvLanguage, MafTextView tvChangeCountry, MafTextView tvCountryName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.countryLayout = countryLayout;
        this.ivCountryFlag = ivCountryFlag;
        this.languageLayout = languageLayout;
        this.lblCountry = lblCountry;
        this.lblLanguage = lblLanguage;
        this.rvLanguage = rvLanguage;
        this.tvChangeCountry = tvChangeCountry;
        this.tvCountryName = tvCountryName;
    }

    @NonNull
    public static FragmentCountryAndLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the view to root right away. Inside a
        // fragment's onCreateView, pass false, because the fragment attaches the view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCountryAndLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentCountryAndLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCountryAndLanguageSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_and_language_selector, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentCountryAndLanguageSelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment.
        return (FragmentCountryAndLanguageSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_country_and_language_selector, null, false, component);
    }

    public static FragmentCountryAndLanguageSelectorBinding bind(@NonNull View view) {
        // Used for a view already inflated from this layout; no new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCountryAndLanguageSelectorBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentCountryAndLanguageSelectorBinding) ViewDataBinding.bind(component, view, R.layout.fragment_country_and_language_selector);
    }
}
