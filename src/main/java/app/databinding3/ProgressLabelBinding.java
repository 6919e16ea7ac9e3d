/*
 * Base for a label-with-progress binding that holds a MafTextView, a ProgressBar and the amount,
 * count, loading and text values a subclass binds. Subclasses implement the loading, text and
 * count setters, while amount has no setter declared here.
 */
package app.databinding3;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProgressLabelBinding extends ViewDataBinding {
  public final MafTextView titleView;

  public final ProgressBar progressBar;

  protected Double amount;

  protected Integer count;

  protected Boolean loading;

  protected String text;

  protected ProgressLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleView, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.progressBar = progressBar;
  }

  public abstract void setLoading(Boolean loading);

  public abstract void setText(String text);

  public abstract void setCount(Integer count);
}
