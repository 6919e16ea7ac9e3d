/*
 * Declares the four views of a two-line image tile as final fields, plus the static entry points
 * that create its binding. A binding comes either from inflating layout_two_monetization_item or
 * from binding a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those call into ViewDataBinding with
 * this layout's id, and the concrete subclass built there fills the fields through the protected
 * constructor.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of layout_two_monetization_item: an image tile with a title and subtitle.
 */
public abstract class TwoMonetizationItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * Views are set once here and never reassigned; the subclass passes them already cast from its
   * mapped slots.
   */
  protected TwoMonetizationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView image, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.image = image;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static TwoMonetizationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TwoMonetizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TwoMonetizationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TwoMonetizationItemBinding>inflateInternal(inflater, R.layout.layout_two_monetization_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TwoMonetizationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<TwoMonetizationItemBinding>inflateInternal(inflater, R.layout.layout_two_monetization_item, null, false, component);
  }

  public static TwoMonetizationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TwoMonetizationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general binding for the given layout id, which is then narrowed to
    // this type by the cast.
    return (TwoMonetizationItemBinding)bind(component, view, R.layout.layout_two_monetization_item);
  }
}
