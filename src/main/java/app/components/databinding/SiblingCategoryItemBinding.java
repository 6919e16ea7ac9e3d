/*
 * Exposes the sibling category item's views as typed fields and inflates its layout through data
 * binding; the short inflate overload fills in the default binding component and defers to the
 * deprecated one, which inflates the layout through inflateInternal.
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

public abstract class SiblingCategoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final MafTextView title;

  protected SiblingCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView icon, AppCompatImageView arrow,
      MafTextView title) {
    // The base class takes the component, root and observed-field count before the four views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.arrow = arrow;
    this.title = title;
  }

  @NonNull
  public static SiblingCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns null when no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SiblingCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the view to root, false only uses root for
    // layout parameters.
    return ViewDataBinding.<SiblingCategoryItemBinding>inflateInternal(inflater, R.layout.sibling_category_item, root, attachToRoot, component);
  }
}
