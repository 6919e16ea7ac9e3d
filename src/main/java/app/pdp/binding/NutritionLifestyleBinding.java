/*
 * Locates the nutrition and lifestyle block's views in one pass and passes slots 1 to 13 to the
 * base class, keeping the root LinearLayout from slot 0 for itself. The layout declares no
 * variables, so the dirty flag only records whether a binding pass is still due. The constructor
 * raises the flag through invalidateAll, and executeBindings lowers it.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binds layout_product_nutrition_lifestyle (IngredientsBinding's included child). Has no variables:
 * its views, tagged binding_1 to binding_13, are only located and exposed through the base class.
 */
public class NutritionLifestyleBinding extends NutritionBaseBinding {
    /**
     * Starts at -1, so it reads as dirty before the constructor finishes. It becomes 1 after
     * invalidateAll and 0 once executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public NutritionLifestyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 14: slot 0 for the root plus 13 tagged views. Passing null for both
        // includes and the id map means views are found by tag alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, null));
    }

    private NutritionLifestyleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The local field count is 0 because no observable is watched. Slots 11 and 13 are the two
        // RecyclerViews, and the other slots are text views.
        super(bindingComponent, root, 0, (MafTextView) bindings[1], (MafTextView) bindings[2],
                (MafTextView) bindings[3], (MafTextView) bindings[4], (MafTextView) bindings[5],
                (MafTextView) bindings[6], (MafTextView) bindings[7], (MafTextView) bindings[8],
                (MafTextView) bindings[9], (MafTextView) bindings[10], (RecyclerView) bindings[11],
                (MafTextView) bindings[12], (RecyclerView) bindings[13]);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Starts at 1 because slot 0 was cleared just above. Every slot is cast to View, so each
        // one must hold a located view.
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Runs after all the clears, so the tag it stores on root is not wiped even when root is
        // also slot 0.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to write into the views, so a pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Returns false for every id, since this layout declares no variables to set.
        return false;
    }
}
