/*
 * Inflates the image row of the categories menu and looks up its image and title once, in the
 * private constructor, so callers read fields instead of calling findViewById again. Instances
 * come only from inflate, and getRoot hands back the inflated root.
 */
package app.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.components.R;

/**
 * The views of one image category row of the categories menu (R.layout.aggregator_item_v2).
 */
public final class AggregatorItemBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View rootLayout;

  @NonNull
  public final ImageView menuImage;

  @NonNull
  public final MafTextView menuTitle;

  private AggregatorItemBinding2(@NonNull View rootView) {
    this.rootView = rootView;
    // rootLayout and rootView are the same object, the root of aggregator_item_v2, so either field
    // reaches the whole row.
    this.rootLayout = rootView;
    // Both lookups depend on R.id.menu_image and R.id.menu_title being inside the inflated layout.
    this.menuImage = rootView.findViewById(R.id.menu_image);
    this.menuTitle = rootView.findViewById(R.id.menu_title);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AggregatorItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The row is added to it only when
    // attachToParent is true and the parent is not null.
    View root = inflater.inflate(R.layout.aggregator_item_v2, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new AggregatorItemBinding2(root);
  }
}
