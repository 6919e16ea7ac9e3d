/*
 * Binds a notification setting row whose root is a RelativeLayout. Six ids map to slots 1 to 6 of
 * a 7-slot array built by mapBindings, and the private constructor casts them into the parent's
 * card, layout, switch and text fields. Nothing is bound to data, so executeBindings only clears
 * the flag that invalidateAll sets to 1.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class NotificationSettingBinding extends NotificationSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table for mapBindings; the array length 7 covers these six slots plus the root at
     * slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final RelativeLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.cardView, 1);
        viewsWithIds.put(R.id.relativeLayout2, 2);
        viewsWithIds.put(R.id.text_title, 3);
        viewsWithIds.put(R.id.text_description, 4);
        viewsWithIds.put(R.id.switch_notification, 5);
        viewsWithIds.put(R.id.text_critical, 6);
    }

    public NotificationSettingBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, includes, viewsWithIds));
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

    private NotificationSettingBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts follow the id names alphabetically: cardView (slot 1), relativeLayout2 (2),
        // switch_notification (5) as a SwitchCompat, then text_critical (6), text_description (4)
        // and text_title (3).
        super(dataBindingComponent, view, 0, (CardView) objArr[1], (RelativeLayout) objArr[2], (SwitchCompat) objArr[5], (MafTextView) objArr[6], (MafTextView) objArr[4], (MafTextView) objArr[3]);
        this.dirtyFlags = -1;
        RelativeLayout relativeLayout = (RelativeLayout) objArr[0];
        this.rootLayout = relativeLayout;
        // The root RelativeLayout comes from slot 0; its tag is cleared before setRootTag attaches
        // this binding to the view.
        relativeLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
