/*
 * Abstract binding base that keeps final references to the views of an empty-cart layout: a
 * Compose-backed empty-cart view, two text views, a button, a RecyclerView and an image. It
 * declares no bound variables, so these view references are its only state, and each is set once
 * in the constructor.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalladex.carrefouruae.landeria.mafviews.MafButton;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;
import com.teldatec.features.cartv2.ui.compose.EmptyCartComposeView;

public abstract class EmptyCartBinding2 extends ViewDataBinding {
    
    public final EmptyCartComposeView emptyCartView;
    
    public final MafTextView  primaryText;
    
    public final MafTextView  secondaryText;
    
    public final MafButton  actionButton;
    
    public final RecyclerView  recyclerView;
    
    public final ImageView  imageView;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each view in argument order; mafTextView becomes primaryText and mafTextView2 becomes
     * secondaryText, so swapping those two arguments swaps the labels.
     */
    protected EmptyCartBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            EmptyCartComposeView emptyCartComposeView, MafTextView mafTextView,
            MafTextView mafTextView2, MafButton mafButton, RecyclerView recyclerView,
            ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyCartView = emptyCartComposeView;
        this.primaryText = mafTextView;
        this.secondaryText = mafTextView2;
        this.actionButton = mafButton;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }
}
