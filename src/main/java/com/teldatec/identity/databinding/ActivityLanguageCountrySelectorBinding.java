/*
 * Abstract data-binding class for the activity_language_country_selector layout. It exposes the
 * nav fragment container plus the bindings of two included layouts, a toolbar and a loader. Every
 * static inflate and bind method ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with that layout id. Overloads without a component fill in DataBindingUtil's default component.
 */
package com.teldatec.identity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.teldatec.identity.R;

import app.databinding.ToolbarBinding;

import app.sharedui.LoaderViewBinding;

public abstract class ActivityLanguageCountrySelectorBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView countrySelectorNavFragment;
    /**
     * Included layouts are held as binding objects of their own, so their inner views are reached
     * through these fields.
     */
    @NonNull
    public final LoaderViewBinding countrySelectorProgressBar;
    @NonNull
    public final ToolbarBinding countrySelectorToolbar;

    /**
     * _localFieldCount tells ViewDataBinding how many observed local fields to track; the concrete
     * subclass counts the two included bindings here.
     */
    protected ActivityLanguageCountrySelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView countrySelectorNavFragment, LoaderViewBinding countrySelectorProgressBar, ToolbarBinding countrySelectorToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countrySelectorNavFragment = countrySelectorNavFragment;
        this.countrySelectorProgressBar = countrySelectorProgressBar;
        this.countrySelectorToolbar = countrySelectorToolbar;
    }

    @NonNull
    public static ActivityLanguageCountrySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLanguageCountrySelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLanguageCountrySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLanguageCountrySelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_country_selector, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityLanguageCountrySelectorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the result is not attached and gets no parent layout
        // parameters.
        return (ActivityLanguageCountrySelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_language_country_selector, null, false, component);
    }

    public static ActivityLanguageCountrySelectorBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of inflating it again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLanguageCountrySelectorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLanguageCountrySelectorBinding) ViewDataBinding.bind(component, view, R.layout.activity_language_country_selector);
    }
}
