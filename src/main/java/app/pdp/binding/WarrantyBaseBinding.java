package app.pdp.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

/**
 * A row of the extended warranty list (item_extended_warranty): the row container, the selectable
 * warranty box, its price and its years texts; highlighted and showDetails are the values the
 * layout reads.
 */
public abstract class WarrantyBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lvParent;

  @NonNull
  public final LinearLayout warrantyParent;

  @NonNull
  public final MafTextView primaryText;

  @NonNull
  public final MafTextView secondaryText;

  @Bindable
  protected Boolean highlighted;

  @Bindable
  protected Boolean showDetails;

  protected WarrantyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lvParent, LinearLayout warrantyParent, MafTextView primaryText,
      MafTextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvParent = lvParent;
    this.warrantyParent = warrantyParent;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  public abstract void setHighlighted(@Nullable Boolean highlighted);

  @Nullable
  public Boolean getHighlighted() {
    return highlighted;
  }

  public abstract void setShowDetails(@Nullable Boolean showDetails);

  @Nullable
  public Boolean getShowDetails() {
    return showDetails;
  }
}
