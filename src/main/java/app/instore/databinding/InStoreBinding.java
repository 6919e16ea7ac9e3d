/*
 * Binds the in-store card layout and defines no variables. The public constructor maps the root
 * and four ids into a five-slot array, and the private one passes the slots to InStoreBase, clears
 * a tag, attaches itself to root and requests a rebind. executeBindings only resets the dirty
 * flag, so a rebind changes no view.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class InStoreBinding extends InStoreBase {

    private static final IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new SparseIntArray();
        // Slots 1 to 4 follow this order; slot 0 is taken by the root, hence the 5 passed to
        // mapBindings.
        viewIdMap.put(R.id.cardview_instore, 1);
        viewIdMap.put(R.id.iv_instore, 2);
        viewIdMap.put(R.id.tv_inStoreTitle, 3);
        viewIdMap.put(R.id.tv_inStoreSubTitle, 4);
    }

    /**
     * At -1, hasPendingBindings stays true until the first executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;

    public InStoreBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root
                , mapBindings(dataBindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableIndex, Object value) {
        // Reports every variable as accepted without storing it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private InStoreBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // rootLayout receives slot 1 (cardview_instore) and cardView receives slot 0, the root;
        // the three other views take slots 2, 3 and 4 in id order.
        super(dataBindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (CardView) bindings[0]
                , (AppCompatImageView) bindings[2]
                , (MafTextView) bindings[3]
                , (MafTextView) bindings[4]
        );
        // cardView holds slot 0, so this clears the root's layout tag before setRootTag attaches
        // this binding to root.
        cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
