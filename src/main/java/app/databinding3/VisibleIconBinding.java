/*
 * Holds an image and a label text plus a bindable Boolean visible. The flag can be read through
 * getVisible, but no setter is declared here, so only a subclass assigns it.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class VisibleIconBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MafTextView labelText;

  @Bindable
  protected Boolean visible;

  protected VisibleIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, MafTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.labelText = labelText;
  }

  @Nullable
  public Boolean getVisible() {
    return visible;
  }
}
