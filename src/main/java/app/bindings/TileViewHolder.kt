/*
 * Binds one accordion tile label. Selected tiles get one color resource and unselected tiles
 * another, and the flag is also passed to the binding for the layout to use.
 */
package app.bindings

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.SingleTextBinding3
import com.jalladex.carrefouruae.R

class TileViewHolder(private val binding: SingleTextBinding3 ) :
    RecyclerView.ViewHolder(binding.root) {

    fun bindTile(context:Context, tileData:String, isSelected:Boolean){
        binding.label.text = tileData
        if (isSelected) {
            binding.label
                .setTextColor(ContextCompat.getColor(context, R.color.text_color_blue))
        } else {
            binding.label
                .setTextColor(ContextCompat.getColor(context, com.jalladex.carrefouruae.scanning.R.color.text_black_color))
        }
        // Passes the flag to the layout variable in addition to the explicit text color set above.
        binding.setSelected(isSelected)
    }

}
