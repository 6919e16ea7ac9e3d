/*
 * Abstract holder for an icon-and-text layout: the constructor stores an image view and a text
 * view in final fields, for a subclass that locates them.
 */
package app.pdp.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class IconTextBaseBinding extends ViewDataBinding {
  public final AppCompatImageView icon;

  public final MafTextView text;

  protected IconTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, MafTextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }
}
