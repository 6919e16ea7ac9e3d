/*
 * Holds a review section's two message text views and two nested bindings, one for the review form
 * and one for the success state, as public final fields. The subclass passes them in after
 * building its bindings array, and they are stored unchanged.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ReviewBindingBase extends ViewDataBinding {
  @NonNull
  public final MafTextView firstOneReviewText;

  @NonNull
  public final ReviewFormBinding writeReview;

  @NonNull
  public final MafTextView noReviewText;

  /**
   * Typed as the success base class, so any subclass of ReviewSuccessBindingBase can be supplied
   * here.
   */
  @NonNull
  public final ReviewSuccessBindingBase reviewSuccess;

  protected ReviewBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView firstOneReviewText, ReviewFormBinding writeReview, MafTextView noReviewText,
      ReviewSuccessBindingBase reviewSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOneReviewText = firstOneReviewText;
    this.writeReview = writeReview;
    this.noReviewText = noReviewText;
    this.reviewSuccess = reviewSuccess;
  }
}
