/*
 * Abstract data binding for a notification-settings card: a card root and one row holding a toggle
 * switch with title, description and action texts. Static inflate methods build the concrete
 * binding from the layout_notification_settings layout, and the three-argument form forwards to
 * the deprecated four-argument form with the default component.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class NotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final RelativeLayout rowContainer;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @NonNull
  public final MafTextView titleView;

  @NonNull
  public final MafTextView descriptionView;

  @NonNull
  public final MafTextView actionView;

  /**
   * The three text-view arguments are positional and share a type, so their order must match the
   * subclass's call or the fields point at the wrong texts.
   */
  protected NotificationSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, RelativeLayout rowContainer, SwitchCompat toggleSwitch,
      MafTextView titleView, MafTextView descriptionView, MafTextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.rowContainer = rowContainer;
    this.toggleSwitch = toggleSwitch;
    this.titleView = titleView;
    this.descriptionView = descriptionView;
    this.actionView = actionView;
  }

  @NonNull
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the card is inflated using root only for layout parameters and the
    // caller adds it; with true it is added to root at once.
    return ViewDataBinding.<NotificationSettingsBinding>inflateInternal(inflater, R.layout.layout_notification_settings, root, attachToRoot, component);
  }
}
