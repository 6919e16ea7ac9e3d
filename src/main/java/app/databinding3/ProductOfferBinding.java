/*
 * Binds an offer card to a MainOfferContract, pushing name, price, details, discount and rating
 * through static BindingAdapters calls that also receive companion views. setOffer stores the
 * offer and sets bit 1, and invalidateAll sets bit 4. executeBindings runs every adapter call when
 * either bit is present, and reads the shop grade only from a non-null offer. Values arrive
 * through setVariable: id 217 carries the offer and id 360 the subtitle.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.product.list.view.custom.AddRemoveProductInCartView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.persistence.data.product.contract.MainOfferContract;

import pdp.view.binding.BindingAdapters;

public class ProductOfferBinding extends MainOfferItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CardView mboundView0;
    private final RelativeLayout mboundView1;
    private long mDirtyFlags;

    public ProductOfferBinding(DataBindingComponent dataBindingComponent, View view) {
        // Fifteen slots: 0 to 5 are found by tag (the CardView root, the inner RelativeLayout and
        // four text views), and 6 to 14 by the ids listed below.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private ProductOfferBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The superclass takes the cart view (slot 14) first and the rest in the order its own
        // constructor declares, not by slot.
        super(dataBindingComponent, view, 0, (AddRemoveProductInCartView) objArr[14], (MafTextView) objArr[2], (MafTextView) objArr[3], (MafTextView) objArr[10], (MafTextView) objArr[5], (MafTextView) objArr[12], (MafTextView) objArr[11], (MafTextView) objArr[4], (LinearLayout) objArr[7], (AppCompatImageView) objArr[6], (LinearLayout) objArr[13], (MafTextView) objArr[8], (MafTextView) objArr[9]);
        this.mDirtyFlags = -1;
        this.productNameText.setTag((Object) null);
        this.productPriceText.setTag((Object) null);
        // The root CardView and the inner RelativeLayout are not passed to the superclass, so they
        // are kept in this class's own fields.
        CardView cardView = (CardView) objArr[0];
        this.mboundView0 = cardView;
        cardView.setTag((Object) null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        this.mboundView1 = relativeLayout;
        relativeLayout.setTag((Object) null);
        this.productSpecialPriceText.setTag((Object) null);
        this.weeklyOfferAdditionalLabel.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id other than 217 or 360 returns false; a value of the wrong type for either id
        // throws ClassCastException on the cast.
        if (217 == variableId) {
            setOffer((MainOfferContract) variable);
        } else if (360 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
        }
        return true;
    }

    @Override
    public void setOffer(MainOfferContract offer) {
        this.mOffer = offer;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(217);
        super.requestRebind();
    }

    public void setSubtitle(String subtitle) {
        this.mSubtitle = subtitle;
    }

    @Override
    protected boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainOfferContract mainOfferContract = this.mOffer;
        Double d = null;
        // Mask 5 means an offer change (bit 1) or a full invalidation (bit 4); d stays null when
        // there is no offer, and then bindRating receives null.
        if ((j & 5) != 0 && mainOfferContract != null) {
            d = mainOfferContract.getShopGrade();
        }
        // These calls run even when mainOfferContract is null, so each adapter is handed a
        // possibly null offer, and bindRating a possibly null grade.
        if ((j & 5) != 0) {
            BindingAdapters.bindName(this.productNameText, mainOfferContract);
            BindingAdapters.bindPrice(this.productPriceText, mainOfferContract);
            // Each adapter gets a second view to drive alongside its target: the details layout
            // with the main label, the discount text with the time-remaining view, and the rating
            // label with the only-at text.
            BindingAdapters.bindDetails(this.mboundView1, mainOfferContract, this.weeklyOfferMainLabel);
            BindingAdapters.bindDiscount(this.productSpecialPriceText, mainOfferContract, this.offersTimeRemaining);
            BindingAdapters.bindRating(this.weeklyOfferAdditionalLabel, d, this.productIsOnlyAtText);
        }
    }

    static {
        sIncludes = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.productImage, 6);
        sViewsWithIds.put(R.id.productDetailsLayout, 7);
        sViewsWithIds.put(R.id.soldByLabel, 8);
        sViewsWithIds.put(R.id.soldByValue, 9);
        sViewsWithIds.put(R.id.pdpDeliveryDay, 10);
        sViewsWithIds.put(R.id.positiveRatingLabel, 11);
        sViewsWithIds.put(R.id.pdpPreviousOfferPrice, 12);
        sViewsWithIds.put(R.id.quantity_layout_container, 13);
        sViewsWithIds.put(R.id.cart_action_view, 14);
    }
}
