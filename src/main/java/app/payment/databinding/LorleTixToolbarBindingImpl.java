/*
 * Binds a screen whose toolbar visibility follows one boolean variable and which includes a
 * progress-bar layout as a nested binding. Setting the variable marks bit 0x2; executeBindings
 * turns the value into VISIBLE or GONE and then runs the nested binding's own pending updates.
 * invalidateAll, hasPendingBindings and setLifecycleOwner each also forward to the nested binding,
 * so the two stay in step.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.cysanex.base.toolbar.CarrefourToolbar;
import com.teldatec.features.payment.R;

import app.sharedui.LoaderViewBinding;
import com.teldatec.identity.BR;

public class LorleTixToolbarBindingImpl extends LorleTixToolbarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six binding slots; the container in slot 2 includes layout_progress_bar, whose binding
        // is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, new String[] {"layout_progress_bar"},
                new int[] {3},
                new int[] {com.cysanex.base.R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expressions are found by id: the navigation container goes into
        // slot 4 and the retry view into slot 5.
        sViewsWithIds.put(R.id.lorletix_nav_graph, 4);
        sViewsWithIds.put(R.id.retry_view, 5);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout contentFrame;

    public LorleTixToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LorleTixToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included progress-bar binding,
        // registered by setContainedBinding below so its changes reach onFieldChange.
        super(bindingComponent, root, 1
                , (FragmentContainerView) bindings[4]
                , (LoaderViewBinding) bindings[3]
                , (ComposeView) bindings[5]
                , (CarrefourToolbar) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        setContainedBinding(this.progressBarBinding);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the visibility update; the nested binding is invalidated
                // separately because its flags live in its own object.
                mDirtyFlags = 0x4L;
        }
        progressBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding counts as pending here too, since executeBindings
        // runs it.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.toolbarVisible == variableId) {
            // The Boolean is unboxed to call setToolbarVisible(boolean), so a null value throws
            // NullPointerException.
            setToolbarVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setToolbarVisible(boolean ToolbarVisible) {
        this.mToolbarVisible = ToolbarVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toolbarVisible);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the progress-bar binding, is observed; any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProgressBarBinding((LoaderViewBinding) object, fieldId);
    }
    private boolean onChangeProgressBarBinding(LoaderViewBinding ProgressBarBinding, int fieldId) {
        // Only a change of the whole nested binding (BR._all) sets bit 0x1; other field ids return
        // false and mark nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean toolbarVisible = mToolbarVisible;
        int toolbarVisibleViewVISIBLEViewGONE = 0;

        // Mask 0x6 is bit 0x2 from setToolbarVisible or bit 0x4 from invalidateAll; for example
        // false yields View.GONE, so the toolbar takes no space in the layout.
        if ((dirtyFlags & 0x6L) != 0) {
            if(toolbarVisible) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }


                // read toolbarVisible ? View.VISIBLE : View.GONE
                toolbarVisibleViewVISIBLEViewGONE = (toolbarVisible) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

            if ((dirtyFlags & 0x6L) != 0) {

                    this.toolbar.setVisibility(toolbarVisibleViewVISIBLEViewGONE);
            }
            // Runs on every pass after this binding's own updates, so pending changes of the
            // included progress bar are applied as well.
            executeBindingsOn(progressBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): progressBarBinding
        flag 1 (0x2L): toolbarVisible
        flag 2 (0x4L): null
        flag 3 (0x8L): toolbarVisible ? View.VISIBLE : View.GONE
        flag 4 (0x10L): toolbarVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
