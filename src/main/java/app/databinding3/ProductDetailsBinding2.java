/*
 * Holds the product detail screen's views and the data they are bound with. The constructor
 * receives every plain view, custom section view, ComposeView host and nested binding once and
 * stores each in a final field, after ViewDataBinding gets the component, root and tracked-field
 * count. Ten variables are marked @Bindable. productViewModel, productContract, loading and
 * productData change through abstract setters that a subclass implements, while the six show flags
 * have concrete setters here. Six further state flags are plain fields. Every concrete setter in
 * this class only assigns its field and sends no change notification.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ProductContract;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.AccidentalDamageAdapterView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ExtendedWarrantyView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.FlexMediaView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.HighlightView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.IngredientView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpDescriptionView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpInformationView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpIngredientsAndNutritionView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PdpTechnicalDetailView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ProductVariantView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.PromoBannerView;
import com.jalladex.carrefouruae.feature.pdp.presentation.customview.ReviewAndRatingView;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.NotifyMeView;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpAddRemoveCartView;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpBannerView;
import com.jalladex.carrefouruae.feature.productdetails.pdpNew.customViews.PdpGeneralDetailView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import productdetail.viewmodel.ProductDetailViewModel;
import listeners.NotifyMeListener;
import app.pdp.binding.AbstractPdpErrorBinding;

/**
 * Product detail screen. It holds plain views, three ComposeView hosts and six included-layout
 * bindings: backToTopView, editOrderAlert, upSellSection, secondarySectionBinding, noNetworkLayout
 * and progressBarLayout.
 */
public abstract class ProductDetailsBinding2 extends ViewDataBinding {
  /**
   * A ComposeView draws nothing until setContent is called on it. The binding only keeps the
   * reference, and the same applies to pdpShareOfferComposeView and sponsorHorizontalListView.
   */
  @NonNull
  public final ComposeView adtechView;

  /**
   * Its inner views are reached through this nested binding's own fields, not through fields of
   * this class.
   */
  @NonNull
  public final ImageIconBinding backToTopView;

  @NonNull
  public final LinearLayout detailsContainer;

  @NonNull
  public final MafTextView changeButton;

  /**
   * editOrderAlert is a VisibleIconBinding while backToTopView is an ImageIconBinding, so the two
   * nested layouts expose different fields.
   */
  @NonNull
  public final VisibleIconBinding editOrderAlert;

  @NonNull
  public final RelativeLayout freshCutCustomView;

  @NonNull
  public final LinearLayout lvBuyNowParent;

  @NonNull
  public final LinearLayoutCompat specsContainer;

  @NonNull
  public final AccidentalDamageAdapterView accidentalDamageView;

  @NonNull
  public final PdpDescriptionView descriptionView;

  @NonNull
  public final ExtendedWarrantyView warrantyView;

  @NonNull
  public final FlexMediaView mediaView;

  @NonNull
  public final PdpGeneralDetailView generalDetailView;

  @NonNull
  public final HighlightView highlightView;

  @NonNull
  public final PdpInformationView informationView;

  @NonNull
  public final PdpIngredientsAndNutritionView nutritionView;

  @NonNull
  public final IngredientView ingredientView;

  @NonNull
  public final LinearLayout reviewsContainer;

  @NonNull
  public final PdpBannerView bannerView;

  /**
   * pdpNewCoordinateLayoutSnackbar and pdpNewCoordinateLayoutTopSnackbar are two separate CoordinatorLayouts. Attach coordinator
   * behaviours and snackbars to the one you actually intend.
   */
  @NonNull
  public final CoordinatorLayout pdpNewCoordinateLayoutSnackbar;

  @NonNull
  public final CoordinatorLayout pdpNewCoordinateLayoutTopSnackbar;

  @NonNull
  public final FrameLayout loadingFrame;

  @NonNull
  public final PdpAddRemoveCartView addRemoveCartView;

  /**
   * The notify-me view is fixed for the binding's life, while the NotifyMeListener held in
   * productViewModel can be replaced at any time through setProductViewModel.
   */
  @NonNull
  public final NotifyMeView notifyMeView;

  /**
   * As a RecyclerView it shows no rows until an adapter is set on it.
   */
  @NonNull
  public final RecyclerView pdpNewCaldaVelMain;

  /**
   * upSellSection and secondarySectionBinding are two distinct instances of the same binding
   * class. Setting data on one leaves the other untouched.
   */
  @NonNull
  public final LoadingListBinding upSellSection;

