/*
 * Shows onboarding entries in a RecyclerView, binding each one to a data-binding layout as an
 * image URL, a title and a body. The title and body are picked from the entry's localized text by
 * the current language code. Either becomes an empty string when the text or the language entry is
 * missing. The companion's loadImage loads a URL into an ImageView with a placeholder and does
 * nothing for a null URL.
 */
package app.payment.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.cysanex.base.R
import com.cysanex.base.utils.ImageLoader
import app.payment.databinding.LorleTixOnboardingBinding
import app.wallet.OnboardingData
import app.locale.LocaleHelper

class PaymentPlanAdapter(private val items: List<OnboardingData>) : RecyclerView.Adapter<PaymentPlanAdapter.PaymentPlanViewHolder>() {


    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: PaymentPlanViewHolder, position: Int) {
        holder.bindItem(items[position])
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentPlanViewHolder {
        val binging = LorleTixOnboardingBinding.inflate2(LayoutInflater.from(parent.context) , parent, false)
        return PaymentPlanViewHolder(binging)
    }
    inner class PaymentPlanViewHolder(private val binding: LorleTixOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindItem(item: OnboardingData) {
            binding.imageUrl = item.url
            // The language code is read from the view's context on every bind, so each rebind uses
            // whatever language is current at that moment.
            binding.titleText = item.localizedMessage?.getString(LocaleHelper.getLanguageCode(binding.root.context))?:""
            binding.bodyText = item.localizedDescription?.getString(LocaleHelper.getLanguageCode(binding.root.context))?:""
        }
    }
    companion object {
        /**
         * JvmStatic exposes loadImage as a static method on the adapter class for Java callers.
         */
        @JvmStatic
        fun loadImage(imageView: ImageView, url: String?) {
            url?.let {
                loadImageWithPlaceholder(
                    imageView.context,
                    it, R.drawable.ic_placeholder, imageView)
            }

        }

        /**
         * Passes all arguments unchanged to the Glide-based ImageLoader helper, including any
         * nulls.
         */
        fun loadImageWithPlaceholder(context: Context?, url: String?, placeholderResId: Int, imageView: ImageView?) {
            ImageLoader.loadImgWithPlaceHolderGlide(
                context,
                url,
                placeholderResId,
                imageView
            )

        }
    }
}
