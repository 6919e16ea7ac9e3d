/*
 * Declares the view handles for a store info card: an image, the ConstraintLayout container, five
 * MafTextView labels and a plain View. The constructor sets each once, in its parameter order,
 * after the base ViewDataBinding is built. There are no variables, so content must be written to
 * these views directly.
 */
package app.instore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class StoreInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivStore;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MafTextView tvAddressInfo;

  @NonNull
  public final MafTextView tvDirection;

  @NonNull
  public final MafTextView tvDistanceInfo;

  @NonNull
  public final MafTextView tvStoreName;

  @NonNull
  public final MafTextView tvTimeInfo;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View view;

  protected StoreInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivStore, ConstraintLayout container, MafTextView tvAddressInfo,
      MafTextView tvDirection, MafTextView tvDistanceInfo, MafTextView tvStoreName,
      MafTextView tvTimeInfo, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStore = ivStore;
    this.container = container;
    this.tvAddressInfo = tvAddressInfo;
    this.tvDirection = tvDirection;
    this.tvDistanceInfo = tvDistanceInfo;
    this.tvStoreName = tvStoreName;
    this.tvTimeInfo = tvTimeInfo;
    this.view = view;
  }
}
