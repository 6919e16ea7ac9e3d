/*
 * Binds a text entry form with a submit button and a loader under a ConstraintLayout root. Five
 * ids map to slots 1 to 5 of a 6-slot array built by mapBindings, and the constructor casts each
 * slot to the type the parent expects. No variables exist, so the binding cycle only sets and
 * clears a pending flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public class SubmitFormBinding extends EditTextBarBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 is always the root.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleView, 1);
        viewsWithIds.put(R.id.contentView, 2);
        viewsWithIds.put(R.id.editText, 3);
        viewsWithIds.put(R.id.submitBtn, 4);
        viewsWithIds.put(R.id.loaderPage, 5);
    }

    public SubmitFormBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, includes, viewsWithIds));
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

    private SubmitFormBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the id names alphabetically: contentView (slot 2), editText (3),
        // loaderPage (5) as a FrameLayout, submitBtn (4) as an ImageButton, then titleView (1).
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[2], (MafEditText) objArr[3], (FrameLayout) objArr[5], (ImageButton) objArr[4], (MafTextView) objArr[1]);
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        // The root ConstraintLayout from slot 0 has its tag cleared before setRootTag stores this
        // binding on the view.
        constraintLayout.setTag((Object) null);
        setRootTag(view);
        // Replaces the -1 start value with 1 and requests a rebind.
        invalidateAll();
    }
}
