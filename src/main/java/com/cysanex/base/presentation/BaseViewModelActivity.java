/*
 * Base activity for data-bound screens typed by a binding and a DataViewModel. onCreate records
 * the class name, inflates getLayoutId() through DataBindingUtil, stores the binding, then calls
 * setupView(). It also hosts a dagger.android injector and offers helpers to show and hide a
 * loading overlay.
 */
package com.cysanex.base.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.utils.ImageLoader;
import com.cysanex.base.viewmodel.DataViewModel;

import dagger.android.HasAndroidInjector;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

/**
 Base Activity that supports {@link  DataViewModel}
 * @param <B> The type parameter of the data binding definition for the current activity
 * @param <VM> The type parameter of the DataViewModel {@link DataViewModel}
 */


public abstract class BaseViewModelActivity<B extends ViewDataBinding,VM extends DataViewModel> extends BaseActivity implements HasAndroidInjector {


    /**
     * Assigned by BaseViewModelActivityMembersInjector.injectMembers; until then androidInjector()
     * returns null.
     */
    @Inject
    DispatchingAndroidInjector<Object> injector;

    public BaseViewModelActivity() {
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    protected B binding;
    public String className;


    @Override
    protected boolean usesDataBinding() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = this.getClass().getSimpleName();
        // binding must be set before setupView(), which subclasses use to wire their views through
        // it.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        setupView();
    }

    /**
     * Shows the overlay, starts the loader image and raises the overlay above its siblings so it
     * covers the content.
     */
    protected void showProgressBar(ImageView loader, View layout) {
        layout.setVisibility(View.VISIBLE);
        ImageLoader.loadMafLoader(this, loader);
        layout.bringToFront();
    }

    protected void hideProgressBar(View layout) {
        layout.setVisibility(View.GONE);
    }


    protected abstract void setupView();
}
