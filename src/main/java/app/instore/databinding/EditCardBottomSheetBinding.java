/*
 * Keeps the three views of the edit-card bottom sheet as final fields, and inflates that layout
 * through data binding's default component.
 */
package app.instore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * Views of the edit_card_bottomsheet layout: the delete row (headerText), the divider and the edit row.
 */
public abstract class EditCardBottomSheetBinding extends ViewDataBinding {
  public final MafTextView headerText;

  public final View devider;

  public final MafTextView editView;

  /**
   * The subclass passes in the views it finds in the inflated layout, and ViewDataBinding receives
   * the count of observable local fields.
   */
  protected EditCardBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView headerText, View devider, MafTextView editView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.devider = devider;
    this.editView = editView;
  }

  /**
   * inflateInternal creates the binding for this layout, and attachToRoot decides whether the view
   * is added to root.
   */
  public static EditCardBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<EditCardBottomSheetBinding>inflateInternal(inflater, R.layout.edit_card_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
