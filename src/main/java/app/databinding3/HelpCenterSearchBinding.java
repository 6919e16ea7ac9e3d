/*
 * Declares the views of a help center search screen, including two RecyclerViews for results and
 * suggestions and four text views, plus a SearchResults variable. The view references are fixed at
 * construction; the variable is set only through the abstract setSearchResults, which a concrete
 * subclass implements.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.data.model.helpcenter.SearchResults;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class HelpCenterSearchBinding extends ViewDataBinding {
  @NonNull
  public final SectionListBinding2 headerLayout;

  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final RecyclerView suggestionsList;

  @NonNull
  public final MafTextView emptyText;

  @NonNull
  public final MafTextView footerText;

  @NonNull
  public final MafTextView hintText;

  /**
   * Nothing in this class assigns searchResults, and the setter accepts null, so readers must
   * handle a null value.
   */
  protected SearchResults searchResults;

  protected HelpCenterSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SectionListBinding2 headerLayout, MafTextView titleText, RecyclerView resultsList,
      RecyclerView suggestionsList, MafTextView emptyText, MafTextView footerText,
      MafTextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.resultsList = resultsList;
    this.suggestionsList = suggestionsList;
    this.emptyText = emptyText;
    this.footerText = footerText;
    this.hintText = hintText;
  }

  public abstract void setSearchResults(@Nullable SearchResults searchResults);
}
