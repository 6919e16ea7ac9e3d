/*
 * Holds seven MafTextView labels and six bindable values: title, subtitle, price, a Boolean
 * visibility flag, a note and an int column count. Each value is written through an abstract
 * setter and read back through the getter of its field. Because the setters are abstract, a
 * concrete subclass must store the value in the field for the getters to return it.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SevenTextBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView labelOne;

  @NonNull
  public final MafTextView labelTwo;

  @NonNull
  public final MafTextView labelThree;

  @NonNull
  public final MafTextView labelFour;

  @NonNull
  public final MafTextView labelFive;

  @NonNull
  public final MafTextView labelSix;

  @NonNull
  public final MafTextView labelSeven;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected String price;

  /**
   * Boxed Boolean, so getVisible can return null; callers using it as a condition must handle that
   * case.
   */
  @Bindable
  protected Boolean isVisible;

  @Bindable
  protected String note;

  /**
   * A primitive int, so getColumnCount returns 0 before any set rather than null.
   */
  @Bindable
  protected int columnCount;

  protected SevenTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView labelOne, MafTextView labelTwo, MafTextView labelThree, MafTextView labelFour,
      MafTextView labelFive, MafTextView labelSix, MafTextView labelSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setPrice(@Nullable String price);

  /**
   * Named setVisible, not setIsVisible, to pair with the getVisible getter for the isVisible
   * field.
   */
  public abstract void setVisible(@Nullable Boolean isVisible);

  public abstract void setNote(@Nullable String note);

  public abstract void setColumnCount(int columnCount);

  // Getters of the variables, which SubscriptionFooterView sets as Kotlin properties.
  @Nullable
  public String getTitle() {
    return title;
  }

  @Nullable
  public String getSubtitle() {
    return subtitle;
  }

  @Nullable
  public String getPrice() {
    return price;
  }

  @Nullable
  public Boolean getVisible() {
    return isVisible;
  }

  @Nullable
  public String getNote() {
    return note;
  }

  public int getColumnCount() {
    // Returns the stored int directly; no boxing or null check is involved.
    return columnCount;
  }
}
