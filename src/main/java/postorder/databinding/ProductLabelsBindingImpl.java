/*
 * Concrete labels binding whose layout is a root ConstraintLayout holding one RecyclerView. Each
 * setter stores its value, ORs its own dirty bit and requests a rebind. executeBindings then
 * passes the labels, listener and title together to RecyclerBindings.bindStringOptions, so any
 * change rebinds the list with all three current values.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import adapters.QuantityAdapter;
import adapters.RecyclerBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;


import java.util.List;

public class ProductLabelsBindingImpl extends ProductLabelsBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No views are found by id alone, so the map is null.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final RecyclerView itemsList;
    /**
     * Bits 1, 2 and 4 mark details, labels and title; invalidateAll sets bit 8.
     */
    private long dirtyFlags;

    public ProductLabelsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private ProductLabelsBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        // invalidateAll right after this replaces -1 with 8.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemsList = (RecyclerView) bindings[1];
        this.itemsList.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void setDetails(@Nullable QuantityAdapter.QuantityListener details) {
        this.details = details;
        // ORing keeps the bits of other setters until the next pass runs.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(com.teldatec.identity.BR.details);
        super.requestRebind();
    }

    public void setLabels(@Nullable List<String> labels) {
        this.labels = labels;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(com.teldatec.identity.BR.labels);
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(com.teldatec.identity.BR.title);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirty;
        // The flags are copied and reset under the lock, so a setter call during binding schedules
        // another pass.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        QuantityAdapter.QuantityListener details = this.details;
        List<String> labels = this.labels;
        String title = this.title;
        // Mask 15 covers all four bits, so one changed variable still sends all three values. For
        // example, setTitle alone sets bit 4 and triggers the call with the current labels and
        // listener.
        if ((dirty & 15L) != 0L) {
            RecyclerBindings.bindStringOptions(this.itemsList, labels, details, title);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough to pass mask 15 on the next pass.
            this.dirtyFlags = 8L;
        }

        this.requestRebind();
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields (localFieldCount is 0).
        return false;
    }

    /**
     * Maps each variable id to its typed setter; unknown ids return false and a mismatched type
     * throws ClassCastException. The List cast is unchecked, so a list whose elements are not
     * strings passes here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.teldatec.identity.BR.details == variableId) {
            this.setDetails((QuantityAdapter.QuantityListener) variable);
        } else if (com.teldatec.identity.BR.labels == variableId) {
            this.setLabels((List<String>) variable);
        } else {
            if (com.teldatec.identity.BR.title != variableId) {
                return false;
            }

            this.setTitle((String) variable);
        }

        return true;
    }
}
