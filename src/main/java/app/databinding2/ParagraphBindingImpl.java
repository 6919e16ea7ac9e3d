/*
 * Concrete binding for the paragraph layout. mapBindings finds the root and the two text views
 * once, the private constructor casts them by index into ParagraphBinding, and invalidateAll
 * requests the first rebind. The layout has no variables or observed fields, so dirtyFlags only
 * tracks whether that rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.fendemex.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ParagraphBindingImpl extends ParagraphBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 1);
        // Slot 1 is the header and slot 2 the description; slot 0 is the root.
        sViewsWithIds.put(R.id.tv_description, 2);
    }

    // requests
    private long dirtyFlags = -1L;

    public ParagraphBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ParagraphBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The layout root doubles as the public root field, so there is no separate private root
        // view.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (MafTextView) bindings[2]
            , (MafTextView) bindings[1]
        );
        // Clears the root's tag before setRootTag marks it as belonging to this binding.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
