package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.checkout.payment.view.activity.CoachMarkView;
import com.jalladex.carrefouruae.feature.deliveryslots.view.custom.DeliverySlotHeaderView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.cms.feature.addressbarcomponent.AddressBarViewAbstractCompose;
import com.jalladex.cms.feature.tabs.TabsAbstractComposeView;
import com.cysanex.base.toolbar.CarrefourToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for the activity_base layout. Most fields are views, but headerLayout and footerLayout
 * are bindings of included layouts, so reach their views through those bindings.
 */
public abstract class ActivityBaseBinding extends ViewDataBinding {
    public final AddressBarViewAbstractCompose addressBarView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final View divider;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final CarrefourToolbar toolbar;
    @NonNull
    public final IconContainerBinding headerLayout;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final FrameLayout bottomSheetContainer;
    @NonNull
    public final FragmentContainerView navHostContainer;
    @NonNull
    public final DeliverySlotHeaderView deliverySlotHeader;
    @NonNull
    public final BottomNavigationView bottomNavigation;
    @NonNull
    public final View overlayView;
    @NonNull
    public final ImageActionBinding footerLayout;
    @NonNull
    public final RelativeLayout progressContainer;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CoachMarkView coachMarkView;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final TabsAbstractComposeView tabsView;
    @NonNull
    public final MafTextView subtitleText;

    /**
     * The argument order differs from the field order: appBar comes before divider here.
     * Subclasses pass views by position in this signature, so a swap between same-typed arguments
     * still compiles but binds the wrong view.
     */
    protected ActivityBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AddressBarViewAbstractCompose addressBarView, FrameLayout contentFrame,
            ImageView logoImage, AppBarLayout appBar,
            CarrefourToolbar toolbar, View divider, IconContainerBinding headerLayout,
            CoordinatorLayout coordinatorLayout, RelativeLayout rootLayout,
            FrameLayout bottomSheetContainer, FragmentContainerView navHostContainer,
            DeliverySlotHeaderView deliverySlotHeader, BottomNavigationView bottomNavigation,
            View overlayView, ImageActionBinding footerLayout,
            RelativeLayout progressContainer, RecyclerView recyclerView,
            CoachMarkView coachMarkView, MafTextView titleText,
            TabsAbstractComposeView tabsView, MafTextView subtitleText) {
        // _localFieldCount tells the base class how many observable fields this binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressBarView = addressBarView;
        this.contentFrame = contentFrame;
        this.logoImage = logoImage;
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.rootLayout = rootLayout;
        this.bottomSheetContainer = bottomSheetContainer;
        this.navHostContainer = navHostContainer;
        this.deliverySlotHeader = deliverySlotHeader;
        this.bottomNavigation = bottomNavigation;
        this.overlayView = overlayView;
        this.footerLayout = footerLayout;
        this.progressContainer = progressContainer;
        this.recyclerView = recyclerView;
        this.coachMarkView = coachMarkView;
        this.titleText = titleText;
        this.tabsView = tabsView;
        this.subtitleText = subtitleText;
    }

    /**
     * Uses the default binding component. The returned root has no parent until the caller adds it
     * to one.
     */
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Overload for callers that supply their own binding component. The single-argument form
     * delegates here.
     */
    @Deprecated
    @NonNull
    public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
            Object component) {
        // The root is null and attachToParent is false, so layout_* attributes on the XML root are
        // not applied until the view is added to a container.
        return ViewDataBinding.<ActivityBaseBinding>inflateInternal(inflater, R.layout.activity_base, null, false, component);
    }
}
