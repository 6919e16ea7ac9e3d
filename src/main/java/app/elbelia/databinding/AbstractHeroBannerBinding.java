/*
 * Gives typed access to the image and card views of the hero banner layout, passed in once by a
 * subclass through the protected constructor. The static inflate method builds an instance from
 * the ftg_view_holder_hero_banner layout by supplying the default binding component and calling
 * inflateWithComponent. That method passes the layout id to the library's inflateInternal.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

public abstract class AbstractHeroBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final CardView cardView;

  protected AbstractHeroBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, CardView cardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.cardView = cardView;
  }

  @NonNull
  public static AbstractHeroBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers that have no component of their
    // own can use this overload.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractHeroBannerBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; otherwise root only provides
    // layout params.
    return ViewDataBinding.<AbstractHeroBannerBinding>inflateInternal(inflater, R.layout.ftg_view_holder_hero_banner, root, attachToRoot, component);
  }
}
