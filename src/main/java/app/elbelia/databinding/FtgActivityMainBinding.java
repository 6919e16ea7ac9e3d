/*
 * Declares typed handles for the main activity layout: a fragment container and the nested binding
 * of the included toolbar. A subclass fills both final fields once, from views it has located.
 * Callers get an instance through inflate, which inflates the layout with no parent and leaves it
 * unattached.
 */
package app.elbelia.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.jalladex.carrefouruae.mobilefoodtogo.R;

public abstract class FtgActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView navHostFragmentContainer;

  @NonNull
  public final FtgHomeSearchBinding ftgToolbarBinding;

  protected FtgActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView navHostFragmentContainer, FtgHomeSearchBinding ftgToolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navHostFragmentContainer = navHostFragmentContainer;
    this.ftgToolbarBinding = ftgToolbarBinding;
  }

  @NonNull
  public static FtgActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component registered in DataBindingUtil, so callers need not
    // supply one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FtgActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FtgActivityMainBinding>inflateInternal(inflater, R.layout.ftg_activity_main, null, false, component);
  }
}
