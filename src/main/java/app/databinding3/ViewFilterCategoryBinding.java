/*
 * Abstract data binding for the category filter panel layout. A concrete subclass passes the ten
 * views to the protected constructor, which stores each once. The static inflate methods build
 * that subclass from the view_filter_category layout, the three-argument form supplying the
 * default component to the deprecated four-argument one. Nothing here observes fields or binds
 * values, so callers set text, list adapters and listeners directly through the fields.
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
import com.jalladex.carrefouruae.landeria.mafviews.MafEditText;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Category filter panel with a search input, list, icon, two dividers and title, sort title and
 * count texts.
 */
public abstract class ViewFilterCategoryBinding extends ViewDataBinding {
  @NonNull
  public final MafEditText searchInput;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final RecyclerView listView;

  /**
   * topDivider and bottomDivider are typed as plain View, so any state beyond visibility or layout
   * needs a cast.
   */
  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final MafTextView sortTitleView;

  @NonNull
  public final MafTextView countView;

  /**
   * Arguments are positional. There are two plain View dividers and three MafTextView fields, so
   * swapping top and bottom, or title, sort title and count, still compiles.
   */
  protected ViewFilterCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafEditText searchInput, RelativeLayout container, LinearLayout listContainer,
      ImageView iconView, RecyclerView listView, View topDivider, View bottomDivider,
      MafTextView titleView, MafTextView sortTitleView, MafTextView countView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each line stores one argument as given; the fields are final, so these values last for the
    // binding's whole life.
    this.searchInput = searchInput;
    this.container = container;
    this.listContainer = listContainer;
    this.iconView = iconView;
    this.listView = listView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.titleView = titleView;
    this.sortTitleView = sortTitleView;
    this.countView = countView;
  }

  @NonNull
  public static ViewFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; otherwise root, if given, only supplies
    // layout parameters and the caller adds the view.
    return ViewDataBinding.<ViewFilterCategoryBinding>inflateInternal(inflater, R.layout.view_filter_category, root, attachToRoot, component);
  }
}
