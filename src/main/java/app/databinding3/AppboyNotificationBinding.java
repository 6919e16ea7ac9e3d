/*
 * Gives typed, non-null references to the views of a captioned card layout. Callers get an
 * instance from the static inflate methods, which pass that layout id to
 * ViewDataBinding.inflateInternal and cast the result. The concrete binding that comes back fills
 * the final fields through the protected constructor. getViewForeground then exposes the CardView,
 * so code that moves the card leaves the outer container where it is.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AppboyNotificationBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout contentContainer;
    @NonNull
    public final MafTextView titleText;
    @NonNull
    public final MafTextView bodyText;

    /**
     * Each view is assigned once here and never replaced, so a reference read from a field stays
     * valid for the life of the binding.
     */
    protected AppboyNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, CardView cardView, ImageView imageView
            , RelativeLayout contentContainer, MafTextView titleText, MafTextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.imageView = imageView;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }



    @NonNull
    public static AppboyNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppboyNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast works only when the binding generated for this layout is a subclass of this
        // type; any other binding throws ClassCastException here.
        return ((AppboyNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.braze_captioned_card, root, attachToRoot, bindingComponent));
    }

    /** The card's face, which a swipe moves (CardSwipeCallback). */
    @NonNull
    public View getViewForeground() {
        // Returns the card rather than the outer ConstraintLayout, so whatever translates this
        // view moves only the card.
        return cardView;
    }
}
