/*
 * Drives the shops-by-type screen from four variables: a ShopCallback category, a
 * ShopsByTypeResponse and two Boolean switches. Each setter stores its value, sets its own dirty
 * bit, notifies observers and requests a rebind. executeBindings then takes the bits and
 * recomputes only the views whose mask matches them. The included progress-bar binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed along with this
 * binding, so the two stay in step.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse;
import landingpages.callbacks.ShopCallback;
import mall.MallBindingAdapters;

/**
 * Binds the shops-by-type screen. Four variables drive a shop list, a header, a scroll area, an
 * error area and an included progress-bar layout held in progressBarBinding.
 */
public class ShopsByTypeBinding2 extends ShopsByTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts NO_INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;

    static {
        // Sized to the eight slots mapBindings fills; only the view at slot 0 declares an include.
        NO_INCLUDES = new ViewDataBinding.IncludedLayouts(8);
        // The included progress-bar layout lands in bindings[6] and becomes progressBarBinding.
        NO_INCLUDES.setIncludes(0, new String[] {"layout_maf_progress_bar"}, new int[] {6}, new int[] {R.layout.layout_maf_progress_bar});
        VIEW_IDS = new SparseIntArray();
        // The error area and banner image are found by id into slots 5 and 7; slots 1 to 4 come
        // from layout tags.
        VIEW_IDS.put(R.id.error_layout, 5);
        VIEW_IDS.put(R.id.bannerImage, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShopsByTypeBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, NO_INCLUDES, VIEW_IDS));
    }
    private ShopsByTypeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Field 0 is progressBarBinding, handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[4]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[1]
            , (View) bindings[5]
            , (IconContainerBinding) bindings[6]
            , (CardView) bindings[3]
            );
        // Clears the binding tags on the tagged views; the error area and the banner, found by id,
        // are left as they are.
        this.shopsList.setTag(null);
        this.headerContainer.setTag(null);
        this.scrollView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks this binding as the container of progressBarBinding before the first
        // invalidateAll, which also reaches into the child.
        setContainedBinding(this.progressBarBinding);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means refresh everything, and every mask in executeBindings includes
                // it. The other bits are 0x1 progress bar, 0x2 category, 0x4 shopsByType, 0x8 showEmpty
                // and 0x10 showSearch.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so a full refresh redraws the progress bar as well.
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
        // Pending work in the child counts as pending work for this binding.
        if (progressBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids map one to one onto the four setters; a value of the wrong type throws
            // ClassCastException, while null passes through.
            if (192 == variableId) {
                setCategory((ShopCallback) variable);
            }
            else if (296 == variableId) {
                setShopsByType((ShopsByTypeResponse) variable);
            }
            else if (304 == variableId) {
                // A null Boolean is stored as is; executeBindings unboxes it to false with
                // safeUnbox.
                setShowEmpty((Boolean) variable);
            }
            else if (312 == variableId) {
                setShowSearch((Boolean) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCategory(@Nullable ShopCallback Category) {
        this.category = Category;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(192);
        // Example: setCategory alone sets bit 0x2, which only the 0x26 mask matches, so only the
        // shop list is rebound.
        super.requestRebind();
    }
    @Override
    public void setShopsByType(@Nullable ShopsByTypeResponse ShopsByType) {
        this.shopsByType = ShopsByType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(296);
        // Bit 0x4 matches the 0x26 and 0x24 masks, covering the shop list, the header visibility
        // and the top banner.
        super.requestRebind();
    }
    @Override
    public void setShowEmpty(@Nullable Boolean ShowEmpty) {
        this.showEmpty = ShowEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(304);
        // Bit 0x8 matches the 0x28 and 0x38 masks, covering the error area and the scroll view.
        super.requestRebind();
    }
    @Override
    public void setShowSearch(@Nullable Boolean ShowSearch) {
        this.showSearch = ShowSearch;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(312);
        // Bit 0x10 matches the 0x38 and 0x30 masks, covering the scroll view and the progress bar.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Progress-bar changes arrive here as local field 0; any other local field falls
                // through to false.
                return onLoadingChanged((IconContainerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (field id 0) sets bit 0x1. Other progress-bar property changes return
     * false and cause no rebind here.
     */
    private boolean onLoadingChanged(IconContainerBinding object, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 is in none of the masks in executeBindings, so such a pass only runs
                    // executeBindingsOn for the child.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the child observe LiveData under the same lifecycle.
        progressBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock; bits 0x40 and up are set only on
            // this local copy and never stored back.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShopCallback category = this.category;
        ShopsByTypeResponse shopsByType = this.shopsByType;
        Boolean showEmpty = this.showEmpty;
        Boolean showSearch = this.showSearch;
        int goneVisibility = View.GONE;

        int headerContainerVisibility;
        // The header value is computed only when shopsByType or a full refresh is dirty; otherwise
        // it stays 0 and is not applied.
        if ((dirtyFlags & 0x26L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                // read shopsByType != null
                boolean shopsByTypeNotNull = shopsByType != null;
                if ((dirtyFlags & 0x24L) != 0) {
                    if(shopsByTypeNotNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // read shopsByType != null ? View.VISIBLE : View.GONE
                headerContainerVisibility = shopsByTypeNotNull ? View.VISIBLE : View.GONE;
            }
            else {
                headerContainerVisibility = 0;
            }
        }
        else {
            headerContainerVisibility = 0;
        }

        int errorLayoutVisibility;
        // Example: a null showEmpty unboxes to false, which gives GONE for the error area.
        if ((dirtyFlags & 0x28L) != 0) {
            // read ViewDataBinding.safeUnbox(showEmpty)
            boolean showEmptyBoolean = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 0x28L) != 0) {
                if(showEmptyBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read showEmpty ? View.VISIBLE : View.GONE
            errorLayoutVisibility = showEmptyBoolean ? View.VISIBLE : View.GONE;
        }
        else {
            errorLayoutVisibility = 0;
        }

        boolean notShowSearch;
        int loadingVisibility;
        // Computed under 0x38 so the scroll view can use notShowSearch, although the progress bar
        // is only set under 0x30.
        if ((dirtyFlags & 0x38L) != 0) {
            // read ViewDataBinding.safeUnbox(showSearch)
            boolean showSearchBoolean = ViewDataBinding.safeUnbox(showSearch);
            if ((dirtyFlags & 0x30L) != 0) {
                if(showSearchBoolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read !showSearch
            notShowSearch = !showSearchBoolean;
            if ((dirtyFlags & 0x38L) != 0) {
                if(notShowSearch) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Gives GONE only when a showSearch or full-refresh bit is set and showSearch is
            // false; it is applied under that same mask, so showSearch true shows the progress bar
            // and false hides it.
            loadingVisibility = (dirtyFlags & 0x30L) != 0 && !showSearchBoolean ? View.GONE : View.VISIBLE;
        }
        else {
            loadingVisibility = 0;
            notShowSearch = false;
        }

        boolean notShowEmpty;
        // Bit 0x800 is set above only when showSearch is false, so showEmpty is read here in just
        // that case.
        if ((dirtyFlags & 0x800L) != 0) {
            // read ViewDataBinding.safeUnbox(showEmpty)
            boolean showEmptyBoolean = ViewDataBinding.safeUnbox(showEmpty);
            if ((dirtyFlags & 0x28L) != 0) {
                if(showEmptyBoolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read !showEmpty
            notShowEmpty = !showEmptyBoolean;
        }
        else {
            notShowEmpty = false;
        }

        int scrollViewVisibility;
        if ((dirtyFlags & 0x38L) != 0) {
            // read !showSearch && !showEmpty
            if (!notShowSearch) {
                notShowEmpty = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if(notShowEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            scrollViewVisibility = notShowEmpty ? View.VISIBLE : goneVisibility;
        }
        else {
            scrollViewVisibility = 0;
        }

        if ((dirtyFlags & 0x26L) != 0) {
            // bindShopList receives both the response and the callback, so it reruns when either
            // one changes.
            MallBindingAdapters.bindShopList(this.shopsList, shopsByType, category);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.headerContainer.setVisibility(headerContainerVisibility);
            // bindTopBanner receives the card and the banner image along with the response, and
            // reruns with shopsByType or a full refresh.
            MallBindingAdapters.bindTopBanner(this.cardView, shopsByType, this.bannerImage);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.errorLayout.setVisibility(errorLayoutVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.progressBarBinding.getRoot().setVisibility(loadingVisibility);
        }
        // Runs the child's pending bindings on every pass, after this binding's own views are set.
        executeBindingsOn(progressBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
