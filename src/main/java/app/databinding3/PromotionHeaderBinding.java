/*
 * Wraps a single title text for a promotion header and inflates it from
 * R.layout.item_promotion_header. There are no data variables, so callers set the title on
 * titleText after inflating.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class PromotionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  protected PromotionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static PromotionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers can use the short form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PromotionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding; when attachToRoot is false, the caller adds
    // getRoot() to a parent itself.
    return ViewDataBinding.<PromotionHeaderBinding>inflateInternal(inflater, R.layout.item_promotion_header, root, attachToRoot, component);
  }
}
