/*
 * Gives typed access to the list and the two text views of the home layout, set once by a subclass
 * through the protected constructor. Callers build an instance with inflate, which takes the
 * default binding component from DataBindingUtil and calls inflateWithComponent. That method
 * inflates ftg_view_holder_home through the library's inflateInternal and returns it as this type.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.mobilefoodtogo.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractHomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  protected AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @NonNull
  public static AbstractHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to calling inflateWithComponent with the default component that DataBindingUtil
    // currently holds.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AbstractHomeBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case the view is inflated without parent layout params.
    return ViewDataBinding.<AbstractHomeBinding>inflateInternal(inflater, R.layout.ftg_view_holder_home, root, attachToRoot, component);
  }
}
