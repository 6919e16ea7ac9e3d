/*
 * Holds a ProductVariantsView and two text views for a list row layout. The static inflate methods
 * create the binding from R.layout.product_child_classification_row_item, either with the default
 * binding component or with one that the caller passes in.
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
import com.teldatec.common.checkout.views.ProductVariantsView;

public abstract class ProductVariantsRowBinding extends ViewDataBinding {
  @NonNull
  public final ProductVariantsView variantsView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  protected ProductVariantsRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProductVariantsView variantsView, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.variantsView = variantsView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static ProductVariantsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so a caller that never set one gets the library's
    // default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProductVariantsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller must add
    // the returned root view itself; with true, the view is added to the parent during inflation.
    return ViewDataBinding.<ProductVariantsRowBinding>inflateInternal(inflater, R.layout.product_child_classification_row_item, root, attachToRoot, component);
  }
}
