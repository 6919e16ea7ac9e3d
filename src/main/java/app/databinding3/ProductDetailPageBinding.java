/*
 * Binds the product detail page. Four setters store two Boolean flags, a product and an offer
 * string; each one sets its own bit in dirtyFlags, notifies its property id and requests a rebind.
 * Three included layouts (the disclaimer, preorder and free-install sections) are child bindings.
 * This class registers them, invalidates them, asks them about pending work, runs them at the end
 * of each pass and observes them as local fields 0 to 2. executeBindings gives the product to the
 * disclaimer section and passes the offer string and both flags to ProductBadgeBinder for the
 * promo message view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.pdp.binding.TextBaseBinding;
import app.pdp.binding.TextViewBinding;
import promo.view.ProductBadgeBinder;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpDeliverySectionComposeView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpDeliverySectionView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpShareUserView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpSoldByFbcView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpSoldByView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpTabbyView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpTradeInView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpValUView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.promoBanner.PrinoNixContainer;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.promoBanner.PromoSticker;
import com.jalladex.carrefouruae.feature.subscribeandsave.pdp.SubscribeAndSavePdpView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.promobundle.PromoMessageComposeView;
import com.jalladex.carrefouruae.landeria.shareprice.ShareLabelView;

public class ProductDetailPageBinding extends ProductDetailBinding {

    /**
     * Slot 0, the root, includes three layouts that fill slots 2, 3 and 4 in the order disclaimer,
     * preorder, free install. That order decides which included binding reaches each constructor
     * argument.
     */
    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps views by id to their slots in the 38-entry array. Slot 1, the promo message view, is
     * not listed and is found through its layout tag.
     */
    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1 free-install child changed, 2 disclaimer child changed, 4 preorder child
     * changed, 8 offer flag, 16 include-tax flag, 32 product, 64 offer text, 128 full
     * invalidation. Starting at -1 sets every bit until the constructor's invalidateAll replaces
     * the value with 128.
     */
    private long dirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(38);
        includes.setIncludes(0, new String[]{"layout_tabecco_disclaimer", "layout_preorder", "layout_free_install"}, new int[]{2, 3, 4}, new int[]{R.layout.layout_tabecco_disclaimer, com.jalladex.carrefouruae.feature.pdp.R.layout.layout_preorder, com.jalladex.carrefouruae.feature.pdp.R.layout.layout_free_install});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvMoreProductText, 5);
        viewIds.put(R.id.pdpNewBrandNameTextView, 6);
        viewIds.put(R.id.pdpNewOfferEndsDate, 7);
        viewIds.put(R.id.pdpNewProductName, 8);
        viewIds.put(R.id.pdpNewPacksize, 9);
        viewIds.put(R.id.shareLabelView, 10);
        viewIds.put(R.id.clCurrencyParent, 11);
        viewIds.put(R.id.pdpNewCurrency, 12);
        viewIds.put(R.id.pdpNewPrice, 13);
        viewIds.put(R.id.pdpNewPriceUnit, 14);
        viewIds.put(R.id.pdpNewPreviousAmount, 15);
        viewIds.put(R.id.pdpNewIncludeTaxLabel, 16);
        viewIds.put(R.id.promoBadgesOff, 17);
        viewIds.put(R.id.pdpAmountKg, 18);
        viewIds.put(R.id.pdpOfferBadges, 19);
        viewIds.put(R.id.pdpTabbyView, 20);
        viewIds.put(R.id.pdpValUView, 21);
        viewIds.put(R.id.pdpShareUserView, 22);
        viewIds.put(R.id.pdpTradeIn, 23);
        viewIds.put(R.id.deliverySection, 24);
        viewIds.put(R.id.deliverySectionComposeView, 25);
        viewIds.put(R.id.pdpSubscriptionView, 26);
        viewIds.put(R.id.pdpSoldbyView, 27);
        viewIds.put(R.id.pdpSoldbyFbcView, 28);
        viewIds.put(R.id.soldByBarrier, 29);
        viewIds.put(R.id.alsoSoldValue, 30);
        viewIds.put(R.id.down_arrow, 31);
        viewIds.put(R.id.competitiveAttributes, 32);
        viewIds.put(R.id.pdpOriginText, 33);
        viewIds.put(R.id.pdpOrigin, 34);
        viewIds.put(R.id.view_free_delivery, 35);
        viewIds.put(R.id.tv_seller_notes, 36);
        viewIds.put(R.id.pdpNewWishlistStrip, 37);
    }

    public ProductDetailPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, includes, viewIds));
    }

    private ProductDetailPageBinding(DataBindingComponent bindingComponent, View root, Object[] objArr) {
        // The 3 is the number of locally observed fields, which matches the three children handled
        // in onFieldChange. The argument list gives each mapped slot to the superclass.
        super(bindingComponent, root, 3, (MafTextView) objArr[30], (ConstraintLayout) objArr[11], (MafTextView) objArr[32], (PdpDeliverySectionView) objArr[24], (PdpDeliverySectionComposeView) objArr[25], (ImageView) objArr[31], (MafTextView) objArr[18], (TextBaseBinding) objArr[4], (MafTextView) objArr[6], (MafTextView) objArr[12], (ProductInfoBinding3) objArr[2], (MafTextView) objArr[16], (MafTextView) objArr[7], (MafTextView) objArr[9], (MafTextView) objArr[15], (MafTextView) objArr[13], (MafTextView) objArr[14], (MafTextView) objArr[8], (ComposeView) objArr[37], (PrinoNixContainer) objArr[19], (MafTextView) objArr[34], (MafTextView) objArr[33], (PdpShareUserView) objArr[22], (PdpSoldByFbcView) objArr[28], (PdpSoldByView) objArr[27], (SubscribeAndSavePdpView) objArr[26], (PdpTabbyView) objArr[20], (PdpTradeInView) objArr[23], (PdpValUView) objArr[21], (TextViewBinding) objArr[3], (PromoSticker) objArr[17], (PromoMessageComposeView) objArr[1], (ShareLabelView) objArr[10], (Barrier) objArr[29], (MafTextView) objArr[5], (ComposeView) objArr[36], (ComposeView) objArr[35]);
        rootLayout = (ConstraintLayout) objArr[0];
        rootLayout.setTag(null);
        // Registers each included binding as contained in this one, so a rebind request from a
        // child is routed through this binding.
        setContainedBinding(this.freeInstallSection);
        setContainedBinding(this.disclaimerSection);
        setContainedBinding(this.preorderSection);
        promoMessageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidation sets only bit 128, which both masks in executeBindings include.
            // Each child is invalidated too, so its next pass rebinds everything.
            dirtyFlags = 128;
        }
        this.disclaimerSection.invalidateAll();
        this.preorderSection.invalidateAll();
        this.freeInstallSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The children are asked only once this binding's own flags are clear. Any child with
        // pending work makes the whole page count as pending.
        if (this.disclaimerSection.hasPendingBindings()) {
            return true;
        }
        if (this.preorderSection.hasPendingBindings()) {
            return true;
        }
        if (this.freeInstallSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids map to setters: 144 offer flag, 142 include-tax flag, 248 product, 257 offer text.
        // Any other id returns false to tell the caller the variable was not taken. A value of the
        // wrong type fails the cast with ClassCastException.
        if (144 == variableId) {
            setOfferFlag((Boolean) variable);
        } else if (142 == variableId) {
            setIncludeTaxFlag((Boolean) variable);
        } else if (248 == variableId) {
            setProduct((ProductContract) variable);
        } else if (257 != variableId) {
            return false;
        } else {
            setOfferText((String) variable);
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Passed down to each included binding, so the children use the same lifecycle owner as
        // the page.
        super.setLifecycleOwner(lifecycleOwner);
        this.disclaimerSection.setLifecycleOwner(lifecycleOwner);
        this.preorderSection.setLifecycleOwner(lifecycleOwner);
        this.freeInstallSection.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onFreeInstallChanged(TextBaseBinding textBaseBinding, int localFieldId) {
        // Only field id 0 from the free-install child sets bit 1, and returning true tells the
        // base class a rebind is needed. Any other id is reported as not handled.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onTabeccoChanged(ProductInfoBinding3 productInfoBinding3, int localFieldId) {
        // Follows the same rule for the disclaimer child, which sets bit 2.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onPreorderChanged(TextViewBinding textViewBinding, int localFieldId) {
        // Follows the same rule for the preorder child, which sets bit 4.
        if (localFieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id selects the child (0 free install, 1 disclaimer, 2 preorder), and the
        // object is cast to that child's binding type.
        switch (localFieldId) {
            case 0:
                return onFreeInstallChanged((TextBaseBinding) object, fieldId);
            case 1:
                return onTabeccoChanged((ProductInfoBinding3) object, fieldId);
            case 2:
                return onPreorderChanged((TextViewBinding) object, fieldId);
            default:
                return false;
        }
    }

    public void setOfferFlag(Boolean bool) {
        // The value goes into showSeller, which is passed as the last argument of
        // bindPromoMessage, and it sets bit 8.
        this.showSeller = bool;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }

    public void setIncludeTaxFlag(Boolean bool) {
        // The value goes into isAvailable, which becomes the third argument of bindPromoMessage,
        // and it sets bit 16.
        this.isAvailable = bool;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setProduct(ProductContract productContract) {
        // Bit 32 appears only in mask 160, so a new product reaches the disclaimer section but
        // does not rebind the promo message.
        this.product = productContract;
        synchronized (this) {
            dirtyFlags |= 32;
        }
        notifyPropertyChanged(248);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags2;
        boolean safeUnbox;
        boolean safeUnbox2;
        synchronized (this) {
            dirtyFlags2 = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean valueOf = showSeller;
        Boolean valueOf2 = isAvailable;
        ProductContract productContract = product;
        String str = productId;
        // 216: either flag, the offer text or a full invalidation; 160: the product or a full invalidation
        if ((dirtyFlags2 & 216) != 0) {
            // safeUnbox turns a null Boolean into false. Example: if only setOfferText was called,
            // the flags are 64. Then 64 & 216 is 64, so the promo message is rebound with both
            // flags unboxed, while 64 & 160 is 0, so the disclaimer keeps its product.
            safeUnbox = ViewDataBinding.safeUnbox(valueOf);
            safeUnbox2 = ViewDataBinding.safeUnbox(valueOf2);
        } else {
            safeUnbox = false;
            safeUnbox2 = false;
        }
        if ((dirtyFlags2 & 160) != 0) {
            // Set before executeBindingsOn(disclaimerSection) below, so the included binding applies the
            // new product in this same pass.
            this.disclaimerSection.setProduct(productContract);
        }
        if ((dirtyFlags2 & 216) != 0) {
            // The string argument is productId, which holds the value given to setOfferText.
            ProductBadgeBinder.bindPromoMessage(promoMessageView, str, safeUnbox2, safeUnbox);
        }
        // Each child applies its own pending changes here, in the order disclaimer, preorder, free
        // install.
        executeBindingsOn(this.disclaimerSection);
        executeBindingsOn(this.preorderSection);
        executeBindingsOn(this.freeInstallSection);
    }

    public void setOfferText(String str) {
        // The value goes into productId. Bit 64 appears only in mask 216, so a new offer string
        // rebinds the promo message and nothing else.
        this.productId = str;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(257);
        super.requestRebind();
    }
}
