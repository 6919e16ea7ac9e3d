/*
 * Binds a payment-type card by showing two nullable strings in a primary and a secondary label;
 * the icon view is mapped from the layout but not updated here. Each setter stores its value, sets
 * one dirty bit (1 for primary, 2 for secondary), notifies the property and requests a rebind.
 * executeBindings later copies the bits and values under the lock and updates only the labels
 * whose bit, or the invalidate-all bit 4, is set. setVariable routes ids 32 and 87 to these
 * setters.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class PaymentTypeBinding extends InfoCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon takes slot 3 of the four-slot bindings array; slots 0 to 2, the root and both
        // labels, have no entry in this map.
        sViewsWithIds.put(R.id.iv_paymentType, 3);
    }

    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    public PaymentTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PaymentTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
                               @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3],
            (MafTextView) bindings[1], (MafTextView) bindings[2]);
        // -1 marks every bit dirty until invalidateAll below narrows the flags to 4.
        dirtyFlags = -1;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        primaryLabel.setTag(null);
        secondaryLabel.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the primary label text for the payment type.
     *
     * @param item text to be displayed in the primary label.
     */
    @Override
    public void setPrimaryText(@Nullable String item) {
        this.primaryText = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Sets the secondary label text for the payment type.
     *
     * @param item Text to be displayed in the secondary label.
     */
    @Override
    public void setSecondaryText(@Nullable String item) {
        this.secondaryText = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String primaryValue;
        String secondaryValue;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
            primaryValue = primaryText;
            secondaryValue = secondaryText;
        }

        // Mask 5 is bit 1 (primary set) plus bit 4 (invalidateAll), so after construction both
        // labels are written once. For example, flags of 2 from setSecondaryText alone skip this
        // branch and run only the next one.
        if ((dirtyFlags & 5L) != 0) {
            app.binding.BindingAdapters.setText(primaryLabel, primaryValue);
        }
        if ((dirtyFlags & 6L) != 0) {
            app.binding.BindingAdapters.setText(secondaryLabel, secondaryValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (32 == variableId) {
            setPrimaryText((String) variable);
        } else if (87 == variableId) {
            setSecondaryText((String) variable);
        } else {
            // Unknown ids return false, so the caller can tell that this binding did not take the
            // variable.
            return false;
        }
        return true;
    }
}
