/*
 * Binds a card layout: the root FrameLayout is kept in this class, while seven id-mapped views go
 * to the superclass. There are no includes, variables or observed fields, so the only state is one
 * dirty bit. invalidateAll sets it, and executeBindings clears it without writing any view values.
 */
package app.databinding3;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class NotificationCardBinding extends BrazeShortCardBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 7, with slot 0 left for the root. For example, card_Image lands in
     * bindings[6] and is passed on as a CardView.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.msg_layout, 1);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.card_Notification, 2);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.appboy_cardView, 3);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.content_cards_short_news_card_description, 4);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.content_cards_short_news_card_title, 5);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.card_Image, 6);
        sViewsWithIds.put(com.jalladex.carrefouruae.R.id.content_cards_short_news_card_image, 7);
    }

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long dirtyFlags = -1;
    /**
     * Root view at slot 0. It is held here because the superclass is given only slots 1 to 7.
     */
    private final android.widget.FrameLayout frameRoot;

    public NotificationCardBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
            // The only flag this binding uses. Setting it to 1 makes hasPendingBindings true until
            // the next executeBindings.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is reported as handled and nothing is
        // stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private NotificationCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[6]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[4]
                , (android.widget.ImageView) bindings[7]
                , (com.jalladex.carrefouruae.landeria.mafviews.MafTextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
        );
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        // Clears the root's binding-lookup tag before setRootTag attaches this binding to it.
        this.frameRoot.setTag(null);

        setRootTag(root);
        // Schedules the first bind pass.
        invalidateAll();
    }

}
