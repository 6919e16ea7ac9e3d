/*
 * Turns the inflated offers layout into the base class's fields and keeps one dirty-flag word
 * covering itself and the included toolbar binding. The constructor walks the view tree once with
 * mapBindings, casts the resulting slots into the super constructor, links the toolbar as a
 * contained binding and marks everything dirty. Afterwards onFieldChange sets bit 0x1 when the
 * toolbar reports a whole-object change, invalidateAll sets 0x2, and executeBindings clears the
 * word and then runs the toolbar's bindings.
 */
package app.titanium.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teldatec.identity.BR;

import com.jalladex.carrefouruae.titaniumfeatures.R;
import com.cysanex.base.utils.LoadingContentContainer;

public class FragmentMyclubOffersBindingImpl extends FragmentMyclubOffersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;

    static {
        // The size 5 matches the slot count given to mapBindings; slot 0, the root, owns one
        // include, layout_app_toolbar, whose binding is placed in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[]{"layout_app_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_app_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views fill slots 2 to 4, which the constructor reads back as switcher, loading
        // container and recycler view, so an index changed here must change there too.
        sViewsWithIds.put(R.id.viewswitcher_myclub_offers, 2);
        sViewsWithIds.put(R.id.myclub_offers_loading_content_container, 3);
        sViewsWithIds.put(R.id.myclubs_recyclerview, 4);
    }

    /**
     * All bits are set at first, so hasPendingBindings answers true even before the constructor
     * narrows the word to 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentMyclubOffersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentMyclubOffersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field id 0 for the included toolbar, which is the only
        // case onFieldChange handles.
        super(bindingComponent, root, 1
                , (LoadingContentContainer) bindings[3]
                , (RecyclerView) bindings[4]
                , (ToolbarLayoutBinding) bindings[1]
                , (ViewSwitcher) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout put on the root so mapBindings could locate it.
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one so its rebinds go through this binding.
        setContainedBinding(this.toolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: a pending 0x1 from the toolbar becomes 0x2 here, and the
            // toolbar is then invalidated on its own.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's word is read under the lock; the toolbar is asked outside it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled without storing anything; the class has no variable
        // fields.
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included toolbar observes the same lifecycle owner.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onToolbarChanged(ToolbarLayoutBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR.all) marks bit 0x1; any other field id returns false and
        // leaves the flags untouched. Example: a word of 0 becomes 0x1.
        if (fieldId == BR.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the toolbar runs, so a change raised during that call sets bits that
            // survive for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
