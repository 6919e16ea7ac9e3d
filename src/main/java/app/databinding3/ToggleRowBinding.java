/*
 * Holds a header row's close image, control image, root layout and label, plus one bindable
 * Boolean enabled that only the subclass's setEnabled assigns. No getter is declared, so outside
 * code cannot read the flag back.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * The notification header row: its close button, notification control button, title and a
 * bindable enabled flag.
 */
public abstract class ToggleRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ImageView notificationControlButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MafTextView labelText;

  /**
   * Boxed, so null is allowed as well as true and false; any code that unboxes it must handle
   * null.
   */
  @Bindable
  protected Boolean enabled;

  protected ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeButton, ImageView notificationControlButton,
      ConstraintLayout rootLayout, MafTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.notificationControlButton = notificationControlButton;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }

  /**
   * Accepts null, which is the third state of the boxed flag.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);
}
