/*
 * Concrete binding for a delivery tabs layout that declares no variables and no bound expressions.
 * The constructor maps the inflated tree into a 13-slot array, with the root in slot 0 and the
 * views listed in sViewsWithIds in slots 1 to 12. It then hands those views to
 * DeliveryTabsBindingBase. The dirty flag only records whether a rebind is pending, and
 * executeBindings just clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class DeliveryTabsBinding extends DeliveryTabsBindingBase {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; mapBindings puts the view carrying
        // that id into that slot.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_view, 1);
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.arrow_image_standard, 3);
        sViewsWithIds.put(R.id.arrow_image_now, 4);
        sViewsWithIds.put(R.id.textLayout, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.delivery_title, 7);
        sViewsWithIds.put(R.id.subTitle, 8);
        sViewsWithIds.put(R.id.back_button, 9);
        sViewsWithIds.put(R.id.back_button_text, 10);
        sViewsWithIds.put(R.id.next_button, 11);
        sViewsWithIds.put(R.id.next_button_text, 12);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public DeliveryTabsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root at index 0 plus the twelve views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DeliveryTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[11]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            );
        // Clears the root's layout tag once mapping is done; setRootTag then stores this binding
        // on root so it can be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
