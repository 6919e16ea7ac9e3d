/*
 * Binds a delivery info layout with one variable, showExpressDelivery, which decides whether the
 * standard delivery row is visible. Setting the variable marks bit 1 and requests a rebind, and
 * invalidateAll marks bit 2. executeBindings later snapshots and clears the flags and touches the
 * view only when one of those two bits is set. The constructor maps 19 views from the inflated
 * root, passes them to the parent class and ends with a full invalidation, so the first pass
 * always applies the visibility.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;

public class DeliveryInfoBinding extends AbstractDeliveryInfoBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps layout ids to slots 2 to 18 of the bindings array; slots 0 and 1, the root and the
        // text passed last to the parent, are found by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_expressDelivery, 2);
        sViewsWithIds.put(R.id.express_icon, 3);
        sViewsWithIds.put(R.id.tv_expressDeliveryTime, 4);
        sViewsWithIds.put(R.id.info_icon, 5);
        sViewsWithIds.put(R.id.main_seperator, 6);
        sViewsWithIds.put(R.id.ll_standard, 7);
        sViewsWithIds.put(R.id.ll_expectedDelivery, 8);
        sViewsWithIds.put(R.id.tv_labelGetItBy, 9);
        sViewsWithIds.put(R.id.tv_deliveryDate, 10);
        sViewsWithIds.put(R.id.tv_labelOrderWithin, 11);
        sViewsWithIds.put(R.id.tv_deliveryTime, 12);
        sViewsWithIds.put(R.id.seperator, 13);
        sViewsWithIds.put(R.id.ll_deliveryCharges, 14);
        sViewsWithIds.put(R.id.tv_labelDeliveryType, 15);
        sViewsWithIds.put(R.id.tv_labelAbove, 16);
        sViewsWithIds.put(R.id.tv_deliveryCharges, 17);
        sViewsWithIds.put(R.id.tv_grocery, 18);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first pass; the
     * constructor then narrows it to 2 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public DeliveryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    @Override
    public void setShowExpressDelivery(@Nullable Boolean showExpressDelivery) {
        this.showExpressDelivery = showExpressDelivery;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.showExpressDelivery);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a setter call that lands during this
            // pass marks new bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean showExpressDelivery = this.showExpressDelivery;
        int llStandardVisibility = 0;
        if ((dirtyFlags & 3L) != 0L) {
            // safeUnbox turns null into false, so a null variable counts as no express delivery
            // and leaves the standard row visible.
            boolean hideExpressDelivery = !ViewDataBinding.safeUnbox(showExpressDelivery);

            if ((dirtyFlags & 3L) != 0L) {
                if (hideExpressDelivery) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // Shown only while express delivery is not offered
            if (!hideExpressDelivery) {
                // Example: true gives hideExpressDelivery false, so the row gets GONE; false or
                // null keeps the initial 0, which is View.VISIBLE.
                llStandardVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.llStandard.setVisibility(llStandardVisibility);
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
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count passed up is 0, so
        // there is never a field change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;

        // Only this id is accepted and any other id returns false; a non-Boolean value for this id
        // throws ClassCastException from the cast.
        if (BR.showExpressDelivery == variableId) {
            setShowExpressDelivery((Boolean) value);
        } else variableSet = false;

        return variableSet;
    }

    private DeliveryInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], ((ImageView) bindings[5]), ((LinearLayoutCompat) bindings[14]), ((LinearLayoutCompat) bindings[8]),
                ((LinearLayout) bindings[2]), ((LinearLayoutCompat) bindings[0]), ((LinearLayout) bindings[7]), ((View) bindings[6]), ((View) bindings[13]),
                ((MafTextView) bindings[17]), ((MafTextView) bindings[10]), ((MafTextView) bindings[12]), ((MafTextView) bindings[4]), ((MafTextView) bindings[18]),
                ((MafTextView) bindings[16]), ((MafTextView) bindings[15]), ((MafTextView) bindings[9]), ((MafTextView) bindings[11]), ((MafTextView) bindings[1]));

        // Clears the tags mapBindings used to locate these views, then tags the root with this
        // binding.
        llExpressDelivery.setTag(null);
        llStandard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
