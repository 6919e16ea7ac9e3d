/*
 * Data binding for a credit card layout in which three text variables are tracked by bits of
 * mDirtyFlags, and executeBindings writes only the changed ones into their text views.
 * setNickname, setExpiry and setCardLabel each set a bit and request a rebind. The other setters
 * only store their value and never trigger one. invalidateAll sets the full-rebind bit, and the
 * constructor calls it so the first pass writes all three texts.
 */
package app.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.payment.R;

/**
 * Binds credit_card_view: the nickname in titleView, the card's label in numberView and its expiry
 * in expiryView. The other variables are kept for the card's styling, which this layout does not
 * vary.
 */
public class CreditCardViewBindingImpl extends CreditCardViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Every view is found by id; slot 0 is the tagged root.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the index in the bindings array that mapBindings fills; the constructor
        // casts bindings[1] to bindings[9] in this same order, so an id, its index and its cast
        // must stay paired.
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.start_guideline, 2);
        sViewsWithIds.put(R.id.center_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.bottom_guideline, 5);
        sViewsWithIds.put(R.id.card_icon, 6);
        sViewsWithIds.put(R.id.number_view, 7);
        sViewsWithIds.put(R.id.expiry_view, 8);
        sViewsWithIds.put(R.id.amount_view, 9);
    }

    public CreditCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array: the root at index 0 plus the nine ids mapped
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private CreditCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Without this, the text views stay empty until one of the three tracked setters runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is bit 3, the full-rebind bit. Assigning it rather than OR-ing is enough,
                // because every mask in executeBindings includes bit 3.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending. This includes the all-ones start value that
            // the field holds before the constructor's invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable can be set by id; false tells the framework the id is not handled, so
        // callers must use the typed setters.
        return false;
    }

    /**
     * Stored only: no dirty bit and no rebind, so a change here reaches no view in this class.
     */
    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setAmex(Boolean amex) {
        this.amex = amex;
    }

    public void setDefaultCard(Boolean defaultCard) {
        this.defaultCard = defaultCard;
    }

    public void setDeletable(Boolean deletable) {
        this.deletable = deletable;
    }

    public void setHasBackground(Boolean hasBackground) {
        this.hasBackground = hasBackground;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
        synchronized(this) {
            // Bit 0. OR keeps the other pending bits, so a rebind already queued still covers
            // them.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    public void setCardLabel(String cardLabel) {
        this.cardLabel = cardLabel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x9 is nickname's bit 0 plus the full-rebind bit 3; likewise 0xa covers bits 1 and 3 for
        // expiry and 0xc bits 2 and 3 for cardLabel. For example, after setExpiry alone the flags
        // are 0x2, so only expiryView is written.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, nickname);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiryView, expiry);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numberView, cardLabel);
        }
    }
    // dirty flag; bit 0: nickname, bit 1: expiry, bit 2: cardLabel, bit 3: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
