/*
 * Binds an address form of 45 id-mapped views and one included layout, all under a
 * LoadingContentContainer at slot 0. The include, layout_zone_number_support_for_address, sits
 * inside the LinearLayout at slot 1, and its own binding fills slot 2, exposed as
 * qatarAddressLayout of type SearchBarBinding. That child binding is the only observed field: a
 * whole-object change on it sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears
 * both bits, then runs the child's pending bindings. hasPendingBindings, invalidateAll and
 * setLifecycleOwner each also reach the child, so parent and child stay in step.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class AddressFormBinding3 extends AddAddressFragmentBinding {
    /**
     * 48 slots in total. The IncludedLayouts object records where included layouts go, so
     * mapBindings can inflate their bindings into the right slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(48);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Declares one include under the view at slot 1, with its binding placed in slot 2. The
        // name, target-slot and layout-id arrays are parallel, with one entry per include.
        sIncludes.setIncludes(1, new String[]{"layout_zone_number_support_for_address"}, new int[]{2}, new int[]{com.jalladex.carrefouruae.R.layout.layout_zone_number_support_for_address});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at 3 because slots 0 to 2 are taken by the root, the include's parent and the
        // include itself. For example, error_layout goes to bindings[3] and is passed on as the
        // ErrorLayout.
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.error_layout, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.set_delivery_note_label_txt, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.cityAutoCompleteView, 5);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line, 6);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.city_validation_text_view, 7);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rl_area, 8);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.areaAutoCompleteView, 9);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.viewDisable, 10);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line_area, 11);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.area_validation_text_view, 12);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.po_box_validation_text_view, 13);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.apartment_validation_text_view, 14);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.ll_street, 15);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.street_number_edit_text, 16);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line_street, 17);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.street_validation_text_view, 18);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.landmark_edit_text, 19);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line_landmark, 20);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.landmark_validation_text_view, 21);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.address_edit_text, 22);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line_address_line, 23);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.villa_validation_text_view, 24);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.address_validation_text_view, 25);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.rl_landmark, 26);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.building_landmark__edit_text, 27);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line_building_landmark, 28);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.text_landmark_eg, 29);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.building_landmark__validation_text_view, 30);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.et_delivery_instructions, 31);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line_delivery, 32);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.layout_address_label, 33);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.selectable_item_home, 34);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.selectable_item_office, 35);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.first_name_edit_text, 36);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line_receiver_name, 37);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.first_name_validation_text_view, 38);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.countyFlag, 39);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.register_code_phone_number_edit_text, 40);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.phone_number_edit_text, 41);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.blue_line_phone, 42);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.tv_verify_phone_number, 43);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.phone_number_validation_text_view, 44);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.default_address_view, 45);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.default_address_switch, 46);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.add_address_button, 47);
    }

    /**
     * All bits are set at the start, so the binding counts as pending until executeBindings runs.
     */
    private long dirtyFlags = -1;

    public AddressFormBinding3(DataBindingComponent bindingComponent, View root) {
        // 48 must match the IncludedLayouts size and exceed the highest mapped slot, 47.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }

    private AddressFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields. Field 0 is the included binding, which
        // onFieldChange dispatches. Each cast below must fit the view actually found in that slot,
        // or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
                , (com.jalladex.carrefouruae.landeria.mafviews.MafButton) bindings[47]
                , (android.widget.LinearLayout) bindings[1]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[22]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[25]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[14]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[9]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[12]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[32]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[42]
                , (android.widget.LinearLayout) bindings[37]
                , (android.widget.LinearLayout) bindings[17]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[27]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[30]
                , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[5]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[7]
                , (android.widget.ImageView) bindings[39]
                , (androidx.appcompat.widget.SwitchCompat) bindings[46]
                , (android.widget.RelativeLayout) bindings[45]
                , (com.jalladex.carrefouruae.landeria.ErrorLayout) bindings[3]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[31]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[36]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[38]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[19]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[21]
                , (android.widget.LinearLayout) bindings[33]
                , (SearchBarBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[15]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[41]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[44]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[13]
                , (com.cysanex.base.utils.LoadingContentContainer) bindings[0]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[40]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[26]
                , (com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel) bindings[34]
                , (com.jalladex.carrefouruae.address.ui.view.SelectableAddressLabel) bindings[35]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafEditText) bindings[16]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[18]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[29]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[43]
                , (android.view.View) bindings[10]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[24]
        );
        // Clears the binding-lookup tag on this view once it has been mapped.
        this.contentLayout.setTag(null);
        // Makes this binding the parent of the included one, so a rebind requested by the child is
        // routed through this binding.
        setContainedBinding(qatarAddressLayout);
        // Clears the binding-lookup tag on loadingView in the same way.
        this.loadingView.setTag(null);

        setRootTag(root);
        // Sets bit 0x2 and invalidates the child before the first bind is requested.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 0. Field id 0 is the data binding code for a
     * change to the whole object. Only that case ORs in bit 0x1 and returns true so a rebind
     * follows; any other id returns false and leaves the flags alone.
     */
    private boolean onChangeZoneNumberSupport(SearchBarBinding ZoneNumberSupport, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Runs the child's own pending bindings after this binding's flags are cleared. This
        // binding writes no view values of its own.
        ViewDataBinding.executeBindingsOn(this.qatarAddressLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending state includes the child, so a dirty included layout keeps this returning true
        // even when dirtyFlags is 0.
        if (qatarAddressLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the bit above the single field bit and stands for a full invalidation.
            // Assigning instead of OR-ing drops bit 0x1, which a full pass covers anyway.
            dirtyFlags = 0x2L;
        }
        // The child is invalidated too, so it is still pending when executeBindings calls
        // executeBindingsOn for it.
        qatarAddressLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables. Every id is reported as handled and the value is not
        // kept.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is mapped. Any other id falls through to
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeZoneNumberSupport((SearchBarBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the child, so anything it observes follows the same lifecycle
        // as this binding.
        this.qatarAddressLayout.setLifecycleOwner(lifecycleOwner);
    }
}
