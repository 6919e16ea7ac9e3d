/*
 * Exposes the two-in-one banner tile's root, ad image, two further images and two titles as final
 * fields. The static factories either inflate layout_banner_component_two_in_one_item or bind a
 * view already made from it. Each short overload fills in DataBindingUtil's default component and
 * forwards to a deprecated overload, which calls ViewDataBinding.inflateInternal or bind with this
 * layout id.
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
 * Holds the views of layout_banner_component_two_in_one_item: a banner tile with an ad image, two
 * images and two titles.
 */
public abstract class BannerTwoInOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final MafTextView secondTitle;

  @NonNull
  public final MafTextView firstTitle;

  /**
   * Arguments arrive by position, and the order mixes names: thirdImage comes before secondImage
   * and secondTitle before firstTitle. A subclass must follow exactly this order, since same-typed
   * views swapped by mistake still compile.
   */
  protected BannerTwoInOneBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView adImage, ImageView thirdImage, ImageView secondImage, MafTextView secondTitle, MafTextView firstTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.adImage = adImage;
    this.thirdImage = thirdImage;
    this.secondImage = secondImage;
    this.secondTitle = secondTitle;
    this.firstTitle = firstTitle;
  }

  @NonNull
  public static BannerTwoInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag as given and adds the default component, which is null
    // unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerTwoInOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tile's root layout_ attributes wait until the caller adds it to a
    // ViewGroup.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerTwoInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the two-in-one layout and returns its binding typed as this class.
    return ViewDataBinding.<BannerTwoInOneBinding>inflateInternal(inflater, R.layout.layout_banner_component_two_in_one_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BannerTwoInOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<BannerTwoInOneBinding>inflateInternal(inflater, R.layout.layout_banner_component_two_in_one_item, null, false, component);
  }

  /**
   * Binds a two-in-one tile view created earlier, using the default component.
   */
  public static BannerTwoInOneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerTwoInOneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_banner_component_two_in_one_item, the id
    // given to bind.
    return (BannerTwoInOneBinding)bind(component, view, R.layout.layout_banner_component_two_in_one_item);
  }
}
