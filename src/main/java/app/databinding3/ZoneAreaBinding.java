/*
 * Binds zone and area entry fields under a ConstraintLayout root. Ten ids map to slots 1 to 10 of
 * an 11-slot array from mapBindings, and the constructor casts each slot into the parent's
 * layouts, autocomplete fields, line views, disable overlays and validation texts. No data is
 * bound, so executeBindings only clears the flag that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class ZoneAreaBinding extends SearchBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table read by mapBindings; slot 0 is left for the root.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rl_zone, 1);
        viewsWithIds.put(R.id.zoneAutoCompleteViewQatar, 2);
        viewsWithIds.put(R.id.viewDisableZone, 3);
        viewsWithIds.put(R.id.blue_line_zone, 4);
        viewsWithIds.put(R.id.zone_validation_text_view_qatar, 5);
        viewsWithIds.put(R.id.area, 6);
        viewsWithIds.put(R.id.areaAutoCompleteViewQatar, 7);
        viewsWithIds.put(R.id.viewDisableQatar, 8);
        viewsWithIds.put(R.id.blue_line_area_qatar, 9);
        viewsWithIds.put(R.id.area_validation_text_view_qatar, 10);
    }

    public ZoneAreaBinding(DataBindingComponent dataBindingComponent, View view) {
        // The length 11 covers the root plus area_validation_text_view_qatar at slot 10, the
        // highest slot listed.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 11, includes, viewsWithIds));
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

    private ZoneAreaBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Casts follow the id names alphabetically, not by slot: area (6),
        // areaAutoCompleteViewQatar (7), area_validation_text_view_qatar (10) and so on, ending
        // with zoneAutoCompleteViewQatar (2) and zone_validation_text_view_qatar (5). Each type
        // has to match the view at its slot.
        super(dataBindingComponent, view, 0, (RelativeLayout) objArr[6], (AppCompatAutoCompleteTextView) objArr[7], (MafTextView) objArr[10], (View) objArr[9], (View) objArr[4], (RelativeLayout) objArr[1], (View) objArr[8], (View) objArr[3], (AppCompatAutoCompleteTextView) objArr[2], (MafTextView) objArr[5]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
}
