package com.cysanex.base.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.cysanex.base.utils.ImageLoader;

import app.base.BaseActivity;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A screen that builds its own dependency component and hands it to its fragments and views,
 * which reach it through {@link #getComponent()}.
 *
 * @param <C> the type of the component
 */
public abstract class BaseComponentProviderActivity<C> extends BaseActivity {

    /** The component once {@link #getComponent()} has built it; subclasses cache it here. */
    protected C mComponent;

    /** Subscriptions of the screen, disposed when it is destroyed. */
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /** Builds the component on the first call and returns the same one afterwards. */
    public abstract C getComponent();

    /** Reports the opening of the screen; called once the screen's onCreate has run. */
    protected abstract void logScreenOpenEvent();

    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (savedInstanceState == null) {
            logScreenOpenEvent();
        }
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    /**
     * Shows the overlay, loads the loader animation into it and raises it above its sibling views.
     */
    protected void showProgressBar(ImageView loader, View layout) {
        layout.setVisibility(View.VISIBLE);
        ImageLoader.loadMafLoader(this, loader);
        layout.bringToFront();
    }

    protected void hideProgressBar(View layout) {
        layout.setVisibility(View.GONE);
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
