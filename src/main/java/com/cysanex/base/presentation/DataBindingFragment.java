/*
 * Base fragment that inflates getLayout() with data binding in onCreateView, passes the binding
 * through ComponentBinder and keeps the result in binding. onViewCreated then runs the
 * onBeforeInitView() hook followed by initiView(), so both can use binding.
 */
package com.cysanex.base.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics4.ComponentBinder;

import com.cysanex.base.utils.ImageLoader;

/**
 * Base Fragment that supports {@link ViewDataBinding}
 *
 * @param <B> The type parameter of the data binding definition for the current fragment
 */


public abstract class DataBindingFragment<B extends ViewDataBinding> extends BaseFragment {

    protected B binding;

    @Override
    protected View bindView(LayoutInflater inflater, ViewGroup container) {
        // Valid only after onCreateView has set binding; called earlier it throws
        // NullPointerException.
        return binding.getRoot();
    }

    /**
     * Empty hook called just before initiView(); override it to prepare state that initiView()
     * relies on.
     */
    protected void onBeforeInitView() {
    }

    ;

    protected void showProgressBar(ImageView loader, View layout) {
        layout.setVisibility(View.VISIBLE);

        // With a null loader the overlay is still shown and raised, just without the loader image.
        if(loader!=null)
        {
            ImageLoader.loadMafLoader(getContext(), loader);
        }

        layout.bringToFront();
    }

    protected void hideProgressBar(View layout) {
        layout.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewDataBinding rootBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
       // The unchecked cast assumes getLayout() names a layout whose generated binding class is B;
       // a mismatch surfaces later as ClassCastException where B is used.
       ComponentBinder<B> contentBinder = new ComponentBinder<>(this, (B) rootBinding);
        this.binding = contentBinder.getBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onBeforeInitView();
        initiView();
    }

    public abstract void initiView();

    public abstract int getLayout();



}
