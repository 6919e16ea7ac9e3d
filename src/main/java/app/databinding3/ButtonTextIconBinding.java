/*
 * Holds typed references to a button, three text views and an icon from one inflated layout, each
 * set once in the constructor. It declares no bindable data and no inflate factory.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ButtonTextIconBinding extends ViewDataBinding {
  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView valueText;

  @NonNull
  public final AppCompatImageView iconImage;

  /**
   * The three MafTextView parameters share a type, so the subclass's call order alone decides
   * which text view lands in which field.
   */
  protected ButtonTextIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, MafTextView titleText, MafTextView subtitleText,
      MafTextView valueText, AppCompatImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.iconImage = iconImage;
  }
}
