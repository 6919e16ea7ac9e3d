/*
 * Wires a 49-slot address form layout to its binding fields and hands all change tracking to one
 * included sub-layout. The constructor maps the view tree into an array, passes each slot to the
 * superclass constructor by index, clears the lookup tags and schedules a first bind. The form
 * binds no variables of its own, so its dirty flags only record that a rebind is due.
 * Invalidation, the pending check, the lifecycle owner and execution are each passed on to the
 * included addressTypeSelector binding, and a change in that binding raises flag 0x1 here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.R;

public class AddressFormBindingImpl extends AddressFormBinding2  {

    /**
     * Shared by every instance and read by mapBindings, so it knows which slots hold nested
     * layouts rather than plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots for views that have an id but no binding expression.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 49 must equal the slot count given to mapBindings and cover the highest index
        // used, 48.
        sIncludes = new ViewDataBinding.IncludedLayouts(49);
        // Inside slot 1 (the formContainer LinearLayout), the named layout is inflated as a child
        // binding and stored in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_zone_number_support_for_address"},
            new int[] {2},
            new int[] { R.layout.layout_zone_number_support_for_address});
        // Slots 3 to 48 are filled from this map; slot 0 is the root and slots 1 and 2 come from
        // the include above.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_address_view, 3);
        sViewsWithIds.put(R.id.error_layout, 4);
        sViewsWithIds.put(R.id.set_delivery_note_label_txt, 5);
        sViewsWithIds.put(R.id.cityAutoCompleteView, 6);
        sViewsWithIds.put(R.id.blue_line, 7);
        sViewsWithIds.put(R.id.city_validation_text_view, 8);
        sViewsWithIds.put(R.id.rl_area, 9);
        sViewsWithIds.put(R.id.areaAutoCompleteView, 10);
        sViewsWithIds.put(R.id.viewDisable, 11);
        sViewsWithIds.put(R.id.blue_line_area, 12);
        sViewsWithIds.put(R.id.area_validation_text_view, 13);
        sViewsWithIds.put(R.id.po_box_validation_text_view, 14);
        sViewsWithIds.put(R.id.apartment_validation_text_view, 15);
        sViewsWithIds.put(R.id.ll_street, 16);
        sViewsWithIds.put(R.id.street_number_edit_text, 17);
        sViewsWithIds.put(R.id.blue_line_street, 18);
        sViewsWithIds.put(R.id.street_validation_text_view, 19);
        sViewsWithIds.put(R.id.landmark_edit_text, 20);
        sViewsWithIds.put(R.id.blue_line_landmark, 21);
        sViewsWithIds.put(R.id.landmark_validation_text_view, 22);
        sViewsWithIds.put(R.id.address_edit_text, 23);
        sViewsWithIds.put(R.id.blue_line_address_line, 24);
        sViewsWithIds.put(R.id.villa_validation_text_view, 25);
        sViewsWithIds.put(R.id.address_validation_text_view, 26);
        sViewsWithIds.put(R.id.rl_landmark, 27);
        sViewsWithIds.put(R.id.building_landmark__edit_text, 28);
        sViewsWithIds.put(R.id.blue_line_building_landmark, 29);
        sViewsWithIds.put(R.id.text_landmark_eg, 30);
        sViewsWithIds.put(R.id.building_landmark__validation_text_view, 31);
        sViewsWithIds.put(R.id.et_delivery_instructions, 32);
        sViewsWithIds.put(R.id.blue_line_delivery, 33);
        sViewsWithIds.put(R.id.layout_address_label, 34);
        sViewsWithIds.put(R.id.selectable_item_home, 35);
        sViewsWithIds.put(R.id.selectable_item_office, 36);
        sViewsWithIds.put(R.id.first_name_edit_text, 37);
        sViewsWithIds.put(R.id.blue_line_receiver_name, 38);
        sViewsWithIds.put(R.id.first_name_validation_text_view, 39);
        sViewsWithIds.put(R.id.countyFlag, 40);
        sViewsWithIds.put(R.id.register_code_phone_number_edit_text, 41);
        sViewsWithIds.put(R.id.phone_number_edit_text, 42);
        sViewsWithIds.put(R.id.blue_line_phone, 43);
        sViewsWithIds.put(R.id.tv_verify_phone_number, 44);
        sViewsWithIds.put(R.id.phone_number_validation_text_view, 45);
        sViewsWithIds.put(R.id.default_address_view, 46);
        sViewsWithIds.put(R.id.default_address_switch, 47);
        sViewsWithIds.put(R.id.update_address_button, 48);
    }

    /**
     * Collects all 49 views and the child binding into one array before the private constructor
     * casts them to their field types.
     */
    public AddressFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private AddressFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the included binding is the only one and
        // is tracked as local field 0. Each cast must match the view type at that slot in the
        // layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[23]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[26]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[10]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[18]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[28]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[6]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[8]
            , (android.widget.ImageView) bindings[40]
            , (androidx.appcompat.widget.SwitchCompat) bindings[47]
            , (android.widget.RelativeLayout) bindings[46]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (com.jalladex.carrefouruae.landeria.ErrorLayout) bindings[4]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[32]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[37]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[39]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[20]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[22]
            , (android.widget.LinearLayout) bindings[34]
            , (app.databinding3.SearchBarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[42]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[45]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
            , (com.cysanex.base.utils.LoadingContentContainer) bindings[0]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[41]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[27]
            , (com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel) bindings[35]
            , (com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel) bindings[36]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[17]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[19]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[30]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[44]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[48]
            , (android.view.View) bindings[11]
            , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[25]
            );
        // Clears the marker tag that mapBindings used to locate this view; the view is now reached
        // through its field instead.
        this.formContainer.setTag(null);
        // Makes this binding the container of the included one, so rebind requests from the child
        // are routed through this binding.
        setContainedBinding(this.addressTypeSelector);
        this.loadingContainer.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones; invalidateAll narrows
        // it to 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; assigning it drops any partial bits, because a full
                // bind covers them.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, since a full refresh that skipped it would leave its views
        // stale.
        addressTypeSelector.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending bind in the included layout counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (addressTypeSelector.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so nothing is stored and every id, known or not, is reported
        // as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so the included layout observes under the same lifecycle as
        // the form.
        addressTypeSelector.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding counted by the 1 given to the superclass; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onZoneSupportChanged((app.databinding3.SearchBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onZoneSupportChanged(app.databinding3.SearchBarBinding ZoneSupport, int fieldId) {
        // fieldId 0 means the whole object changed, which sets flag 0x1 and returns true so a
        // rebind follows; any other field id returns false and changes nothing.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the work, so a change arriving during the
            // bind sets new bits and is not lost.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; its only work is running the child's pending
        // bindings.
        executeBindingsOn(addressTypeSelector);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addressTypeSelector
        flag 1 (0x2L): null
    flag mapping end*/
}
