/*
 * Card holder that adds a header, a subheader and a CardView on top of BaseViewHolder, with
 * methods to hide labels and style the card. Its init binds those views and then runs listener
 * setup, data setup and onViewCreated again. Together with the base init, each of those hooks, and
 * onBindViews, runs twice for every holder. In the base pass, this class's view fields are still
 * null.
 */
package ui.cards

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.jalladex.carrefouruae.landeria.R

abstract class SectionCardViewHolder<B, VM>(
    layoutRes: Int, parent: ViewGroup
) : BaseViewHolder<B, VM>(layoutRes, parent) {

    /**
     * These stay null when the layout lacks the ids. Every setter uses safe calls, so a missing
     * view is ignored without an error.
     */
    private var subheader: TextView? = null
    private var header: TextView? = null
    private var cardView: CardView? = null

    /**
     * Label 1 hides the header and label 2 the subheader; any other value does nothing.
     */
    fun hideLabel(label: Int) {
        when (label) {
            1 -> header?.visibility = View.GONE
            2 -> subheader?.visibility = View.GONE
        }
    }

    init {
        // Bind this class's views, then run the setup steps again with them in place.
        bindViews()
        setupListeners()
        setupData()
        onViewCreated(parent, itemView)
    }

    protected fun bindViews() {
        subheader = itemView.findViewById(R.id.subheader)
        header = itemView.findViewById(R.id.header)
        cardView = itemView.findViewById(R.id.cardview)
        onBindViews(itemView)
    }

    fun setCardElevation(elevation: Float) {
        cardView?.cardElevation = elevation
    }

    fun setCardColor(color: String) {
        // An empty string or "0" means transparent. Anything else, such as "#FF0000", goes to
        // Color.parseColor, which throws IllegalArgumentException for text it cannot parse.
        if (color.isEmpty() || color == "0") {
            cardView?.setCardBackgroundColor(Color.TRANSPARENT)
        } else {
            cardView?.setCardBackgroundColor(Color.parseColor(color))
        }
    }

    fun setCardRadius(radius: Float) {
        cardView?.radius = radius
    }

}
