/*
 * Concrete binding that writes one string into a MafTextView inside the LinearLayout
 * errorContainer of AddItemErrorBinding. setMessage stores the text, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then copies and clears the flags, and writes the text when
 * bit 0x1 or the full-invalidate bit 0x2 is set.
 */
package postorder.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;


/**
 * Binds one text view to a message. Only com.teldatec.identity.BR.errorMessage is accepted as a variable.
 */
public class NoteTextBinding extends AddItemErrorBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1L;
    // views
    private final com.jalladex.carrefouruae.landeria.mafviews.MafTextView mboundView1;

    public NoteTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at index 0 and the text view at index 1. No ids are mapped
        // because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NoteTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.errorContainer.setTag(null);
        this.mboundView1 = (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and the 0x3 mask in executeBindings includes it. A
                // full invalidate therefore writes the text even if setMessage was never called.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (com.teldatec.identity.BR.errorMessage == variableId) {
                setMessage((String) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setMessage(@Nullable String message) {
        this.message = message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified under BR.errorMessage, the same id that setVariable dispatches
        // on.
        notifyPropertyChanged(com.teldatec.identity.BR.errorMessage);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setMessage that runs during this pass
            // sets its bit again and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = this.message;

        // Example: after setMessage only, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so the
        // text is written.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, message);
        }
    }
}
