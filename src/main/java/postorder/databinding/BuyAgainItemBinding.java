/*
 * Binds one buy-again row: a single Entry variable drives the selection checkbox, the product
 * image, the product name, the quantity text and the visibility of the add-to-cart controls.
 * setEntry stores the entry, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets
 * bit 0x2. Either bit makes executeBindings do a full pass. That pass takes and clears the dirty
 * bits under the object lock, reads the entry and its product into locals, and then pushes every
 * value into the views. All child views are located once by mapBindings into a 21-slot array, and
 * the constructor casts them by slot index.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.buyagain.Entry;

public class BuyAgainItemBinding extends BuyAgainRowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps view ids to slots 8 through 20 of the bindings array. Slots 0 through 7 are filled
        // from the views the layout tags for binding, which are the ones whose tags the
        // constructor resets to null.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cl_cart_card, 8);
        viewsWithIds.put(R.id.constraintLayout4, 9);
        viewsWithIds.put(R.id.view_product_icon, 10);
        viewsWithIds.put(R.id.view_cart_icon_bg, 11);
        viewsWithIds.put(R.id.tv_pieces_in_kg, 12);
        viewsWithIds.put(R.id.linearLayoutCompat, 13);
        viewsWithIds.put(R.id.tv_cart_entry_currency, 14);
        viewsWithIds.put(R.id.tv_cart_entry_price, 15);
        viewsWithIds.put(R.id.tv_cart_entry_old_price, 16);
        viewsWithIds.put(R.id.text, 17);
        viewsWithIds.put(R.id.iv_quantity_decrease, 18);
        viewsWithIds.put(R.id.progress_cart_quantity, 19);
        viewsWithIds.put(R.id.tv_oos, 20);
    }
    // views
    @NonNull
    private final FrameLayout quantityFrame;
    @NonNull
    private final FrameLayout cartIconFrame;

    public BuyAgainItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 21-element array. The private
        // constructor casts each slot to a fixed type, so these slot numbers must stay in step
        // with viewsWithIds and the layout, or a cast fails.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }
    private BuyAgainItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.CheckBox) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[16]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[15]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[20]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[6]
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.selectCheckBox.setTag(null);
        this.infoIcon.setTag(null);
        this.increaseButton.setTag(null);
        this.actionsLayout.setTag(null);
        // Slots 0 and 5 are not handed to the superclass constructor, so they are kept in the
        // private frame fields here.
        this.quantityFrame = (android.widget.FrameLayout) bindings[0];
        this.quantityFrame.setTag(null);
        this.cartIconFrame = (android.widget.FrameLayout) bindings[5];
        this.cartIconFrame.setTag(null);
        this.deliveryView.setTag(null);
        this.totalView.setTag(null);
        // Tags the root with this binding so library lookups from the root view can find it again.
        setRootTag(root);
        // Forces a complete first bind even if setEntry is never called; views then get the
        // null-entry defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x2. Bits 0x4 through 0x80 are rebuilt inside executeBindings on
        // every pass, so discarding them loses nothing, and 0x2 alone satisfies the 0x3 mask.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field starts as all ones, so this reports pending work until the first
        // executeBindings clears it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.entry is accepted, and any other id returns false. A value that is not an Entry
        // throws ClassCastException.
        if (com.teldatec.identity.BR.entry == variableId) {
            setEntry((Entry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntry(@Nullable Entry Entry) {
        // Null is accepted. executeBindings then leaves the checkbox unchecked and the actions
        // layout GONE, keeps the increase button and cart-icon frame VISIBLE, and passes null for
        // the image URL and name. The quantity shows "0" because safeUnbox turns the null quantity
        // into 0.0, which rounds to 0.
        this.mEntry = Entry;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.teldatec.identity.BR.entry);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setEntry that runs during this pass re-marks
        // its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int entrySelectedForAddingViewVISIBLEViewGONE = 0;
        boolean entrySelectedForAdding = false;
        Boolean productOosProduct = null;
        java.lang.Double entryCurrentQuantity = null;
        Entry entry = this.mEntry;
        boolean productSoldByWeight = false;
        java.lang.String productImageUrl = null;
        String stringFormatEnglishProductresourcesGetStringR_stringKg_item = null;
        String stringFormatEnglishEntryCurrentQuantity = null;
        java.lang.String productOnlineName = null;
        int productOosProductViewVISIBLEViewGONE = 0;

        // Mask 0x3 means either the entry changed (0x1) or a full invalidate was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // A null entry or a null product leaves every local at its default, such as false,
                // null or 0.
                if (entry != null) {
                    // read entry.product
                    com.teldatec.features.postorder.data.models.buyagain.ProductBuyAgain productproduct = null;
                    // read entry.selectedForAdding
                    entrySelectedForAdding = entry.getSelectedForAdding();


                    productproduct = entry.getProduct();

                    boolean productproductNull = (productproduct) != (null);
                    if (productproductNull) {


                        productSoldByWeight = productproduct.getSoldByWeight();
                        productImageUrl = productproduct.getImageUrl();
                        productOnlineName = productproduct.getOnlineName();
                        productOosProduct = productproduct.getOosProduct();


                    }
                }
                // These branch bits are set only on the local copy. The sold-by-weight pair (0x80
                // or 0x40) later decides which quantity string is built.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (entrySelectedForAdding) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(productSoldByWeight) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                        // read entry.selectedForAdding ? View.VISIBLE : View.GONE
                        entrySelectedForAddingViewVISIBLEViewGONE = entrySelectedForAdding ? View.VISIBLE : View.GONE;
                        // read safeUnbox(entry.product.oosProduct)
                        boolean productOosProductBoolean = ViewDataBinding.safeUnbox(productOosProduct);
                    if ((dirtyFlags & 0x3L) != 0) {
                        if (productOosProductBoolean) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                        // read !safeUnbox(entry.product.oosProduct) ? View.VISIBLE : View.GONE
                        productOosProductViewVISIBLEViewGONE = !productOosProductBoolean ? View.VISIBLE : View.GONE;
        }

        // 0xc0 is set only inside the 0x3 block above, so the quantity is read only on passes
        // where the entry or a full invalidate is pending.
        if ((dirtyFlags & 0xc0L) != 0) {
                if (entry != null) {
                    // read entry.currentQuantity
                    entryCurrentQuantity = entry.getCurrentQuantity();
                }
                if ((dirtyFlags & 0x80L) != 0) {
                    // read String.format(Locale.ENGLISH, productresourcesGetStringR.string.kg_item, entry.currentQuantity)
                    stringFormatEnglishProductresourcesGetStringR_stringKg_item = java.lang.String.format(java.util.Locale.ENGLISH, totalView.getResources().getString(R.string.kg_item), entryCurrentQuantity);
                }
                if ((dirtyFlags & 0x40L) != 0) {
                    // read String.format(Locale.ENGLISH, String.valueOf(Math.round(safeUnbox(entry.currentQuantity))))
                    stringFormatEnglishEntryCurrentQuantity = java.lang.String.format(java.util.Locale.ENGLISH, java.lang.String.valueOf(java.lang.Math.round(ViewDataBinding.safeUnbox(entryCurrentQuantity))));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every view is written only when bit 0x1 or 0x2 is set. The values come from the
            // locals, so a missing entry or product writes the defaults.
            CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, entrySelectedForAdding);
            adapters.RecyclerBindings.loadImage(this.infoIcon, productImageUrl);
            this.increaseButton.setVisibility(productOosProductViewVISIBLEViewGONE);
            this.actionsLayout.setVisibility(entrySelectedForAddingViewVISIBLEViewGONE);
            // The cart-icon frame and the increase button share one visibility value, so both hide
            // together when the product is out of stock.
            this.cartIconFrame.setVisibility(productOosProductViewVISIBLEViewGONE);
            com.cysanex.base.utils.TextViewBindingsKt.setTextSafely(this.deliveryView, productOnlineName);
            // Only the string for the current sold-by-weight branch was computed, and the other
            // one is still null here.
            TextViewBindingAdapter.setText(this.totalView, productSoldByWeight ? stringFormatEnglishProductresourcesGetStringR_stringKg_item : stringFormatEnglishEntryCurrentQuantity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entry
        flag 1 (0x2L): null
        flag 2 (0x4L): !safeUnbox(entry.product.oosProduct)
        flag 3 (0x8L): safeUnbox(entry.product.oosProduct)
        flag 4 (0x10L): !entry.selectedForAdding
        flag 5 (0x20L): entry.selectedForAdding
        flag 6 (0x40L): !entry.product.soldByWeight
        flag 7 (0x80L): entry.product.soldByWeight
    flag mapping end*/
}
