/*
 * Binds a layout of an icon and a text inside a LinearLayoutCompat root, with no variables and no
 * observed fields. The constructor maps 3 views, passes the icon and text to the parent class and
 * invalidates once. executeBindings then only clears the flag, since there is nothing to push into
 * the views.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class NutritionInfoBinding extends IconTextBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 come from view ids; slot 0, the root, is found by its binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nutrition_icon, 1);
        sViewsWithIds.put(R.id.nutrition_text, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayoutCompat mboundView0;

    public NutritionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
            // Setting bit 1 makes hasPendingBindings return true until the next executeBindings
            // clears it.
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
        // Reports every id as set without storing anything, since this binding has no variables.
        boolean variableSet = true;

        return variableSet;
    }

    private NutritionInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MafTextView) bindings[2]);

        mboundView0 = (LinearLayoutCompat) bindings[0];
        mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
