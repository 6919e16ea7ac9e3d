/*
 * Binds a two-button row whose root is a LinearLayout. btn_notify_me and btn_view_similar map to
 * slots 1 and 2 of the array from mapBindings, which the constructor passes to the parent as an
 * ImageButton and a MafTextView. No variables are bound, so the dirty flag only marks a pending
 * rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class NotifyButtonsBinding extends ImageButtonBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_notify_me, 1);
        viewsWithIds.put(R.id.btn_view_similar, 2);
    }

    public NotifyButtonsBinding(DataBindingComponent dataBindingComponent, View view) {
        // The length 3 is the root at slot 0 plus the two slots listed in viewsWithIds.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        return true;
    }

    private NotifyButtonsBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 1 has to hold the ImageButton and slot 2 the MafTextView, or the casts fail when
        // the binding is built.
        super(dataBindingComponent, view, 0, (ImageButton) objArr[1], (MafTextView) objArr[2]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
