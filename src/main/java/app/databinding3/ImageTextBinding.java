/*
 * Holds an icon and two MafTextView texts, plus two bindable variables: a DeliveryRepository item
 * and a Boolean flag. Each is written through an abstract setter that a subclass implements. No
 * getters are declared, so within this class only subclasses can read the values back.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import di.DeliveryRepository;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView titleText;

  @Bindable
  protected DeliveryRepository item;

  /**
   * A boxed Boolean, so it has three states (true, false and null), and null is what it holds
   * before any set.
   */
  @Bindable
  protected Boolean flag;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setItem(@Nullable DeliveryRepository item);

  public abstract void setFlag(@Nullable Boolean flag);
}
