/*
 * Gives typed access to the five views of an offer list item layout, an image and four text views,
 * and inflates that layout. Both inflate overloads end in inflateInternal with the item layout id,
 * and the three-argument form supplies the default binding component. The implementing subclass
 * fills the public final fields in constructor parameter order.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MyClubOffersItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount goes straight to the base class as the number of observable slots; the
     * implementation here passes 0 because it observes nothing.
     */
    protected MyClubOffersItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, com.jalladex.carrefouruae.landeria.mafviews.MafTextView captionText, com.jalladex.carrefouruae.landeria.mafviews.MafTextView creditLoyaltyPointsText
        , com.jalladex.carrefouruae.landeria.mafviews.MafTextView discountPercentageText, com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.captionText = captionText;
        this.creditLoyaltyPointsText = creditLoyaltyPointsText;
        this.discountPercentageText = discountPercentageText;
        this.titleText = titleText;
    }
    public final android.widget.ImageView imageView;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView captionText;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView creditLoyaltyPointsText;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView discountPercentageText;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText;
    @NonNull
    public static MyClubOffersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyClubOffersItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalladex.carrefouruae.titaniumfeatures.R.layout.item_myclub_offers, root, attachToRoot, component);
    }

}
