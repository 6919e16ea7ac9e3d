/*
 * Abstract binding that holds typed references to a coupon-style layout: two cards, an icon,
 * several text views, two numeric text views, a scroll view, a switch and a row container. A
 * concrete subclass sets every field once through the protected constructor. Callers then read the
 * views directly and never look them up by id.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public abstract class CouponBindingBase extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView firstCard;
    @NonNull
    public final androidx.cardview.widget.CardView secondCard;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final MafTextView primaryText;
    @NonNull
    public final MafTextView secondaryText;
    @NonNull
    public final NumericalTextView primaryNumber;
    @NonNull
    public final MafTextView tertiaryText;
    @NonNull
    public final MafTextView quaternaryText;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final MafTextView labelText;
    @NonNull
    public final Switch toggleSwitch;
    @NonNull
    public final RelativeLayout rowContainer;
    @NonNull
    public final NumericalTextView totalNumber;

    /**
     * Thirteen positional arguments, several of the same type: the two CardViews, five
     * MafTextViews and two NumericalTextViews. Swapping two arguments of one type still compiles,
     * but the field then points at the wrong view.
     */
    protected CouponBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CardView firstCard, CardView secondCard, ImageView iconView
            , MafTextView primaryText, MafTextView secondaryText, NumericalTextView primaryNumber
            , MafTextView tertiaryText, MafTextView quaternaryText, ScrollView scrollView
            , MafTextView labelText, Switch toggleSwitch, RelativeLayout rowContainer
            , NumericalTextView totalNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryNumber = primaryNumber;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.rowContainer = rowContainer;
        this.totalNumber = totalNumber;
    }



}
