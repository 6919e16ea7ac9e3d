/*
 * Binds a points transfer screen whose progress indicator is an included layout held as the child
 * binding pointsView. The constructor maps seventeen slots, registers the child as local field 0
 * and invalidates both bindings. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings forward to the child. This binding's own views take no expressions, so a pass
 * clears the flags and runs the child's pending bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.data.model.loyalty.transaction.history.share.ShareId;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.titaniumfeatures.util.ui.NumericalTextView;

public class FragmentMshareTransferBinding extends LoyaltyShareBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Seventeen slots: the root in 0, the included layout's binding in 1, and the ids below in
        // 2 to 16.
        includes = new ViewDataBinding.IncludedLayouts(17);
        includes.setIncludes(0,
            new String[] {"layout_maf_progress_bar"},
            new int[] {1},
            new int[] {R.layout.layout_maf_progress_bar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.layout_transfer, 2);
        viewIds.put(R.id.textView_cancel, 3);
        viewIds.put(R.id.available_points_textview, 4);
        viewIds.put(R.id.textView_transfer_points_value, 5);
        viewIds.put(R.id.textView_transfer_money_value, 6);
        viewIds.put(R.id.redeem_left_container, 7);
        viewIds.put(R.id.textView_enter_amount, 8);
        viewIds.put(R.id.textview_redemption_minimum, 9);
        viewIds.put(R.id.textview_transfer_points, 10);
        viewIds.put(R.id.editText_enter_transfer_amount, 11);
        viewIds.put(R.id.textview_balance_error, 12);
        viewIds.put(R.id.textView_share_id, 13);
        viewIds.put(R.id.textView_share_id_number, 14);
        viewIds.put(R.id.share_static_text, 15);
        viewIds.put(R.id.button_transfer, 16);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout12;

    public FragmentMshareTransferBinding(
        DataBindingComponent bindingComponent,
        View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includes, viewIds));
    }

    private FragmentMshareTransferBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {

        // Arguments follow the base constructor's order, so the slot numbers here are not in
        // sequence; each cast must match the view found in that slot or construction fails with a
        // ClassCastException.
        super(bindingComponent,
            root,
            1,
            (MafTextView) bindings[4],
            (MafButton) bindings[16],
            (MafEditText) bindings[11],
            (RelativeLayout) bindings[2],
            (IconContainerBinding) bindings[1],
            (LinearLayout) bindings[7],
            (MafTextView) bindings[15],
            (MafTextView) bindings[3],
            (MafTextView) bindings[8],
            (MafTextView) bindings[13],
            (NumericalTextView) bindings[14],
            (MafTextView) bindings[6],
            (MafTextView) bindings[5],
            (MafTextView) bindings[12],
            (MafTextView) bindings[9],
            (MafTextView) bindings[10]);
        // Registers the included binding so its changes call onFieldChange with localFieldId 0.
        setContainedBinding(this.pointsView);
        this.rootLayout12 = (RelativeLayout) bindings[0];
        this.rootLayout12.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit; onProgressBarChange sets 0x1.
            dirtyFlags = 0x4L;
        }
        pointsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the child alone makes this return true, even when this binding's flags
        // are 0.
        if (pointsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 290 is handled; any other id returns false.
        if (290 == variableId) {
            setShareId((ShareId) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShareId(ShareId shareId) {
        // Stores the value without setting a dirty bit or calling requestRebind.
        this.shareId = shareId;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets LiveData inside the included layout be observed with the same
        // lifecycle.
        pointsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onProgressBarChange((IconContainerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onProgressBarChange(IconContainerBinding ProgressBarBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change, the only one that marks this binding dirty.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Runs the child's pending bindings in the same pass rather than on the child's own
        // schedule.
        executeBindingsOn(pointsView);
    }
}
