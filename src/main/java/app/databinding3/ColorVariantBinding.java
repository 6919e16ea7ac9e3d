package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Static colour-variant layout with no variables. Every child is found by id in slots 1 to 7.
 */
public class ColorVariantBinding extends RelativeBlockBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.color_variant_view, 1);
        sViewsWithIds.put(R.id.product_color_variant_name, 2);
        sViewsWithIds.put(R.id.colot_variant_value, 3);
        sViewsWithIds.put(R.id.product_color_variant_append_number, 4);
        sViewsWithIds.put(R.id.other_variant_layout, 5);
        sViewsWithIds.put(R.id.product_card_variant_name, 6);
        sViewsWithIds.put(R.id.product_card_variant_value, 7);
    }

    private long dirtyFlags;

    @NonNull
    private final LinearLayout rootLayout10;

    /**
     * The parameter called root is the DataBindingComponent, and bindingComponent is the root
     * view. Callers pass them in that order.
     */
    public ColorVariantBinding(@NonNull DataBindingComponent root, @NonNull View bindingComponent) {
        // 8 is the bindings array size, one root plus seven id-mapped views.
        this(root, bindingComponent, mapBindings(root, bindingComponent, 8, sIncludes, sViewsWithIds));
    }

    private ColorVariantBinding(@NonNull DataBindingComponent root, @NonNull View bindingComponent,
                                @NonNull Object[] bindings) {
        // Fields are filled by position, not by slot order. Slot 1 goes first, then 3, 5, 6, 7, 4
        // and 2.
        super(root, bindingComponent, 0, (RelativeLayout) bindings[1],
            (LinearLayout) bindings[3], (RelativeLayout) bindings[5],
            (MafTextView) bindings[6], (MafTextView) bindings[7],
            (MafTextView) bindings[4], (MafTextView) bindings[2]);
        dirtyFlags = -1;

        rootLayout10 = (LinearLayout) bindings[0];
        rootLayout10.setTag(null);

        // Receives the view, which arrives through the parameter named bindingComponent.
        setRootTag(bindingComponent);
        invalidateAll();
    }

    /**
     * Called to determine whether any of the initialized bindings have pending updates.
     *
     * @return {@code true} if pending updates exist; {@code false} otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks a pending pass, which only clears the flags.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any variable without storing it.
     *
     * @param variableId The BR id of the variable to set.
     * @param value      The new value for the variable.
     * @return Always true.
     * This method is a no-op because there are no data-dependent variables in this binding.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
