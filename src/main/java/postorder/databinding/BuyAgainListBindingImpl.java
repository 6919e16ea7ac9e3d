/*
 * Binds the buy-again list layout. Static tables place the included error layout and four id-only
 * views into slots of the array that mapBindings fills, and the constructor casts those slots into
 * the base-class fields. Each setter ORs its own bit into dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock, sets the header views' visibility
 * from selectAll, rebinds the recycler when entries, listener or filter changed, and then flushes
 * the included error layout. invalidateAll sets a full-refresh bit that both checks in
 * executeBindings include, so the first pass applies everything.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import adapters.RecyclerBindings;

import app.databinding.ErrorLayoutBinding;

import cart.quantity.BuyAgainAdapter;
import cart.quantity.CartActionListener;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.buyagain.Entry;

import java.util.List;

public class BuyAgainListBindingImpl extends BuyAgainListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    /**
     * Pending-change bits: 1 error layout, 2 uiModel, 4 selectAll, 8 filter, 0x10 entries, 0x20
     * full refresh. The starting value of -1 is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        // Ten slots in total: slot 0 is the root, and the included custom_error_layout binding is
        // placed in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
                new String[]{"custom_error_layout"},
                new int[]{5},
                new int[]{com.jalladex.carrefouruae.landeria.R.layout.custom_error_layout});
        // Views found only by id fill slots 6 to 9; slots 1 to 4 are located through binding tags,
        // which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.maf_loaderview, 6);
        sViewsWithIds.put(R.id.bulk_selection_view, 7);
        sViewsWithIds.put(R.id.bulk_selectall_checkbox, 8);
        sViewsWithIds.put(R.id.select_all_label, 9);
    }

    public BuyAgainListBindingImpl(@NonNull DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private BuyAgainListBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objectView) {
        // Casts each slot to the type the base constructor expects at that position; the 1 is the
        // count of observed local fields, which is the included error layout, seen as field 0 in
        // onFieldChange.
        super(bindingComponent, view, 1, (MafButton) objectView[4], (CheckBox) objectView[8],
                (ConstraintLayout) objectView[7], (ErrorLayoutBinding) objectView[5], (ImageView) objectView[1],
                (ImageView) objectView[6], (RecyclerView) objectView[3], (MafTextView) objectView[9],
                (MafTextView) objectView[2]);
        // Clears the binding tags left on the mapped views once their references are held.
        this.actionButton.setTag(null);
        // Marks the included error binding as contained in this binding.
        setContainedBinding(this.customErrorLayout);
        this.bulkSelectionIcon.setTag(null);
        this.rootLayout = (ConstraintLayout) objectView[0];
        this.rootLayout.setTag(null);
        this.buyAgainRecyclerView.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(view);
        // Sets the full-refresh bit and schedules the first pass.
        invalidateAll();
    }

    /**
     * Only a change reported for all properties of the included layout sets bit 1 and returns
     * true; any other field id is ignored.
     */
    private boolean onChangeCustomErrorLayout(ErrorLayoutBinding binding, int fieldId) {
        if (fieldId == com.teldatec.identity.BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copy and reset under the lock, so a setter call made during the bind sets fresh bits for
        // the next pass instead of being cleared unseen.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Reads the variables into locals once, so every update in this pass uses the same
        // snapshot.
        CartActionListener uiModel = this.uiModel;
        Boolean selectAll = this.selectAll;
        BuyAgainAdapter.QuantityChangeListener filter = this.filter;
        List<Entry> entries = this.entries;
        int visibility = 0;
        // Visibility is recomputed when selectAll changed (4) or on a full refresh (0x20); e.g.
        // flags 0x20 with selectAll null unbox to false, so visibility stays 0, which is VISIBLE.
        long selectAllDirty = dirtyFlags & 0x24L;
        if (selectAllDirty != 0L) {
            boolean hidden = ViewDataBinding.safeUnbox(selectAll);
            if (selectAllDirty != 0L) {
                dirtyFlags |= hidden ? 128L : 64L;
            }
            // A true selectAll hides the action button, the bulk selection icon and the header
            // title with GONE, which also removes them from layout.
            if (hidden) {
                visibility = View.GONE;
            }
        }
        // visibility is still 0 unless selectAll was true, so switching back to false makes the
        // three views visible again.
        if ((0x24L & dirtyFlags) != 0L) {
            actionButton.setVisibility(visibility);
            bulkSelectionIcon.setVisibility(visibility);
            headerTitle.setVisibility(visibility);
        }
        // 0x3a covers uiModel (2), filter (8), entries (0x10) and full refresh (0x20); e.g.
        // setFilter alone gives 0x8, which passes, and all three current values are handed over
        // together.
        if ((dirtyFlags & 0x3aL) != 0L) {
            RecyclerBindings.bindBuyAgainEntries(buyAgainRecyclerView, entries, uiModel, filter);
        }
        // The included error layout is flushed on every pass, whatever bits were set.
        ViewDataBinding.executeBindingsOn(customErrorLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or the included layout has pending work.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (customErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with the full-refresh bit rather than ORing it in, invalidates
            // the child, then schedules one rebind.
            dirtyFlags = 32L;
        }
        customErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object object, int i1) {
        // Local field 0 is the included error layout, the only observed field.
        if (i != 0) {
            return false;
        }
        return onChangeCustomErrorLayout((ErrorLayoutBinding) object, i1);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout is a separate binding, so it gets the same owner explicitly.
        customErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int index, Object obj) {
        // Dispatches by BR id to the typed setter and returns false only for an id this layout
        // doesn't declare; a value of the wrong type throws ClassCastException at the cast.
        if (com.teldatec.identity.BR.uiModel == index) {
            setUiModel((CartActionListener) obj);
        } else if (com.teldatec.identity.BR.selectAll == index) {
            setSelectAll((Boolean) obj);
        } else if (com.teldatec.identity.BR.filter == index) {
            setFilter((BuyAgainAdapter.QuantityChangeListener) obj);
        } else {
            if (com.teldatec.identity.BR.entries != index) {
                return false;
            }
            setEntries((List<Entry>) obj);
        }
        return true;
    }

    @Override
    public void setEntries(List<Entry> entries) {
        this.entries = entries;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.entries);
        super.requestRebind();
    }

    @Override
    public void setSelectAll(Boolean selectAll) {
        this.selectAll = selectAll;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.selectAll);
        super.requestRebind();
    }

    @Override
    public void setFilter(BuyAgainAdapter.QuantityChangeListener filter) {
        this.filter = filter;
        synchronized (this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.filter);
        super.requestRebind();
    }

    @Override
    public void setUiModel(CartActionListener uiModel) {
        this.uiModel = uiModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.uiModel);
        super.requestRebind();
    }


}
