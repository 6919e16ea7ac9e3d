package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Static message layout with no variables. Five children are found by id in slots 1 to 5.
 */
public class SnsMessageBinding extends ButtonTextIconBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_header, 1);
        sViewsWithIds.put(R.id.view2, 2);
        sViewsWithIds.put(R.id.tv_sns_msg, 3);
        sViewsWithIds.put(R.id.tv_sns_desc, 4);
        sViewsWithIds.put(R.id.button_got_it, 5);
    }

    private long dirtyFlags;

    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * As elsewhere, root holds the DataBindingComponent and bindingComponent holds the root view.
     */
    public SnsMessageBinding(@NonNull DataBindingComponent root, @NonNull View bindingComponent) {
        // 6 is the bindings array size, one root plus five id-mapped views.
        this(root, bindingComponent, mapBindings(root, bindingComponent, 6, sIncludes, sViewsWithIds));
    }

    private SnsMessageBinding(@NonNull DataBindingComponent root, @NonNull View bindingComponent,
                              @NonNull Object[] bindings) {
        // Fields are filled by position: the button in slot 5 first, then slots 1, 4, 3 and the
        // image in slot 2.
        super(root, bindingComponent, 0, (MafButton) bindings[5],
            (MafTextView) bindings[1], (MafTextView) bindings[4],
            (MafTextView) bindings[3], (AppCompatImageView) bindings[2]);
        dirtyFlags = -1;

        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // Receives the root view through the parameter named bindingComponent.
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
