/*
 * Abstract data-binding holder for a substitution panel with an action button, counter, progress
 * bar, pager and several text labels. Its constructor only stores the views a subclass passes in.
 * Its thirteen variables are Strings or boxed Boolean and Integer fields, and each is changed
 * through an abstract setter that the subclass implements.
 */
package postorder.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.jalladex.carrefouruae.landeria.counter.CounterView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.jalladex.carrefouruae.landeria.progressbar.SubstitutionProgressBar;

public abstract class SubstitutionBinding extends ViewDataBinding {
  // views
  public final MafButton actionButton;

  public final MafTextView actionLabel;

  public final CounterView counterView;

  public final ImageView iconView;

  public final RelativeLayout headerLayout;

  public final MafTextView pricesNoteText;

  public final MafTextView subtitleText;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameContainer;

  public final SubstitutionProgressBar progressBar;

  public final MafTextView labelOne;

  public final MafTextView labelTwo;

  public final MafTextView labelThree;

  public final MafTextView labelFour;

  public final MafTextView labelFive;

  public final ViewPager2 pager;

  // variables
  protected String mButtonLabel;

  /**
   * Boolean and Integer variables are boxed, so each can hold null as well as a value until its
   * setter is called.
   */
  protected Boolean mLoading;

  protected Boolean mExpanded;

  protected Integer mPageIndex;

  protected String mTitle;

  /**
   * quantityLimit, progressMax and progressValue are separate Integers with no bounds applied in
   * this class; any range handling lies with the subclass that binds them.
   */
  protected Integer mQuantityLimit;

  protected String mSubtitle;

  protected Integer mProgressMax;

  protected Integer mProgressValue;

  protected Boolean mShowCounter;

  protected String mMessage;

  protected Boolean mEnabled;

  protected Boolean mVisible;

  /**
   * Views are matched to fields only by position. The five labels, pricesNoteText and subtitleText
   * share one type, so swapping arguments still compiles but wires the wrong view.
   */
  protected SubstitutionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafButton actionButton, MafTextView actionLabel, CounterView counterView, ImageView iconView,
      RelativeLayout headerLayout, MafTextView pricesNoteText, MafTextView subtitleText,
      ConstraintLayout contentLayout, FrameLayout frameContainer, SubstitutionProgressBar progressBar,
      MafTextView labelOne, MafTextView labelTwo, MafTextView labelThree, MafTextView labelFour,
      MafTextView labelFive, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionLabel = actionLabel;
    this.counterView = counterView;
    this.iconView = iconView;
    this.headerLayout = headerLayout;
    this.pricesNoteText = pricesNoteText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.frameContainer = frameContainer;
    this.progressBar = progressBar;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    // Every view field is final and assigned once here, so a binding cannot be pointed at
    // different views after construction.
    this.pager = pager;
  }
  // variable setters
  public abstract void setButtonLabel(String buttonLabel);
  public abstract void setLoading(Boolean loading);
  public abstract void setExpanded(Boolean expanded);
  public abstract void setPageIndex(Integer pageIndex);
  public abstract void setTitle(String title);
  public abstract void setQuantityLimit(Integer quantityLimit);
  public abstract void setSubtitle(String subtitle);
  public abstract void setProgressMax(Integer progressMax);
  public abstract void setProgressValue(Integer progressValue);
  public abstract void setShowCounter(Boolean showCounter);
  public abstract void setMessage(String message);
  public abstract void setEnabled(Boolean enabled);
  public abstract void setVisible(Boolean visible);
}
