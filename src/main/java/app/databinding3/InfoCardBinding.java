/*
 * Abstract binding that exposes an icon and two text labels as final public fields, assigned once
 * by the constructor. It also holds a primary and a secondary string, which subclasses handle
 * through the two abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class InfoCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final MafTextView primaryLabel;

  @NonNull
  public final MafTextView secondaryLabel;

  protected String mPrimaryText;

  protected String mSecondaryText;

  protected InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, MafTextView primaryLabel, MafTextView secondaryLabel) {
    // The local field count goes unchanged to ViewDataBinding, which sizes its observed-field
    // tracking from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }

  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);
}
