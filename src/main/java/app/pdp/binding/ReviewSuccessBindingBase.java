/*
 * Keeps the keep-shopping button and the feedback and thank-you text views of the review success
 * layout as public final fields. A subclass assigns them once, in that order, through this
 * constructor.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ReviewSuccessBindingBase extends ViewDataBinding {
  @NonNull
  public final MafButton keepShoppingButton;

  @NonNull
  public final MafTextView feedbackText;

  @NonNull
  public final MafTextView thankYouText;

  protected ReviewSuccessBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton keepShoppingButton, MafTextView feedbackText, MafTextView thankYouText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keepShoppingButton = keepShoppingButton;
    this.feedbackText = feedbackText;
    this.thankYouText = thankYouText;
  }
}
