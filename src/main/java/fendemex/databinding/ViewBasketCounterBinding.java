/*
 * Declares handles for the basket counter layout: a background image, the root FrameLayout and the
 * counter text view. It also holds the counterValue string, which the concrete binding writes into
 * the text view when it rebinds.
 */
package fendemex.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ViewBasketCounterBinding extends ViewDataBinding {
  public final AppCompatImageView counterBackground;

  public final FrameLayout rootLayout;

  public final MafTextView tvCounter;

  /**
   * Written by the concrete binding's setCounterValue, directly or through setVariable; it stays
   * null until then.
   */
  protected String counterValue;

  protected ViewBasketCounterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView counterBackground, FrameLayout rootLayout, MafTextView tvCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.counterBackground = counterBackground;
    this.rootLayout = rootLayout;
    this.tvCounter = tvCounter;
  }
}
