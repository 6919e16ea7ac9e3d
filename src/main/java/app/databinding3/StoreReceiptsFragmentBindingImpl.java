/*
 * Builds the receipts screen's binding around one nested binding. sIncludes tells mapBindings to
 * create the layout_app_toolbar binding for the include under the root and place it in slot 1,
 * while the list, empty view and loading container are found by id. With no variables of its own,
 * the class forwards invalidation, pending checks and rebind passes to the nested binding
 * contentModel.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.titanium.databinding.ToolbarLayoutBinding;
import com.jalladex.carrefouruae.R;
import com.cysanex.base.utils.LoadingContentContainer;

/**
 * The store receipts list layout's views: the included app toolbar (slot 1) and the views found by
 * id (slots 2 to 4). It binds no variables.
 */
public class StoreReceiptsFragmentBindingImpl extends StoreReceiptsFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 is the view that holds the include, here the root; the toolbar's binding lands
        // in slot 1 of the five.
        sIncludes.setIncludes(0, new String[]{"layout_app_toolbar"}, new int[]{1}, new int[]{R.layout.layout_app_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.receipt_list, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
        sViewsWithIds.put(R.id.loading_container, 4);
    }

    public StoreReceiptsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StoreReceiptsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (RecyclerView) bindings[2],
                (ToolbarLayoutBinding) bindings[1],
                (View) bindings[3],
                (LoadingContentContainer) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Registers the nested binding as contained, so that a rebind it requests is routed
        // through this binding.
        setContainedBinding(this.contentModel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        contentModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This class keeps no dirty bits of its own, so pending work exists only when the nested
        // binding has some.
        return contentModel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        executeBindingsOn(contentModel);
    }
}
