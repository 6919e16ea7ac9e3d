/*
 * Inflates the text row of the categories menu and looks up its one text view once, in the private
 * constructor, so callers read a field instead of searching the tree. Instances come only from
 * inflate.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

/**
 * The views of one text category row of the categories menu (R.layout.aggregator_item).
 */
public final class AggregatorItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MafTextView text;

  private AggregatorItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
    // This lookup depends on R.id.text being inside aggregator_item.
    this.text = rootView.findViewById(R.id.text);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false, so the parent still supplies layout params.
    // It is then added by hand only when attachToParent is true and a parent is given, so a null
    // parent yields a detached row.
    View root = inflater.inflate(R.layout.aggregator_item, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new AggregatorItemBinding(root);
  }
}
