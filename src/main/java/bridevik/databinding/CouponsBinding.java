/*
 * Base binding for the coupons screen, with public final fields for thirteen views of the layout.
 * The subclass constructor fills these fields once and they are never reassigned. One Boolean
 * variable, visible, is held here and set through the abstract setVisible. CouponsBindingImpl
 * implements setVisible to record the value and request a rebind.
 */
package bridevik.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CouponsBinding extends ViewDataBinding {
    /**
     * Holds the last value handed to setVisible. It may be null, and the subclass reads null as
     * false when it binds.
     */
    protected Boolean visible;
    public final MafTextView titleTextView;
    public final AppCompatImageView closeImage;
    public final CoordinatorLayout rootCoordinator;
    public final RecyclerView couponsRecyclerView;
    public final AppCompatImageView emptyCouponsImage;
    public final LinearLayout emptyCouponsLayout;
    public final MafTextView howItWorksTextView;
    public final ImageView loaderImageView;
    public final RelativeLayout couponsLayout;
    public final MafButton shareLinkButton;
    public final MafTextView startReferringTextView;
    public final ConstraintLayout contentLayout;
    public final MafTextView valueEarnedTextView;

    /**
     * The caller must pass the views in this exact parameter order, because the fields take them
     * one to one with no null check.
     */
    protected CouponsBinding(Object component, View view, int localFieldCount,
                             MafTextView titleTextView, AppCompatImageView closeImage,
                             CoordinatorLayout rootCoordinator, RecyclerView couponsRecyclerView,
                             AppCompatImageView emptyCouponsImage, LinearLayout emptyCouponsLayout,
                             MafTextView howItWorksTextView, ImageView loaderImageView,
                             RelativeLayout couponsLayout, MafButton shareLinkButton,
                             MafTextView startReferringTextView, ConstraintLayout contentLayout,
                             MafTextView valueEarnedTextView) {
        super(component, view, localFieldCount);
        this.titleTextView = titleTextView;
        this.closeImage = closeImage;
        this.rootCoordinator = rootCoordinator;
        this.couponsRecyclerView = couponsRecyclerView;
        this.emptyCouponsImage = emptyCouponsImage;
        this.emptyCouponsLayout = emptyCouponsLayout;
        this.howItWorksTextView = howItWorksTextView;
        this.loaderImageView = loaderImageView;
        this.couponsLayout = couponsLayout;
        this.shareLinkButton = shareLinkButton;
        this.startReferringTextView = startReferringTextView;
        this.contentLayout = contentLayout;
        this.valueEarnedTextView = valueEarnedTextView;
    }
    /**
     * Implementations store the value and schedule a rebind instead of changing views directly.
     * Null is accepted because the type is the boxed Boolean.
     */
    public abstract void setVisible(Boolean visible);
}
