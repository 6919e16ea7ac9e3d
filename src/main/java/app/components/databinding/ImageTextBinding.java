/*
 * Exposes the image and text views of a bound layout as final fields. A subclass such as
 * ImageTextBindingImpl finds those views and passes them in once, through the protected
 * constructor.
 */
package app.components.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * A category image above its name.
 */
public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final MafTextView text;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image,
      MafTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }
}
