/*
 * Builds the PIN lock binding over eight slots: an empty toolbar include on the root, a PIN edit
 * include inside the form layout, and four id-mapped views. The root, the form layout and the
 * empty toolbar binding are kept privately, and the rest go to the base class. The dirty word has
 * bit 0x1 for a whole-object change in the PIN input and 0x2 for a full invalidation. Each
 * lifecycle call fans out to both included bindings, toolbar first.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.R;

public class LayoutPinLockBindingImpl extends LayoutPinBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final EmptyToolbarBinding emptyToolbar;
    private final ConstraintLayout formLayout;

    static {
        // Slot 0, the root, includes layout_empty_toolbar into slot 2; slot 1, the form
        // ConstraintLayout, includes edittext_pin into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"layout_empty_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_empty_toolbar});
        sIncludes.setIncludes(1,
                new String[]{"edittext_pin"},
                new int[]{3},
                new int[]{R.layout.edittext_pin});
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 7 are id-mapped and read back in the super call in the order 3, 6, 7, 5, 4.
        sViewsWithIds.put(R.id.viewSwicher_lock, 4);
        sViewsWithIds.put(R.id.textViewHint, 5);
        sViewsWithIds.put(R.id.frameLayout_loading, 6);
        sViewsWithIds.put(R.id.progressBarLoading, 7);
    }

    private long mDirtyFlags = -1L;

    public LayoutPinLockBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LayoutPinLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers only the PIN input. The empty toolbar is contained but has no
        // field id, so onFieldChange has no case for it.
        super(bindingComponent, root, 1
                , (EditPinBinding) bindings[3]
                , (FrameLayout) bindings[6]
                , (ProgressBar) bindings[7]
                , (MafTextView) bindings[5]
                , (ViewSwitcher) bindings[4]
        );
        // Both includes become contained bindings, so their rebinds go through this binding.
        setContainedBinding(this.pinInput);

        this.emptyToolbar = (EmptyToolbarBinding) bindings[2];
        setContainedBinding(this.emptyToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.formLayout = (ConstraintLayout) bindings[1];
        // The tags used by mapBindings are cleared on both the root and the form layout.
        this.formLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits just above the PIN input's 0x1; both included bindings are then invalidated
            // on their own.
            mDirtyFlags = 0x2L;
        }
        emptyToolbar.invalidateAll();
        pinInput.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks this binding, then the toolbar, then the PIN input, returning at the first one
        // that is pending.
        if (emptyToolbar.hasPendingBindings()) {
            return true;
        }
        if (pinInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyToolbar.setLifecycleOwner(lifecycleOwner);
        pinInput.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the PIN input, cast to EditPinBinding.
        switch (localFieldId) {
            case 0:
                return onEditTextPinChanged((EditPinBinding) object, fieldId);
        }
        return false;
    }

    private boolean onEditTextPinChanged(EditPinBinding EditTextPin, int fieldId) {
        // Only BR.all sets 0x1; other ids return false.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The toolbar's bindings run before the PIN input's, the same order used in invalidateAll.
        executeBindingsOn(emptyToolbar);
        executeBindingsOn(pinInput);
    }
}
