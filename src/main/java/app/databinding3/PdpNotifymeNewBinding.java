/*
 * Binds a notify-me layout whose container, button, message row and text are found by id through
 * mapBindings and passed to the base class. setVariable routes two ids to setters that store a
 * callback and a product on base-class fields. executeBindings writes no views; it only takes and
 * clears the pending bits.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import listeners.NotifyMeListener;

public class PdpNotifymeNewBinding extends ProductActionBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * All five child views are found by id, in slots 1 to 5; slot 0 is the root.
     */
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        viewIdsMap.put(R.id.llMain, 1);
        viewIdsMap.put(R.id.notifyMeParent, 2);
        viewIdsMap.put(R.id.btnNotifyMe, 3);
        viewIdsMap.put(R.id.notifyMeMsgParent, 4);
        viewIdsMap.put(R.id.tvNotifyMe, 5);
    }

    private final FrameLayout rootLayout;
    /**
     * 0x4 is the full-rebind bit set by invalidateAll; the field starts at -1.
     */
    private long dirtyFlags = -1;

    public PdpNotifymeNewBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
    }

    private PdpNotifymeNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing routed to it.
        super(bindingComponent, root, 0
                , (MafButton) bindings[3], (LinearLayout) bindings[1], (LinearLayoutCompat) bindings[4], (FrameLayout) bindings[2], (MafTextView) bindings[5]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Ids 238 and 253 match the callback and product ids handled by the banner binding; other
        // ids return false.
        if (238 == variableId) {
            setBannerCallback((NotifyMeListener) variable);
        } else if (253 == variableId) {
            setProduct((ProductContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBannerCallback(@Nullable NotifyMeListener BannerCallback) {
        // Stores the listener on the base-class productState field.
        this.productState = BannerCallback;
    }

    public void setProduct(@Nullable ProductContract Product) {
        // Stores the product on the base-class productContract field.
        this.productContract = Product;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes hasPendingBindings report false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
