/*
 * Gives typed, final references to the views of a store details screen, built around a coordinator
 * layout with a collapsing app bar. It also holds a map view, an info card with a timing view, a
 * list of stores and title texts. The constructor stores each view once, after ViewDataBinding
 * records the root and local field count. No bindable variables or setters exist, so every view is
 * configured by code that uses these fields.
 */
package app.instore.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefour.instore.ui.customview.UserAndStoreTimingView;
import com.jalladex.carrefour.wrapper.hmsgms.maps.instore.CustomMapView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;

public abstract class StoreDetailsBinding extends ViewDataBinding {
    public final LinearLayoutCompat contentLayout;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final AppCompatImageView headerImage;
    /**
     * No adapter or layout manager is set here; callers attach them through this reference.
     */
    public final RecyclerView storeList;
    public final MafTextView titleText;
    public final MafTextView subtitleText;
    public final CoordinatorLayout coordinatorLayout;
    public final AppBarLayout appBar;
    /**
     * Only the reference is held. Nothing in this class forwards lifecycle calls to the map view.
     */
    public final CustomMapView mapView;
    /**
     * Typed as plain View, so only View methods are available without a cast.
     */
    public final View divider;
    public final MaterialCardView infoCard;
    public final UserAndStoreTimingView timingView;
    protected StoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayoutCompat contentLayout, CollapsingToolbarLayout collapsingToolbar, AppCompatImageView headerImage,
        RecyclerView storeList, MafTextView titleText, MafTextView subtitleText, CoordinatorLayout coordinatorLayout,
        AppBarLayout appBar, CustomMapView mapView, View divider, MaterialCardView infoCard,
        UserAndStoreTimingView timingView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.collapsingToolbar = collapsingToolbar;
        this.headerImage = headerImage;
        this.storeList = storeList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coordinatorLayout = coordinatorLayout;
        this.appBar = appBar;
        this.mapView = mapView;
        this.divider = divider;
        this.infoCard = infoCard;
        this.timingView = timingView;
    }
}
