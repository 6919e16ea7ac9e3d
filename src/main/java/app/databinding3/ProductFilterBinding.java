/*
 * Holds a title, four labels, a list, a footer and an edit control, plus eight variables of the
 * layout. Each variable has an abstract setter that a subclass implements by storing into the
 * matching protected field. The getters return whatever was last stored there, so the setters and
 * getters share this state.
 */
package app.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ProductFilterBinding extends ViewDataBinding {
  @NonNull
  public final MafTextView titleText;

  @NonNull
  public final MafTextView labelOne;

  @NonNull
  public final MafTextView labelTwo;

  @NonNull
  public final MafTextView labelThree;

  @NonNull
  public final MafTextView labelFour;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MafTextView footerText;

  @NonNull
  public final MafTextView editButton;

  protected String mTitle;

  /**
   * Boxed, so three states are possible: null, true or false; mVisibleTwo, mSelected and mChecked
   * work the same way.
   */
  protected Boolean mVisibleOne;

  protected Boolean mVisibleTwo;

  /**
   * Primitive, so before any set it reads as 0 and cannot be null.
   */
  protected int mPosition;

  /**
   * Primitive, so before any set it reads as false.
   */
  protected boolean mEnabled;

  protected Boolean mSelected;

  protected Boolean mChecked;

  protected String mSubtitle;

  protected ProductFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MafTextView titleText, MafTextView labelOne, MafTextView labelTwo, MafTextView labelThree,
      MafTextView labelFour, RecyclerView recyclerView, MafTextView footerText,
      MafTextView editButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.recyclerView = recyclerView;
    this.footerText = footerText;
    this.editButton = editButton;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setVisibleOne(@Nullable Boolean visibleOne);

  public abstract void setVisibleTwo(@Nullable Boolean visibleTwo);

  /**
   * Takes a primitive int, so a caller cannot pass null the way it can for the boxed setters.
   */
  public abstract void setPosition(int position);

  public abstract void setSelected(@Nullable Boolean selected);

  public abstract void setEnabled(boolean enabled);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setChecked(@Nullable Boolean checked);

  // Getters of the variables, which SubscribedBasketView sets as Kotlin properties.
  @Nullable
  public String getTitle() {
    // Returns null until setTitle has stored a value, because the field starts as null.
    return mTitle;
  }

  @Nullable
  public Boolean getVisibleOne() {
    return mVisibleOne;
  }

  @Nullable
  public Boolean getVisibleTwo() {
    return mVisibleTwo;
  }

  public int getPosition() {
    // Returns 0 before setPosition is called, for example for a freshly inflated binding.
    return mPosition;
  }

  public boolean getEnabled() {
    // Returns false before setEnabled is called.
    return mEnabled;
  }

  @Nullable
  public Boolean getSelected() {
    return mSelected;
  }

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

  @Nullable
  public Boolean getChecked() {
    // Can return null, true or false, since mChecked is boxed.
    return mChecked;
  }
}
