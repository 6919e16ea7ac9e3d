/*
 * Abstract binding base for a layout of one LinearLayout with a text view in it; it only keeps
 * final references to those two views, assigned once by the constructor after ViewDataBinding
 * setup.
 */
package app.databinding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class LinearTextBinding extends ViewDataBinding {
    
    public final LinearLayout  container;
    
    public final MafTextView  textView;

    protected LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout linearLayout, MafTextView mafTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = linearLayout;
        this.textView = mafTextView;
    }
}
