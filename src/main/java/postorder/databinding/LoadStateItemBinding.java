/*
 * Exposes the three views of the load-state item layout, a button, a progress bar and a message
 * text, and binds no variables. An instance comes from inflate, which inflates
 * R.layout.load_state_item; callers then drive the views directly through the public fields.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;

public abstract class LoadStateItemBinding extends ViewDataBinding {
  @NonNull
  public final MafButton actionButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MafTextView messageText;

  protected LoadStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, ProgressBar progressBar, MafTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless set app-wide, to the
   * four-argument overload.
   */
  @NonNull
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Most developers should just use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LoadStateItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates by layout id and returns the matching binding; attachToRoot decides
    // whether the view joins root.
    return ViewDataBinding.<LoadStateItemBinding>inflateInternal(inflater, R.layout.load_state_item, root, attachToRoot, bindingComponent);
  }
}
