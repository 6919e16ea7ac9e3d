/*
 * Binds a profile-completion layout that has no bound variables. The constructor maps five views:
 * the root RelativeLayout at slot 0 and, by ID, a progress bar, a percentage text, a logo and a
 * main text. The dirty-flag cycle only schedules a bind pass and then clears it, without touching
 * any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ProfileCompletionBinding extends ProfileCompletionBindingBase {

    private static final ViewDataBinding.IncludedLayouts    includedLayouts  = null;

    private static final SparseIntArray                     viewIndexMap  = new SparseIntArray();

    private long                    dirtyFlags  = -1;

    private final RelativeLayout    rootLayout;

    static {
        viewIndexMap.put(R.id.profile_completion_progress_bar, 1);
        viewIndexMap.put(R.id.tv_percentage, 2);
        viewIndexMap.put(R.id.iv_small_maf_logo, 3);
        viewIndexMap.put(R.id.tv_main_text, 4);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no values to push to views, so clearing the flags is all that finishes a
            // pending bind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or invalidateAll until executeBindings clears the
            // flag.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 marks the first pass as pending.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable ID and ignores the value, so a caller setting any variable gets
        // true.
        return true;
    }

    private ProfileCompletionBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // viewIndexMap puts the logo, progress bar, main text and percentage views in slots 3, 1,
        // 4 and 2; slot 0 is the root layout.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (ProgressBar) bindings[1], (MafTextView) bindings[4], (MafTextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public ProfileCompletionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 5-slot view array, which the private constructor casts slot by
        // slot.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIndexMap));
    }
}
