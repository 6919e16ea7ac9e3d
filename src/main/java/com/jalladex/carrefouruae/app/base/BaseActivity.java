package com.jalladex.carrefouruae.app.base;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jalladex.carrefouruae.R;
import com.cysanex.base.utils.BaseSharedPreferences;

import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import app.deeplink.IntentRouter;
import com.cysanex.base.feature.featuretoggle.FeatureToggleHelperImp;
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivity;
import com.jalladex.carrefouruae.feature.checkout.cart.view.activity.CartActivityV2;
import com.jalladex.carrefouruae.feature.findstore.FindStoreActivity;
import com.jalladex.carrefouruae.feature.more.view.activity.MoreActivity;
import com.jalladex.carrefouruae.feature.promotion.PromotionActivity;

/**
 * The screens' base: after the content view is set it hands the layout's toolbar to
 * {@link #setupToolbar}, logs the screen opening, and offers the loading, error and keyboard helpers
 * the screens and their fragments call. The hooks do nothing unless a screen overrides them.
 */
public abstract class BaseActivity extends app.base.BaseActivity {

    /** The screen's root, content, scanner and header views; null where the layout has none. */
    protected View mRootView;
    protected FrameLayout mContentLayout;
    protected FrameLayout mScanFragmentLayout;
    public View deliverySlotLayout;
    public View addressBarViewLayout;
    public BottomNavigationView navigationView;
    protected String pageType = "";
    /** The bottom navigation item last selected; 0 while none was. */
    public static int currentActionItemId;
    /** The screen of the More tab that opened last ("MoreActivity" for More and its services). */
    public static String currentActivityName = "";

