/*
 * Abstract binding for a country calling code list row. It holds the flag image, row root, code
 * text and name text, plus a bindable GuestCountry item that the concrete subclass receives
 * through setItem. inflate supplies the default binding component to inflateWithComponent, which
 * inflates the country calling code list item layout via ViewDataBinding.inflateInternal and casts
 * the result to this type.
 */
package app.databinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.country2.GuestCountry;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.google.android.material.imageview.ShapeableImageView;

abstract
public class CountryCallingCodeItemBinding extends ViewDataBinding {

    @Bindable
    protected GuestCountry mItem;
    @NonNull
    public final ShapeableImageView flagImage;
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final MafTextView codeText;
    @NonNull
    public final MafTextView nameText;

    protected CountryCallingCodeItemBinding( @NonNull Object bindingComponent, @NonNull View root, int localFieldCount, @Nullable ShapeableImageView flagImage, @Nullable ConstraintLayout itemRoot, @Nullable MafTextView codeText, @Nullable MafTextView nameText) 
    {
        super(bindingComponent, root, localFieldCount);
        this.flagImage = flagImage;
        this.itemRoot = itemRoot;
        this.codeText = codeText;
        this.nameText = nameText;
    }

    /**
     * Null is accepted, per the annotation; the concrete subclass decides how the row views
     * change.
     */
    public abstract void setItem( @Nullable GuestCountry Item );

    @NonNull
    public static CountryCallingCodeItemBinding inflate( @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        return CountryCallingCodeItemBinding.inflateWithComponent( inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent() );
    }

    @Deprecated
    @Nullable
    public static CountryCallingCodeItemBinding inflateWithComponent( LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent)
    {
        // The cast holds only if the binding that inflateInternal returns for this layout extends
        // this class.
        return ( CountryCallingCodeItemBinding ) ViewDataBinding.inflateInternal( inflater, R.layout.country_calling_code_list_item, root, attachToRoot, bindingComponent );
    }

}
