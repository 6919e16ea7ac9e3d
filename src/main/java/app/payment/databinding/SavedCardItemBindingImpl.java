/*
 * Binds a saved card item. The isEditable value of cardInfo drives the visibility of btnEdit and
 * textView, and cardInfo together with selected is passed to CreditCardView.setCard. Each setter
 * marks a dirty bit and requests a rebind. executeBindings takes a snapshot of the bits, clears
 * them under the lock and runs only the updates whose bits were set. btnRemove has no expression
 * and is only located by id.
 */
package app.payment.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldatec.features.payment.R;

import com.teldatec.identity.BR;

public class SavedCardItemBindingImpl extends SavedCardItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only btnRemove is found by id, into slot 4. mapBindings fills slots 0 to 3 from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.btn_remove, 4);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public SavedCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array, which holds slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SavedCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is the edit button, 4 the remove button, 2 the card view and 1 the text
        // view. Each cast must match the layout numbering.
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[4]
            , (com.teldatec.features.payment.view.cards.CreditCardView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            );
        this.btnEdit.setTag(null);
        this.creditCardView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is bit 2, full rebind. Both masks in executeBindings (0x5 and 0x7) include
                // it, so every update runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.cardInfo == variableId) {
            setCardInfo((com.teldatec.features.payment.cards.data.model.CardInfo) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardInfo(@Nullable com.teldatec.features.payment.cards.data.model.CardInfo CardInfo) {
        this.mCardInfo = CardInfo;
        synchronized(this) {
            // Bit 0 marks cardInfo. It triggers both the visibility update (mask 0x5) and the
            // setCard call (mask 0x7).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cardInfo);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 1 marks selected. Only the setCard update (mask 0x7) reads it, so a change in
            // selection leaves button visibility alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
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
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // sets its bit again and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean selected = mSelected;
        com.teldatec.features.payment.cards.data.model.CardInfo cardInfo = mCardInfo;
        java.lang.Boolean cardInfoIsEditable = null;
        int cardInfoIsEditableViewVISIBLEViewGONE = 0;
        int cardInfoIsEditableBooleanViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null cardInfo leaves cardInfoIsEditable null, and safeUnbox below turns that
                // into false.
                if (cardInfo != null) {
                    // read cardInfo.isEditable
                    cardInfoIsEditable = cardInfo.isEditable();
                }


                // read safeUnbox(cardInfo.isEditable)
                boolean cardInfoIsEditableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(cardInfoIsEditable);

            // Bits 0x8 to 0x40 only record the chosen branch in the local copy. The masks 0x5 and
            // 0x7 below never read them.
            if((dirtyFlags & 0x5L) != 0) {
                if(cardInfoIsEditableBoolean) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read safeUnbox(cardInfo.isEditable) ? View.VISIBLE : View.GONE
                cardInfoIsEditableBooleanViewVISIBLEViewGONE = ((cardInfoIsEditableBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(cardInfo.isEditable) ? View.GONE : View.VISIBLE
                cardInfoIsEditableViewVISIBLEViewGONE = ((cardInfoIsEditableBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isEditable true gives btnEdit GONE and textView VISIBLE. False or null gives
        // btnEdit VISIBLE and textView GONE.
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnEdit.setVisibility(cardInfoIsEditableViewVISIBLEViewGONE);
            this.textView.setVisibility(cardInfoIsEditableBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The boxed selected value and cardInfo are passed unchanged, together with a constant
            // true as the last argument.
            com.teldatec.features.payment.view.cards.CreditCardView.setCard(this.creditCardView, selected, cardInfo, true);
        }
    }
    // dirty flag; bit 0: cardInfo, bit 1: selected, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
