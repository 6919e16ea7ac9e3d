/*
 * Base activity that inflates its layout through data binding and keeps the generated binding for
 * subclasses. onCreate records the class name, reports the screen to NewRelicHelper, sets the
 * content view from getLayoutId(), calls setupView() and finally sets the status bar color. It
 * also returns its injected DispatchingAndroidInjector so dagger.android can inject objects it
 * hosts.
 */
package com.cysanex.base.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cysanex.base.R;
import com.cysanex.base.utils.ImageLoader;

import analytics.NewRelicHelper;
import dagger.android.HasAndroidInjector;
import statusbar.StatusBarHelper;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Inject;

/**
 * Base Activity that supports {@link ViewDataBinding}
 *
 * @param <B> The type parameter of the data binding definition for the current activity
 */


public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends BaseActivity implements HasAndroidInjector {


    /**
     * Package-private so BaseDataBindingActivityMembersInjector can assign it; until that happens
     * androidInjector() returns null.
     */
    @Inject
    DispatchingAndroidInjector<Object> injector;

    public BaseDataBindingActivity() {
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
        NewRelicHelper.Companion.trackScreen(this.getClass().getSimpleName());
        // binding is assigned before setupView() runs, so subclasses can reach their views through
        // it there.
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        setupView();
        StatusBarHelper.INSTANCE.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorF7F8F9));
    }

    /**
     * Makes the overlay visible, starts the loader image in the ImageView and raises the overlay
     * above its siblings so it covers the content.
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
