/*
 * Abstract binding exposing a message text view and a read-more text view, both set once by a
 * subclass constructor from the mapped views.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class ReadMoreBase extends ViewDataBinding {
    @NonNull
    public final MafTextView messageText;
    @NonNull
    public final MafTextView readMoreText;

    protected ReadMoreBase(Object _bindingComponent, View _root, int _localFieldCount
        , MafTextView messageText
        , MafTextView readMoreText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.readMoreText = readMoreText;
    }
}
