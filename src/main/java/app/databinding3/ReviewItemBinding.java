/*
 * Binds one review row: author, date and body text views plus a RatingBar, together with a
 * bindable ReviewContract. Callers hand a review to setReview, and a concrete subclass must
 * implement it to carry the review into those views. The protected constructor only stores the
 * view references, after ViewDataBinding receives the component, root and field count.
 */
package app.databinding3;

import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView authorText;

  @NonNull
  public final MafTextView dateText;

  @NonNull
  public final MafTextView bodyText;

  @NonNull
  public final RatingBar ratingBar;

  /**
   * Null until it is assigned. The class has no getter, so the value can only be read from a
   * subclass.
   */
  @Bindable
  protected ReviewContract mReview;

  protected ReviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView authorText, MafTextView dateText, MafTextView bodyText, RatingBar ratingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authorText = authorText;
    this.dateText = dateText;
    this.bodyText = bodyText;
    this.ratingBar = ratingBar;
  }

  /**
   * The parameter is Nullable, so callers may pass null for a row that has no review.
   */
  public abstract void setReview(@Nullable ReviewContract review);
}
