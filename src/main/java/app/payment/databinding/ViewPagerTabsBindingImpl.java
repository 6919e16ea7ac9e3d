/*
 * Binds a paged tab screen: showTabs sets the action button's visibility and clickability, and
 * clicks on the title or the button call the onTabSelected callback with the current showTabs
 * value. Two IndexedClickListener instances, created once with ids 1 and 2, route clicks back to
 * onItemClick on this object. The included progress-bar layout is a nested binding, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also reach it.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.tabs.TabLayout;
import com.teldatec.features.payment.R;

import kotlin.jvm.functions.Function1;

import app.sharedui.LoaderViewBinding;
import app.ui.listener.IndexedClickListener;
import com.teldatec.identity.BR;
import androidx.databinding.adapters.ViewBindingAdapter;

public class ViewPagerTabsBindingImpl extends ViewPagerTabsBinding implements IndexedClickListener.ItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots; the root in slot 0 includes layout_progress_bar, whose binding is placed in
        // slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] {"layout_progress_bar"},
                new int[] {3},
                new int[] {com.cysanex.base.R.layout.layout_progress_bar});
        sViewsWithIds = new SparseIntArray();
        // The pager and the tab indicator carry no binding expressions, so they are found by id
        // into slots 4 and 5.
        sViewsWithIds.put(R.id.photos_viewpager, 4);
        sViewsWithIds.put(R.id.tl_indicator, 5);
    }
    // views
    @NonNull
    private final FrameLayout frameContainer;
    // listeners
    @Nullable
    private final View.OnClickListener firstClickListener;
    @Nullable
    private final View.OnClickListener secondClickListener;

    public ViewPagerTabsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewPagerTabsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included progress-bar binding, which
        // setContainedBinding registers so its changes reach onFieldChange.
        super(bindingComponent, root, 1
                , (MafButton) bindings[2]
                , (ViewPager2) bindings[4]
                , (LoaderViewBinding) bindings[3]
                , (TabLayout) bindings[5]
                , (MafTextView) bindings[1]
        );
        this.actionButton.setTag(null);
        this.frameContainer = (FrameLayout) bindings[0];
        this.frameContainer.setTag(null);
        setContainedBinding(this.progressBarBinding);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new IndexedClickListener(this, 1);
        this.secondClickListener = new IndexedClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit, and it is the only bit that attaches the
                // title's click listener.
                mDirtyFlags = 0x8L;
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
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.onTabSelected == variableId) {
            // The unchecked cast accepts any Function1; a value of another type throws
            // ClassCastException.
            setOnTabSelected((Function1<java.lang.Boolean, java.lang.Boolean>) variable);
        }
        else if (BR.showTabs == variableId) {
            // Unboxed to call setShowTabs(boolean), so a null value throws NullPointerException.
            setShowTabs((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnTabSelected(@Nullable Function1<java.lang.Boolean, java.lang.Boolean> OnTabSelected) {
        this.mOnTabSelected = OnTabSelected;
        synchronized(this) {
            // Bit 0x2 appears in no mask of executeBindings: the callback is read from
            // mOnTabSelected at click time, so no view needs updating.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onTabSelected);
        super.requestRebind();
    }
    @Override
    public void setShowTabs(boolean ShowTabs) {
        this.mShowTabs = ShowTabs;
        synchronized(this) {
            // Bit 0x4 feeds mask 0xc, which updates the button's visibility and clickability.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showTabs);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeProgressBarBinding((LoaderViewBinding) object, fieldId);
    }
    private boolean onChangeProgressBarBinding(LoaderViewBinding ProgressBarBinding, int fieldId) {
        // Only a change of the whole nested binding (BR._all) sets bit 0x1; other field ids return
        // false.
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
        boolean showTabs = mShowTabs;
        int showTabsViewVISIBLEViewINVISIBLE = 0;

        // Mask 0xc is bit 0x4 from setShowTabs or the full-refresh bit 0x8; View.INVISIBLE rather
        // than GONE means the hidden button keeps its space in the layout.
        if ((dirtyFlags & 0xcL) != 0) {
            if(showTabs) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }


                // read showTabs ? View.VISIBLE : View.INVISIBLE
                showTabsViewVISIBLEViewINVISIBLE = (showTabs) ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }

            if ((dirtyFlags & 0x8L) != 0) {

                    // Attached only on a full refresh, since this listener never changes after
                    // construction.
                    this.titleText.setOnClickListener(this.firstClickListener);
            }
            if ((dirtyFlags & 0xcL) != 0) {

                    this.actionButton.setVisibility(showTabsViewVISIBLEViewINVISIBLE);
                    // Example: showTabs false makes the button invisible and not clickable; true
                    // makes it visible and clickable, and the second listener is attached either
                    // way.
                    ViewBindingAdapter.setOnClick(this.actionButton, this.secondClickListener, showTabs);
            }
            // Runs on every pass after this binding's own updates, so pending changes of the
            // progress bar are applied too.
            executeBindingsOn(progressBarBinding);
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        boolean showTabs = false;
        // The callback is read once into a local, so a concurrent setOnTabSelected cannot make it
        // null between the check and the call.
        Function1<java.lang.Boolean, java.lang.Boolean> onTabSelected = mOnTabSelected;

        // Id 1 is the title's listener and id 2 the button's; both pass mShowTabs, read at click
        // time, to the callback. With no callback set the click does nothing, and an unknown id is
        // ignored.
        switch(sourceId) {
            case 1: {
                if (onTabSelected != null) {
                    showTabs = mShowTabs;
                    onTabSelected.invoke(showTabs);
                }
                break;
            }
            case 2: {
                if (onTabSelected != null) {
                    showTabs = mShowTabs;
                    onTabSelected.invoke(showTabs);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): progressBarBinding
        flag 1 (0x2L): onTabSelected
        flag 2 (0x4L): showTabs
        flag 3 (0x8L): null
        flag 4 (0x10L): showTabs ? View.VISIBLE : View.INVISIBLE
        flag 5 (0x20L): showTabs ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
