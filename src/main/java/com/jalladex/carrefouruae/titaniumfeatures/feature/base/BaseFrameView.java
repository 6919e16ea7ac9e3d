/*
 * Frame layout base class that holds a view binding and its root view for subclasses. The
 * constructor stores both and then calls the initView hook.
 */
package com.jalladex.carrefouruae.titaniumfeatures.feature.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

@SuppressLint("ViewConstructor")
public abstract class BaseFrameView<B extends ViewBinding> extends FrameLayout {
    protected Context context;
    protected B binding;
    protected View rootView;

    public BaseFrameView(Context context, B binding) {
        super(context);
        this.context = context;
        this.binding = binding;
        rootView = binding.getRoot();
        // Called from the super constructor, so a subclass's own field initializers have not yet
        // run when initView executes.
        initView();
    }

    protected void initView() {
    }

    /**
     * return the view that needs to be displayed
     */
    protected abstract View getView();
}
