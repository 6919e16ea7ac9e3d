/*
 * Holds typed references to the five views of a category row, so callers reach them as fields
 * instead of looking each one up by id. A subclass passes the views in through the protected
 * constructor, and the static inflate methods build an instance from the ftg_view_holder_category
 * layout. inflate supplies the default binding component and defers to inflateWithComponent, which
 * hands the layout id to the data binding library's inflateInternal.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.mobilefoodtogo.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractCategoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat timeLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final MafTextView nameText;

  @NonNull
  public final MafTextView timeText;

  protected AbstractCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat timeLayout, FrameLayout frameLayout, AppCompatImageView imageView,
      MafTextView nameText, MafTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.timeLayout = timeLayout;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @NonNull
  public static AbstractCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; when attachToRoot is false the new view only takes root's layout params
    // and is not added to it.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractCategoryBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding registered for this layout id, typed here by the
    // explicit type argument.
    return ViewDataBinding.<AbstractCategoryBinding>inflateInternal(inflater, R.layout.ftg_view_holder_category, root, attachToRoot, component);
  }
}
