/*
 * Holds the views of one technical detail row as final fields assigned once in the constructor: a
 * name and a value text laid out against a Guideline. No variables or update logic live here.
 */
package app.pdp.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class AbstractTechnicalDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final MafTextView technicalName;
    @NonNull
    public final MafTextView technicalValue;

    protected AbstractTechnicalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, Guideline guideline, MafTextView technicalName, MafTextView technicalValue) {
        // TechnicalDetailBinding hands its slot 0, the mapped layout root, in as rootLayout.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.guideline = guideline;
        this.technicalName = technicalName;
        this.technicalValue = technicalValue;
    }
}
