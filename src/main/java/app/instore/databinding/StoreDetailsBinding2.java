/*
 * Abstract binding for a store details layout. It exposes the store text views, an image, a map
 * container, a loading bar, dividers and containers, plus two nested child bindings. It also holds
 * six store values in protected fields, each paired with an abstract setter that a subclass
 * implements.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class StoreDetailsBinding2 extends ViewDataBinding {

    @NonNull
    public final MafTextView titleView;

    @NonNull
    public final MafTextView subtitleView;

    @NonNull
    public final MafTextView hoursView;

    @NonNull
    public final AppCompatImageView storeImage;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MafTextView addressView;

    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout infoLinear;

    @NonNull
    public final LinearLayout actionsLinear;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final RelativeLayout mapContainer;

    @NonNull
    public final MafTextView phoneView;

    @NonNull
    public final MafTextView distanceView;

    @NonNull
    public final MafTextView openView;

    @NonNull
    public final MafTextView ratingView;

    @NonNull
    public final MafTextView favouriteView;

    @NonNull
    public final View footerDivider;

    @NonNull
    public final LinearLayout footerLinear;

    /**
     * This and storeActions are nested bindings for included layouts rather than views, each with
     * its own binding cycle.
     */
    @NonNull
    public final ItemActionBinding itemAction;

    @NonNull
    public final View headerDivider;

    @NonNull
    public final PaymentBottomSheetBaseBinding storeActions;

    /**
     * The store values below are protected so subclass setters can write them; each stays null
     * until its setter runs.
     */
    protected String storeName;

    protected String storeAddress;

    protected String storeHours;

    /**
     * Boxed Boolean rather than boolean, so the value can be null as well as true or false; the
     * same holds for isFavourite.
     */
    protected Boolean isOpen;

    protected Boolean isFavourite;

    protected String storePhone;

    /**
     * Twenty-one views arrive by position, and many share a type. A subclass must pass them in
     * exactly this order, since a swapped pair would still compile.
     */
    protected StoreDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount, MafTextView titleView, MafTextView subtitleView, MafTextView hoursView, AppCompatImageView storeImage, ConstraintLayout contentLayout, MafTextView addressView, View dividerView, LinearLayout infoLinear, LinearLayout actionsLinear, ProgressBar loadingBar, RelativeLayout mapContainer, MafTextView phoneView, MafTextView distanceView, MafTextView openView, MafTextView ratingView, MafTextView favouriteView, View footerDivider, LinearLayout footerLinear, ItemActionBinding itemAction, View headerDivider, PaymentBottomSheetBaseBinding storeActions) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hoursView = hoursView;
        this.storeImage = storeImage;
        this.contentLayout = contentLayout;
        this.addressView = addressView;
        this.dividerView = dividerView;
        this.infoLinear = infoLinear;
        this.actionsLinear = actionsLinear;
        this.loadingBar = loadingBar;
        this.mapContainer = mapContainer;
        this.phoneView = phoneView;
        this.distanceView = distanceView;
        this.openView = openView;
        this.ratingView = ratingView;
        this.favouriteView = favouriteView;
        this.footerDivider = footerDivider;
        this.footerLinear = footerLinear;
        this.itemAction = itemAction;
        this.headerDivider = headerDivider;
        this.storeActions = storeActions;
    }

    /**
     * The setters are abstract, so only a subclass instance can receive store values; each accepts
     * null.
     */
    public abstract void setStoreName(@Nullable String storeName);

    public abstract void setStoreAddress(@Nullable String storeAddress);

    public abstract void setStoreHours(@Nullable String storeHours);

    public abstract void setOpen(@Nullable Boolean isOpen);

    public abstract void setFavourite(@Nullable Boolean isFavourite);

    public abstract void setStorePhone(@Nullable String storePhone);

}
