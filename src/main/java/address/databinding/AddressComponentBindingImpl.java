/*
 * Connects an address form layout to its typed handles and applies an input rule to eight numbered
 * text fields. The public constructor has mapBindings walk the inflated tree into a 35-slot array,
 * using a table of included layouts and a table of view ids, and the private constructor casts
 * each slot into the base class's fields. Rebinding runs on a dirty-bit word: invalidateAll marks
 * a full rebind, callbacks from the three nested bindings set their own bits, and executeBindings
 * takes and clears the word under a lock before doing the work. No layout variables are stored.
 */
package address.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldatec.identity.BR;
import app.sharedui.LoaderViewBinding;
import com.jalladex.carrefouruae.address.R;
import com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel;
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation;
import com.jalladex.carrefouruae.landeria.edittext.email_mobile_edittext.PhoneNumberInputView;
import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.gms.maps.MapView;

public class AddressComponentBindingImpl extends AddressComponentBinding {
  /**
   * Says which slot hosts which included layout and where each included binding lands; filled once
   * in the static block.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view resource ids to their slot in the bindings array, for views that are found by id.
   */
  private static final SparseIntArray sViewsWithIds;

  // Latin letters, digits, Arabic letters and digits, and Georgian letters
  private static final String ALPHA_NUMERIC_REGEX =
          "^[A-Za-z0-9 ,.\u0621-\u064a\u0660-\u0669 \u10d0\u10d1\u10d2\u10d3\u10d4\u10d5\u10d6\u10d7\u10d8\u10d9\u10da\u10db\u10dc\u10dd\u10de\u10df\u10e0\u10e1\u10e2\u10e3\u10e4\u10e5\u10e6\u10e7\u10e8\u10e9\u10ea\u10eb\u10ec\u10ed\u10ee\u10ef\u10f0\u10f2\u10f1\u10f3\u10f4\u10f5\u10f6]+$";

