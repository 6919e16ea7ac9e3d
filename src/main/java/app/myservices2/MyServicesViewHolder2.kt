/*
 * Binds one MyServicesData item into a RecyclerView row through view binding. When the item has a
 * non-empty url, the icon is shown and loaded through ImageLoader with a placeholder drawable;
 * otherwise the icon is hidden. The arrow is hidden in both branches.
 */
package app.myservices2

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.databinding3.MyServicesItemBinding
import app.deeplink.ImageLoader

import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.api.model.myservices.MyServicesData

class MyServicesViewHolder2(val binding: MyServicesItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(myServicesData :MyServicesData) {
        if (myServicesData.url != null && myServicesData.url?.length!! >0 ) {
            binding.serviceIcon.visibility = View.VISIBLE
            binding.serviceArrow.visibility = View.GONE
            ImageLoader.loadImageResized(binding.root.context, myServicesData.url!!, R.drawable.emptystate_placeholder, binding.serviceIcon)
        }else{
            binding.serviceIcon.visibility = View.GONE
            binding.serviceArrow.visibility = View.GONE
        }
    }
}
