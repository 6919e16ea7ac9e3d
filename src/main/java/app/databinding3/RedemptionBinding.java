/*
 * Binds the redemption screen, exposing its button, amount field and text views to the superclass,
 * together with an included progress-bar layout that has its own IconContainerBinding. mapBindings
 * fills fourteen slots: 0 for the root, 1 for the included binding, and 2 to 13 for views found by
 * id. The binding has no data variables, so its work is keeping the included binding in step.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all reach the child as
 * well. A change reported by the child sets dirty bit 1, and invalidateAll sets bit 2.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class RedemptionBinding extends FragmentRedemptionBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIds;
    private final RelativeLayout redemptionLayout;
    private long dirtyFlags;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(14);
        includes = includedLayouts;
        // The progress-bar layout is included directly inside the root (index 0), and its binding
        // is stored in slot 1.
        includedLayouts.setIncludes(0, new String[]{"layout_maf_progress_bar"}, new int[]{1}, new int[]{R.layout.layout_maf_progress_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;

        // These twelve ids fill slots 2 to 13, which with the root and the included binding makes
        // the 14 slots mapped.
        sparseIntArray.put(R.id.layout_redemption_, 2);
        sparseIntArray.put(R.id.textView_cancel, 3);
        sparseIntArray.put(R.id.redemption_available_balance_textview, 4);
        sparseIntArray.put(R.id.textView_redemption_points_value, 5);
        sparseIntArray.put(R.id.textView_redemption_money_value, 6);

        sparseIntArray.put(R.id.redeem_left_container, 7);

        sparseIntArray.put(R.id.textView_enter_amount, 8);

        sparseIntArray.put(R.id.textview_redemption_minimum, 9);
        sparseIntArray.put(R.id.textview_redemption_currency, 10);

        sparseIntArray.put(R.id.editText_enter_redeeme_amount, 11);

        sparseIntArray.put(R.id.textview_balance_error, 12);

        sparseIntArray.put(R.id.button_redeem, 13);
    }

    public RedemptionBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 14, includes, viewIds));
    }

    /**
     * Pending work in the progress-bar binding also counts; that binding is asked after this lock
     * is released.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.progressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full refresh; the child is invalidated as well, so both run on the
            // next pass.
            this.dirtyFlags = 2;
        }
        this.progressBar.invalidateAll();
        requestRebind();
    }

    /**
     * Gives the included binding the same owner so both follow one lifecycle.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.progressBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the progress-bar binding; other indexes return false.
     */
    protected boolean onFieldChange(int index, Object localFieldObj, int binderIndex) {
        if (index != 0) {
            return false;
        }
        return onProgressBarChanged((IconContainerBinding) localFieldObj, binderIndex);
    }

    /**
     * Field id 0 sets bit 1 and returns true so a rebind is requested; other ids are ignored.
     */
    private boolean onProgressBarChanged(IconContainerBinding objProgressBar, int index) {
        if (index != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // There are no views to update here, so the pass only clears flags and runs the child's
        // pending work.
        executeBindingsOn(this.progressBar);
    }

    /**
     * Any id is reported as handled, and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private RedemptionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed local fields, matching onFieldChange's single case;
        // arguments follow the superclass's order, not slot order.
        super(bindingComponent, view, 1, (MafButton) bindings[13], (MafEditText) bindings[11], (RelativeLayout) bindings[2], (IconContainerBinding) bindings[1], (LinearLayout) bindings[7], (MafTextView) bindings[4], (MafTextView) bindings[3], (MafTextView) bindings[8], (MafTextView) bindings[6], (MafTextView) bindings[5], (MafTextView) bindings[12], (MafTextView) bindings[10], (MafTextView) bindings[9]);
        this.dirtyFlags = -1;

        this.redemptionLayout = (RelativeLayout) bindings[0];
        this.redemptionLayout.setTag(null);

        // Registers the progress-bar binding as a child of this binding.
        setContainedBinding(this.progressBar);
        setRootTag(view);
        invalidateAll();
    }
}
