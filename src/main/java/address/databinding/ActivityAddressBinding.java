/*
 * Abstract binding for the activity_address layout that holds four view references: an included
 * loader binding, a content frame, a container layout and a loader view. Concrete subclasses fill
 * these fields from their mapped view array. The static inflate methods build an instance from the
 * layout resource without a parent.
 */
package address.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.sharedui.LoaderViewBinding;

import com.jalladex.carrefouruae.address.R;

public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final LoaderViewBinding progressBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final RelativeLayout addressContainer;

  @NonNull
  public final View loaderView;

  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoaderViewBinding progressBar, FrameLayout contentFrame, RelativeLayout addressContainer,
      View loaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.contentFrame = contentFrame;
    this.addressContainer = addressContainer;
    this.loaderView = loaderView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with a null parent and attach set to false, so the caller must place
    // the returned root view in a hierarchy itself.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }
}
