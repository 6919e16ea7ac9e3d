package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pdp.binding.TextViewBinding;
import app.pdp.binding.TextBaseBinding;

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

/**
 * Binding for the product detail content. freeInstallSection, disclaimerSection and preorderSection are
 * bindings of included layouts, not views, so reach their views through those bindings.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView alsoSoldValue;
    @NonNull
    public final ConstraintLayout clCurrencyParent;
    @NonNull
    public final MafTextView competitiveAttributes;
    @NonNull
    public final PdpDeliverySectionView deliverySection;
    @NonNull
    public final PdpDeliverySectionComposeView deliveryComposeSection;
    @NonNull
    public final ImageView downArrow;
    @NonNull
    public final MafTextView pdpAmountKg;
    @NonNull
    public final TextBaseBinding freeInstallSection;
    @NonNull
    public final MafTextView pdpNewBrandNameTextView;
    @NonNull
    public final MafTextView pdpNewCurrency;
    @NonNull
    public final ProductInfoBinding3 disclaimerSection;
    @NonNull
    public final MafTextView pdpNewIncludeTaxLabel;
    @NonNull
    public final MafTextView pdpNewOfferEndsDate;
    @NonNull
    public final MafTextView pdpNewPacksize;
    @NonNull
    public final MafTextView pdpNewPreviousAmount;
    @NonNull
    public final MafTextView pdpNewPrice;
    @NonNull
    public final MafTextView pdpNewPriceUnit;
    @NonNull
    public final MafTextView pdpNewProductName;
    /**
     * ComposeView fields host Compose content inside this view hierarchy. They show nothing until
     * content is set on them.
     */
    @NonNull
    public final ComposeView pdpNewWishlistStrip;
    @NonNull
    public final PrinoNixContainer prinoNixContainer;
    @NonNull
    public final MafTextView pdpOrigin;
    @NonNull
    public final MafTextView pdpOriginText;
    @NonNull
    public final PdpShareUserView shareUserView;
    @NonNull
    public final PdpSoldByFbcView soldByFbcView;
    @NonNull
    public final PdpSoldByView soldByView;
    @NonNull
    public final SubscribeAndSavePdpView subscribeAndSaveView;
    @NonNull
    public final PdpTabbyView tabbyView;
    @NonNull
    public final PdpTradeInView tradeInView;
    @NonNull
    public final PdpValUView valUView;
    @NonNull
    public final TextViewBinding preorderSection;
    @NonNull
    public final PromoSticker promoSticker;
    @NonNull
    public final PromoMessageComposeView promoMessageView;
    @NonNull
    public final ShareLabelView shareLabelView;
    /**
     * Barrier is a ConstraintLayout helper that tracks the outermost edge of the views it
     * references. It draws nothing.
     */
    @NonNull
    public final Barrier soldByBarrier;
    @NonNull
    public final MafTextView tvMoreProductText;
    @NonNull
    public final ComposeView tvSellerNotes;
    @NonNull
    public final ComposeView viewFreeDelivery;

    /**
     * Bindable variables of this layout. Only product has an abstract setter declared in this
     * class.
     */
    @Bindable
    protected ProductContract product;
    /**
     * Boxed Boolean, so an unset value is null rather than false.
     */
    @Bindable
    protected Boolean showSeller;
    @Bindable
    protected Boolean isAvailable;
    @Bindable
    protected String productId;

    /**
     * Views are assigned from arguments purely by position. Many arguments share the type
     * MafTextView, so swapping two of them compiles but binds the wrong views.
     */
    protected ProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MafTextView alsoSoldValue, ConstraintLayout clCurrencyParent, MafTextView competitiveAttributes,
            PdpDeliverySectionView deliverySection,
            PdpDeliverySectionComposeView deliveryComposeSection, ImageView downArrow,
            MafTextView pdpAmountKg, TextBaseBinding freeInstallSection, MafTextView pdpNewBrandNameTextView,
            MafTextView pdpNewCurrency, ProductInfoBinding3 disclaimerSection, MafTextView pdpNewIncludeTaxLabel,
            MafTextView pdpNewOfferEndsDate, MafTextView pdpNewPacksize, MafTextView pdpNewPreviousAmount,
            MafTextView pdpNewPrice, MafTextView pdpNewPriceUnit, MafTextView pdpNewProductName,
            ComposeView pdpNewWishlistStrip, PrinoNixContainer prinoNixContainer,
            MafTextView pdpOrigin, MafTextView pdpOriginText, PdpShareUserView shareUserView,
            PdpSoldByFbcView soldByFbcView, PdpSoldByView soldByView,
            SubscribeAndSavePdpView subscribeAndSaveView, PdpTabbyView tabbyView,
            PdpTradeInView tradeInView, PdpValUView valUView,
            TextViewBinding preorderSection, PromoSticker promoSticker,
            PromoMessageComposeView promoMessageView, ShareLabelView shareLabelView,
            Barrier soldByBarrier, MafTextView tvMoreProductText, ComposeView tvSellerNotes,
            ComposeView viewFreeDelivery) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alsoSoldValue = alsoSoldValue;
        this.clCurrencyParent = clCurrencyParent;
        this.competitiveAttributes = competitiveAttributes;
        this.deliverySection = deliverySection;
        this.deliveryComposeSection = deliveryComposeSection;
        this.downArrow = downArrow;
        this.pdpAmountKg = pdpAmountKg;
        this.freeInstallSection = freeInstallSection;
        this.pdpNewBrandNameTextView = pdpNewBrandNameTextView;
        this.pdpNewCurrency = pdpNewCurrency;
        this.disclaimerSection = disclaimerSection;
        this.pdpNewIncludeTaxLabel = pdpNewIncludeTaxLabel;
        this.pdpNewOfferEndsDate = pdpNewOfferEndsDate;
        this.pdpNewPacksize = pdpNewPacksize;
        this.pdpNewPreviousAmount = pdpNewPreviousAmount;
        this.pdpNewPrice = pdpNewPrice;
        this.pdpNewPriceUnit = pdpNewPriceUnit;
        this.pdpNewProductName = pdpNewProductName;
        this.pdpNewWishlistStrip = pdpNewWishlistStrip;
        this.prinoNixContainer = prinoNixContainer;
        this.pdpOrigin = pdpOrigin;
        this.pdpOriginText = pdpOriginText;
        this.shareUserView = shareUserView;
        this.soldByFbcView = soldByFbcView;
        this.soldByView = soldByView;
        this.subscribeAndSaveView = subscribeAndSaveView;
        this.tabbyView = tabbyView;
        this.tradeInView = tradeInView;
        this.valUView = valUView;
        this.preorderSection = preorderSection;
        this.promoSticker = promoSticker;
        this.promoMessageView = promoMessageView;
        this.shareLabelView = shareLabelView;
        this.soldByBarrier = soldByBarrier;
        this.tvMoreProductText = tvMoreProductText;
        this.tvSellerNotes = tvSellerNotes;
        this.viewFreeDelivery = viewFreeDelivery;
    }

    /**
     * Null is allowed for product.
     */
    public abstract void setProduct(@Nullable ProductContract product);
}
