/*
 * An abstract binding of a saved-card row. It holds thirteen views as final fields, set once in
 * the constructor, and two nullable Boolean variables with abstract setters.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Views and variables of a saved card row (row_savedcard_list). The subclass casts each view and
 * decides how amexCard and cardSelected change them.
 */
public abstract class QuantityItemBinding extends ViewDataBinding {

    public final AppCompatImageView bgView;

    public final AppCompatImageView cardDeleteView;

    public final ConstraintLayout rootLayout;

    public final RelativeLayout defaultCardView;

    public final MafTextView expiredTv;

    public final AppCompatImageView ivCardSelected;

    public final AppCompatImageView ivCardType;

    /**
     * Despite its prefix this is a text view, not an image view.
     */
    public final MafTextView ivDefaultCard;

    public final LinearLayout llExpiryDate;

    public final AppCompatImageView moreIcon;

    public final MafTextView cardTitleView;

    public final MafTextView cardSubtitleView;

    public final MafTextView cardAmountView;

    /**
     * This is null until a subclass setter stores a value, so readers must handle unset as well as
     * true and false.
     */
    @Nullable
    protected Boolean amexCard;

    @Nullable
    protected Boolean cardSelected;

    /**
     * Each argument is stored exactly as given: the subclass supplies the views it found in the
     * inflated row in this order, and localFieldCount goes to ViewDataBinding.
     */
    protected QuantityItemBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView bgView,
            AppCompatImageView cardDeleteView, ConstraintLayout rootLayout, RelativeLayout defaultCardView,
            MafTextView expiredTv, AppCompatImageView ivCardSelected, AppCompatImageView ivCardType,
            MafTextView ivDefaultCard, LinearLayout llExpiryDate, AppCompatImageView moreIcon,
            MafTextView cardTitleView, MafTextView cardSubtitleView, MafTextView cardAmountView) {
        super(bindingComponent, root, localFieldCount);
        this.bgView = bgView;
        this.cardDeleteView = cardDeleteView;
        this.rootLayout = rootLayout;
        this.defaultCardView = defaultCardView;
        this.expiredTv = expiredTv;
        this.ivCardSelected = ivCardSelected;
        this.ivCardType = ivCardType;
        this.ivDefaultCard = ivDefaultCard;
        this.llExpiryDate = llExpiryDate;
        this.moreIcon = moreIcon;
        this.cardTitleView = cardTitleView;
        this.cardSubtitleView = cardSubtitleView;
        this.cardAmountView = cardAmountView;
    }

    /**
     * The annotation allows a null argument, so implementations must accept one.
     */
    public abstract void setAmexCard(@Nullable Boolean amexCard);

    /**
     * The same contract as setAmexCard applies to the selection flag.
     */
    public abstract void setCardSelected(@Nullable Boolean cardSelected);
}
