/*
 * Abstract holder pairing a RecyclerView with a text view. ProtectionPlanBinding fills it, passing
 * the RecyclerView first as the constructor's order requires.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ValueAddedServiceBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final MafTextView textView;

  protected ValueAddedServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MafTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textView = textView;
  }
}
