/*
 * Holds the single view of the custom toast layout, its message text, and creates it through the
 * two static inflate methods.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class CustomToastBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final MafTextView messageText;

  protected CustomToastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  @NonNull
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates custom_toast_sns; since the class is abstract, the result is the concrete subclass
    // that the library maps to that layout.
    return ViewDataBinding.<CustomToastBinding>inflateInternal(inflater, R.layout.custom_toast_sns, root, attachToRoot, component);
  }
}
