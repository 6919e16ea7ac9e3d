/*
 * Shows one page of the referral onboarding. It is built with a page index and an optional image
 * list, loads that page's image, and fills the title and subtitle from string resources formatted
 * with reward values. The referrer reward and currency code are joined in an order that depends on
 * the app language, and the referee reward has the percentage string appended. Only pages 0, 1 and
 * 2 set text; any other index leaves both views unchanged.
 */
package referral.ui

import app.base.AppComponentHolder
import app.country.CountryConfigManager
import app.impression.getFragmentString
import com.cysanex.base.presentation.DataBindingFragment
import com.cysanex.base.utils.ImageLoader
import app.locale.LocaleHelper
import bridevik.databinding.BrideVikPageBinding
import textstyles.SpanStyler

class ReferralPageFragment :   DataBindingFragment<BrideVikPageBinding> {
    /**
     * Image URLs indexed by page; the list may be null or shorter than the number of pages.
     */
    private val imgUrls:List<String>?
    private var pageNumber:Int = 0
    /**
     * Stores the page index and image list that initiView reads.
     */
    constructor(position:Int,imgUrls:List<String>?):super(){
        pageNumber = position
        this.imgUrls = imgUrls
    }


    override fun getLayout(): Int {
        return com.jalladex.bridevik.R.layout.referral_program_page
    }

    override fun initiView() {
        // The language code is null when no context is attached, which falls through to the
        // currency-first order.
        val languageCode = context?.let { LocaleHelper.getLanguage(it) }
        // amount before currency for this language, currency first otherwise
        val currencyCode = if (languageCode  == LocaleHelper.arabicLanguage()
        ) {
            // A reward of 50 with currency AED gives "50 AED" here and "AED 50" in the other
            // branch.
            AppComponentHolder.getInstance().preferences().getReferrerReward()
                .toString() + " " + CountryConfigManager.getCurrencyCode2()
        } else {
            CountryConfigManager.getCurrencyCode2() + " " + AppComponentHolder.getInstance().preferences().getReferrerReward().toString()
        }
        val referreePercentVoucher = AppComponentHolder.getInstance().preferences().getRefereeReward()
            .toString() + resources.getString(com.jalladex.bridevik.R.string.percentage)
        // The image loads only when the list has an entry at pageNumber; with two URLs, pages 0
        // and 1 load an image and page 2 does not.
        imgUrls?.let { urls ->
            if(urls.size > pageNumber){
                ImageLoader.loadImgWithGlide(binding.image.context,urls[pageNumber],binding.image,null)
            }
        }

       when(pageNumber){
           0->{
             // On this page the title and subtitle are both formatted from refer_onboard_title_1,
             // so they get the same text.
             val subTitle =  formatText(
                   currencyCode,
                   getFragmentString(com.jalladex.bridevik.R.string.refer_onboard_title_1),
                   referreePercentVoucher
               )
              val title =  formatText(
                   currencyCode,
                   getFragmentString(com.jalladex.bridevik.R.string.refer_onboard_title_1),
                   referreePercentVoucher
               )

               binding.title.text = title
               binding.subtitle.text = applyHighlight(subTitle,referreePercentVoucher,currencyCode)
           }
           1->{
              val subTitle =  formatText(
                   currencyCode,
                   getFragmentString(com.jalladex.bridevik.R.string.refer_onboard_subtitle_2),
                   referreePercentVoucher
               )
              val title =  formatText(
                   currencyCode,
                   getFragmentString(com.jalladex.bridevik.R.string.refer_onboard_title_2),
                   referreePercentVoucher
               )

               binding.title.text = title
               binding.subtitle.text = applyHighlight(subTitle,referreePercentVoucher,currencyCode)
           }
           2->{
               val subTitle =  formatText(
                   currencyCode,
                   getFragmentString(com.jalladex.bridevik.R.string.refer_onboard_subtitle_3),
                   referreePercentVoucher
               )
               val title =  formatText(
                   currencyCode,
                   getFragmentString(com.jalladex.bridevik.R.string.refer_onboard_title_3),
                   referreePercentVoucher
               )

                binding.title.text = title
               binding.subtitle.text = applyHighlight(subTitle,referreePercentVoucher,currencyCode)
           }
       }
    }

    private fun formatText(currency:String,text:String,percentage:String):String{
       // The percentage goes in as the first format argument and the currency value as the second;
       // the currency value already holds the reward amount joined with the code.
       return String.format(text,percentage,currency)
    }

    // the spanned text is only built inside safeRun; the plain text is returned
    private fun applyHighlight(text:String,percentage:String,currency: String):String{

        // Each range comes from indexOf on the original text, so it covers only the first
        // occurrence of the percentage or currency value.
        SpanStyler.safeRun {
            SpanStyler.emphasizeRange(
                SpanStyler.highlightRange(
                    SpanStyler.emphasizeRange(
                        SpanStyler.highlightRange(text, text.indexOf(percentage), text.indexOf(percentage)+percentage.length),
                        text.indexOf(percentage), text.indexOf(percentage)+percentage.length),
                    text.indexOf(currency), text.indexOf(currency)+currency.length),
                text.indexOf(currency), text.indexOf(currency)+currency.length)
        }
        return text
    }

}
