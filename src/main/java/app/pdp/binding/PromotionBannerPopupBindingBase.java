/*
 * Declares the five views of the promotion banner popup as public final fields, along with the
 * banner variable that the subclass reads when rebinding. The constructor only stores the views it
 * is given. Setting the banner is left to the abstract setter, so the subclass can flag the change
 * and schedule a rebind.
 */
package app.pdp.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBanner;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PromotionBannerPopupBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MafTextView learnMoreText;

  @NonNull
  public final MafTextView descriptionText;

  @NonNull
  public final MafTextView titleText;

  /**
   * Written by setPromotionBanner and read once per executeBindings pass. When it is null, both
   * text setters receive null.
   */
  protected PromotionBanner mPromotionBanner;

  protected PromotionBannerPopupBindingBase(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIcon, ConstraintLayout root, MafTextView learnMoreText,
      MafTextView descriptionText, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.root = root;
    this.learnMoreText = learnMoreText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  /**
   * Implementations are expected to store the banner in the field above and request a rebind, so
   * the texts catch up on the next pass.
   */
  public abstract void setPromotionBanner(@Nullable PromotionBanner promotionBanner);
}
