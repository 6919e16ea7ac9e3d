/*
 * Binds a coordinator layout with a collapsing toolbar, a tab layout and a view pager, plus two
 * included layouts. A banner sits inside the collapsing toolbar and a dropdown item sits inside
 * the linear layout at slot 2. The constructor maps 9 slots, registers both included bindings as
 * contained and clears the tags of views found by tag. Each included binding owns a dirty bit (0x1
 * for the banner, 0x2 for the dropdown), set through onFieldChange, and 0x4 marks a full refresh.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all forward to the two
 * included bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

public class CategoryTypeBindingImpl extends TabbedPagerBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The banner is included under slot 1, the collapsing toolbar, and lands in slot 3.
        INCLUDES.setIncludes(1, new String[]{"category_plp_banner"}, new int[]{3}, new int[]{com.jalladex.carrefouruae.R.layout.category_plp_banner});
        // The dropdown item is included under slot 2 and lands in slot 4.
        INCLUDES.setIncludes(2, new String[]{"category_dropdown_view_item"}, new int[]{4}, new int[]{com.jalladex.carrefouruae.R.layout.category_dropdown_view_item});
        VIEW_IDS = new SparseIntArray();
        // Slots 5 to 8 are views found by resource id, and each index must match its cast in the
        // private constructor.
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.app_bar_layout, 5);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.tabParent, 6);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.tab_layout, 7);
        VIEW_IDS.put(com.jalladex.carrefouruae.R.id.category_type_pager, 8);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mCoordinatorLayout;
    private final com.google.android.material.appbar.CollapsingToolbarLayout mCollapsingToolbar;
    // runtime flags
    private long mDirtyFlags = -1L;

    public CategoryTypeBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots: the root, the toolbar and the linear layout (0 to 2), the two includes (3
        // and 4), and four views by id (5 to 8).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
    }
    private CategoryTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observed fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (app.databinding3.ImageCardBinding) bindings[3]
            , (app.databinding3.FrameTitlesBinding) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            );
        // Links the included bindings to this one so that their changes are reported back through
        // onFieldChange.
        setContainedBinding(this.toolbarLayout);
        setContainedBinding(this.contentHeader);
        this.bottomBar.setTag(null);
        // The root and the collapsing toolbar are kept only in this class, and each tag is cleared
        // after mapBindings has read it.
        this.mCoordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mCoordinatorLayout.setTag(null);
        this.mCollapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1];
        this.mCollapsingToolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces every flag, including bits 0x1 and 0x2, since a full pass
                // covers them.
                mDirtyFlags = 0x4L;
        }
        // The included bindings keep their own flags, so they must be invalidated separately.
        toolbarLayout.invalidateAll();
        contentHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first, then each included binding; any pending one
        // makes the whole binding pending.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets each included binding observe LiveData under the same
        // lifecycle as this one.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
        contentHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the banner binding and 1 is the dropdown binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCategoryPlpBannerBinding((app.databinding3.ImageCardBinding) object, fieldId);
            case 1 :
                return onChangeCategoryDropdownBinding((app.databinding3.FrameTitlesBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCategoryPlpBannerBinding(app.databinding3.ImageCardBinding CategoryPlpBanner, int fieldId) {
        // Only fieldId 0 marks the bit. For example, a banner change with fieldId 0 sets 0x1 and
        // returns true, so a rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeCategoryDropdownBinding(app.databinding3.FrameTitlesBinding CategoryDropdown, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own. Each included binding's pass runs only if
        // that binding has pending bindings.
        executeBindingsOn(toolbarLayout);
        executeBindingsOn(contentHeader);
    }
}
