/*
 * Holds the delete and dismiss buttons and the item-count text of the selection footer and
 * inflates that layout into a binding. Subclasses find the views and pass them to the constructor,
 * which only stores them. No bound variables are declared.
 */
package app.cart.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.cart.R;

public abstract class SelectionFooterBinding extends ViewDataBinding {

@NonNull
public final MafButton deleteButton;

@NonNull
public final MafButton dismissButton;

@NonNull
public final MafTextView itemCountText;

/**
 * The order is delete, dismiss, then count text, and subclasses must pass the views in that order.
 */
protected SelectionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
  , MafButton deleteButton
  , MafButton dismissButton
  , MafTextView itemCountText
) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.dismissButton = dismissButton;
    this.itemCountText = itemCountText;
}

  @NonNull
    public static SelectionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default binding component from DataBindingUtil.
      return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
  @NonNull
  @Deprecated
  public static SelectionFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.view_selection_footer into the parent, attaching only when
        // attachToRoot is true, and casts the result to this binding type. The three-argument
        // overload still calls this deprecated one.
        return (SelectionFooterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_selection_footer, root, attachToRoot, component);
    }
}
