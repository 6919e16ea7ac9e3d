/*
 * Abstract data binding holding a layout's image button and its text label; a concrete subclass
 * passes both to the constructor, which stores each reference once.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ImageButtonBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final MafTextView labelView;

  protected ImageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton actionButton, MafTextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.labelView = labelView;
  }
}
