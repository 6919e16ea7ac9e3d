/*
 * Binds a layout rooted at a RelativeLayout with eleven id-mapped views, no includes and no
 * variables. The public constructor maps the view tree into 12 slots, and the private one casts
 * all 12, root included, and passes them to the superclass. Only a single dirty bit is kept:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without writing any
 * view values.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LiveNortaViaBinding extends OrderSummaryBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 11, with slot 0 left for the root. For example, rvNortaVia lands in
     * bindings[10] and is passed on as a RecyclerView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.live_video_view, 1);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.ivVideoShowImage, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.black_opaque, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tvStartedAt, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tvTimeLeftToJoing, 5);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.guideDivider, 6);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.btn_view, 7);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.archived_shows_container, 8);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tvLiveShoppingArchive, 9);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rvNortaVia, 10);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.ivLoader, 11);
    }

    /**
     * -1 keeps the binding pending from construction until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public LiveNortaViaBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used. The superclass was given 0 observed fields.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables. Every id is reported as handled and the value is
        // dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private LiveNortaViaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.view.View) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[7]
                , (androidx.constraintlayout.widget.Guideline) bindings[6]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[9]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
        );
        // Clears the binding-lookup tag on bottomRow once it has been mapped.
        this.bottomRow.setTag(null);

        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

}
