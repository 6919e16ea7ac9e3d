/*
 * Builds the paragraph binding from an inflated view: mapBindings collects six slots, the
 * constructor hands five of them to the parent in its order and keeps the root layout privately,
 * then one invalidation marks the binding dirty. There are no variables or observed fields, so a
 * rebind only clears the flag.
 */
package app.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

public class ParagraphBindingImpl extends ParagraphBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root layout; these ids set slots 1 to 5, which do not follow the parent's
        // parameter order.
        viewsWithIds.put(R.id.spacer, 1);
        viewsWithIds.put(R.id.cms_icon, 2);
        viewsWithIds.put(R.id.paragraph_title, 3);
        viewsWithIds.put(R.id.cms_see_all_text_view, 4);
        viewsWithIds.put(R.id.paragraph_text, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ParagraphBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private ParagraphBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is icon, see-all, body, title, spacer, hence slots 2, 4, 5, 3, 1.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag; setRootTag then links the root to this binding so
        // DataBindingUtil.getBinding can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // There are no variables here, so the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
