/*
 * Concrete binding for a card with title, subtitle, amount and footer text, plus a model that
 * handles clicks. Each setter stores its value in the superclass field, sets its own dirty bit
 * (footer 0x1, subtitle 0x2, model 0x4, title 0x8, amount 0x10) and requests a rebind;
 * invalidateAll sets 0x20 for a full refresh. executeBindings then updates only the views whose
 * bit or 0x20 is set and hides the subtitle and footer when their text is empty. It also attaches
 * two click listeners that route through _internalCallbackOnClick to the model.
 */
package app.instore.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import com.teldatec.identity.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickActions;
import instore.ui.InstoreAlertDialog;

public class PromoCardBinding extends SummaryTextBinding implements ClickActions.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * A null id table means every view is located through its binding tag rather than by id.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  // views
  private final CardView cardRoot;
  // listeners
  private final View.OnClickListener onIncrementClickListener;
  /**
   * Both listeners are created once in the constructor with a fixed source id (1 and 2), which
   * _internalCallbackOnClick switches on.
   */
  private final View.OnClickListener onDecrementClickListener;

  public PromoCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PromoCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 1 to 4 hold the four text views and are passed in the order the superclass constructor
    // expects; slot 0 is the CardView root, kept here.
    super(bindingComponent, root, 0
      , (MafTextView) bindings[3]
      , (MafTextView) bindings[4]
      , (MafTextView) bindings[2]
      , (MafTextView) bindings[1]
      );
    this.subtitleView.setTag(null);
    this.amountView.setTag(null);
    this.cardRoot = (CardView) bindings[0];
    this.cardRoot.setTag(null);
    this.titleView.setTag(null);
    this.footerView.setTag(null);
    setRootTag(root);
    // listeners
    onIncrementClickListener = new ClickActions(this, 1);
    onDecrementClickListener = new ClickActions(this, 2);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 lies above every setter bit and is included in each mask that executeBindings checks,
      // so this forces every view to refresh.
      mDirtyFlags = 32l;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View view) {
    switch(sourceId) {
      case 1: {
        // Copying the field into a local keeps the null check and the call on the same object,
        // even if setModel runs in between.
        InstoreAlertDialog model = this.model;
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.handleNegativeClick();
        }
        break;
      }
      case 2: {
        InstoreAlertDialog model = this.model;
        boolean modelJavaLangObjectNull = (model) != (null);
        if (modelJavaLangObjectNull) {
          model.handlePositiveClick();
        }
        break;
      }
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The casts are unchecked: a non-String for a text variable or a non-InstoreAlertDialog for
    // model throws ClassCastException, and unknown ids return false.
    if (BR.footer == variableId) {
      setFooter((java.lang.String) variable);
    } else if (BR.subtitle == variableId) {
      setSubtitle((java.lang.String) variable);
    } else if (BR.model == variableId) {
      setModel((InstoreAlertDialog) variable);
    } else if (BR.title == variableId) {
      setTitle((java.lang.String) variable);
    } else if (BR.amount == variableId) {
      setAmount((java.lang.String) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public void setModel(InstoreAlertDialog Model) {
    // Bit 0x4 is never tested in executeBindings. onClick reads model at click time, so no view
    // needs refreshing.
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setTitle(java.lang.String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(java.lang.String Subtitle) {
    this.subtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }
  @Override
  public void setAmount(java.lang.String Amount) {
    this.amount = Amount;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.amount);
    super.requestRebind();
  }
  @Override
  public void setFooter(java.lang.String Footer) {
    this.footer = Footer;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.footer);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy-and-clear under the lock, so setters that race with this pass keep their bits for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String footer = this.footer;
    java.lang.String subtitle = this.subtitle;
    java.lang.String title = this.title;
    java.lang.String amount = this.amount;
    boolean footerEmpty = false;
    int viewVISIBLEViewGONE0 = 0;
    boolean subtitleEmpty = false;
    int viewVISIBLEViewGONE1 = 0;

    // Mask 0x21 is the footer bit plus the full-refresh bit. Example: after only setFooter(""),
    // flags are 0x1, TextUtils.isEmpty returns true and the footer becomes GONE; after
    // setFooter("Paid") it is VISIBLE.
    if ((dirtyFlags & 0x21L) != 0) {
      footerEmpty = TextUtils.isEmpty(footer);
      if((dirtyFlags & 0x21L) != 0) {
        if(footerEmpty) {
          dirtyFlags |= 0x80L;
        }
        else {
          dirtyFlags |= 0x40L;
        }
      }
       viewVISIBLEViewGONE0 = footerEmpty ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 0x22L) != 0) {
      // Null and empty subtitles both count as empty and hide the view.
      subtitleEmpty = TextUtils.isEmpty(subtitle);
      if((dirtyFlags & 0x22L) != 0) {
        if(subtitleEmpty) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
       viewVISIBLEViewGONE1 = subtitleEmpty ? View.GONE : View.VISIBLE;
    }
    // Listeners are attached only on a full refresh, since they are fixed at construction and
    // never change.
    if ((dirtyFlags & 0x20L) != 0) {
      this.subtitleView.setOnClickListener(onIncrementClickListener);
      this.amountView.setOnClickListener(onDecrementClickListener);
    }
    if ((dirtyFlags & 0x22L) != 0) {
      this.subtitleView.setVisibility(viewVISIBLEViewGONE1);
      TextViewBindingAdapter.setText(this.subtitleView, subtitle);
    }
    // Amount and title have no visibility rule, and a null value goes to setText unchanged.
    if ((dirtyFlags & 0x30L) != 0) {
      TextViewBindingAdapter.setText(this.amountView, amount);
    }
    if ((dirtyFlags & 0x28L) != 0) {
      TextViewBindingAdapter.setText(this.titleView, title);
    }
    // The footer's visibility comes from the value computed in the first footer block and is set
    // before its text.
    if ((dirtyFlags & 0x21L) != 0) {
      this.footerView.setVisibility(viewVISIBLEViewGONE0);
      TextViewBindingAdapter.setText(this.footerView, footer);
    }
  }
}
