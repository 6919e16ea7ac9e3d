/*
 * Binds a contact support layout whose root is a LinearLayout. mapBindings uses the nine-entry id
 * table to fill a 10-slot array, and the private constructor hands slots 1 to 9 to the parent's
 * card, image and text fields. No variables exist: setVariable accepts any id without storing it,
 * and executeBindings only resets the pending flag that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ContactSupportBinding extends ItemSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each layout id to its slot in the array built by mapBindings; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_exchange_validity, 1);
        viewsWithIds.put(R.id.card_view_contact_support, 2);
        viewsWithIds.put(R.id.imageview_phone, 3);
        viewsWithIds.put(R.id.textview_contact_label, 4);
        viewsWithIds.put(R.id.textview_phone_number, 5);
        viewsWithIds.put(R.id.card_view_email_support, 6);
        viewsWithIds.put(R.id.imageview_email, 7);
        viewsWithIds.put(R.id.textview_email_label, 8);
        viewsWithIds.put(R.id.textview_email, 9);
    }

    public ContactSupportBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, includes, viewsWithIds));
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

    private ContactSupportBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts run in alphabetical order of the id names rather than by slot:
        // card_view_contact_support (slot 2) comes first and tv_exchange_validity (slot 1) comes
        // last, so reordering must keep each cast paired with its slot.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[2], (RelativeLayout) objArr[6], (ImageView) objArr[7], (ImageView) objArr[3], (MafTextView) objArr[4], (MafTextView) objArr[9], (MafTextView) objArr[8], (MafTextView) objArr[5], (MafTextView) objArr[1]);
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) objArr[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag((Object) null);
        setRootTag(view);
        // Sets the flag to 1 and asks the base class for a rebind, so hasPendingBindings reports
        // true until executeBindings runs.
        invalidateAll();
    }
}
