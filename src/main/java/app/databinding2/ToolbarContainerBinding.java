/*
 * Binds a LinearLayoutCompat root that includes an add-card layout directly and a toolbar layout
 * inside a Toolbar view, and drives both child bindings from this one. mapBindings fills a
 * four-slot array: slot 0 is the root, slot 1 the Toolbar, slot 2 the toolbar child binding and
 * slot 3 the add-card child binding. Lifecycle owner, invalidation, pending checks and execution
 * are forwarded to both children, and a whole-binding change in either child sets that child's bit
 * in this binding's dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.jalladex.carrefour.instore.style.R;

import com.teldatec.identity.BR;
import app.instore.databinding.AddNewCardBinding;

public class ToolbarContainerBinding extends ToolbarContainerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Include index 0 is the root, with fragment_addnewcard bound into slot 3. The trailing
        // comma in the name array adds no entry.
        sIncludes.setIncludes(0, new String[]{"fragment_addnewcard",}, new int[]{3}, new int[]{R.layout.fragment_addnewcard});
        // Include 1 places view_toolbar inside the Toolbar at slot 1. This layout comes from the
        // fendemex R, while the other comes from the instore style R.
        sIncludes.setIncludes(1, new String[]{"view_toolbar"}, new int[]{2}, new int[]{com.jalladex.carrefouruae.fendemex.R.layout.view_toolbar});
        sViewsWithIds = null;
    }

    // views
    private final LinearLayoutCompat rootLayout;

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same lifecycle owner as this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
        addCardContent.setLifecycleOwner(lifecycleOwner);
    }

    // ----------------------------------------CONSTRUCTOR---------------------------------------- //

    public ToolbarContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    // ---------------------------------------- METHODS ---------------------------------------- //

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Each child's pending bindings run in this same pass, toolbar before add-card content.
        executeBindingsOn(toolbar);
        executeBindingsOn(addCardContent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-invalidation bit, separate from 0x1 (toolbar) and 0x2 (add-card),
            // which the change handlers set. Plain assignment drops any earlier bits, so 0x3
            // becomes 0x4.
            dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        addCardContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This is reached only when this binding's own flags are zero; a child with pending work
        // still makes the answer true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (addCardContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar and local field 1 is the add-card content, within
                // the observed-field count of 2.
                return onToolbarChanged((ViewToolbarBase) object, fieldId);
            case 1:
                return onAddCardChanged((AddNewCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean onAddCardChanged(AddNewCardBinding addCardContent, int fieldId) {
        // Only BR._all counts as a change here. The bit is ORed in, so a toolbar bit that is
        // already set is kept.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onToolbarChanged(ViewToolbarBase toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /* Flags marking pending binding updates */
    private long dirtyFlags = -1L;

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the Toolbar hosting include index 1 and is passed as toolbarView, while
        // slot 2 holds the toolbar child binding.
        super(bindingComponent, root, 2
                , (AddNewCardBinding) bindings[3]
                , (ViewToolbarBase) bindings[2]
                , (Toolbar) bindings[1]
        );
        // initialize components
        setContainedBinding(addCardContent);
        // Contained children send their rebind requests through this binding, so registering both
        // before invalidateAll routes the child invalidations here.
        setContainedBinding(toolbar);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbarView.setTag(null);
        setRootTag(root);
        // Invalidate after binding creation, i.e. the final bind()
        invalidateAll();
    }
}
