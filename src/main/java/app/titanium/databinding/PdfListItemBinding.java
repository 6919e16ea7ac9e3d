/*
 * Gives typed access to the views of a list item layout built from a card, an inner constraint
 * layout, an image and two text views, and inflates that layout. The three-argument inflate
 * supplies the default binding component and defers to the deprecated overload. That overload
 * calls inflateInternal with the item layout id and the caller's parent and attach choice.
 */
package app.titanium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PdfListItemBinding extends ViewDataBinding {

    protected PdfListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView, android.widget.ImageView promoImage, androidx.constraintlayout.widget.ConstraintLayout mainLayout
        , com.jalladex.carrefouruae.landeria.mafviews.MafTextView datesText, com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.promoImage = promoImage;
        this.mainLayout = mainLayout;
        this.datesText = datesText;
        this.titleText = titleText;
    }
    /**
     * In the implementing subclass the card comes from slot 0, the layout root, so it is the same
     * view getRoot returns.
     */
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView promoImage;
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView datesText;
    public final com.jalladex.carrefouruae.landeria.mafviews.MafTextView titleText;
    @NonNull
    public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PdfListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.jalladex.carrefouruae.titaniumfeatures.R.layout.item_pdf_list, root, attachToRoot, component);
    }

}