  // bit 0: toolbar, bit 1: zone number, bit 2: progress bar, bit 3: full rebind
  private long mDirtyFlags = -1;
  /**
   * The ConstraintLayout in slot 1, inside the scroll view in slot 0; it is kept only so its
   * binding tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  static {
    // 35 slots cover indices 0 to 34 and must equal the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(35);
    // Slot 1 hosts the toolbar include, whose binding goes to slot 13; in the same way, slot 2
    // hosts the zone number layout (slot 14) and slot 11 hosts the progress bar (slot 15).
    sIncludes.setIncludes(1, new String[]{"address_component_bottom_sheet_toolbar"},
            new int[]{13}, new int[]{R.layout.address_component_bottom_sheet_toolbar});
    sIncludes.setIncludes(2, new String[]{"layout_zone_number_for_address_cx"},
            new int[]{14}, new int[]{R.layout.layout_zone_number_for_address_cx});
    sIncludes.setIncludes(11, new String[]{"layout_progress_bar"},
            new int[]{15}, new int[]{com.cysanex.base.R.layout.layout_progress_bar});
    // Slots 12 and 16 to 34 are found by id; slots 0 to 11 are found by binding tag, which is why
    // the constructor clears those tags afterwards.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.error_layout, 12);
    sViewsWithIds.put(R.id.mapview_snapshot, 16);
    sViewsWithIds.put(R.id.tv_address_line, 17);
    sViewsWithIds.put(R.id.btn_change, 18);
    sViewsWithIds.put(R.id.rlCityAutoText, 19);
    sViewsWithIds.put(R.id.cityAutoCompleteView, 20);
    sViewsWithIds.put(R.id.blueLine, 21);
    sViewsWithIds.put(R.id.cityValidationErrorMessage, 22);
    sViewsWithIds.put(R.id.et_block, 23);
    sViewsWithIds.put(R.id.et_street_name, 24);
    sViewsWithIds.put(R.id.et_street_no, 25);
    sViewsWithIds.put(R.id.layout_address_label, 26);
    sViewsWithIds.put(R.id.selectable_item_home, 27);
    sViewsWithIds.put(R.id.selectable_item_office, 28);
    sViewsWithIds.put(R.id.selectable_item_custom, 29);
    sViewsWithIds.put(R.id.view_mobile_input, 30);
    sViewsWithIds.put(R.id.relative_default_address_switch, 31);
    sViewsWithIds.put(R.id.switch_default_address, 32);
    sViewsWithIds.put(R.id.btn_add_edit_address, 33);
    sViewsWithIds.put(R.id.coordinatelayout_snackbar, 34);
  }


  public AddressComponentBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
  }

  private AddressComponentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 matches onFieldChange's cases 0 to 2. Slots are not in field order: for example,
    // etFieldOne is slot 6, etFieldThree is slot 4 and etFieldFour is slot 3.
    super(bindingComponent, root, 3
            , (LinearLayout) bindings[2]
            , (LoaderViewBinding) bindings[15]
            , (LinearLayout) bindings[21]
            , (MafButton) bindings[33]
            , (MafTextView) bindings[18]
            , (AppCompatAutoCompleteTextView) bindings[20]
            , (MafTextView) bindings[22]
            , (CoordinatorLayout) bindings[34]
            , (View) bindings[12]
            , (EdittextValidation) bindings[6]
            , (EdittextValidation) bindings[23]
            , (EdittextValidation) bindings[4]
            , (EdittextValidation) bindings[3]
            , (EdittextValidation) bindings[9]
            , (EdittextValidation) bindings[8]
            , (EdittextValidation) bindings[5]
            , (EdittextValidation) bindings[7]
            , (EdittextValidation) bindings[10]
            , (EdittextValidation) bindings[24]
            , (EdittextValidation) bindings[25]
            , (LinearLayout) bindings[26]
            , (AddressZoneAreaBinding) bindings[14]
            , (RelativeLayout) bindings[11]
            , (MapView) bindings[16]
            , (NestedScrollView) bindings[0]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[19]
            , (SelectableAddressLabel) bindings[29]
            , (SelectableAddressLabel) bindings[27]
            , (SelectableAddressLabel) bindings[28]
            , (Switch) bindings[32]
            , (AddressComponentBottomSheetToolbarBinding) bindings[13]
            , (MafTextView) bindings[17]
            , (PhoneNumberInputView) bindings[30]
    );
    // Views found by binding tag get the tag reset to null once they are resolved.
    this.contentLayout.setTag(null);
    // Links each nested binding to this parent so their pending work runs through this binding's
    // passes.
    setContainedBinding(this.progressBarBinding);
    this.etFieldOne.setTag(null);
    this.etFieldThree.setTag(null);
    this.etFieldFour.setTag(null);
    this.etFieldFive.setTag(null);
    this.etFieldSix.setTag(null);
    this.etFieldSeven.setTag(null);
    this.etFieldEight.setTag(null);
    this.etFieldNine.setTag(null);
    setContainedBinding(this.zoneNumberBinding);
    this.rlContentContainer.setTag(null);
    // Assigned only after super, because Java forbids using this earlier.
    this.mboundView0 = (ConstraintLayout) bindings[1];
    this.mboundView0.setTag(null);
    this.nestedScrollView.setTag(null);
    setContainedBinding(this.toolbarBinding);
    // Stores this binding on the root view so it can be recovered from the view later.
    setRootTag(root);
    // Marks the full-rebind bit and schedules the first pass, which applies the input rules.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means bits set by another thread during this
    // pass stay set for the next one.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the full-rebind bit applies the rules. Bits 0 to 2 from child changes cause a pass, but
    // that pass only reaches the child runs below, which happen on every call.
    if ((dirtyFlags & 0x8L) != 0) {
      EdittextValidation.applyValidationRule(this.etFieldOne, ALPHA_NUMERIC_REGEX);

      EdittextValidation.applyValidationRule(this.etFieldThree, ALPHA_NUMERIC_REGEX);

      EdittextValidation.applyValidationRule(this.etFieldFour, ALPHA_NUMERIC_REGEX);

      EdittextValidation.applyValidationRule(this.etFieldFive, ALPHA_NUMERIC_REGEX);

      EdittextValidation.applyValidationRule(this.etFieldSix, ALPHA_NUMERIC_REGEX);

      EdittextValidation.applyValidationRule(this.etFieldSeven, ALPHA_NUMERIC_REGEX);

      EdittextValidation.applyValidationRule(this.etFieldEight, ALPHA_NUMERIC_REGEX);

      EdittextValidation.applyValidationRule(this.etFieldNine, ALPHA_NUMERIC_REGEX);
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(zoneNumberBinding);
    executeBindingsOn(progressBarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    // Checks its own flags under the lock, then asks each nested binding, returning true at the
    // first one with work pending.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (zoneNumberBinding.hasPendingBindings()) {
      return true;
    }
    if (progressBarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Plain assignment, not OR, so any pending child bits are dropped; the children's own
      // invalidateAll calls below mark them dirty themselves.
      mDirtyFlags = 0x8L;
    }
    toolbarBinding.invalidateAll();
    zoneNumberBinding.invalidateAll();
    progressBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // Passes the owner down so observers in the nested layouts follow the same lifecycle as this
    // one.
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    zoneNumberBinding.setLifecycleOwner(lifecycleOwner);
    progressBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field id is the slot in the base class's observed-object table; any id other than
    // 0 to 2 is ignored and returns false.
    switch (localFieldId) {
      case 0:
        return onToolbarChanged((AddressComponentBottomSheetToolbarBinding) object, fieldId);
      case 1:
        return onZoneNumberChanged((AddressZoneAreaBinding) object, fieldId);
      case 2:
        return onProgressBarChanged((LoaderViewBinding) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarChanged(AddressComponentBottomSheetToolbarBinding toolbarBinding, int fieldId) {
    // Only a whole-object change (BR._all) marks the toolbar bit. Returning true asks for a
    // rebind, and any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * Follows the toolbar pattern, with bit 0x2 for the zone number binding.
   */
  private boolean onZoneNumberChanged(AddressZoneAreaBinding zoneNumberBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  /**
   * Follows the toolbar pattern, with bit 0x4 for the progress bar binding.
   */
  private boolean onProgressBarChanged(LoaderViewBinding progressBarBinding, int fieldId) {
    if (fieldId == BR._all) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Stores nothing and reports every variable id as handled.
    return true;
  }
}
