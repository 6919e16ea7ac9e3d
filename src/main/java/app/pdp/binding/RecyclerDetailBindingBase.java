/*
 * Exposes the views of a detail section built around a list as public final fields: a
 * RecyclerView, title, subtitle and action text views, and a plain divider View. A subclass
 * provides them from its bindings array, and the constructor stores them after ViewDataBinding
 * receives the component, root and field count.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class RecyclerDetailBindingBase extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MafTextView title;

  @NonNull
  public final MafTextView subtitle;

  @NonNull
  public final MafTextView action;

  @NonNull
  public final View divider;

  protected RecyclerDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MafTextView title, MafTextView subtitle, MafTextView action,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.title = title;
    this.subtitle = subtitle;
    this.action = action;
    this.divider = divider;
  }
}
