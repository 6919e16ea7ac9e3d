package com.jalladex.carrefouruae.app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

/**
 * A screen that takes its dependencies from a component it creates: the component is created once,
 * on the first {@link #getComponent()} (subclasses may call {@link #createComponent()} before
 * onCreate to inject themselves), and {@link #onComponentReady()} runs once onCreate has set it.
 * After the content view is set, {@link #setupContent()} fills the screen's header unless a screen
 * turned the default setup off.
 *
 * @param <C> the type of the component
 */
public abstract class BaseComponentActivity<C> extends BaseActivity {

    private C component;
    private boolean defaultSetupEnabled = true;
    private boolean searchBarEnabled = true;

    /** Creates the screen's component. */
    protected abstract C createComponent();

    public C getComponent() {
        if (component == null) {
            component = createComponent();
        }
        return component;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getComponent();
        onComponentReady();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentReady();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentReady();
    }

    private void onContentReady() {
        if (defaultSetupEnabled) {
            setupContent();
        }
    }

    /** Turns off the setup of the screen's content that follows setContentView. */
    protected void setDefaultSetupEnabled(boolean enabled) {
        defaultSetupEnabled = enabled;
    }

    protected void setSearchBarEnabled(boolean enabled) {
        searchBarEnabled = enabled;
    }

    public boolean isSearchBarEnabled() {
        return searchBarEnabled;
    }

    /** Runs once the component is set, right after onCreate of this class. */
    protected void onComponentReady() {
    }

    protected void initViews() {
    }

    protected boolean isHomeScreen() {
        return false;
    }

    protected int getSelectedMenuItemId() {
        return getNavigationItemId();
    }

    protected void setupToolbarTitle(Toolbar toolbar, TextView title) {
    }

    protected void setupToolbarTabs() {
    }

    protected void setupTopNavigation() {
    }

    protected void updateHeaderViews() {
    }

    protected void updateDeliveryVisibility() {
    }

    protected void updateDeliverySlotVisibility() {
    }
}
