/*
 * Binds a quick-filter item layout whose card root and one text view are located by mapBindings
 * and handed to the base class. It has no variables or observables, so binding only clears the
 * pending bit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class LayoutQuickfilterItemBinding extends QuickFilterItemBinding {

    private static final IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.tv_quickfilter_name, 1);
    }

    private final CardView cardRoot;
    /**
     * 0x1 is the only bit: invalidateAll sets it, and executeBindings clears it without touching
     * any view.
     */
    private long dirtyFlags = -1;

    public LayoutQuickfilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the card root, 1 for the filter name text found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdsMap));
    }

    private LayoutQuickfilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so no observable changes are routed to onFieldChange.
        super(bindingComponent, root, 0
                , (MafTextView) bindings[1]);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
