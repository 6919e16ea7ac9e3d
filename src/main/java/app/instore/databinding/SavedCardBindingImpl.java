/*
 * Binds a saved payment card row to two Boolean variables, amexCard and cardSelected. Each setter
 * stores its value, sets its own dirty bit and requests a rebind; executeBindings then snapshots
 * and clears the bits and updates only the views whose inputs changed. amexCard picks the
 * masked-number text of cardSubtitleView and whether expiredTextView is visible, and cardSelected
 * picks grey or white text for five text views. invalidateAll sets a separate bit that makes both
 * groups run.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class SavedCardBindingImpl extends QuantityItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only views without bound expressions are looked up by id, in slots 6 to 14; slots 1 to 5
        // hold the text views whose colour or text is bound, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_view, 6);
        sViewsWithIds.put(R.id.default_card_view, 7);
        sViewsWithIds.put(R.id.expired_tv, 8);
        sViewsWithIds.put(R.id.iv_defaultCard, 9);
        sViewsWithIds.put(R.id.iv_cardType, 10);
        sViewsWithIds.put(R.id.iv_card_selected, 11);
        sViewsWithIds.put(R.id.card_delete_view, 12);
        sViewsWithIds.put(R.id.more_icon, 13);
        sViewsWithIds.put(R.id.ll_expiryDate, 14);
    }

    /**
     * The base constructor takes no parameter for slots 2 and 4, so these two bound text views are
     * kept here.
     */
    private final MafTextView expiredTextView;
    private final MafTextView cardNumberView;
    /**
     * Bit 0x1 marks amexCard changed, 0x2 cardSelected changed and 0x4 a full rebind; guarded by
     * this.
     */
    private long mDirtyFlags = -1L;

    public SavedCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fifteen slots: the root, five bound text views and nine views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SavedCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (RelativeLayout) bindings[7]
                , (MafTextView) bindings[8]
                , (AppCompatImageView) bindings[11]
                , (AppCompatImageView) bindings[10]
                , (MafTextView) bindings[9]
                , (LinearLayout) bindings[14]
                , (AppCompatImageView) bindings[13]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[1]
                , (MafTextView) bindings[5]
        );
        // Each bound view's binding tag is cleared after mapBindings has read it.
        this.rootLayout.setTag(null);
        this.expiredTextView = (MafTextView) bindings[2];
        this.expiredTextView.setTag(null);
        this.cardNumberView = (MafTextView) bindings[4];
        this.cardNumberView.setTag(null);
        this.cardTitleView.setTag(null);
        this.cardSubtitleView.setTag(null);
        this.cardAmountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, since 0x4 alone already makes both branches of
            // executeBindings run.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * True from a setter call or invalidateAll until the next executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for any id other than amexCard and cardSelected, which tells the caller
        // the variable was not taken. A non-Boolean value for either id fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.amexCard == variableId) {
            setAmexCard((Boolean) variable);
        } else if (BR.cardSelected == variableId) {
            setCardSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Null is allowed and is treated as false when bound.
     */
    public void setAmexCard(@Nullable Boolean amexCard) {
        this.amexCard = amexCard;
        synchronized (this) {
            // OR keeps any other pending bits, so a cardSelected change made before the next bind
            // is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new value before the rebind is scheduled.
        notifyPropertyChanged(BR.amexCard);
        super.requestRebind();
    }

    public void setCardSelected(@Nullable Boolean cardSelected) {
        this.cardSelected = cardSelected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardSelected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags inside the lock, so a setter called while views are being
        // updated sets a fresh bit and causes another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxAmexCardJavaLangBooleanAmexCardBooleanTrueIcuStringsDebit = null;
        int androidxDatabindingViewDataBindingSafeUnboxAmexCardJavaLangBooleanAmexCardBooleanTrueCardDots = 0;
        boolean amexCardAmexCard = false;
        boolean cardSelectedBoolean = false;
        java.lang.Boolean amexCard = this.amexCard;
        java.lang.Boolean cardSelected = this.cardSelected;

        // Mask 0x5 means amexCard changed or a full rebind. Example: after setAmexCard(true) alone
        // the snapshot is 0x1, so this branch runs and the 0x6 branch below is skipped, leaving
        // text colours as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // A null amexCard leaves amexCardAmexCard false, the same result safeUnbox gives
            // below.
            if (amexCard != null) {
                // read amexCard
                amexCardAmexCard = amexCard;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (amexCardAmexCard) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x200L;
                }
            }
            // Amex cards use a differently grouped masked number
            androidxDatabindingViewDataBindingSafeUnboxAmexCardJavaLangBooleanAmexCardBooleanTrueIcuStringsDebit = ((androidx.databinding.ViewDataBinding.safeUnbox(amexCard)) ? (cardSubtitleView.getResources().getString(R.string.ums_amex_card_dots)) : (cardSubtitleView.getResources().getString(R.string.card_dots)));

            // Non-Amex cards hide expiredTextView with INVISIBLE, not GONE, so it keeps its space
            // in the layout.
            androidxDatabindingViewDataBindingSafeUnboxAmexCardJavaLangBooleanAmexCardBooleanTrueCardDots = ((androidx.databinding.ViewDataBinding.safeUnbox(amexCard)) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        int cardTitleViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0 = 0;
        int cardNumberViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0 = 0;
        int expiredTextViewAndroidColorWhiteCardSelectedBooleanTrueColorColorA0A0A0 = 0;
        int cardAmountViewAndroidColorColorA0A0A0CardSelectedBooleanTrueAndroidColorWhite = 0;
        int cardSubtitleViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0 = 0;

        // Mask 0x6 means cardSelected changed or a full rebind; a null cardSelected counts as not
        // selected.
        if ((dirtyFlags & 0x6L) != 0) {
            if (cardSelected != null) {
                // read cardSelected
                cardSelectedBoolean = cardSelected;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cardSelectedBoolean) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                }
            }
            // Selected cards get colorA0A0A0 text and unselected ones white, each colour resolved
            // through the view's own resources.
            cardTitleViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0 = ((cardSelectedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(cardTitleView, R.color.colorA0A0A0)) : (androidx.databinding.ViewDataBinding.getColorFromResource(cardTitleView, com.jalladex.carrefouruae.titaniumfeatures.R.color.white)));
            cardNumberViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0 = ((cardSelectedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(cardNumberView, R.color.colorA0A0A0)) : (androidx.databinding.ViewDataBinding.getColorFromResource(cardNumberView, com.jalladex.carrefouruae.titaniumfeatures.R.color.white)));
            expiredTextViewAndroidColorWhiteCardSelectedBooleanTrueColorColorA0A0A0 = ((cardSelectedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(expiredTextView, R.color.colorA0A0A0)) : (androidx.databinding.ViewDataBinding.getColorFromResource(expiredTextView, com.jalladex.carrefouruae.titaniumfeatures.R.color.white)));
            cardAmountViewAndroidColorColorA0A0A0CardSelectedBooleanTrueAndroidColorWhite = ((cardSelectedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(cardAmountView, R.color.colorA0A0A0)) : (androidx.databinding.ViewDataBinding.getColorFromResource(cardAmountView, com.jalladex.carrefouruae.titaniumfeatures.R.color.white)));
            cardSubtitleViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0 = ((cardSelectedBoolean) ? (androidx.databinding.ViewDataBinding.getColorFromResource(cardSubtitleView, R.color.colorA0A0A0)) : (androidx.databinding.ViewDataBinding.getColorFromResource(cardSubtitleView, com.jalladex.carrefouruae.titaniumfeatures.R.color.white)));
        }
        // View updates run after every value is computed and use the same masks, so a bit set for
        // one variable never touches the other group's views.
        if ((dirtyFlags & 0x5L) != 0) {
            // amexCard true gives VISIBLE and the ums_amex_card_dots string on cardSubtitleView;
            // false or null gives INVISIBLE and card_dots.
            this.expiredTextView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxAmexCardJavaLangBooleanAmexCardBooleanTrueCardDots);
            TextViewBindingAdapter.setText(this.cardSubtitleView, androidxDatabindingViewDataBindingSafeUnboxAmexCardJavaLangBooleanAmexCardBooleanTrueIcuStringsDebit);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // These five setTextColor calls also repeat on each full rebind even if cardSelected
            // did not change, since 0x4 matches this mask.
            this.expiredTextView.setTextColor(expiredTextViewAndroidColorWhiteCardSelectedBooleanTrueColorColorA0A0A0);
            this.cardNumberView.setTextColor(cardNumberViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0);
            this.cardTitleView.setTextColor(cardTitleViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0);
            this.cardSubtitleView.setTextColor(cardSubtitleViewAndroidColorWhiteAmexCardBooleanTrueColorColorA0A0A0);
            this.cardAmountView.setTextColor(cardAmountViewAndroidColorColorA0A0A0CardSelectedBooleanTrueAndroidColorWhite);
        }
    }
}
