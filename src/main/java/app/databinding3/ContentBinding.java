package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Every field is the binding of an included layout rather than a view. servicesBinding and
 * topicsBinding share a type, so their arguments can swap silently.
 */
public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final SectionListBinding2 topArticlesBinding;
  @NonNull
  public final ListSectionBinding servicesBinding;
  @NonNull
  public final ListSectionBinding topicsBinding;
  @NonNull
  public final RecyclerListBinding popularSolutionsBinding;
  @NonNull
  public final TextBinding welcomeBinding;

  protected ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SectionListBinding2 topArticlesBinding, ListSectionBinding servicesBinding,
      ListSectionBinding topicsBinding, RecyclerListBinding popularSolutionsBinding,
      TextBinding welcomeBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topArticlesBinding = topArticlesBinding;
    this.servicesBinding = servicesBinding;
    this.topicsBinding = topicsBinding;
    this.popularSolutionsBinding = popularSolutionsBinding;
    this.welcomeBinding = welcomeBinding;
  }
}
