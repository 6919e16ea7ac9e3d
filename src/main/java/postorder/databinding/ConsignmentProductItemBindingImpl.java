/*
 * Binds a consignment product row by recording which inputs changed in the bit mask mDirtyFlags,
 * then pushing only the affected values into the views when executeBindings runs. Each
 * flag-setting setter stores its value, sets its bit, notifies observers and requests a rebind,
 * and setVariable routes generic variable ids to those setters. executeBindings takes a copy of
 * the mask and clears it under the lock, derives visibilities, then runs only the view updates
 * whose bits overlap the copy. Bit 0x2000 is the full-invalidation bit and appears in every check,
 * so invalidateAll refreshes every view.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.RecyclerBindings;


import orders.ui.OrderBindingsKt;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.cysanex.base.utils.TextViewBindingsKt;
import com.teldatec.features.postorder.R;
import com.teldatec.features.postorder.data.models.orderhistory.Item;

public class ConsignmentProductItemBindingImpl extends ConsignmentProductItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps views that have an id but no binding expression to their slots in the bindings array:
    // the end barrier goes to 7 and the quantity label to 8, after the tagged bound views in slots
    // 0 to 6.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier_end, 7);
    sViewsWithIds.put(R.id.tv_quantity_product, 8);
  }

  public ConsignmentProductItemBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // mapBindings scans the hierarchy into an array of 9 slots, one per located view, which the
    // private constructor casts into fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ConsignmentProductItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields are tracked, which is why onFieldChange returns false. Slot 0 is the
    // root ConstraintLayout, and slots 1 to 6 are the bound views.
    super(bindingComponent, root, 0
        , (Barrier) bindings[7]
        , (ConstraintLayout) bindings[0]
        , (MafTextView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[6]
        , (MafTextView) bindings[3]
        , (MafTextView) bindings[5]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[8]
        );
    // Clears the binding tags that mapBindings used to locate these views.
    this.cplChild.setTag(null);
    this.consignmentProductItemTitle.setTag(null);
    this.ivIcon.setTag(null);
    this.ivItem.setTag(null);
    this.tvCancelledQuantity.setTag(null);
    this.tvNote.setTag(null);
    this.tvDiscount.setTag(null);
    setRootTag(root);
    // Schedules the first full bind, so the views show the initial values before any setter is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // Replaces the mask with only the full-invalidation bit. The constructor's call here
            // overwrites the all-ones starting value.
            mDirtyFlags = 0x2000L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including 0x2000 after invalidateAll, means executeBindings still has work to
      // do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for ids this layout does not declare, so the caller can tell the value was not
    // applied. A null passed for a boolean variable throws NullPointerException when the Boolean
    // is unboxed.
    boolean variableSet = true;
    if (com.teldatec.identity.BR.expandable == variableId) {
      setExpandable((Boolean) variable);
    }
    else if (com.teldatec.identity.BR.item == variableId) {
      setItem((Item) variable);
    }
    else if (com.teldatec.identity.BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (com.teldatec.identity.BR.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else if (com.teldatec.identity.BR.highlighted == variableId) {
      setHighlighted((Boolean) variable);
    }
    else if (com.teldatec.identity.BR.showDiscount == variableId) {
      setShowDiscount((Boolean) variable);
    }
    else if (com.teldatec.identity.BR.checked == variableId) {
      setChecked((Boolean) variable);
    }
    else if (com.teldatec.identity.BR.removable == variableId) {
      setRemovable((Boolean) variable);
    }
    else if (com.teldatec.identity.BR.unitPrice == variableId) {
      setUnitPrice((Double) variable);
    }
    else if (com.teldatec.identity.BR.price == variableId) {
      setPrice((Double) variable);
    }
    else if (com.teldatec.identity.BR.note == variableId) {
      setNote((String) variable);
    }
    else if (com.teldatec.identity.BR.total == variableId) {
      setTotal((Double) variable);
    }
    else if (com.teldatec.identity.BR.badgeText == variableId) {
      setBadgeText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Each flag-setting setter follows the same order: store the value, set its bit under the lock,
   * notify property observers, then request a rebind. This way the next executeBindings sees the
   * new value together with its bit.
   */
  @Override
  public void setExpandable(boolean Expandable) {
    this.mExpandable = Expandable;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.expandable);
    super.requestRebind();
  }

  @Override
  public void setItem(Item Item) {
    this.mItem = Item;
  }

  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.title);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.subtitle);
    super.requestRebind();
  }

  @Override
  public void setHighlighted(boolean Highlighted) {
    this.mHighlighted = Highlighted;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.highlighted);
    super.requestRebind();
  }

  @Override
  public void setShowDiscount(boolean ShowDiscount) {
    this.mShowDiscount = ShowDiscount;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.showDiscount);
    super.requestRebind();
  }

  @Override
  public void setChecked(boolean Checked) {
    this.mChecked = Checked;
  }

  @Override
  public void setRemovable(boolean Removable) {
    this.mRemovable = Removable;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.removable);
    super.requestRebind();
  }

  @Override
  public void setUnitPrice(Double UnitPrice) {
    this.mUnitPrice = UnitPrice;
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.unitPrice);
    super.requestRebind();
  }

  @Override
  public void setPrice(Double Price) {
    this.mPrice = Price;
    synchronized(this) {
      mDirtyFlags |= 0x200L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.price);
    super.requestRebind();
  }

  @Override
  public void setTotal(Double Total) {
    this.mTotal = Total;
    synchronized(this) {
      mDirtyFlags |= 0x800L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.total);
    super.requestRebind();
  }

  @Override
  public void setBadgeText(String BadgeText) {
    // Writes mBadge, which executeBindings reads as badgeText, and sets bit 0x1000.
    this.mBadge = BadgeText;
    synchronized(this) {
      mDirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.badgeText);
    super.requestRebind();
  }

  @Override
  public void setNote(String Note) {
    // The note value feeds the icon image load in executeBindings, not the tvNote text; tvNote
    // shows the badge.
    this.mNote = Note;
    synchronized(this) {
      mDirtyFlags |= 0x400L;
    }
    notifyPropertyChanged(com.teldatec.identity.BR.note);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable objects are registered, so no field change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy then clear under the lock, so a setter running during binding sets a fresh bit that
      // triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean expandable = mExpandable;
    String title = mTitle;
    String subtitle = mSubtitle;
    boolean highlighted = mHighlighted;
    boolean showDiscount = mShowDiscount;
    boolean removable = mRemovable;
    Double unitPrice = mUnitPrice;
    Double price = mPrice;
    String note = mNote;
    Double total = mTotal;
    String badgeText = mBadge;
    int highlightedVisibility = 0;
    int showDiscountVisibility = 0;
    int badgeVisibility = 0;

    // A change to highlighted (bit 0x10) or a full invalidation recomputes ivItem's visibility.
    // True gives VISIBLE and false gives GONE, which also removes the view's space from the
    // layout.
    if ((dirtyFlags & 0x2010L) != 0) {
        if ((dirtyFlags & 0x2010L) != 0) {
            dirtyFlags |= highlighted ? 0x8000L : 0x4000L;
        }
        highlightedVisibility = highlighted ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x2020L) != 0) {
        if ((dirtyFlags & 0x2020L) != 0) {
            dirtyFlags |= showDiscount ? 0x20000L : 0x10000L;
        }
        showDiscountVisibility = showDiscount ? View.VISIBLE : View.GONE;
    }
    if ((dirtyFlags & 0x3000L) != 0) {
        // The badge view shows for any non-null text and is GONE only for null.
        boolean hasBadge = badgeText != null;
        if ((dirtyFlags & 0x3000L) != 0) {
            dirtyFlags |= hasBadge ? 0x80000L : 0x40000L;
        }
        badgeVisibility = hasBadge ? View.VISIBLE : View.GONE;
    }
    // Mask 0x2b85 combines the bits of expandable, title, removable, unitPrice, price and total
    // with the invalidation bit. A change to any one of the six therefore reformats the title with
    // all six current values. For example, setPrice sets 0x200, and 0x200 & 0x2b85 is 0x200, which
    // is non-zero.
    if ((dirtyFlags & 0x2b85L) != 0) {
        OrderBindingsKt.setPriceWithStrike(this.consignmentProductItemTitle, unitPrice, total, price, title, expandable, removable);
    }
    if ((dirtyFlags & 0x2400L) != 0) {
        // Mask 0x2400 is the note bit plus the invalidation bit; the note string is handed to
        // loadImage for ivIcon.
        RecyclerBindings.loadImage(this.ivIcon, note);
    }
    if ((dirtyFlags & 0x2010L) != 0) {
        this.ivItem.setVisibility(highlightedVisibility);
    }
    if ((dirtyFlags & 0x2008L) != 0) {
        // Subtitle, bit 0x8, becomes the text of tvCancelledQuantity through setTextSafely.
        TextViewBindingsKt.setTextSafely(this.tvCancelledQuantity, subtitle);
    }
    if ((dirtyFlags & 0x3000L) != 0) {
        // tvNote's text and visibility change together from the badge, so a null badge sets null
        // text and hides the view.
        TextViewBindingAdapter.setText(this.tvNote, badgeText);
        this.tvNote.setVisibility(badgeVisibility);
    }
    if ((dirtyFlags & 0x2020L) != 0) {
        // showDiscount, bit 0x20, controls only tvDiscount's visibility.
        this.tvDiscount.setVisibility(showDiscountVisibility);
    }
  }

  /**
   * Starts as all ones, but the constructor's invalidateAll narrows it to 0x2000 before the first
   * bind.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