  @NonNull
  public final LoadingListBinding secondarySectionBinding;

  /**
   * Typed as the abstract AbstractPdpErrorBinding, so only members declared there are reachable
   * without a cast to the concrete binding inflated for this include.
   */
  @NonNull
  public final AbstractPdpErrorBinding noNetworkLayout;

  @NonNull
  public final PromoBannerView promoBannerView;

  @NonNull
  public final IconContainerBinding progressBarLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ComposeView pdpShareOfferComposeView;

  @NonNull
  public final MafButton pdpSpecialInstructionButton;

  @NonNull
  public final PdpTechnicalDetailView technicalDetailView;

  @NonNull
  public final ProductVariantView variantView;

  @NonNull
  public final ReviewAndRatingView reviewView;

  @NonNull
  public final ComposeView sponsorHorizontalListView;

  @NonNull
  public final MafTextView textView;

  @NonNull
  public final MafTextView tvInlinedInstructions;

  /**
   * Declared as the NotifyMeListener interface, so anything reading this field sees only that
   * interface, whatever concrete object was passed in; it is null until set.
   */
  @Bindable
  protected NotifyMeListener productViewModel;

  @Bindable
  protected ProductContract productContract;

  /**
   * Primitive boolean, so it starts false and cannot hold null, unlike the boxed show flags below,
   * which start null.
   */
  @Bindable
  protected boolean loading;

  /**
   * Holds a ProductDetailViewModel and is a separate variable from productViewModel; setting one
   * leaves the other unchanged.
   */
  @Bindable
  protected ProductDetailViewModel productData;

  /**
   * The show flags are boxed Booleans: null means not yet set, which is distinct from false, and
   * unboxing a null one throws NullPointerException. Setting a flag does not by itself change the
   * visibility of any view held here.
   */
  @Bindable
  protected Boolean showVariants;

  @Bindable
  protected Boolean showDescription;

  @Bindable
  protected Boolean showIngredients;

  @Bindable
  protected Boolean showWarranty;

  @Bindable
  protected Boolean showTechnical;

  @Bindable
  protected Boolean showReview;

