/*
 * Abstract data binding for a section card with a header text, an info row and a list of items.
 * Its static inflate methods create the concrete binding from the section_custom_row_layout
 * layout; the three-argument form supplies the default component and calls the deprecated
 * four-argument form.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SectionCustomRowBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardRoot;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout llInfoLayout;

  @NonNull
  public final MafTextView headerView;

  /**
   * Arguments are positional in the order card, list, info row, header; all four have different
   * types, so a wrong order fails to compile.
   */
  protected SectionCustomRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardRoot, RecyclerView itemsList, LinearLayout llInfoLayout, MafTextView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRoot = cardRoot;
    this.itemsList = itemsList;
    this.llInfoLayout = llInfoLayout;
    this.headerView = headerView;
  }

  @NonNull
  public static SectionCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SectionCustomRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns its binding cast to this type.
    return ViewDataBinding.<SectionCustomRowBinding>inflateInternal(inflater, R.layout.section_custom_row_layout, root, attachToRoot, component);
  }
}
