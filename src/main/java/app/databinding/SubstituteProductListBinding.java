/*
 * Concrete binding for the substitute-product page. Six setters store values in the parent's
 * protected fields, each marking its own bit (0x1 to 0x20) in mDirtyFlags, and 0x40 marks a full
 * rebind. executeBindings copies and clears the flags, then switches between the available and
 * unavailable views. It also passes the product list, label, listener and selection flag to
 * SubstituteListBinder.setupSubstitutesList for the RecyclerView. setVariable routes BR ids to the
 * matching setters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;

import java.util.List;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;
import scng.substitute.SubstituteProduct;
import substitute.ui.OnSubstituteSelectedListener;
import substitute.ui.SubstituteListBinder;

public class SubstituteProductListBinding extends SubstituteProductPageBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the four views without expressions are found by id here. Slots 0 to 3 come from
        // binding tags and are cast in the private constructor.
        sViewsWithIds.put(R.id.substituteProductView, 4);
        sViewsWithIds.put(R.id.imageView5, 5);
        sViewsWithIds.put(R.id.textView17, 6);
        sViewsWithIds.put(R.id.textView18, 7);
    }
    private long mDirtyFlags = -1L;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView3;

    public SubstituteProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SubstituteProductListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.jalladex.carrefouruae.landeria.substitution.view.SubstituteProductView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[3];
        this.mboundView3.setTag(null);
        this.recycler.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is part of every guard mask (0x42, 0x75 and 0x48), so after invalidateAll
                // every bound view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false. Values are cast to the setter's type, so a mismatched value
        // throws ClassCastException.
        boolean variableSet = true;
        if (BR.products == variableId) {
            setProducts((List<SubstituteProduct>) variable);
        }
        else if (BR.available == variableId) {
            setAvailable((Boolean) variable);
        }
        else if (BR.selected == variableId) {
            setSelected((Boolean) variable);
        }
        else if (BR.priceText == variableId) {
            setPriceText((String) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((OnSubstituteSelectedListener) variable);
        }
        else if (BR.label == variableId) {
            setLabel((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized(this) {
            // Every setter follows the same order: store the field, set its bit under the lock,
            // notify observers, then schedule a rebind so executeBindings reads the new value.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setAvailable(@Nullable Boolean Available) {
        this.available = Available;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.available);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.selected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setProducts(@Nullable List<SubstituteProduct> Products) {
        this.products = Products;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.products);
        super.requestRebind();
    }
    @Override
    public void setPriceText(@Nullable String PriceText) {
        this.priceText = PriceText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.priceText);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable OnSubstituteSelectedListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<SubstituteProduct> productsModel = products;
        java.lang.Boolean availableModel = available;
        java.lang.Boolean selectedModel = selected;
        java.lang.String priceTextModel = priceText;
        OnSubstituteSelectedListener viewModelModel = viewModel;
        java.lang.String labelModel = label;
        int availableModelViewVISIBLEViewGONE = 0;
        int availableModelViewGONEViewVISIBLE = 0;
        // 0x75 joins the products (0x1), selected (0x4), viewModel (0x10) and label (0x20) bits
        // with 0x40. selectedValue is unboxed only when the list setup below will run, and null
        // becomes false.
        boolean selectedValue = (dirtyFlags & 0x75L) != 0 ? ViewDataBinding.safeUnbox(selectedModel) : false;

        // Mask 0x42 covers the available bit and a full rebind. Available true shows mboundView3
        // and hides the recycler and title; false or null shows them and hides mboundView3.
        if ((dirtyFlags & 0x42L) != 0) {
            boolean availableValue = ViewDataBinding.safeUnbox(availableModel);
            if ((dirtyFlags & 0x42L) != 0) {
                if (availableValue) {
                    dirtyFlags |= 0x100L | 0x400L;
                }
                else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            availableModelViewVISIBLEViewGONE = availableValue ? View.VISIBLE : View.GONE;
            availableModelViewGONEViewVISIBLE = availableValue ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView3.setVisibility(availableModelViewVISIBLEViewGONE);
            this.recycler.setVisibility(availableModelViewGONEViewVISIBLE);
            this.title.setVisibility(availableModelViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x75L) != 0) {
            // Any change to products, label, listener or selection re-runs the whole setup. For
            // example, setSelected(true) sets bit 0x4, which matches 0x75, so the current list is
            // passed again with selectedValue true.
            SubstituteListBinder.setupSubstitutesList(this.recycler, productsModel, labelModel, viewModelModel, selectedValue);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // With mask 0x48, only priceText (0x8) or a full rebind updates the title text, while
            // the title's visibility is driven by available above.
            TextViewBindingAdapter.setText(this.title, priceTextModel);
        }
    }
}
