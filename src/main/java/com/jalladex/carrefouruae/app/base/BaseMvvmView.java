package com.jalladex.carrefouruae.app.base;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import toolbar.ToolbarEvent;

/**
 * Borrows the hosting activity's lifecycle. activity must hold a BaseActivity before getLifecycle
 * is called; null fails on the call and any other type fails the cast.
 */
public abstract class BaseMvvmView<B extends ToolbarEvent> extends FrameLayout implements LifecycleOwner, LifecycleObserver {

    protected Activity activity;

    protected void onScreenResume() {}

    protected BaseActivity getBaseActivityContext() {
        return (BaseActivity) activity;
    }

    @Override
    public Lifecycle getLifecycle() {
        return getBaseActivityContext().getLifecycle();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume() {
        onScreenResume();
    }

    public abstract View getView();

    protected BaseMvvmView() {
        super(null);
    }
}
