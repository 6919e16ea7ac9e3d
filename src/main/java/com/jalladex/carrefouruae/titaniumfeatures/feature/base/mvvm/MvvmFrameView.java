/*
 * Frame layout base for MVVM views that holds a binding and its root. The constructor calls
 * setUpViews and then initView, and getBaseActivityContext exposes the stored context as a
 * BaseActivity.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base.mvvm;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.jalladex.carrefouruae.titaniumfeatures.feature.base.BaseActivity;

public abstract class MvvmFrameView<B extends ViewBinding> extends FrameLayout {
    protected Context context;
    protected B binding;
    protected View rootView;

    public MvvmFrameView(Context context, B binding) {
        super(context);
        this.context = context;
        this.binding = binding;
        rootView = binding.getRoot();
        // Both hooks run inside the super constructor, before any subclass field initializers,
        // with setUpViews always before initView.
        setUpViews();
        initView();
    }

    protected void initView() {
    }

    /**
     * return the view that needs to be displayed
     */
    protected abstract View getView();

    protected abstract void setUpViews();

    protected BaseActivity getBaseActivityContext(){
        // Throws ClassCastException if the view was built with a context that is not a
        // BaseActivity.
        return (BaseActivity) context;
    }
}
