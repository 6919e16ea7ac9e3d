/*
 * Creates a TextFieldBinding from an inflated text field layout. mapBindings walks the tree into
 * nine slots: slot 0 for the root ConstraintLayout and slots 1 to 8 for the ids registered below.
 * The private constructor casts each slot into the base-class field at its position. The layout
 * has no variables or observables, so invalidateAll just marks the binding dirty and requests a
 * rebind, and executeBindings clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;

public class TextFieldBindingImpl extends TextFieldBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow this table. For example R.id.edittext is slot 5 and becomes edittext, and
        // R.id.validation_text_view is slot 8 and becomes validationTextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.upperLineLabelTextView, 1);
        sViewsWithIds.put(R.id.textBoxContainer, 2);
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.left_section, 4);
        sViewsWithIds.put(R.id.edittext, 5);
        sViewsWithIds.put(R.id.edittext_hint_image, 6);
        sViewsWithIds.put(R.id.colored_underline, 7);
        sViewsWithIds.put(R.id.validation_text_view, 8);
    }
    // dirty flag
    private  long mDirtyFlags = -1;

    public TextFieldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TextFieldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order, not slot order.
        // coloredUnderline comes first from slot 7, then constraintLayout from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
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
            // Only the flag is reset; no view is touched because nothing is bound.
            mDirtyFlags = 0;
        }
    }
}
