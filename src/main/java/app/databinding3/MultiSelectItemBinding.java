/*
 * Wraps the four views of a multiple-select filter row and inflates that row's layout. inflate
 * delegates to inflateWithComponent with the default binding component, which inflates
 * view_filter_multipleselectitem and returns the binding as this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class MultiSelectItemBinding extends ViewDataBinding {
  public final MafTextView colourSwatch;

  public final MafTextView countLabel;

  public final RelativeLayout optionLayout;

  public final MafTextView nameLabel;

  protected MultiSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView colourSwatch, MafTextView countLabel, RelativeLayout optionLayout,
      MafTextView nameLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colourSwatch = colourSwatch;
    this.countLabel = countLabel;
    this.optionLayout = optionLayout;
    this.nameLabel = nameLabel;
  }

  public static MultiSelectItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set globally through DataBindingUtil, which is
    // null when none was set.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiSelectItemBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is true, the inflated row is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<MultiSelectItemBinding>inflateInternal(inflater, R.layout.view_filter_multipleselectitem, root, attachToRoot, component);
  }
}
