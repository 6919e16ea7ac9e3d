/*
 * Binds a payment sheet layout with a toolbar, an included toolbar layout, a ComposeView and a
 * bottom total-amount view. setVariable accepts four variable ids and hands each to a setter that
 * keeps the value in a field of PaymentSheetBase. bagView is the one nested binding, and it is
 * invalidated, checked, executed and given the lifecycle owner along with this one.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;

@SuppressWarnings("unchecked")
public class ScanPaymentBinding extends  PaymentSheetBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the Toolbar in slot 1 includes view_toolbar in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {com.jalladex.carrefouruae.fendemex.R.layout.view_toolbar});
        sViewsWithIds = new SparseIntArray();
        // The ComposeView and the bottom amount view have only ids and take slots 3 and 4.
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.compose_view, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.fendemex.R.id.view_bottom_amount, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ScanPaymentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScanPaymentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed: the nested toolbar binding, handled as id 0 in
        // onFieldChange. Slot 3 is the ComposeView, slot 2 the ViewToolbarBase, slot 1 the Toolbar
        // and slot 4 the BottomTotalAmountView.
        super(bindingComponent, root, 1
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (ViewToolbarBase) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (com.jalladex.carrefour.instore.ui.customview.payment.BottomTotalAmountView) bindings[4]
            );
        setContainedBinding(this.bagView);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit; bagView is invalidated as well, so the one
                // scheduled pass covers it.
                mDirtyFlags = 0x20L;
        }
        bagView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (bagView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout lacks. showMessage must be a Boolean (null allowed)
        // and the other three Strings, or the cast throws ClassCastException.
        boolean variableSet = true;
        if (BR.totalAmount == variableId) {
            setTotalAmount((String) variable);
        }
        else if (BR.currency == variableId) {
            setCurrency((String) variable);
        }
        else if (BR.showMessage == variableId) {
            setShowMessage((Boolean) variable);
        }
        else if (BR.totalLabel == variableId) {
            setTotalLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each of these setters writes one inherited field: currency goes to mTitle, showMessage to
     * mShowMessage, total amount to mButtonText and total label to mSubtitle.
     */
    public void setCurrency(@Nullable String Currency) {
        this.mTitle = Currency;
    }
    @Override
    public void setShowMessage(@Nullable Boolean ShowMessage) {
        this.mShowMessage = ShowMessage;
    }
    public void setTotalAmount(@Nullable String TotalAmount) {
        this.mButtonText = TotalAmount;
    }
    public void setTotalLabel(@Nullable String TotalLabel) {
        this.mSubtitle = TotalLabel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ViewToolbarBase) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChanged(ViewToolbarBase Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(bagView);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        bagView.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 5 (0x20L): null
    flag mapping end*/
}
