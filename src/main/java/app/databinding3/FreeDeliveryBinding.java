/*
 * Binds the free-delivery subscription screen: a ConstraintLayout root, a plans RecyclerView, a
 * no-subscription view and an included layout. Three variables drive it, a currency code (id 54),
 * a subscription count (id 339) and a free-delivery amount message (id 337); each setter stores
 * the value, ORs its own bit into dirtyFlags, notifies the property and requests a rebind.
 * executeBindings snapshots and clears the flags, then pushes only the values whose bits, or the
 * full-invalidation bit 16, are set, and finally runs the included binding. The count decides
 * which of the list and the no-subscription view is visible.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.subscribeandsave.common.views.NoSubscriptionView;

public class FreeDeliveryBinding extends SubscriptionBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    private final ConstraintLayout rootLayout;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The include is placed in the root (slot 0) and its binding occupies slot 3 of the
        // four-slot array; viewsWithIds is null because no view is looked up by id, slots 1 and 2
        // being found through their binding tags.
        includes.setIncludes(0, new String[]{"layout_maf_progress_bar"}, new int[]{3}, new int[]{R.layout.layout_maf_progress_bar});
        viewsWithIds = null;
    }

    public FreeDeliveryBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, includes, viewsWithIds));
    }

    private FreeDeliveryBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1, (IconContainerBinding) bindings[3], (NoSubscriptionView) bindings[2], (RecyclerView) bindings[1]);
        // Assigned after super returns, so every bit is set until invalidateAll below narrows it
        // to 16.
        this.dirtyFlags = -1L;
        // Makes the included binding a child of this one so its rebinds run through this binding.
        this.setContainedBinding(this.subscriptionPlans);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subscriptionView.setTag(null);
        this.plansRecycler.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Sets the amount needed for free delivery shown in the no-subscription view
     */
    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            this.dirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(337);
        super.requestRebind();
    }

    /**
     * Sets the subscription count; the plans list is shown when it is positive
     * and the no-subscription view when it is zero
     */
    @Override
    public void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(339);
        super.requestRebind();

    }

    /**
     * This method binds the data to the respective UI components by calling the methods passed with
     * dataBinding tag in XML
     * <p>
     * Changes the visibility of the layouts based on the count
     */
    protected void executeBindings() {
        long dirtyFlagsValue;
        synchronized (this) {
            dirtyFlagsValue = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String currencyCode = this.title;
        Integer valueOfCount = this.count;
        String messageVal = this.message;

        int countValue = 0;
        int noSubscriptionVisibility = 0;
        int plansRecyclerVisibility = 0;
        // Mask 20 is bit 4 (count set) plus bit 16 (full invalidation). Example: count 3 gives a
        // visible plans list and a GONE no-subscription view; count 0 gives the reverse; a
        // negative count hides both.
        if ((20L & dirtyFlagsValue) != 0L) {
            // safeUnbox turns a null count into 0, so a null count shows the no-subscription view.
            countValue = ViewDataBinding.safeUnbox(valueOfCount);
            boolean hasSubscriptions = countValue > 0 ? true : false;
            boolean isCountZero = countValue == 0 ? true : false;
            if ((dirtyFlagsValue & 20L) != 0L) {
                if (hasSubscriptions) {
                    dirtyFlagsValue |= 256;
                } else {
                    dirtyFlagsValue |= 128;
                }
            }
            if ((dirtyFlagsValue & 20L) != 0L) {
                if (isCountZero) {
                    dirtyFlagsValue |= 32L;
                } else {
                    dirtyFlagsValue |= 64L;
                }
            }
            if (hasSubscriptions) {
                plansRecyclerVisibility = 0;
            } else {
                plansRecyclerVisibility = View.GONE;
            }
            if (isCountZero) {
                noSubscriptionVisibility = View.VISIBLE;
            } else {
                noSubscriptionVisibility = View.GONE;
            }

        }

        if ((20L & dirtyFlagsValue) != 0L) {
            this.subscriptionView.setVisibility(noSubscriptionVisibility);
            this.plansRecycler.setVisibility(plansRecyclerVisibility);
        }
        // Mask 18 is bit 2 (currency code) plus bit 16; mask 24 below is bit 8 (message) plus bit
        // 16.
        if ((dirtyFlagsValue & 18L) != 0L) {
            this.subscriptionView.setCurrencyCode(currencyCode);
        }
        if ((24L & dirtyFlagsValue) != 0) {
            this.subscriptionView.setSubscriptionAmountForFreeDelivery(messageVal);
        }
        // Runs the included binding's pending work on every pass.
        ViewDataBinding.executeBindingsOn(this.subscriptionPlans);
    }

    /**
     * Sets the currency code shown in the no-subscription view
     */
    @Override
    public void setTitle(String currencyCode) {
        title = currencyCode;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.subscriptionPlans.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 forces every value to be pushed on the next pass; the included binding is
            // invalidated as well.
            this.dirtyFlags = 16L;
        }
        this.subscriptionPlans.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeProgressBarBinding((IconContainerBinding) object, fieldId);
        }
    }

    private boolean onChangeProgressBarBinding(IconContainerBinding object, int fieldId) {
        // fieldId 0 reports a change to all of the included binding's properties; bit 1 matches
        // none of the masks in executeBindings, so it only leads to a pass that rebinds the child.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.subscriptionPlans.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 54, 339 and 337 map to setTitle, setCount and setMessage; any other id returns
        // false, and a value of the wrong type fails on the cast.
        boolean variableSet = true;
        if (54 == variableId) {
            this.setTitle((String) variable);
        } else if (339 == variableId) {
            this.setCount((Integer) variable);
        } else if (337 == variableId) {
            this.setMessage((String) variable);
        } else {
            variableSet = false;

        }
        return variableSet;
    }


}
