/*
 * Binds an eight-slot section layout to the view fields declared by AbstractCarouselBinding: the
 * constructor collects the views by slot, passes them up in that parent's constructor order and
 * keeps the root layout privately here. There are no variables or observed fields, so each rebind
 * only clears the dirty flag.
 */
package app.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

// Binding for a CMS section with an icon, title, "see all" link, a list and a page indicator
public class CmsSectionBinding2 extends AbstractCarouselBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 1 to 7 come from these view ids and slot 0 is the root ConstraintLayout; the order
        // here differs from the parent's parameter order, so the constructor picks each slot by
        // number.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.spacer, 1);
        viewsWithIds.put(R.id.cms_icon, 2);
        viewsWithIds.put(R.id.cms_title_text_view, 3);
        viewsWithIds.put(R.id.cms_see_all_text_view, 4);
        viewsWithIds.put(R.id.barrier, 5);
        viewsWithIds.put(R.id.cms_recycler_view, 6);
        viewsWithIds.put(R.id.pageIndicatorView, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public CmsSectionBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight is the slot count, the root plus the seven ids above; it has to grow if an id is
        // added, or the lookup falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    private CmsSectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0; slots go up as barrier 5, icon 2, list 6, see-all 4,
        // title 3, indicator 7 and spacer 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (me.relex.circleindicator.CircleIndicator2) bindings[7]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag; setRootTag then links the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Moves the flags from the all-ones starting value to 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables here, so the id and value are ignored and true is returned.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
