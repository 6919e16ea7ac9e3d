/*
 * Abstract binding for the bottom navigation coach mark layout that exposes the layout's action
 * and message text views as final fields. Both inflate methods lead to
 * ViewDataBinding.inflateInternal with the layout resource. The concrete binding that
 * inflateInternal returns builds these fields.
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

public abstract class BottomNavCoachMarkBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView actionText;

  @NonNull
  public final MafTextView messageText;

  protected BottomNavCoachMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView actionText, MafTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.messageText = messageText;
  }

  @NonNull
  public static BottomNavCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component that DataBindingUtil holds, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomNavCoachMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root as attachToRoot asks and returns the binding
    // for it, typed as this class.
    return ViewDataBinding.<BottomNavCoachMarkBinding>inflateInternal(inflater, R.layout.bottom_navigation_coach_mark, root, attachToRoot, component);
  }
}
