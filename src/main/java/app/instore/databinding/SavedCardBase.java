/*
 * Holds twelve views of a saved card row as public final fields assigned once from constructor
 * arguments: three layouts, a card view, five text views, two image views and a SwipeRevealLayout.
 * Nothing here reads or changes them, and the subclass decides which mapped view fills each field.
 */
package app.instore.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalladex.carrefour.instore.util.SwipeRevealLayout;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class SavedCardBase extends ViewDataBinding {

    public final LinearLayout rootLayout;

    public final ConstraintLayout infoLayout;

    public final CardView cardView;

    public final MafTextView titleText;

    public final MafTextView subtitleText;

    public final MafTextView expiryText;

    public final AppCompatImageView typeIcon;

    public final AppCompatImageView moreIcon;

    public final SwipeRevealLayout swipeLayout;

    public final MafTextView numberText;

    public final MafTextView nameText;

    public final LinearLayoutCompat actionsLayout;

    /**
     * Fields are filled purely by parameter position, so a caller that swaps two views of the same
     * type, such as two MafTextViews, gets no error.
     */
    protected SavedCardBase(Object dc, View root, int localFieldCount, LinearLayout rootLayout,
                            ConstraintLayout infoLayout, CardView cardView,
                            MafTextView titleText, MafTextView subtitleText, MafTextView expiryText,
                            AppCompatImageView typeIcon, AppCompatImageView moreIcon,
                            SwipeRevealLayout swipeLayout,
                            MafTextView numberText, MafTextView nameText, LinearLayoutCompat actionsLayout) {
        super(dc, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.infoLayout = infoLayout;
        this.cardView = cardView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.expiryText = expiryText;
        this.typeIcon = typeIcon;
        this.moreIcon = moreIcon;
        this.swipeLayout = swipeLayout;
        this.numberText = numberText;
        this.nameText = nameText;
        this.actionsLayout = actionsLayout;
    }
}
