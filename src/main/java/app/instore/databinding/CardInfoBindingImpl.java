/*
 * Builds the card info binding from an inflated view tree and runs the data binding dirty-flag
 * cycle without updating any view. The public constructor scans the tree into a seven-slot array,
 * the private one casts the slots into the base fields, and invalidateAll then requests a rebind.
 * The one variable, cardLabel, is stored by setCardLabel but marks nothing dirty, so
 * executeBindings only clears the flags and no view shows the label.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;

public class CardInfoBindingImpl extends CardInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @NonNull
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps view ids to slots in the array that mapBindings fills. Slot 0 is kept for the root
        // view, so these six ids fill slots 1 to 6.
        viewIds.put(R.id.iv_dashboard_card, 1);
        viewIds.put(R.id.add_card_text, 2);
        viewIds.put(R.id.card_info, 3);
        viewIds.put(R.id.card_ending_tv, 4);
        viewIds.put(R.id.tv_card_number, 5);
        viewIds.put(R.id.tv_instruction1, 6);
    }

    public CardInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewIds));
    }
    private CardInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes cardInfo, and the other slots follow the table above, so
        // card_info's slot 3 fills cardInfoLayout.
        super(bindingComponent, root, 0
                , (MafTextView) bindings[2]
                , (CardView) bindings[0]
                , (MafTextView) bindings[4]
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (MafTextView) bindings[5]
                , (MafTextView) bindings[6]
                );
        // Clears the root view's tag before setRootTag attaches this binding to it.
        this.cardInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate bit. Because executeBindings reads no bits, any
                // non-zero value just keeps hasPendingBindings true until the next pass.
                mDirtyFlags = 0x2L;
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
        // Only BR.cardLabel is accepted; any other id returns false.
        if (BR.cardLabel == variableId) {
            setCardLabel((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCardLabel(@Nullable java.lang.String CardLabel) {
        this.mCardLabel = CardLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
