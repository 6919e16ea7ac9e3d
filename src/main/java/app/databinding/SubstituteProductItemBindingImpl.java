/*
 * Concrete binding for a substitute-product card. It stores typed values from setVariable and the
 * setters into inherited fields, marks one bit of mDirtyFlags per setter, and lets executeBindings
 * push the changed values into the views. Bits 0x1 to 0x80 belong to individual setters and 0x100
 * means rebind everything. Each view update in executeBindings is guarded by a mask that joins its
 * source bits with 0x100. Boolean inputs are unboxed with safeUnbox, so null counts as false, and
 * they pick visibilities and backgrounds. Doubles and strings are formatted through string
 * resources before being set as text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import com.teldatec.identity.BR;

public class SubstituteProductItemBindingImpl extends SubstitutionProductItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The listed ids fill slots 9 to 12 of the thirteen-slot array. Slots 0 to 8 hold views
        // found through their binding tags, which the private constructor casts directly.
        sViewsWithIds.put(R.id.imageView4, 9);
        sViewsWithIds.put(R.id.textView14, 10);
        sViewsWithIds.put(R.id.tv_noreplace_description, 11);
        sViewsWithIds.put(R.id.product_iv, 12);
    }
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout rootLayout3;
    /**
     * These views have expressions but no public field in the parent, so they are kept privately
     * here.
     */
    private final android.widget.ImageView imageView;
    private final androidx.constraintlayout.widget.ConstraintLayout productLayout;

    public SubstituteProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private SubstituteProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[11]
            );
        this.rootLayout.setTag(null);
        this.favoriteIcon.setTag(null);
        // bindings[0] is the root FrameLayout. It and every other bound view have their binding
        // tags cleared after mapping.
        this.rootLayout3 = (android.widget.FrameLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[2];
        this.imageView.setTag(null);
        this.productLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.productLayout.setTag(null);
        this.titleText.setTag(null);
        this.brandText.setTag(null);
        this.discountText.setTag(null);
        this.stockText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit. Every guard mask in executeBindings includes it,
                // so the first pass sets all text, visibility and background values.
                mDirtyFlags = 0x100L;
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
        // Dispatches by BR id and casts the value to the setter's type. A mismatched type throws
        // ClassCastException, and a null Double fails when unboxed for the double setters. Unknown
        // ids return false.
        boolean variableSet = true;
        if (BR.brand == variableId) {
            setBrand((String) variable);
        }
        else if (BR.discount == variableId) {
            setDiscount((Double) variable);
        }
        else if (BR.favorite == variableId) {
            setFavorite((Boolean) variable);
        }
        else if (BR.inStock == variableId) {
            setInStock((Boolean) variable);
        }
        else if (BR.price == variableId) {
            setPrice((Double) variable);
        }
        else if (BR.description == variableId) {
            setDescription((String) variable);
        }
        else if (BR.label == variableId) {
            setProductName((String) variable);
        }
        else if (BR.sponsored == variableId) {
            setSponsored((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBrand(@Nullable String Brand) {
        this.imageUrl = Brand;
        synchronized(this) {
            // Each setter sets only its own bit, notifies observers of the property and schedules
            // a rebind. Several calls before the next pass merge into one executeBindings run with
            // their bits OR-ed together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.brand);
        super.requestRebind();
    }
    @Override
    public void setDiscount(double Discount) {
        this.discount = Discount;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.discount);
        super.requestRebind();
    }
    @Override
    public void setFavorite(@Nullable Boolean Favorite) {
        this.inStock = Favorite;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }
    @Override
    public void setInStock(@Nullable Boolean InStock) {
        this.sponsored = InStock;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.inStock);
        super.requestRebind();
    }
    @Override
    public void setPrice(double Price) {
        this.price = Price;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.price);
        super.requestRebind();
    }
    public void setDescription(@Nullable String Description) {
        this.productName = Description;
    }
    @Override
    public void setProductName(@Nullable String ProductName) {
        this.brand = ProductName;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setSponsored(@Nullable Boolean Sponsored) {
        this.favorite = Sponsored;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.sponsored);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during this pass marks a
        // new rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Snapshots the fields into locals, so the whole pass works from one consistent set of
        // values.
        java.lang.String brandModel = imageUrl;
        double discountModel = discount;
        java.lang.Boolean inStockModel = inStock;
        java.lang.Boolean sponsoredModel = sponsored;
        double priceModel = price;
        java.lang.String productNameModel = brand;
        java.lang.Boolean favoriteModel = favorite;
        int discountTextVisibility = 0;
        int productLayoutVisibility = 0;
        int rootLayoutVisibility = 0;
        java.lang.String unitPriceString = null;
        java.lang.String priceModelString = null;
        android.graphics.drawable.Drawable rootLayoutBackground = null;
        android.graphics.drawable.Drawable productLayoutBackground = null;
        int imageViewVisibility = 0;
        int favoriteIconVisibility = 0;

        // Mask 0x104 joins bit 0x4 with the full-rebind bit. The Boolean read here picks the
        // visibility of discountText; null unboxes to false and so gives GONE.
        if ((dirtyFlags & 0x104L) != 0) {
            boolean inStockValue = ViewDataBinding.safeUnbox(inStockModel);
            if ((dirtyFlags & 0x104L) != 0) {
                if (inStockValue) {
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x800L;
                }
            }
            discountTextVisibility = inStockValue ? View.VISIBLE : View.GONE;
        }
        // The two panels are exclusive. True shows rootLayout and hides productLayout, while false
        // or null does the reverse, so exactly one of the two is visible after the writes below.
        if ((dirtyFlags & 0x108L) != 0) {
            boolean sponsoredValue = ViewDataBinding.safeUnbox(sponsoredModel);
            if ((dirtyFlags & 0x108L) != 0) {
                if (sponsoredValue) {
                    dirtyFlags |= 0x400L | 0x4000L;
                }
                else {
                    dirtyFlags |= 0x200L | 0x2000L;
                }
            }
            productLayoutVisibility = sponsoredValue ? View.GONE : View.VISIBLE;
            rootLayoutVisibility = sponsoredValue ? View.VISIBLE : View.GONE;
        }
        // Outer mask 0x152 is the union of 0x142 and 0x150, so resources are read only when
        // needed. Bit 0x40 feeds both strings, so setting it re-formats both texts. Bit 0x2
        // re-formats only brandText, and bit 0x10 re-formats only titleText. Each double is boxed
        // as Double for the format arguments.
        if ((dirtyFlags & 0x152L) != 0) {
            if ((dirtyFlags & 0x142L) != 0) {
                unitPriceString = brandText.getResources().getString(R.string.sb_product_unite_price_formatter, Double.valueOf(discountModel), productNameModel);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                priceModelString = titleText.getResources().getString(R.string.generic_product_price_formatter, Double.valueOf(priceModel), productNameModel);
            }
        }
        // Bit 0x80 or a full rebind lets one Boolean switch both backgrounds between the selected
        // and plain drawables and show or hide imageView. favoriteIcon uses INVISIBLE rather than
        // GONE, so it keeps its space in the layout when the value is false.
        if ((dirtyFlags & 0x180L) != 0) {
            boolean favoriteValue = ViewDataBinding.safeUnbox(favoriteModel);
            if ((dirtyFlags & 0x180L) != 0) {
                if (favoriteValue) {
                    dirtyFlags |= 0x10000L | 0x40000L | 0x100000L | 0x400000L;
                }
                else {
                    dirtyFlags |= 0x8000L | 0x20000L | 0x80000L | 0x200000L;
                }
            }
            rootLayoutBackground = AppCompatResources.getDrawable(rootLayout.getContext(),
                    favoriteValue ? R.drawable.substitution_product_bg_selected : R.drawable.substitution_product_bg);
            imageViewVisibility = favoriteValue ? View.VISIBLE : View.GONE;
            productLayoutBackground = AppCompatResources.getDrawable(productLayout.getContext(),
                    favoriteValue ? R.drawable.substitution_product_bg_selected : R.drawable.substitution_product_bg);
            favoriteIconVisibility = favoriteValue ? View.VISIBLE : View.INVISIBLE;
        }
        // Views are written only after all values are computed. Each write block uses the same
        // mask as its computation, so a view is touched only when its inputs changed.
        if ((dirtyFlags & 0x180L) != 0) {
            ViewBindingAdapter.setBackground(rootLayout, rootLayoutBackground);
            favoriteIcon.setVisibility(favoriteIconVisibility);
            imageView.setVisibility(imageViewVisibility);
            ViewBindingAdapter.setBackground(productLayout, productLayoutBackground);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            rootLayout.setVisibility(rootLayoutVisibility);
            productLayout.setVisibility(productLayoutVisibility);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            TextViewBindingAdapter.setText(titleText, priceModelString);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            TextViewBindingAdapter.setText(brandText, unitPriceString);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            discountText.setVisibility(discountTextVisibility);
        }
        // With mask 0x101, only bit 0x1 or a full rebind re-sets stockText.
        if ((dirtyFlags & 0x101L) != 0) {
            TextViewBindingAdapter.setText(stockText, brandModel);
        }
    }
}
