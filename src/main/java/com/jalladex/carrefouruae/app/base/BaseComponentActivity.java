package com.jalladex.carrefouruae.app.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cysanex.base.feature.address.viewmodel.AddressViewModel;
import com.cysanex.base.utils.BaseSharedPreferences;
import com.cysanex.base.utils.LocationUtils;
import com.jalladex.persistence.data.cms.pagestructure.model.PageStructure;

import app.address2.AddressViewModel2;
import app.base.AppComponentHolder;
import app.country.CountryConfigManager;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MutableLiveData<Boolean> locationEnabled = new MutableLiveData<>();
    private final ToolbarViewModel toolbarViewModel = new ToolbarViewModel();

    /** The address bar above the content; null where the layout has none. */
    public View addressBarContainer;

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

    /** Subscriptions the screen disposes when it is destroyed. */
    public CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    public BaseSharedPreferences getBaseSharedPreferences() {
        return AppComponentHolder.getInstance().getBaseSharedPreferences();
    }

    /** The address view model the screens share (addresses with a map). */
    public AddressViewModel getAddressViewModel() {
        return AppComponentHolder.getComponent().addressViewModel();
    }

    /** The address list's view model, for countries without addresses on a map. */
    public AddressViewModel2 getLegacyAddressViewModel() {
        return AppComponentHolder.getComponent().addressViewModel2();
    }

    /** The toolbar's state changes the screen follows. */
    public ToolbarViewModel getToolbarViewModel() {
        return toolbarViewModel;
    }

    /** Whether the device's location is on, read again each time the screen resumes. */
    public LiveData<Boolean> getLocationEnabledLiveData() {
        return locationEnabled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        locationEnabled.setValue(LocationUtils.INSTANCE.isLocationEnabled(this));
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }

    /** The store has no online shopping (the country's non-e-commerce mode). */
    protected boolean isNonEcommerce() {
        return CountryConfigManager.INSTANCE.isNonEcommerceEnabled();
    }

    /** Where the screen is, as its analytics and address views name it. */
    protected void setScreenInfo(String screenType, String screenName) {
        pageType = screenType;
    }

    /** Hides the delivery slot and address headers. */
    protected void hideHeaderViews() {
        setGone(deliverySlotLayout);
        setGone(addressBarViewLayout);
    }

    /** Content over the whole window, system bars hidden. */
    protected void enableFullScreen() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).hide(WindowInsetsCompat.Type.systemBars());
    }

    protected void disableFullScreen() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), true);
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).show(WindowInsetsCompat.Type.systemBars());
    }

    // Header hooks the home screens call; a screen with a toolbar, tabs, delivery slot or address
    // header overrides the ones it needs.
    protected void setupBaseObservers() {
    }

    protected void updateToolbar(boolean showTitle, boolean showSearch, boolean showBack, boolean showLogo, boolean showCart) {
    }

    protected void refreshToolbarState() {
    }

    protected void showToolbarViews(boolean showSearch, boolean showProfile, boolean showBack) {
    }

    protected void setupTopNavigation(@Nullable PageStructure pageStructure, @Nullable Object listener,
                                      @Nullable Function1<? super java.util.List<? extends View>, Unit> onTabsRendered) {
    }

    protected void selectTab(int index) {
    }

    protected void showCoachMark(String coachMarkId, int step) {
    }

    protected void checkAddressWithMap() {
    }

    protected void refreshDeliverySlotHeader() {
    }

    protected void refreshAddressBar() {
    }

    protected void refreshHome() {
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
