/*
 * Holds one MafTextView as a final public field; PreorderTextBindingImpl fills it from the
 * preorder_text view.
 */
package app.pdp.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class TextViewBinding extends ViewDataBinding {

    public final MafTextView textView;

    protected TextViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MafTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
