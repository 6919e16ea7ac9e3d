/*
 * Builds the dashboard binding from one included middle section and three included shimmer items,
 * and fans each binding operation out to those child bindings. The constructor maps eight slots,
 * registers each child as contained and invalidates everything. executeBindings expands the second
 * shimmer on a full invalidation and then runs each child's bindings. hasPendingBindings,
 * invalidateAll and setLifecycleOwner likewise cover this object and all four children.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefour.instore.style.R;
import com.facebook.shimmer.ShimmerFrameLayout;

import com.teldatec.identity.BR;

public class DashboardBindingImpl extends DashboardBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = new IncludedLayouts(8);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Include index 0 is the root layout, whose include fills slot 2. Index 1 is the inner
        // linear layout in slot 1, whose three shimmer items fill slots 3, 4 and 5.
        sIncludes.setIncludes(0, new String[]{"view_dasbboard_middle_with_card"}, new int[]{2}, new int[]{R.layout.view_dasbboard_middle_with_card});
        sIncludes.setIncludes(1, new String[]{"item_shimmer", "item_shimmer", "item_shimmer"}, new int[]{3, 4, 5}, new int[]{R.layout.item_shimmer, R.layout.item_shimmer, R.layout.item_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_recycler_view, 6);
        sViewsWithIds.put(R.id.bottom_dashbord_shimmer_view, 7);
    }

    private final LinearLayout dashboardLinear2;
    /**
     * The three shimmer fields are child bindings for the shimmer includes, each registered with
     * setContainedBinding in the constructor.
     */
    private final ExpandableBase shimmerOne;
    private final ExpandableBase shimmerTwo;
    private final ExpandableBase shimmerThree;
    private long mDirtyFlags = -1L;

    public DashboardBindingImpl(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Handles changes reported by the middle card binding. Only the BR.cardInfo field sets dirty
     * bit 1 and returns true; any other field is ignored.
     */
    private boolean onDashboardChanged(CardInfoBinding cardInfo, int fieldId) {
        if (fieldId == BR.cardInfo) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes from invalidateAll or the initial -1, so the second shimmer is expanded on a
        // full refresh and not when bit 1 alone is dirty.
        if ((dirtyFlags & 2L) != 0L) {
            this.shimmerTwo.setExpanded(true);
        }

        // Children run after this binding's own work, each through executeBindingsOn, so their
        // views update in the same pass.
        ViewDataBinding.executeBindingsOn(this.dashboardMiddle);
        ViewDataBinding.executeBindingsOn(this.shimmerOne);
        ViewDataBinding.executeBindingsOn(this.shimmerTwo);
        ViewDataBinding.executeBindingsOn(this.shimmerThree);
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Returns true if this binding or any of its four children has work pending, checking the
        // middle section first; the child checks run outside the lock.
        if (this.dashboardMiddle.hasPendingBindings()) {
            return true;
        } else if (this.shimmerOne.hasPendingBindings()) {
            return true;
        } else if (this.shimmerTwo.hasPendingBindings()) {
            return true;
        } else {
            return this.shimmerThree.hasPendingBindings();
        }
    }

    public void invalidateAll() {
        synchronized(this) {
            // Resets to bit 2 alone, then invalidates every child so the whole tree refreshes on
            // the next pass.
            this.mDirtyFlags = 2L;
        }

        this.dashboardMiddle.invalidateAll();
        this.shimmerOne.invalidateAll();
        this.shimmerTwo.invalidateAll();
        this.shimmerThree.invalidateAll();
        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, and its changes are routed to
        // onDashboardChanged.
        switch(localFieldId) {
            case 0:
                return this.onDashboardChanged((CardInfoBinding)object, fieldId);
            default:
                return false;
        }
    }

    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to each of the four child bindings.
        super.setLifecycleOwner(lifecycleOwner);
        this.dashboardMiddle.setLifecycleOwner(lifecycleOwner);
        this.shimmerOne.setLifecycleOwner(lifecycleOwner);
        this.shimmerTwo.setLifecycleOwner(lifecycleOwner);
        this.shimmerThree.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    private DashboardBindingImpl(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
        // A localFieldCount of 1 gives the one observed slot that onFieldChange handles as id 0.
        // Slot 0 is the root container, 2 the middle binding, 6 the list and 7 the shimmer layout.
        super(component, root, 1, (ShimmerFrameLayout) bindings[7], (RecyclerView) bindings[6], (LinearLayoutCompat) bindings[0], (CardInfoBinding) bindings[2]);
        this.dashboardLinear2 = (LinearLayout) bindings[1];
        this.dashboardLinear2.setTag(null);
        this.shimmerOne = (ExpandableBase) bindings[3];
        // setContainedBinding attaches each child to this binding, so a rebind request from the
        // child is handled through this one.
        this.setContainedBinding(this.shimmerOne);
        this.shimmerTwo = (ExpandableBase) bindings[4];
        this.setContainedBinding(this.shimmerTwo);
        this.shimmerThree = (ExpandableBase) bindings[5];
        this.setContainedBinding(this.shimmerThree);
        this.dashboardLinear.setTag(null);
        this.setContainedBinding(this.dashboardMiddle);
        this.setRootTag(root);
        // Runs last, after every child is assigned and registered, because invalidateAll calls
        // into all four children.
        invalidateAll();
    }
}
