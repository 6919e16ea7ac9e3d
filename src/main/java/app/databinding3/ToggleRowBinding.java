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
 * A row with an icon, an arrow, a label and a bindable enabled flag.
 */
public abstract class ToggleRowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MafTextView labelText;

  /**
   * Boxed, so it is null until a value is stored.
   */
  @Bindable
  protected Boolean enabled;

  protected ToggleRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, ImageView arrowImage, ConstraintLayout rootLayout,
      MafTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.arrowImage = arrowImage;
    this.rootLayout = rootLayout;
    this.labelText = labelText;
  }

  /**
   * Takes a boxed Boolean, so null is a legal third state alongside true and false.
   */
  public abstract void setEnabled(@Nullable Boolean enabled);
}
