/*
 * Binds an out-of-stock similar-item row that holds seven bindable values, of which only showBadge
 * and showPrice affect the views. Those two setters set a dirty bit under the lock and request a
 * rebind. executeBindings then takes and clears the bits and recomputes only the groups whose bits
 * are set. showBadge decides which of two containers is visible, and showPrice picks the notify
 * button's text and bell icon and the subtitle message. The other setters only store their values.
 */
package app.databinding3;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melsaren.MelsaRen;
import com.jalladex.carrefouruae.R;
import com.jalladex.persistence.data.product.contract.SingleSourceContract;
import androidx.appcompat.content.res.AppCompatResources;
import carousel.StockInfo;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OosSimilarItemBinding2 extends OosSimilarItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views reached by id lookup occupy indices 5 to 8; indices 0 to 4 come from tagged views
        // located by mapBindings.
        sViewsWithIds.put(R.id.oos_product_item_view, 5);
        sViewsWithIds.put(R.id.content_view, 6);
        sViewsWithIds.put(R.id.imageView5, 7);
        sViewsWithIds.put(R.id.textView17, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView2;

    public OosSimilarItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indices 0 to 8 used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OosSimilarItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.jalladex.carrefouruae.feature.product.list.view.custom.OOSSimilarItemView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[3]
            );
        this.priceLabel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.subtitleLabel.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-invalidation bit; both groups in executeBindings test it (masks
                // 0x81 and 0xa0), so one invalidation refreshes the visibilities and the texts
                // alike.
                mDirtyFlags = 0x80L;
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
        boolean variableSet = true;
        // Dispatches by variable id; an unknown id returns false so the caller can tell the
        // variable is not part of this layout. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (214 == variableId) {
            setShowBadge((java.lang.Boolean) variable);
        }
        else if (189 == variableId) {
            setBrand((java.lang.String) variable);
        }
        else if (222 == variableId) {
            setCallback((StockInfo) variable);
        }
        else if (219 == variableId) {
            setPrice((MelsaRen) variable);
        }
        else if (318 == variableId) {
            setSources((java.util.List<com.jalladex.persistence.data.product.contract.SingleSourceContract>) variable);
        }
        else if (161 == variableId) {
            setShowPrice((java.lang.Boolean) variable);
        }
        else if (279 == variableId) {
            setProductName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowBadge(@Nullable java.lang.Boolean ShowBadge) {
        // The dirty bit 0x1 is OR-ed in under the lock, so it cannot be lost to the clear that
        // executeBindings performs under the same monitor.
        this.showBadge = ShowBadge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 214, the id setVariable maps to showBadge, then schedules
        // executeBindings.
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setBrand(@Nullable java.lang.String Brand) {
        // Stores only; executeBindings reads none of brand, availability, price, sources or
        // productName, so these setters set no dirty bit and request no rebind.
        this.brand = Brand;
    }
    public void setCallback(@Nullable StockInfo Callback) {
        // The value passed as Callback is kept in the availability field.
        this.availability = Callback;
    }
    @Override
    public void setPrice(@Nullable MelsaRen Price) {
        this.price = Price;
    }
    @Override
    public void setSources(@Nullable java.util.List<SingleSourceContract> Sources) {
        this.sources = Sources;
    }
    @Override
    public void setShowPrice(@Nullable java.lang.Boolean ShowPrice) {
        this.showPrice = ShowPrice;
        synchronized(this) {
            // Bit 0x20 feeds the showPrice group, whose mask is 0xa0.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }
    @Override
    public void setProductName(@Nullable java.lang.String ProductName) {
        this.productName = ProductName;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared in one locked step; a setter that runs after this
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            // Both values are read once into locals, and every later step uses these copies.
            java.lang.Boolean showPrice = this.showPrice;
            java.lang.Boolean showBadge = this.showBadge;
            java.lang.String descriptionText = null;
            int mboundView1Visibility = 0;
            int mboundView2Visibility = 0;
            Drawable notifyButtonIcon = null;
            java.lang.String notifyButtonText = null;

        // Runs when showBadge changed (0x1) or on full invalidation (0x80).
        if ((dirtyFlags & 0x81L) != 0) {

                    // read safeUnbox(showBadge)
                    boolean showBadgeUnboxed = ViewDataBinding.safeUnbox(showBadge);
            // The branch bits OR-ed here go only into the local copy; no later test in this method
            // reads them.
            if((dirtyFlags & 0x81L) != 0) {
                // Example: showBadge true makes container 1 GONE and container 2 VISIBLE; false or
                // null (safeUnbox turns null into false) gives the reverse.
                if(showBadgeUnboxed) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }

                // read safeUnbox(showBadge) ? View.GONE : View.VISIBLE
                mboundView1Visibility = (showBadgeUnboxed) ? (View.GONE) : (View.VISIBLE);
                // read safeUnbox(showBadge) ? View.VISIBLE : View.GONE
                mboundView2Visibility = (showBadgeUnboxed) ? (View.VISIBLE) : (View.GONE);
        }
        // Runs when showPrice changed (0x20) or on full invalidation (0x80); safeUnbox maps null
        // to false, so a null showPrice counts as not showing the price.
        if ((dirtyFlags & 0xa0L) != 0) {

                    // read !(safeUnbox(showPrice))
                    boolean notShowPrice = !(ViewDataBinding.safeUnbox(showPrice));
                if((dirtyFlags & 0xa0L) != 0) {
                    if(notShowPrice) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // Resources come from priceLabel. True selects the notify button text; false
                    // selects the cancel text from the landeria resources.
                    notifyButtonText = priceLabel.getResources().getString((notShowPrice) ? (R.string.oos_no_items_notify_button_text) : (com.jalladex.carrefouruae.landeria.R.string.dialog_button_text_cancel));
                    // notShowPrice true picks ic_bell and the no-items description below; false
                    // picks ic_bell_pressed and the already-set message. The drawable is loaded
                    // through AppCompatResources with priceLabel's context.
                    notifyButtonIcon = AppCompatResources.getDrawable(priceLabel.getContext(), (notShowPrice) ? (R.drawable.ic_bell) : (R.drawable.ic_bell_pressed));
                    descriptionText = subtitleLabel.getResources().getString((notShowPrice) ? (R.string.oos_similar_no_items_found_description) : (R.string.oos_notification_already_set_message));
        }
        // View writes are guarded by the same masks as the computation above, so no view is
        // touched when only unrelated bits are set.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.priceLabel, notifyButtonIcon);
            TextViewBindingAdapter.setText(this.priceLabel, notifyButtonText);
            TextViewBindingAdapter.setText(this.subtitleLabel, descriptionText);
        }
        // Visibility is applied to both containers together, so exactly one of them is shown after
        // each pass.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showBadge
        flag 1 (0x2L): brand
        flag 2 (0x4L): callback
        flag 3 (0x8L): price
        flag 4 (0x10L): sources
        flag 5 (0x20L): showPrice
        flag 6 (0x40L): productName
        flag 7 (0x80L): null
        flag 8 (0x100L): !safeUnbox(showPrice) false
        flag 9 (0x200L): !safeUnbox(showPrice) true
        flag 10 (0x400L): safeUnbox(showBadge) false
        flag 11 (0x800L): safeUnbox(showBadge) true
        flag 12 (0x1000L): !safeUnbox(showPrice) false
        flag 13 (0x2000L): !safeUnbox(showPrice) true
        flag 14 (0x4000L): safeUnbox(showBadge) false
        flag 15 (0x8000L): safeUnbox(showBadge) true
        flag 16 (0x10000L): !safeUnbox(showPrice) false
        flag 17 (0x20000L): !safeUnbox(showPrice) true
    flag mapping end*/
}
