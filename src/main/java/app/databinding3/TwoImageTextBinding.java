/*
 * Holds left and right ImageViews and one text view for a layout, each set once in the constructor
 * after the ViewDataBinding setup.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TwoImageTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final MafTextView textView;

  /**
   * leftImage and rightImage share a type, so only argument position keeps them apart.
   */
  protected TwoImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, MafTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.textView = textView;
  }
}
