/*
 * Binds a layout whose root is a loading container holding an app bar, with an included toolbar
 * layout inside the app bar, a title text and a list view. mapBindings fills a five-slot array
 * from the static tables, the private constructor casts those slots into the superclass fields,
 * and the include is registered as a contained binding. The layout has no variables, so
 * invalidation, pending checks, the lifecycle owner and each execution pass are all forwarded to
 * that included binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.jalladex.carrefouruae.R;

public class CurrencySelectorBinding extends ProductListBinding2  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the app bar, holds one include whose binding goes in slot 2. Slots 3 and 4 are
        // views found by id, which makes five slots in all.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(1,
            new String[]{"language_selector_app_toolbar"},
            new int[]{2},
            new int[] {R.layout.language_selector_app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_currency_title, 3);
        sViewsWithIds.put(R.id.cuurency_list_view, 4);
    }

    public CurrencySelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private CurrencySelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves local field 0, which onFieldChange casts to the included header
        // binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.cysanex.base.utils.LoadingContentContainer) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (ImageTextBinding) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            );
        this.loadingContainer.setTag(null);
        // Links the include as a child, so its changes and rebinds are tied to this binding.
        setContainedBinding(this.headerBinding);
        this.appBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, work is still pending if the included
        // header has unbound changes.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChange((ImageTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onToolbarChange(ImageTextBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // A change to field 0 of the header sets bit 0x1 and returns true to
                        // accept it. Any other field id is ignored.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so that any LiveData the include observes follows the same lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // A pass is only a flag reset followed by the header's own pending bindings. No view of
        // this layout is written directly.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerBinding
        flag 1 (0x2L): null
    flag mapping end*/
}
