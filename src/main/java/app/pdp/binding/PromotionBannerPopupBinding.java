/*
 * Binds the promotion banner popup layout to a PromotionBanner. The popup title is shown through
 * TextViewBindingAdapter.setText and the popup description through
 * PromoBannerBottomSheetFragment.setHtmlText. setPromotionBanner stores the banner in the base
 * field, marks bit 0x1 dirty and requests a rebind, while invalidateAll marks bit 0x2.
 * executeBindings takes a snapshot of the flags and clears them under the lock, then reads both
 * strings from the banner and pushes them to the two text views when either bit is set.
 */
package app.pdp.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.feature.pdp.R;
import com.jalladex.carrefouruae.feature.pdp.domain.model.PromotionBanner;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

import app.tornenor.PromoBannerBottomSheetFragment;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldatec.identity.BR;

public class PromotionBannerPopupBinding extends PromotionBannerPopupBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Only the close icon (slot 3) and the learn-more text (slot 4) are found by id. Slots 0 to 2
   * (root, description and title) are found through their layout tags, which is why the
   * constructor clears those three tags.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBannerDetailClose, 3);
    sViewsWithIds.put(R.id.tvLearnMore, 4);
  }

  /**
   * Bit 0x1 marks a newly set banner and bit 0x2 marks a full invalidation. The initial all-ones
   * value is replaced by the constructor's invalidateAll.
   */
  private long mDirtyFlags = -1L;

  public PromotionBannerPopupBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private PromotionBannerPopupBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (MafTextView) bindings[4]
        , (MafTextView) bindings[2]
        , (MafTextView) bindings[1]
    );
    // Clears the tags mapBindings used to locate the root, description and title views once they
    // have been assigned to the base fields.
    this.root.setTag(null);
    this.descriptionText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the invalidate bit is set here. executeBindings still refreshes both texts, because
      // its mask includes this bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than promotionBanner leaves variableSet false, so the caller can tell that the
    // variable does not belong to this layout.
    if (BR.promotionBanner == variableId) {
      setPromotionBanner((PromotionBanner) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPromotionBanner(@Nullable PromotionBanner promotionBanner) {
    this.mPromotionBanner = promotionBanner;
    synchronized(this) {
      // Setting the bit under the lock keeps it from being lost if executeBindings is reading and
      // clearing the flags on another thread at the same moment.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that the promotionBanner property changed before the
    // rebind is scheduled.
    notifyPropertyChanged(BR.promotionBanner);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied into a local and zeroed in one locked step, so a change arriving during
    // this pass sets fresh bits and is handled in a later pass.
    long dirtyFlags = 0;
    String getPopupTitlePromotionBanner = null;
    String getPopupDescPromotionBanner = null;

    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PromotionBanner promotionBanner = mPromotionBanner;
    // Mask 0x3 covers both bits, so either a new banner or invalidateAll triggers a read. For
    // example, flags of 0x1 give 0x1 & 0x3 = 1, which is nonzero, so the banner is read.
    if ((dirtyFlags & 0x3) != 0) {
      // With a null banner both strings stay null, and null is what the two text setters receive.
      if (promotionBanner != null) {
        // read promotionBanner.popupDesc
        getPopupDescPromotionBanner = promotionBanner.getPopupDesc();
        // read promotionBanner.popupTitle
        getPopupTitlePromotionBanner = promotionBanner.getPopupTitle();
      }
    }
    if ((dirtyFlags & 0x3) != 0) {
      // The description goes through the fragment's static setHtmlText, while the title uses the
      // plain TextViewBindingAdapter.setText.
      PromoBannerBottomSheetFragment.setHtmlText(this.descriptionText, getPopupDescPromotionBanner);
      TextViewBindingAdapter.setText(this.titleText, getPopupTitlePromotionBanner);
    }
  }
}
