package com.cysanex.base.presentation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

/**
 * The base of the layout-driven screens: it shows {@link #getLayoutId()} unless the screen binds the
 * layout itself ({@link #usesDataBinding()}), and hides the action bar unless the screen keeps it.
 */
public abstract class BaseActivity extends app.base.BaseActivity {

    /** The screen's layout. */
    protected abstract int getLayoutId();

    /** True when the screen inflates and binds its layout itself. */
    protected boolean usesDataBinding() {
        return false;
    }

    protected boolean isActionBarVisible() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!usesDataBinding()) {
            setContentView(getLayoutId());
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null && !isActionBarVisible()) {
            actionBar.hide();
        }
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void setVisible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public void setGone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
