/*
 * Gives typed access to the icon, the root LinearLayout and the label of a header filter item, and
 * inflates that item from R.layout.headerview_filter_selectitem. It has no data variables, so
 * callers set the image and the text on these fields directly after inflating.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class HeaderFilterSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final MafTextView labelText;

  protected HeaderFilterSelectItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconImage, LinearLayout rootContainer, MafTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rootContainer = rootContainer;
    this.labelText = labelText;
  }

  /**
   * Delegates to the four-argument form with the default component, so both entry points share one
   * inflation path.
   */
  @NonNull
  public static HeaderFilterSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderFilterSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root still supplies layout parameters; with a null root,
    // the layout_ attributes on the item's root view are not applied.
    return ViewDataBinding.<HeaderFilterSelectItemBinding>inflateInternal(inflater, R.layout.headerview_filter_selectitem, root, attachToRoot, component);
  }
}
