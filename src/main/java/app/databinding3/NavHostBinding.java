/*
 * Builds a host screen from a root layout that includes two app bar layouts and a progress bar
 * layout, plus a fragment container found by id. The three included bindings are registered as
 * contained bindings, and onFieldChange maps local fields 0 to 2 to them. A change from one of
 * them sets its own bit (0x1, 0x2 or 0x4) in mDirtyFlags. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each pass the call on to all three includes, so host and
 * includes are refreshed and checked as one unit.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class NavHostBinding extends FragmentHostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The two layouts included under the root (slot 0) go to slots 2 and 3,
        // the progress bar layout included under slot 1 goes to slot 4, and the fragment container
        // found by id takes slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"app_bar_carrefour", "app_bar_maf"},
            new int[] {2, 3},
            new int[] {R.layout.app_bar_carrefour,
                R.layout.app_bar_maf});
        sIncludes.setIncludes(1, 
            new String[] {"layout_progress_bar"},
            new int[] {4},
            new int[] {com.cysanex.base.R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_fragment, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NavHostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private NavHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three includes: slot 2 holds the AppBarBinding,
        // slot 3 the AppBarToolbarBinding and slot 4 the LoaderViewBinding.
        super(bindingComponent, root, 3
            , (AppBarBinding) bindings[2]
            , (AppBarToolbarBinding) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[5]
            , (app.sharedui.LoaderViewBinding) bindings[4]
            );
        // setContainedBinding makes this binding the parent of each include.
        setContainedBinding(this.cartSection);
        setContainedBinding(this.cartFooter);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.sectionHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, then invalidates each include so that each
                // redraws completely too.
                mDirtyFlags = 0x8L;
        }
        cartSection.invalidateAll();
        cartFooter.invalidateAll();
        sectionHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the host's own bits, in the same order that executeBindings runs the
        // includes. The first one with pending work ends the search.
        if (cartSection.hasPendingBindings()) {
            return true;
        }
        if (cartFooter.hasPendingBindings()) {
            return true;
        }
        if (sectionHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is cartSection, 1 is cartFooter and 2 is sectionHeader. Any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCartSection((app.sharedui.LoaderViewBinding) object, fieldId);
            case 1 :
                return onChangeCartFooter((AppBarToolbarBinding) object, fieldId);
            case 2 :
                return onChangeSectionHeader((AppBarBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 is the "any property changed" notification
    private boolean onChangeCartSection(app.sharedui.LoaderViewBinding CartSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCartFooter(AppBarToolbarBinding CartFooter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionHeader(AppBarBinding SectionHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The host's bits are cleared without being read, because none of its own views are
            // bound. The pass then runs each include's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(cartSection);
        executeBindingsOn(cartFooter);
        executeBindingsOn(sectionHeader);
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on to every include so that bindings inside them use the same lifecycle owner as
        // the host.
        super.setLifecycleOwner(lifecycleOwner);
        cartSection.setLifecycleOwner(lifecycleOwner);
        cartFooter.setLifecycleOwner(lifecycleOwner);
        sectionHeader.setLifecycleOwner(lifecycleOwner);
    }
}
