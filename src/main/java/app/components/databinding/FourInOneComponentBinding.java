/*
 * Exposes the four-in-one item's views as typed fields and inflates its layout through data
 * binding. Both inflate overloads end in inflateInternal with the same layout; the shorter one
 * supplies the default binding component and defers to the deprecated one.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

public abstract class FourInOneComponentBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView fourInOneImage;

  @NonNull
  public final MafTextView subtitleText;

  @NonNull
  public final MafTextView titleText;

  protected FourInOneComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backgroundImage, ConstraintLayout container,
      AppCompatImageView fourInOneImage, MafTextView subtitleText, MafTextView titleText) {
    // The base class takes the component, root and observed-field count before the five views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImage = backgroundImage;
    this.container = container;
    this.fourInOneImage = fourInOneImage;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @NonNull
  public static FourInOneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever DataBindingUtil holds as its default component, which is null when none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FourInOneComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<FourInOneComponentBinding>inflateInternal(inflater, R.layout.layout_four_in_one_component_recycler_item, root, attachToRoot, component);
  }
}
