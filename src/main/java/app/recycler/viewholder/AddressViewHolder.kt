package app.recycler.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalladex.carrefouruae.R

/**
 * A saved address row: the receiver's name, up to six address lines, the default star and label
 * (not in every row layout) and the more button.
 */
class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container: View = view.findViewById(R.id.container) ?: view
    val nameTextView: TextView = view.requireViewById(R.id.name_text_view)
    val addressOne: TextView = view.requireViewById(R.id.address_one_text)
    val addressTwo: TextView = view.requireViewById(R.id.address_two_text)
    val addressThree: TextView = view.requireViewById(R.id.address_three_text)
    val addressFour: TextView = view.requireViewById(R.id.address_four_text)
    val addressFive: TextView = view.requireViewById(R.id.address_five_text)
    val address_six_text: TextView = view.requireViewById(R.id.address_six_text)
    val starIcon: ImageView? = view.findViewById(R.id.star_icon)
    val defaultText: TextView? = view.findViewById(R.id.default_text)
    val moreIcon: ImageView = view.requireViewById(R.id.address_more_button)
}
