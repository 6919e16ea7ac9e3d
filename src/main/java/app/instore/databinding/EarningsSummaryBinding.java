/*
 * Binds a summary layout to four string variables and writes two of them to views. setVariable
 * routes each id to a setter, and the points and subtitle setters store the value and set a bit in
 * dirtyFlags. executeBindings later reads and clears those bits, replaces nulls with defaults, and
 * writes text into the points and total views. The constructor finds each view by its slot in the
 * array from mapBindings, whose positions come from viewsWithIds. A new binding is marked fully
 * dirty, so the first pass writes both texts.
 */
package app.instore.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.jalladex.carrefour.instore.style.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import androidx.cardview.widget.CardView;
import com.teldatec.identity.BR;

public class EarningsSummaryBinding extends EarningsBaseBinding {

  @Nullable
  private static final IncludedLayouts includes = null;

  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Maps each layout id to its slot in the bindings array. Slots 0 to 2 are not listed here; the
    // constructor reads them as the root, pointsView and totalView.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.ums_price_detail, 3);
    viewsWithIds.put(R.id.tv_you_erning, 4);
    viewsWithIds.put(R.id.refunded_value, 5);
    viewsWithIds.put(R.id.total_refunded_items, 6);
    viewsWithIds.put(R.id.total_items_tv, 7);
    viewsWithIds.put(R.id.tv_vat, 8);
    viewsWithIds.put(R.id.btn_shop_again, 9);
    viewsWithIds.put(R.id.btn_edit_details, 10);
    viewsWithIds.put(R.id.btn_add_missing, 11);
  }

  @NonNull
  private final LinearLayoutCompat rootLayout;

  /**
   * Pending-change bits: 0x1 is points, 0x2 is subtitle and 0x10 is full invalidation. Starting at
   * -1 means every bit is set until the constructor's invalidateAll replaces the value with 0x10.
   */
  private long dirtyFlags = -1L;

  public EarningsSummaryBinding(@NonNull
      DataBindingComponent bindingComponent,
      @NonNull
      View view) {
    // Asks for 12 slots, one for each index from 0 to 11 that the private constructor casts.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, viewsWithIds));
  }

  private EarningsSummaryBinding(DataBindingComponent bindingComponent, View root
      , Object[] bindings) {
    super(bindingComponent, root, 0
        , (MafTextView) bindings[11]
        , (MafTextView) bindings[10]
        , (MafTextView) bindings[9]
        , (MafTextView) bindings[5]
        , (MafTextView) bindings[1]
        , (MafTextView) bindings[7]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[6]
        , (MafTextView) bindings[8]
        , (MafTextView) bindings[4]
        , (CardView) bindings[3]
    );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    // Clears the tags on the root and on the two views that executeBindings writes to, once they
    // are mapped.
    this.rootLayout.setTag(null);
    this.pointsView.setTag(null);
    this.totalView.setTag(null);
    setRootTag(root);
    // Queues the first pass, so both texts get a value even if no setter is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x10 alone forces a full pass, because every test in executeBindings uses a mask that
      // includes it (0x11 and 0x12).
      dirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Returns false for any id other than these four, which tells the caller the variable does not
    // belong to this layout.
    if (BR.points == variableId) {
      setPointsText((String) variable);
    } else if (BR.subtitle == variableId) {
      setSubtitle((String) variable);
    } else if (BR.title == variableId) {
      setTitle((String) variable);
    } else if (BR.caption == variableId) {
      setCaption((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setTitle(@Nullable String Title) {
    this.title = Title;
  }

  public void setPointsText(@Nullable String Points) {
    this.points = Points;
    synchronized (this) {
      // Only the points bit is set, so the next pass rewrites pointsView and leaves totalView as
      // it is. The bit is set before the rebind request, so the scheduled pass sees it.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.points);
    super.requestRebind();
  }

  public void setCaption(@Nullable String Caption) {
    this.caption = Caption;
  }

  public void setSubtitle(@Nullable String Subtitle) {
    this.subtitle = Subtitle;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.subtitle);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies the pending bits and clears them under the lock. A setter that runs during this pass
    // then sets fresh bits and schedules another pass, and its change is not lost.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String points = this.points;
    java.lang.String subtitle = this.subtitle;
    java.lang.String pointsResolved = null;
    java.lang.String subtitleResolved = null;
    java.lang.String pointsFormatted = null;
    boolean pointsTextNull = false;
    boolean subtitleTextNull = false;
    android.content.res.Resources pointsViewResources = null;

    if ((dirtyFlags & 0x11L) != 0) {
      pointsTextNull = (points) == (null);
      if ((dirtyFlags & 0x11L) != 0) {
        // Bits 0x40 and 0x20 record which side of the null test was taken. They are set in the
        // local copy only and never reach the shared field.
        dirtyFlags |= pointsTextNull ? 0x40L : 0x20L;
      }
    }
    if ((dirtyFlags & 0x12L) != 0) {
      subtitleTextNull = (subtitle) == (null);
      if ((dirtyFlags & 0x12L) != 0) {
        dirtyFlags |= subtitleTextNull ? 0x100L : 0x80L;
      }
    }

    if ((dirtyFlags & 0x11L) != 0) {
      if (pointsTextNull) {
        // Null points become "0" before formatting, so the format call never gets a null argument;
        // a points value of "120" is passed on as "120".
        pointsResolved = "0";
      } else {
        pointsResolved = points;
      }
    }
    if ((dirtyFlags & 0x12L) != 0) {
      if (subtitleTextNull) {
        // A null subtitle becomes an empty string, which clears any earlier text in totalView.
        subtitleResolved = "";
      } else {
        subtitleResolved = subtitle;
      }
    }
    if ((dirtyFlags & 0x11L) != 0) {
      pointsViewResources = pointsView.getResources();
    }

    if ((dirtyFlags & 0x11L) != 0) {
      // Formats the resolved points through the instore_share_pts string resource, using
      // pointsView's own Resources object.
      pointsFormatted = pointsViewResources.getString(R.string.instore_share_pts, pointsResolved);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      TextViewBindingAdapter.setText(this.pointsView, pointsFormatted);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      TextViewBindingAdapter.setText(this.totalView, subtitleResolved);
    }
  }
}
