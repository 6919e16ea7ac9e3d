/*
 * Exposes the views of the small five-in-one tile as final fields and offers static factories that
 * either inflate the tile's layout or bind a view already inflated from it. The short overloads
 * fill in DataBindingUtil's default component and forward to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with this layout's id and return the result typed as
 * this class.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.components.R;

/**
 * Holds the views of layout_five_in_one_component_small_recycler_item: a small five-in-one tile with its image, title and subtitle.
 */
public abstract class AbstractFiveInOneSmallRecyclerItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * Called by a concrete subclass with the views it mapped from the layout; each argument is
   * stored in the field of the same name. _localFieldCount goes to ViewDataBinding, which uses it
   * to size its listener slots for observed fields.
   */
  protected AbstractFiveInOneSmallRecyclerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, ImageView imageView, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AbstractFiveInOneSmallRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last given to DataBindingUtil.setDefaultComponent, and
    // is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AbstractFiveInOneSmallRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument overload below, so the tile is inflated with no parent and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AbstractFiveInOneSmallRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AbstractFiveInOneSmallRecyclerItemBinding>inflateInternal(inflater, R.layout.layout_five_in_one_component_small_recycler_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AbstractFiveInOneSmallRecyclerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are not applied until the caller adds the view to a parent.
    return ViewDataBinding.<AbstractFiveInOneSmallRecyclerItemBinding>inflateInternal(inflater, R.layout.layout_five_in_one_component_small_recycler_item, null, false, component);
  }

  /**
   * Use this for a view already inflated from the tile layout, for example one handed to a
   * RecyclerView holder.
   */
  public static AbstractFiveInOneSmallRecyclerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AbstractFiveInOneSmallRecyclerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from
    // layout_five_in_one_component_small_recycler_item, the id passed to bind.
    return (AbstractFiveInOneSmallRecyclerItemBinding)bind(component, view, R.layout.layout_five_in_one_component_small_recycler_item);
  }
}
