package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Every field is the binding of an included layout rather than a view. firstRowBinding and
 * secondRowBinding share a type, so their arguments can swap silently.
 */
public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SectionListBinding2 headerBinding;
  @NonNull
  public final ListSectionBinding firstRowBinding;
  @NonNull
  public final ListSectionBinding secondRowBinding;
  @NonNull
  public final RecyclerListBinding errorBinding;
  @NonNull
  public final TextBinding footerBinding;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SectionListBinding2 headerBinding, ListSectionBinding firstRowBinding,
      ListSectionBinding secondRowBinding, RecyclerListBinding errorBinding,
      TextBinding footerBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerBinding = headerBinding;
    this.firstRowBinding = firstRowBinding;
    this.secondRowBinding = secondRowBinding;
    this.errorBinding = errorBinding;
    this.footerBinding = footerBinding;
  }
}
