/*
 * Holds a footer's divider and title views as public final fields. They are assigned in
 * constructor parameter order, so a subclass must pass the divider before the title. No inflate
 * factory is declared here.
 */
package app.components.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class FooterBindingBase extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final MafTextView footerTitle;

  protected FooterBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, MafTextView footerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.footerTitle = footerTitle;
  }
}
