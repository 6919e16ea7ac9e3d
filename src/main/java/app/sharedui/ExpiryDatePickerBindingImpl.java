/*
 * Concrete binding for the month-year picker that wires the next button to the bound dialog.
 * setViewModel stores the dialog, sets bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings clears the flags under the lock. When either bit is set, it installs a
 * click listener that calls confirmSelection on the dialog captured at that moment. The pickers
 * themselves are only mapped, not bound.
 */
package app.sharedui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.dialogs.MonthYearPickerDialog;

import com.cysanex.base.R;

public class ExpiryDatePickerBindingImpl extends ExpiryDatePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.month_picker, 1);
        sViewsWithIds.put(R.id.year_picker, 2);
        sViewsWithIds.put(R.id.next_button, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ExpiryDatePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root LinearLayout in slot 0 and the three id-mapped views in slots
        // 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ExpiryDatePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NumberPicker) bindings[1]
            , (NumberPicker) bindings[2]
            , (MafButton) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing it, so setViewModel is the way to bind the
        // dialog.
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MonthYearPickerDialog viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Mask 0x3 covers both a new dialog and a full rebind. For example, after
        // setViewModel(null) the flags are 0x1, so the button's listener is removed.
        if ((dirtyFlags & 0x3L) != 0) {
            final MonthYearPickerDialog viewModel = mViewModel;
            // The lambda captures the local copy, so a click calls the dialog bound at the last
            // pass even if mViewModel changes before the next pass.
            nextButton.setOnClickListener(viewModel == null ? null : v -> viewModel.confirmSelection());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
