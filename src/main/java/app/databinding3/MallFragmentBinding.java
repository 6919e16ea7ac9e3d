/*
 * Binds a mall shops screen's views to seven variables plus one included progress-bar layout held
 * as footerBinding. Each setter stores its value, raises a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits and touches only the views whose masks
 * overlap them. Visibility of several views follows null checks on shopsByType and shopCategories
 * or the unboxed showLoading and empty values, while list, header and banner content goes to
 * MallBindingAdapters. The included binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import mall.MallBindingAdapters;
import landingpages.callbacks.ShopCallback;
import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.landingpages.mall.models.MallsShopCategoriesResponse;
import com.jalladex.carrefouruae.feature.landingpages.mall.models.ShopsByTypeResponse;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.appbar.AppBarLayout;

    public class MallFragmentBinding extends MallShopsBinding {
        private static final IncludedLayouts sIncludes;
        private static final SparseIntArray sViewsWithIds;

        static {
            // Describes the one included layout: the root at binding index 0 contains
            // layout_maf_progress_bar, whose binding lands at index 9 of the 16-slot bindings
            // array.
            sIncludes = new IncludedLayouts(16);
            sIncludes.setIncludes(0,
                    new String[]{"layout_maf_progress_bar"},
                    new int[]{9},
                    new int[]{R.layout.layout_maf_progress_bar});
            // Maps views found by resource id to their slot in the bindings array; slots 8 and 10
            // to 15 are filled this way.
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.error_layout, 8);
            sViewsWithIds.put(R.id.clMallFragment, 10);
            sViewsWithIds.put(R.id.appBarLayout, 11);
            sViewsWithIds.put(R.id.bannerImage, 12);
            sViewsWithIds.put(R.id.subHeaderText, 13);
            sViewsWithIds.put(R.id.allStoreHeaderText, 14);
            sViewsWithIds.put(R.id.indexRecyclerView, 15);
        }

        /**
         * The root view (slot 0) and the LinearLayout in slot 5 are held here rather than in the
         * superclass; mboundView5's visibility follows shopsByType.
         */
        private final ConstraintLayout mboundView0;
        private final LinearLayout mboundView5;
        /**
         * Bit set of pending work; bits 0 to 7 follow the flag mapping at the end of the class,
         * and the starting value of -1 marks everything dirty until the constructor calls
         * invalidateAll.
         */
        private long mDirtyFlags = -1L;

        /**
         * Locates all 16 views and the included binding inside root, then hands the filled array
         * to the private constructor.
         */
        public MallFragmentBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
        }

        private MallFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 is the number of observed local fields. Field 0 is footerBinding, which
            // onFieldChange checks.
            super(bindingComponent, root, 1,
                    (MafTextView) bindings[14],
                    (RecyclerView) bindings[7],
                    (LinearLayout) bindings[6],
                    (AppBarLayout) bindings[11],
                    (AppCompatImageView) bindings[12],
                    (LinearLayout) bindings[1],
                    (CoordinatorLayout) bindings[10],
                    (View) bindings[8],
                    (MafTextView) bindings[3],
                    (RecyclerView) bindings[15],
                    (IconContainerBinding) bindings[9],
                    (RecyclerView) bindings[4],
                    (MafTextView) bindings[13],
                    (CardView) bindings[2]);
            // Views that were located by their tag have the tag set back to null once they are
            // stored.
            this.shopsList.setTag(null);
            this.emptyLayout.setTag(null);
            this.filterLayout.setTag(null);
            this.toolbarTitle.setTag(null);
            this.mboundView0 = (ConstraintLayout) bindings[0];
            this.mboundView0.setTag(null);
            this.mboundView5 = (LinearLayout) bindings[5];
            this.mboundView5.setTag(null);
            // Links the included progress-bar binding to this one as its container.
            setContainedBinding(this.footerBinding);
            this.shopsRecycler.setTag(null);
            this.cardView.setTag(null);
            setRootTag(root);
            // Schedules the first full bind; until it runs, hasPendingBindings reports true.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                // Only flag 8 (0x100) is set, yet every mask tested in executeBindings includes
                // 0x100, so the next pass refreshes all views; for example 0x106 = 0x100 | 0x4 |
                // 0x2.
                mDirtyFlags = 256L;
            }
            // The included binding is invalidated too, so it also fully rebinds.
            footerBinding.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            // Work is pending if this binding has any dirty bit or the included binding still has
            // work of its own.
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            if (footerBinding.hasPendingBindings()) {
                return true;
            }
            return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            // Each known variable id is routed to its typed setter; an unknown id returns false
            // and changes nothing. A value of the wrong type throws ClassCastException, and a null
            // passed for setLoaded or setExpanded throws NullPointerException when the Boolean is
            // unboxed.
            boolean variableSet = true;
            if (192 == variableId) {
                setCategory((ShopCallback) variable);
            } else if (296 == variableId) {
                setShopsByType((ShopsByTypeResponse) variable);
            } else if (102 == variableId) {
                setLoaded((Boolean) variable);
            } else if (304 == variableId) {
                setShowLoading((Boolean) variable);
            } else if (312 == variableId) {
                setEmpty((Boolean) variable);
            } else if (193 == variableId) {
                setShopCategories((MallsShopCategoriesResponse) variable);
            } else if (103 == variableId) {
                setExpanded((Boolean) variable);
            } else {
                variableSet = false;
            }
            return variableSet;
        }

        @Override
        public void setCategory(ShopCallback Category) {
            this.category = Category;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(192);
            super.requestRebind();
        }

        @Override
        public void setShopsByType(ShopsByTypeResponse ShopsByType) {
            this.shopsByType = ShopsByType;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(296);
            super.requestRebind();
        }

        @Override
        public void setLoaded(boolean Loaded) {
            this.loaded = Loaded;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(102);
            super.requestRebind();
        }

        @Override
        public void setShowLoading(Boolean ShowLoading) {
            this.showLoading = ShowLoading;
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(304);
            super.requestRebind();
        }

        @Override
        public void setEmpty(Boolean Empty) {
            this.isEmpty = Empty;
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            notifyPropertyChanged(312);
            super.requestRebind();
        }

        @Override
        public void setShopCategories(MallsShopCategoriesResponse ShopCategories) {
            this.shopCategories = ShopCategories;
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            notifyPropertyChanged(193);
            super.requestRebind();
        }

        @Override
        public void setExpanded(boolean Expanded) {
            this.expanded = Expanded;
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            notifyPropertyChanged(103);
            super.requestRebind();
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Only field 0 (footerBinding) is observed. Changes from any other field are ignored.
            if (localFieldId != 0) {
                return false;
            }
            return onChangeProgressBar((IconContainerBinding) object, fieldId);
        }

        /**
         * Only a change reported with fieldId 0 marks flag 0 and returns true, which asks for a
         * rebind; any other field id returns false.
         */
        private boolean onChangeProgressBar(IconContainerBinding progressBar, int fieldId) {
            if (fieldId == 0) {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void executeBindings() {
            long dirtyFlags = 0;
            // Flags are copied and cleared under the lock, so a setter called while views are
            // being updated marks a fresh pass instead of being lost.
            synchronized (this) {
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0;
            }
            // Variables are read into locals once, so every view in this pass sees the same
            // values.
            ShopCallback category = this.category;
            ShopsByTypeResponse shopsByType = this.shopsByType;
            boolean loaded = this.loaded;
            Boolean showLoading = this.showLoading;
            Boolean empty = this.isEmpty;
            MallsShopCategoriesResponse shopCategories = this.shopCategories;
            boolean expanded = this.expanded;

            boolean shopsByTypeIsNotNull = false;
            int shopsByTypeIsNotNullViewVISIBLEViewGONE = 0;
            boolean shopCategoriesIsNotNull = false;
            int shopCategoriesIsNotNullViewVISIBLEViewGONE = 0;
            int showLoadingViewVISIBLEViewGONE = 0;
            boolean showLoadingBoolean = false;
            int emptyViewVISIBLEViewGONE = 0;
            boolean emptyBoolean = false;

            // Each block below computes a value only when a bit it depends on is set, leaving the
            // default otherwise.
            if ((dirtyFlags & 0x106L) != 0) {

                if ((dirtyFlags & 0x104L) != 0) {

                    shopsByTypeIsNotNull = (shopsByType) != (null);
                    if ((dirtyFlags & 0x104L) != 0) {
                        if (shopsByTypeIsNotNull) {
                            dirtyFlags |= 0x4000L;
                        } else {
                            dirtyFlags |= 0x2000L;
                        }
                    }


                    // Example: with shopsByType non-null, emptyLayout and mboundView5 become
                    // VISIBLE; with null, both become GONE.
                    shopsByTypeIsNotNullViewVISIBLEViewGONE = shopsByTypeIsNotNull ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x110L) != 0) {
                // safeUnbox turns a null Boolean into false, so a never-set showLoading hides
                // errorLayout.
                showLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showLoading);
                if ((dirtyFlags & 0x110L) != 0) {
                    if (showLoadingBoolean) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }


                showLoadingViewVISIBLEViewGONE = showLoadingBoolean ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x120L) != 0) {
                // A null empty also unboxes to false, which hides the included layout's root.
                emptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(empty);
                if ((dirtyFlags & 0x120L) != 0) {
                    if (emptyBoolean) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }


                emptyViewVISIBLEViewGONE = emptyBoolean ? View.VISIBLE : View.GONE;
            }
            // 0x1ca combines the bits of category, loaded, shopCategories and expanded with the
            // full-invalidate bit, but only the shopCategories check inside it is evaluated.
            if ((dirtyFlags & 0x1caL) != 0) {

                if ((dirtyFlags & 0x140L) != 0) {

                    shopCategoriesIsNotNull = (shopCategories) != (null);
                    if ((dirtyFlags & 0x140L) != 0) {
                        if (shopCategoriesIsNotNull) {
                            dirtyFlags |= 0x10000L;
                        } else {
                            dirtyFlags |= 0x8000L;
                        }
                    }


                    shopCategoriesIsNotNullViewVISIBLEViewGONE = shopCategoriesIsNotNull ? View.VISIBLE : View.GONE;
                }
            }

            if ((dirtyFlags & 0x106L) != 0) {
                // Runs when category or shopsByType changes, handing both lists and both values to
                // the adapter.
                MallBindingAdapters.bindShops(this.shopsList, this.categoryList, shopsByType, category);
            }
            if ((dirtyFlags & 0x104L) != 0) {
                this.emptyLayout.setVisibility(shopsByTypeIsNotNullViewVISIBLEViewGONE);
                this.mboundView5.setVisibility(shopsByTypeIsNotNullViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x140L) != 0) {
                this.filterLayout.setVisibility(shopCategoriesIsNotNullViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x110L) != 0) {
                this.errorLayout.setVisibility(showLoadingViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                // A change to loaded alone (0x8) or to shopCategories (0x40) triggers a header
                // refresh.
                MallBindingAdapters.bindHeader(this.toolbarTitle, shopCategories, this.subHeaderText, loaded);
            }
            if ((dirtyFlags & 0x120L) != 0) {
                this.footerBinding.getRoot().setVisibility(emptyViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x142L) != 0) {
                MallBindingAdapters.bindCategories(this.shopsRecycler, shopCategories, category);
            }
            if ((dirtyFlags & 0x1c0L) != 0) {
                // Example: setExpanded(true) sets 0x80, and 0x80 & 0x1c0 is nonzero while every
                // other mask here misses it, so this banner call is the only view update in that
                // pass apart from the included binding.
                MallBindingAdapters.bindBannerIfVisible(this.cardView, shopCategories, this.bannerImage, expanded);
            }

            // The included binding executes last, after its root's visibility has been set above.
            executeBindingsOn(footerBinding);
        }

        @Override
        public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            // Passes the owner on so the included layout observes with the same lifecycle.
            super.setLifecycleOwner(lifecycleOwner);
            footerBinding.setLifecycleOwner(lifecycleOwner);
        }

        /* flag mapping
            flag 0 (0x1L): footerBinding
            flag 1 (0x2L): category
            flag 2 (0x4L): shopsByType
            flag 3 (0x8L): loaded
            flag 4 (0x10L): showLoading
            flag 5 (0x20L): empty
            flag 6 (0x40L): shopCategories
            flag 7 (0x80L): expanded
            flag 8 (0x100L): null
            flag 9 (0x200L): if(showLoading) { View.VISIBLE } else { View.GONE }
            flag 10 (0x400L): if(showLoading) { View.VISIBLE } else { View.GONE }
            flag 11 (0x800L): if(empty) { View.VISIBLE } else { View.GONE }
            flag 12 (0x1000L): if(empty) { View.VISIBLE } else { View.GONE }
            flag 13 (0x2000L): if(shopsByType != null) { View.VISIBLE } else { View.GONE }
            flag 14 (0x4000L): if(shopsByType != null) { View.VISIBLE } else { View.GONE }
            flag 15 (0x8000L): if(shopCategories != null) { View.VISIBLE } else { View.GONE }
            flag 16 (0x10000L): if(shopCategories != null) { View.VISIBLE } else { View.GONE }
        flag mapping end*/
    }
