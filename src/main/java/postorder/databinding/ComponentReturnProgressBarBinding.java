/*
 * Exposes the views of the return progress-bar layout and five nullable string slots for a
 * concrete subclass to bind. Callers get an instance from inflate, which inflates
 * R.layout.component_return_progress_bar and returns the binding the data-binding library builds
 * for it. The abstract setters then feed values in, and the subclass stores them in the protected
 * fields.
 */
package postorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.progressbar.ShipmentStatusProgressBar;
import com.teldatec.features.postorder.R;

public abstract class ComponentReturnProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ShipmentStatusProgressBar progressBar;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView subtitleText;

  /**
   * These hold the values passed to the abstract setters below; they are protected so the
   * implementing subclass can store and read them while binding.
   */
  protected String mTrackingNumber;

  protected String mReturnReason;

  protected String mReturnStatus;

  protected String mReturnDate;

  protected String mRefundAmount;

  protected ComponentReturnProgressBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ShipmentStatusProgressBar progressBar, LinearLayout container,
      MafTextView titleText, MafTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Delegates to the four-argument overload with DataBindingUtil's default component, which stays
   * null unless one was installed app-wide.
   */
  @NonNull
  public static ComponentReturnProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Most developers should just use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ComponentReturnProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the layout by id and returns the binding that matches it;
    // attachToRoot keeps LayoutInflater's meaning, so true adds the inflated view to root.
    return ViewDataBinding.<ComponentReturnProgressBarBinding>inflateInternal(inflater, R.layout.component_return_progress_bar, root, attachToRoot, bindingComponent);
  }

  public abstract void setTrackingNumber(@Nullable String TrackingNumber);

  public abstract void setReturnReason(@Nullable String ReturnReason);

  public abstract void setReturnStatus(@Nullable String ReturnStatus);

  public abstract void setReturnDate(@Nullable String ReturnDate);

  public abstract void setRefundAmount(@Nullable String RefundAmount);
}
