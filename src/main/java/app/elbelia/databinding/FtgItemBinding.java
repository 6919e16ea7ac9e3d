/*
 * Holds final typed references to an item row's image, title and description views, supplied once
 * by a subclass in the order description, image, title.
 */
package app.elbelia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FtgItemBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView description;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final MafTextView title;

  protected FtgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView description, AppCompatImageView image, MafTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.image = image;
    this.title = title;
  }
}
