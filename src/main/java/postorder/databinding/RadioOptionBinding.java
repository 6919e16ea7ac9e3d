/*
 * Concrete binding for a radio-style option row whose selection look depends on one Boolean
 * variable, addEnabled. setAddEnabled stores the value, raises bit 0x1 and requests a rebind.
 * executeBindings then picks the selected or unselected radio icon and container background and
 * applies both. invalidateAll raises bit 0x2, so the first pass draws the unselected look even
 * before the variable is set.
 */
package postorder.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.postorder.R;


public class RadioOptionBinding extends AddItemToOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts bindingHolder = null;

    private static final SparseIntArray idMap = new SparseIntArray();

    // views
    private final AppCompatImageView radioIcon;

    /**
     * Starts at -1 so the binding reports pending work before its first pass.
     */
    private long dirtyFlags = -1;


    public RadioOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
            .mapBindings(bindingComponent, root, 4, bindingHolder, idMap));
    }
    private RadioOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (MafTextView) bindings[3]
            , (MafTextView) bindings[2]
            );
        this.containerAddItemView.setTag(null);
        // The radio icon is held here rather than in the base class, since the base constructor
        // takes only the container and two text views.
        this.radioIcon = (AppCompatImageView) bindings[1];
        this.radioIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
    idMap.put(R.id.title, 2);
    idMap.put(R.id.subTitle, 3);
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
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the rebind-everything bit; together with the variable's bit 0x1 it makes
                // up the 0x3 mask tested in executeBindings.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the addEnabled id is accepted; any other id returns false and changes nothing.
        if (com.teldatec.identity.BR.addEnabled == variableId) {
            setAddEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAddEnabled(Boolean AddEnabled) {
        // The value is stored before the bit is raised, so the pass scheduled by requestRebind
        // reads the new value.
        this.mAddEnabled = AddEnabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(com.teldatec.identity.BR.addEnabled);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // raises fresh bits and schedules another rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean addEnabled= this.mAddEnabled;
        boolean addEnabledSafe = false;
        android.graphics.drawable.Drawable containerOBackground = null;
        android.graphics.drawable.Drawable radioIconRadioAndroidDrawableIcRadioButtonSelectedRadioIconRadioAndroidDrawableIcRadioButtonUnselected = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null addEnabled counts as false: setAddEnabled(null) yields the unselected
                // radio icon and the plain gray-bordered background.
                if (addEnabled != null) {
                    // read addEnabled.safeUnbox()
                    addEnabledSafe = addEnabled.booleanValue();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(addEnabledSafe) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // Both drawables are resolved through AppCompatResources with the context of the
                // view that shows them, and the same unboxed flag chooses each one so icon and
                // background always agree.
                radioIconRadioAndroidDrawableIcRadioButtonSelectedRadioIconRadioAndroidDrawableIcRadioButtonUnselected = androidx.appcompat.content.res.AppCompatResources.getDrawable(radioIcon.getContext(),
                    addEnabledSafe
                    ? R.drawable.ic_radio_button_selected
                    : R.drawable.ic_radio_button_unselected);


                containerOBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(containerAddItemView.getContext(),
                    addEnabledSafe
                    ? R.drawable.selected_white_background_with_gray_border
                    : R.drawable.white_background_with_gray_border);


        }

        // Applied only when bit 0x1 or 0x2 was set; a pass with neither leaves both views as they
        // were.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.containerAddItemView, containerOBackground);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.radioIcon, radioIconRadioAndroidDrawableIcRadioButtonSelectedRadioIconRadioAndroidDrawableIcRadioButtonUnselected);
        }
    }
}