  /**
   * Parameters are positional and many share a type: two CoordinatorLayouts, two
   * LoadingListBindings, three ComposeViews, three LinearLayouts and three MafTextViews. A swapped
   * pair compiles but binds the wrong view, so the subclass's call order must match this list
   * exactly.
   */
  protected ProductDetailsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView adtechView, ImageIconBinding backToTopView, LinearLayout detailsContainer,
      MafTextView changeButton, VisibleIconBinding editOrderAlert, RelativeLayout freshCutCustomView,
      LinearLayout lvBuyNowParent, LinearLayoutCompat specsContainer,
      AccidentalDamageAdapterView accidentalDamageView, PdpDescriptionView descriptionView,
      ExtendedWarrantyView warrantyView, FlexMediaView mediaView,
      PdpGeneralDetailView generalDetailView, HighlightView highlightView,
      PdpInformationView informationView, PdpIngredientsAndNutritionView nutritionView,
      IngredientView ingredientView, LinearLayout reviewsContainer, PdpBannerView bannerView,
      CoordinatorLayout pdpNewCoordinateLayoutSnackbar, CoordinatorLayout pdpNewCoordinateLayoutTopSnackbar, FrameLayout loadingFrame,
      PdpAddRemoveCartView addRemoveCartView, NotifyMeView notifyMeView,
      RecyclerView pdpNewCaldaVelMain, LoadingListBinding upSellSection,
      LoadingListBinding secondarySectionBinding,
      AbstractPdpErrorBinding noNetworkLayout, PromoBannerView promoBannerView,
      IconContainerBinding progressBarLayout, NestedScrollView scrollView, ComposeView pdpShareOfferComposeView,
      MafButton pdpSpecialInstructionButton, PdpTechnicalDetailView technicalDetailView,
      ProductVariantView variantView, ReviewAndRatingView reviewView, ComposeView sponsorHorizontalListView,
      MafTextView textView, MafTextView tvInlinedInstructions) {
    // localFieldCount sizes the array of listeners ViewDataBinding keeps for observed local
    // fields, so it has to match what the subclass observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.adtechView = adtechView;
    this.backToTopView = backToTopView;
    this.detailsContainer = detailsContainer;
    this.changeButton = changeButton;
    this.editOrderAlert = editOrderAlert;
    this.freshCutCustomView = freshCutCustomView;
    this.lvBuyNowParent = lvBuyNowParent;
    this.specsContainer = specsContainer;
    this.accidentalDamageView = accidentalDamageView;
    this.descriptionView = descriptionView;
    this.warrantyView = warrantyView;
    this.mediaView = mediaView;
    this.generalDetailView = generalDetailView;
    this.highlightView = highlightView;
    this.informationView = informationView;
    this.nutritionView = nutritionView;
    this.ingredientView = ingredientView;
    this.reviewsContainer = reviewsContainer;
    this.bannerView = bannerView;
    this.pdpNewCoordinateLayoutSnackbar = pdpNewCoordinateLayoutSnackbar;
    this.pdpNewCoordinateLayoutTopSnackbar = pdpNewCoordinateLayoutTopSnackbar;
    this.loadingFrame = loadingFrame;
    this.addRemoveCartView = addRemoveCartView;
    this.notifyMeView = notifyMeView;
    this.pdpNewCaldaVelMain = pdpNewCaldaVelMain;
    this.upSellSection = upSellSection;
    this.secondarySectionBinding = secondarySectionBinding;
    this.noNetworkLayout = noNetworkLayout;
    this.promoBannerView = promoBannerView;
    this.progressBarLayout = progressBarLayout;
    this.scrollView = scrollView;
    this.pdpShareOfferComposeView = pdpShareOfferComposeView;
    this.pdpSpecialInstructionButton = pdpSpecialInstructionButton;
    this.technicalDetailView = technicalDetailView;
    this.variantView = variantView;
    this.reviewView = reviewView;
    this.sponsorHorizontalListView = sponsorHorizontalListView;
    this.textView = textView;
    this.tvInlinedInstructions = tvInlinedInstructions;
  }

  /**
   * Abstract: the subclass decides how the new listener is stored and which views rebind; null is
   * accepted.
   */
  public abstract void setProductViewModel(@Nullable NotifyMeListener productViewModel);

  public abstract void setProductContract(@Nullable ProductContract productContract);

  /**
   * Takes a primitive, so there is no null case; the subclass implements the storing and any
   * rebind.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Implemented by the subclass; the annotation allows null.
   */
  public abstract void setProductData(@Nullable ProductDetailViewModel productData);

  /**
   * Only assigns the field, with no notifyPropertyChanged or requestRebind call, so views already
   * bound are not refreshed by this call.
   */
  public void setShowVariants(@Nullable Boolean showVariants) {
    this.showVariants = showVariants;
  }

  /**
   * The page's state flags that ProductDetailFragment sets (error, availability, Now journey,
   * amendable orders, a cart request in progress, notify-me); kept for the layout, each setter
   * replaces one value.
   */
  protected Boolean isError;
  protected Boolean isAvailable;
  protected Boolean isNewNowJourney;
  protected Boolean hasAmendableOrders;
  protected Boolean isProcessing;
  protected Boolean showNotifyMe;

  /**
   * Each of these six setters stores its argument as given, null included, and does nothing else;
   * a caller that means false must pass false, not null.
   */
  public void setIsError(@Nullable Boolean isError) {
    this.isError = isError;
  }

  public void setIsAvailable(@Nullable Boolean isAvailable) {
    this.isAvailable = isAvailable;
  }

  public void setIsNewNowJourney(@Nullable Boolean isNewNowJourney) {
    this.isNewNowJourney = isNewNowJourney;
  }

  public void setHasAmendableOrders(@Nullable Boolean hasAmendableOrders) {
    this.hasAmendableOrders = hasAmendableOrders;
  }

  public void setIsProcessing(@Nullable Boolean isProcessing) {
    this.isProcessing = isProcessing;
  }

  /**
   * showNotifyMe is a plain field; this setter does not touch notifyMeView or its visibility.
   */
  public void setShowNotifyMe(@Nullable Boolean showNotifyMe) {
    this.showNotifyMe = showNotifyMe;
  }

  public void setShowDescription(@Nullable Boolean showDescription) {
    this.showDescription = showDescription;
  }

  public void setShowIngredients(@Nullable Boolean showIngredients) {
    this.showIngredients = showIngredients;
  }

  public void setShowWarranty(@Nullable Boolean showWarranty) {
    this.showWarranty = showWarranty;
  }

  public void setShowTechnical(@Nullable Boolean showTechnical) {
    this.showTechnical = showTechnical;
  }

  public void setShowReview(@Nullable Boolean showReview) {
    this.showReview = showReview;
  }
}
