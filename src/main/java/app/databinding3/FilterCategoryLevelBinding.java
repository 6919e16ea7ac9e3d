/*
 * Binds a filter category level layout made of a root RelativeLayout, a content LinearLayout, an
 * icon, a title text and a RecyclerView. Besides the constructor that stores these five views, it
 * offers a pair of static inflate methods. The three-argument one forwards to the four-argument
 * one with the default binding component. That method inflates R.layout.view_filter_category_level
 * through ViewDataBinding.inflateInternal and returns the result typed as this class.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FilterCategoryLevelBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final MafTextView titleText;

  /**
   * rootLayout is passed first but assigned fourth, so only the parameter names tie each argument
   * to its field.
   */
  protected FilterCategoryLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, LinearLayout contentLayout, ImageView iconImage,
      RecyclerView recyclerView, MafTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static FilterCategoryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, or null if none
    // was registered. The layout id therefore lives only in the four-argument method.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FilterCategoryLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FilterCategoryLevelBinding>inflateInternal(inflater, R.layout.view_filter_category_level, root, attachToRoot, component);
  }
}