    @Nullable
    private View loadingView;
    @Nullable
    private View errorView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onContentViewSet();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onContentViewSet();
    }

    private void onContentViewSet() {
        initBaseViews();
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setupToolbar(toolbar, toolbar.findViewById(R.id.toolbar_title));
        }
        logScreenOpenEvent();
    }

    /** Finds the screen's root, content, barcode scanner frame and delivery slot header views. */
    protected void initBaseViews() {
        mRootView = findViewById(android.R.id.content);
        View content = findViewById(R.id.contentFrame);
        if (content instanceof FrameLayout) {
            mContentLayout = (FrameLayout) content;
        }
        View scanFrame = findViewById(R.id.fragment_scan_barcode_frame);
        if (scanFrame instanceof FrameLayout) {
            mScanFragmentLayout = (FrameLayout) scanFrame;
        }
        deliverySlotLayout = findViewById(R.id.layout_delivery_slot_header);
        setupBottomNavigation();
    }

    /**
     * The layout's bottom navigation (R.id.navigation) gets the tabs, with this screen's tab
     * selected; another tab opens its screen.
     */
    private void setupBottomNavigation() {
        View navigation = findViewById(R.id.navigation);
        if (!(navigation instanceof BottomNavigationView)) return;
        navigationView = (BottomNavigationView) navigation;
        // A store without online shopping (home's non_ecommerce_action_item) has the store finder's tab
        // (FindStoreActivity's find_store_action_item) in place of the cart and categories.
        navigationView.inflateMenu(CountryConfigManager.INSTANCE.isNonEcommerceEnabled()
                ? R.menu.bottom_navigation_non_ecommerce : R.menu.bottom_navigation);
        navigationView.setSelectedItemId(getSelectedMenuItemId());
        navigationView.setOnItemSelectedListener(item -> {
            Intent intent = tabIntent(item.getItemId());
            if (item.getItemId() == getSelectedMenuItemId() || intent == null) return true;
            currentActionItemId = item.getItemId();
            startActivity(intent);
            return true;
        });
    }

    @Nullable
    private Intent tabIntent(int itemId) {
        if (itemId == R.id.home_action_item || itemId == R.id.non_ecommerce_action_item) {
            return IntentRouter.INSTANCE.homeIntent(this);
        }
        if (itemId == R.id.find_store_action_item) return new Intent(this, FindStoreActivity.class);
        if (itemId == R.id.new_home_action_item) return IntentRouter.INSTANCE.categoryIntent(this);
        if (itemId == R.id.promotion_action_item) return new Intent(this, PromotionActivity.class);
        if (itemId == R.id.cart_action_item) {
            // The Flutter cart with its feature on, as IntentRouter opens the cart.
            return new Intent(this, FeatureToggleHelperImp.INSTANCE.isFeatureSupported("cart.cart_revamp_flutter.enabled")
                    ? CartActivityV2.class : CartActivity.class);
        }
        if (itemId == R.id.more_action_item) return new Intent(this, MoreActivity.class);
        return null;
    }

    /** The bottom navigation item selected on this screen. */
    protected int getSelectedMenuItemId() {
        return getNavigationItemId();
    }

    public View getBaseRootView() {
        return mRootView;
    }

    /** Sets up the screen's toolbar; by default it becomes the action bar. */
    protected void setupToolbar(Toolbar toolbar, TextView title) {
        setSupportActionBar(toolbar);
    }

    /** Sets the screen's toolbar back up as the action bar. */
    protected void resetToolbar() {
        Toolbar toolbar = getToolbar();
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    protected void logScreenOpenEvent() {
    }

    /** Lets the screen draw behind the system bars (true) or keeps it inside them; call before onCreate. */
    protected void setFullScreenMode(boolean fullScreen) {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), !fullScreen);
    }

    /** Whether the toolbar collapses as the content scrolls; screens override it. */
    public boolean isToolbarCollapsible() {
        return false;
    }

    @Nullable
    public Toolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Nullable
    public AppBarLayout getAppBar() {
        return findViewById(R.id.appBar);
    }

    public void setToolbarTitle(@Nullable String title) {
        Toolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        TextView titleView = toolbar.findViewById(R.id.toolbar_title);
        if (titleView != null) {
            titleView.setText(title);
            // the title view is the bar's one title: the action bar's own (the app's label) is turned off
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        } else {
            toolbar.setTitle(title);
        }
    }

    public void updateToolbarTitle(@Nullable String title) {
        setToolbarTitle(title);
    }

    /** Flat app bar (no elevation) unless elevated; the help center calls it under the home revamp. */
    protected void updateToolbarStyle(boolean elevated) {
        AppBarLayout appBar = getAppBar();
        if (appBar != null && !elevated) {
            appBar.setElevation(0f);
        }
    }

    /** The screen's title (the window's, as accessibility services read it). */
    public void setScreenTitle(@Nullable String title) {
        setTitle(title);
    }

    /** The signed-in user's preferences. */
    public BaseSharedPreferences getUserManager() {
        return AppComponentHolder.getInstance().getUserManager();
    }

    /** The bottom navigation item of this screen (the name most screens override); 0 for none. */
    protected int getActionItemId() {
        return 0;
    }

    protected int getToolbarMenuId() {
        return 0;
    }

    protected int getMenuResId() {
        return 0;
    }

    protected boolean isDefaultMenuEnabled() {
        return true;
    }

    protected boolean showsBottomNavigation() {
        return false;
    }

    protected boolean hasBottomNavigation() {
        return false;
    }

    /** The bottom navigation item of this screen; by default the one getActionItemId names. */
    protected int getNavigationItemId() {
        return getActionItemId();
    }

    protected boolean isHomeAsUpEnabled() {
        return true;
    }

    protected boolean showsBackArrow() {
        return false;
    }

    /** Shows the back arrow on the toolbar set as the action bar. */
    protected void enableBackButtonToToolbar() {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /** Hides (true) or shows the toolbar's search; a screen without one has nothing to do. */
    protected void hideSearch(boolean hide) {
    }

    public Context provideContext() {
        return this;
    }

    /** Fills the screen's header and content; a screen that has its own setup overrides it. */
    protected void setupContent() {
    }

    public void onFiltersApplied(String selectedFilters) {
    }

    /**
     * What the back button does on this screen; by default it pops the fragment back stack, or
     * closes the screen when that is empty.
     */
    public void onBackPressedDelegate() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    /** Shows the loader over the screen, adding it to the content the first time. */
    public void showLoading() {
        if (loadingView == null) {
            View root = findViewById(android.R.id.content);
            if (!(root instanceof FrameLayout)) {
                return;
            }
            loadingView = getLayoutInflater().inflate(R.layout.layout_progress_bar, (FrameLayout) root, false);
            loadingView.setClickable(true);
            ((FrameLayout) root).addView(loadingView);
        }
        loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        showLoading();
    }

    public void hideProgress() {
        hideLoading();
    }

    public void showLoader() {
        showLoading();
    }

    public void hideLoader() {
        hideLoading();
    }

    public void showProgressBar() {
        showLoading();
    }

    public void showProgressDialog() {
        showLoading();
    }

    public void hideProgressDialog() {
        hideLoading();
    }

    /** Shows the no-connection page over the content; its retry button hides it and calls [onRetry]. */
    public void showErrorView(View.OnClickListener onRetry) {
        View root = findViewById(android.R.id.content);
        if (!(root instanceof FrameLayout)) {
            return;
        }
        if (errorView == null) {
            errorView = getLayoutInflater().inflate(R.layout.custom_error_layout, (FrameLayout) root, false);
            ((TextView) errorView.findViewById(R.id.error_msg_text)).setText(R.string.something_went_wrong);
            ((TextView) errorView.findViewById(R.id.error_button)).setText(R.string.try_again);
            errorView.findViewById(R.id.error_button).setVisibility(View.VISIBLE);
            ((FrameLayout) root).addView(errorView);
        }
        View retry = errorView.findViewById(R.id.error_button);
        if (retry != null) {
            retry.setOnClickListener(v -> {
                hideErrorView();
                onRetry.onClick(v);
            });
        }
        errorView.setVisibility(View.VISIBLE);
    }

    public void hideErrorView() {
        if (errorView != null) {
            errorView.setVisibility(View.GONE);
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

    public String getContextString(Context context, int resId) {
        return context.getString(resId);
    }

    // Hooks the fragments call on their screen; a screen that shows an address, a cart or
    // in-store results overrides the ones it needs.
    public void onAddressChanged() {
    }

    public void refreshDeliveryAddress() {
    }

    public void reloadOnAddressChange() {
    }

    public void onCartUpdated() {
    }

    public void onProductAddedToCart() {
    }

    public void showCartAddedMessage() {
    }

    public void onFragmentViewInitialized() {
    }

    public void onFendeMexResult() {
    }
}
