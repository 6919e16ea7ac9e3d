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
 * Binding for the product detail content. priceSection, productInfo and installmentSection are
 * bindings of included layouts, not views, so reach their views through those bindings.
 */
public abstract class ProductDetailBinding extends ViewDataBinding {
    @NonNull
    public final MafTextView brandText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final MafTextView nameText;
    @NonNull
    public final PdpDeliverySectionView deliverySection;
    @NonNull
    public final PdpDeliverySectionComposeView deliveryComposeSection;
    @NonNull
    public final ImageView productImage;
    @NonNull
    public final MafTextView priceText;
    @NonNull
    public final TextBaseBinding priceSection;
    @NonNull
    public final MafTextView oldPriceText;
    @NonNull
    public final MafTextView discountText;
    @NonNull
    public final ProductInfoBinding3 productInfo;
    @NonNull
    public final MafTextView ratingText;
    @NonNull
    public final MafTextView reviewCountText;
    @NonNull
    public final MafTextView sellerText;
    @NonNull
    public final MafTextView shippingText;
    @NonNull
    public final MafTextView returnText;
    @NonNull
    public final MafTextView warrantyText;
    @NonNull
    public final MafTextView badgeText;
    /**
     * ComposeView fields host Compose content inside this view hierarchy. They show nothing until
     * content is set on them.
     */
    @NonNull
    public final ComposeView promoComposeView;
    @NonNull
    public final PrinoNixContainer prinoNixContainer;
    @NonNull
    public final MafTextView tabbyText;
    @NonNull
    public final MafTextView shareText;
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
    public final TextViewBinding installmentSection;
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
    public final Barrier priceBarrier;
    @NonNull
    public final MafTextView stockText;
    @NonNull
    public final ComposeView bottomComposeView;
    @NonNull
    public final ComposeView footerComposeView;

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
            MafTextView brandText, ConstraintLayout contentLayout, MafTextView nameText,
            PdpDeliverySectionView deliverySection,
            PdpDeliverySectionComposeView deliveryComposeSection, ImageView productImage,
            MafTextView priceText, TextBaseBinding priceSection, MafTextView oldPriceText,
            MafTextView discountText, ProductInfoBinding3 productInfo, MafTextView ratingText,
            MafTextView reviewCountText, MafTextView sellerText, MafTextView shippingText,
            MafTextView returnText, MafTextView warrantyText, MafTextView badgeText,
            ComposeView promoComposeView, PrinoNixContainer prinoNixContainer,
            MafTextView tabbyText, MafTextView shareText, PdpShareUserView shareUserView,
            PdpSoldByFbcView soldByFbcView, PdpSoldByView soldByView,
            SubscribeAndSavePdpView subscribeAndSaveView, PdpTabbyView tabbyView,
            PdpTradeInView tradeInView, PdpValUView valUView,
            TextViewBinding installmentSection, PromoSticker promoSticker,
            PromoMessageComposeView promoMessageView, ShareLabelView shareLabelView,
            Barrier priceBarrier, MafTextView stockText, ComposeView bottomComposeView,
            ComposeView footerComposeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.brandText = brandText;
        this.contentLayout = contentLayout;
        this.nameText = nameText;
        this.deliverySection = deliverySection;
        this.deliveryComposeSection = deliveryComposeSection;
        this.productImage = productImage;
        this.priceText = priceText;
        this.priceSection = priceSection;
        this.oldPriceText = oldPriceText;
        this.discountText = discountText;
        this.productInfo = productInfo;
        this.ratingText = ratingText;
        this.reviewCountText = reviewCountText;
        this.sellerText = sellerText;
        this.shippingText = shippingText;
        this.returnText = returnText;
        this.warrantyText = warrantyText;
        this.badgeText = badgeText;
        this.promoComposeView = promoComposeView;
        this.prinoNixContainer = prinoNixContainer;
        this.tabbyText = tabbyText;
        this.shareText = shareText;
        this.shareUserView = shareUserView;
        this.soldByFbcView = soldByFbcView;
        this.soldByView = soldByView;
        this.subscribeAndSaveView = subscribeAndSaveView;
        this.tabbyView = tabbyView;
        this.tradeInView = tradeInView;
        this.valUView = valUView;
        this.installmentSection = installmentSection;
        this.promoSticker = promoSticker;
        this.promoMessageView = promoMessageView;
        this.shareLabelView = shareLabelView;
        this.priceBarrier = priceBarrier;
        this.stockText = stockText;
        this.bottomComposeView = bottomComposeView;
        this.footerComposeView = footerComposeView;
    }

    /**
     * Null is allowed for product.
     */
    public abstract void setProduct(@Nullable ProductContract product);
}
