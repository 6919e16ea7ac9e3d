/*
 * Binds a content card screen whose header is an included layout, held as a child binding. The
 * constructor maps ten slots and registers the child with setContainedBinding, so the child's
 * changes reach onFieldChange as local field 0. It then invalidates both bindings. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the child, so the
 * header rebinds, reports pending work and shares the lifecycle owner together with this binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.braze.view.customviews.BrazeEmptyCardView;

public class FragmentAppboyContentCardBinding extends BrazeCardsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIds;

    static {
        // Ten slots in total; the header layout is included into the root at index 0, and its
        // binding goes to slot 1.
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(0,
            new String[] {"layout_notification_header"},
            new int[] {1},
            new int[] {R.layout.layout_notification_header});
        viewIds = new SparseIntArray();
        // Views found by id start at slot 2, after the root and the include.
        viewIds.put(R.id.constraintMain, 2);
        viewIds.put(R.id.searchViewWidget, 3);
        viewIds.put(R.id.imgBtnSort, 4);
        viewIds.put(R.id.appBoyLin, 5);
        viewIds.put(R.id.appBoyView, 6);
        viewIds.put(R.id.appboy_swipe_container, 7);
        viewIds.put(R.id.com_appboy_recycler, 8);
        viewIds.put(R.id.empty_CardView, 9);
    }

    private long dirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public FragmentAppboyContentCardBinding(
        DataBindingComponent bindingComponent,
        View root
    ) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private FragmentAppboyContentCardBinding(DataBindingComponent bindingComponent,
        View root,
        Object[] bindings) {

        // Local field count 1: the only observed field is the included header binding.
        super(bindingComponent,
            root,
            1,
            (RelativeLayout) bindings[5],
            (View) bindings[6],
            (SwipeRefreshLayout) bindings[7],
            (RecyclerView) bindings[8],
            (ConstraintLayout) bindings[2],
            (BrazeEmptyCardView) bindings[9],
            (ImageButton) bindings[4],
            (ToggleRowBinding) bindings[1],
            (SearchView) bindings[3]);
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-invalidation bit; onHeaderChange sets 0x1 when the header
            // changes.
            dirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header alone is enough to report true.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the header, is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onHeaderChange((ToggleRowBinding) object, fieldId);
        }
        return false;
    }

    private boolean onHeaderChange(ToggleRowBinding HeaderBinding, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change, and only that change marks this binding
            // dirty.
            case 0: {
                synchronized (this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // No view here has expressions, so a pass only clears the flags and then runs the header's
        // pending bindings.
        executeBindingsOn(toolbarBinding);
    }
}
