/*
 * Finds the page's three views once and exposes them as public fields. The public constructor maps
 * the root's views through sViewsWithIds, then the private one casts the filled slots to their
 * view types. The layout binds no variables, so pendingBindings only records whether a rebind is
 * due: invalidateAll sets it and executeBindings clears it.
 */
package bridevik.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.bridevik.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/** The binding of one referral onboarding page (referral_program_page): its image, title and subtitle. */
public class BrideVikPageBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array, slots 1 to 3. Slot 0, whose tag the
     * constructor clears, has no entry here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.referralImageView, 1);
        sViewsWithIds.put(R.id.referralTextViewTitle, 2);
        sViewsWithIds.put(R.id.referralTextViewSubTitle, 3);
    }

    public final AppCompatImageView image;
    public final MafTextView title;
    public final MafTextView subtitle;

    private long pendingBindings = -1L;

    public BrideVikPageBinding(DataBindingComponent bindingComponent, View root) {
        // 4 is the length of the bindings array: slot 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private BrideVikPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        image = (AppCompatImageView) bindings[1];
        title = (MafTextView) bindings[2];
        subtitle = (MafTextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is read and written only under this lock, here and in hasPendingBindings
            // and executeBindings. requestRebind then schedules the pass that ends in
            // executeBindings.
            pendingBindings = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingBindings != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object inputVar) {
        // Returns true for any id, so callers see every variable as accepted even though none is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object inputVar, int inputVarId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            pendingBindings = 0;
        }
    }
}
