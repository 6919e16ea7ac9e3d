/*
 * Holds an icon image with title and subtitle texts for one item layout, and offers static inflate
 * methods. The three-argument form passes DataBindingUtil's default component to the deprecated
 * four-argument form. That form calls ViewDataBinding.inflateInternal with
 * R.layout.view_oos_product_item and returns the binding typed as this class.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class OosProductItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView titleText;

  /**
   * subtitleText comes before titleText, and both are MafTextView, so reversing them compiles but
   * puts each field on the other's view.
   */
  protected OosProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImage, MafTextView subtitleText, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static OosProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static OosProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OosProductItemBinding>inflateInternal(inflater, R.layout.view_oos_product_item, root, attachToRoot, component);
  }
}
