/*
 * Abstract data-binding holder for the buy-again row layout. It keeps final references to the
 * row's views and one Entry variable, and a concrete subclass supplies the binding logic. The
 * static inflate methods inflate R.layout.layout_item_buy_again_row through
 * ViewDataBinding.inflateInternal and cast the result. The constructor calls the base constructor
 * first, then stores each view it is given in the field of the same role.
 */
package postorder.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.buyagain.Entry;

public abstract class BuyAgainRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final CheckBox selectCheckBox;

    @NonNull
    public final AppCompatImageView infoIcon;

    @NonNull
    public final AppCompatImageButton decreaseButton;

    @NonNull
    public final AppCompatImageButton increaseButton;

    @NonNull
    public final ConstraintLayout quantityContainer;

    @NonNull
    public final LinearLayout actionsLayout;

    @NonNull
    public final ProgressBar loader;

    @NonNull
    public final ConstraintLayout priceContainer;

    @NonNull
    public final MafTextView titleView;

    @NonNull
    public final MafTextView priceView;

    @NonNull
    public final MafTextView quantityView;

    @NonNull
    public final MafTextView subtitleView;

    @NonNull
    public final MafTextView statusView;

    @NonNull
    public final MafTextView deliveryView;

    @NonNull
    public final MafTextView totalView;

    @NonNull
    public final View divider;

    @NonNull
    public final FrameLayout overlay;

    /**
     * Holds the Entry for this row. It is protected so that the concrete subclass implementing
     * setEntry can write and read it. It may be null, because setEntry accepts null.
     */
    protected Entry mEntry;

    protected BuyAgainRowBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , ConstraintLayout root, ConstraintLayout content
        , CheckBox selectCheckBox, AppCompatImageView infoIcon
        , AppCompatImageButton decreaseButton, AppCompatImageButton increaseButton
        , ConstraintLayout quantityContainer, LinearLayout actionsLayout
        , ProgressBar loader, ConstraintLayout priceContainer
        , MafTextView titleView, MafTextView priceView
        , MafTextView quantityView, MafTextView subtitleView
        , MafTextView statusView, MafTextView deliveryView
        , MafTextView totalView, View divider
        , FrameLayout overlay
    ) {
        // The base constructor receives the binding component, the root view and the number of
        // observed local fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.content = content;
        this.selectCheckBox = selectCheckBox;
        this.infoIcon = infoIcon;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.quantityContainer = quantityContainer;
        this.actionsLayout = actionsLayout;
        this.loader = loader;
        this.priceContainer = priceContainer;
        this.titleView = titleView;
        this.priceView = priceView;
        this.quantityView = quantityView;
        this.subtitleView = subtitleView;
        this.statusView = statusView;
        this.deliveryView = deliveryView;
        this.totalView = totalView;
        this.divider = divider;
        this.overlay = overlay;
    }
    /**
     * The concrete binding implements this setter. Null is allowed, so an implementation has to
     * cope with a row that has no entry.
     */
    public abstract void setEntry(@Nullable Entry entry);
    @NonNull
    public static BuyAgainRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, so callers without a custom
        // DataBindingComponent can use the three-argument form. With attachToRoot true, the
        // inflated row is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BuyAgainRowBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires that the binding generated for this layout is a BuyAgainRowBinding
        // subclass. Any other binding type would fail here with a ClassCastException.
        return (BuyAgainRowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.layout_item_buy_again_row, root, attachToRoot, component);
    }
}
