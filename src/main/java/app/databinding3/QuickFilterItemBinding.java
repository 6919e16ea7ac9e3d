/*
 * Binds a quick filter item layout that has one label view, and inflates layout_quickfilter_item
 * through ViewDataBinding.inflateInternal.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class QuickFilterItemBinding extends ViewDataBinding {
  public final MafTextView labelText;

  protected QuickFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public static QuickFilterItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so callers need not pass one; the
    // deprecated overload does the actual inflation.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static QuickFilterItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The result is cast to this type, so the layout must bind to a subclass of
    // QuickFilterItemBinding.
    return ViewDataBinding.<QuickFilterItemBinding>inflateInternal(inflater, R.layout.layout_quickfilter_item, root, attachToRoot, component);
  }
}
