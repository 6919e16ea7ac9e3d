/*
 * Binds the leaflet coach mark's twelve views: the root by its tag in slot 0 and eleven views by
 * id in slots 1 to 11, handed to the base class in slot order. There are no variables. The one
 * dirty bit set by invalidateAll only records that a first pass is due, and that pass just clears
 * it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Binding of digital_leaflet_coach_mark: the root at slot 0 and the eleven views by id, with no
 * variables or observed fields.
 */
public class SysaRixCoachMarkBindingImpl extends SysaRixCoachMarkBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll then lowers it to 1, so
     * hasPendingBindings is true until the first pass runs.
     */
    private long dirtyFlags = -1;

    static {
        // Each value is the slot index in mapBindings' array, which is why the twelve-slot count
        // in the constructor is one more than the largest value here.
        viewIds.put(R.id.icon_view, 1);
        viewIds.put(R.id.title_text, 2);
        viewIds.put(R.id.description_text, 3);
        viewIds.put(R.id.first_step_layout, 4);
        viewIds.put(R.id.second_step_layout, 5);
        viewIds.put(R.id.arrow_icon, 6);
        viewIds.put(R.id.divider, 7);
        viewIds.put(R.id.step_one_text, 8);
        viewIds.put(R.id.step_two_text, 9);
        viewIds.put(R.id.step_three_text, 10);
        viewIds.put(R.id.step_four_text, 11);
    }

    public SysaRixCoachMarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, viewIds));
    }

    private SysaRixCoachMarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MafTextView) bindings[2], (MafTextView) bindings[3],
                (android.widget.LinearLayout) bindings[4], (android.widget.LinearLayout) bindings[5], (AppCompatImageView) bindings[6],
                (View) bindings[7], (MafTextView) bindings[8], (MafTextView) bindings[9], (MafTextView) bindings[10],
                (MafTextView) bindings[11]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root so it can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and stores nothing, so a caller setting any variable gets true back.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
