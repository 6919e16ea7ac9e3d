/*
 * Holds a divider, an icon and a root layout for a help option row, plus the bindable option that
 * the concrete subclass applies through setOption.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.data.model.helpcenter.Option;

public abstract class HelpOptionBinding extends ViewDataBinding {
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout helpRoot;

    @Bindable
    protected Option option;

    /**
     * Views arrive in the order divider, icon, helpRoot.
     */
    protected HelpOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView icon,
                                RelativeLayout helpRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.icon = icon;
        this.helpRoot = helpRoot;
    }

    public abstract void setOption(@Nullable Option option);

  /**
   * Returns the last option the subclass stored, or null before any is set.
   */
  @Nullable
  public Option getOption() {
    return option;
  }
}
