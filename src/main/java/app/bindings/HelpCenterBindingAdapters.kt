/*
 * Data-binding adapters for help-center layouts: each static method is chosen by the attribute
 * name in its @BindingAdapter annotation and turns a bound value into view state. The text
 * adapters turn a string into clickable spans, join an option's label with its phone number, or
 * format a step number. The image adapters pass URLs to ImageLoader with a placeholder. The two
 * result adapters split one SearchResults list between two RecyclerViews: the first five results
 * go to one and the rest to the other.
 */
package app.bindings

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.deeplink.ImageLoader
import app.logging.Logger
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.base.setGone
import com.jalladex.carrefouruae.data.model.helpcenter.Option
import com.jalladex.carrefouruae.data.model.helpcenter.SearchResults
import com.jalladex.carrefouruae.feature.customercare.fragment.ArticleDetailFragment
import com.cysanex.base.utils.AndroidUtils
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import java.util.Locale

object HelpCenterBindingAdapters {
    @JvmStatic
    @BindingAdapter("textwithlinks")
    fun setLinkedText(view: TextView, text: String?) {
        // A null text leaves the view's earlier text and settings untouched.
        if (text != null) {
            // LinkMovementMethod is what lets clickable spans in the text respond to taps.
            view.movementMethod = LinkMovementMethod.getInstance()
            val spannable = AndroidUtils.toSpanned(text)
            val spannableString = SpannableString(spannable)
            val urlSpans: Array<URLSpan> =
                spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
            // Each URLSpan is swapped for an ArticleDetailFragment.LinkSpan with the same url over
            // the same range, so taps go to LinkSpan rather than to URLSpan. The new span is set
            // before the old one is removed, while its start and end can still be read.
            for (urlSpan in urlSpans) {
                val url: String = urlSpan.url
                spannableString.setSpan(
                    ArticleDetailFragment.LinkSpan(url),
                    spannableString.getSpanStart(urlSpan),
                    spannableString.getSpanEnd(urlSpan),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableString.removeSpan(urlSpan)
            }
            view.text = spannableString
            view.linksClickable = true
            view.setAutoLinkMask(Linkify.WEB_URLS)
        }
    }

    @JvmStatic
    @BindingAdapter("imageurl")
    fun loadImage(imageView: ImageView, imageUrl: String?) {
        // A null URL loads nothing, so the view keeps whatever image it had.
        if (imageUrl != null) {
            ImageLoader.loadImageResized(imageView.context, imageUrl, R.drawable.emptystate_placeholder, imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("option")
    fun setOptionText(textView: TextView, option: Option) {
        // A type containing "live_chat" shows only the label, even when a phone number exists. A
        // null type makes the safe call yield null, which fails the == true test and falls through
        // to the phone check. Example: text "Call us" with phone "800123" gives "Call us\n800123".
        val text: String? = if (option.type?.contains("live_chat") == true) {
            option.text
        } else if (option.phoneNumber.isNullOrEmpty()) {
            option.text
        } else {
            val stringBuilder = StringBuilder()
            stringBuilder.append(option.text)
            stringBuilder.appendLine()
            // append returns the builder itself, so toString yields the label, newline and phone
            // together.
            stringBuilder.append(option.phoneNumber).toString()
        }
        textView.text = text
    }

    @JvmStatic
    @BindingAdapter("top_results")
    fun showTopResults(recyclerView: RecyclerView, results: SearchResults?) {
        results?.let {
            // An empty or null result set leaves the RecyclerView without a new adapter.
            if (results.results.isNotEmpty()) {
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                // Caps the list at five. With 8 results this shows indices 0 to 4; with 3 results
                // it shows all 3. subList is a view of the same list, not a copy.
                val topResults = if (results.results.size > 5)
                    results.results.subList(0, 5)
                else
                    results.results.subList(0, results.results.size)
                recyclerView.adapter = SearchResultAdapter(recyclerView.context, topResults)
            }
        }
    }

    @JvmStatic
    @BindingAdapter("rest_results")
    fun showRemainingResults(recyclerView: RecyclerView, results: SearchResults?) {
        // Example: 8 results show indices 5 to 7 here. With exactly 5, subList(5, 5) is empty, so
        // the view stays shown with no rows. With 4 or fewer the view is hidden.
        if (results != null && results.results.isNotEmpty() && results.results.size > 4) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            val restResults = results.results.subList(5, results.results.size)
            recyclerView.adapter = SearchResultAdapter(recyclerView.context, restResults)
        } else {
            recyclerView.setGone()
        }
    }


    @JvmStatic
    @BindingAdapter("roundedimageurl")
    fun loadRoundedImage(imageView: ShapeableImageView, imageUrl: String?) {
        // A single dimension resource gives the same radius to all four corners, on a copy of the
        // view's current shape.
        val radius = imageView.context.resources.getDimension(R.dimen.scan_button_radius)
        val shapeAppearanceModel = imageView.shapeAppearanceModel.toBuilder()
            .setTopRightCorner(CornerFamily.ROUNDED, radius)
            .setTopLeftCorner(CornerFamily.ROUNDED, radius)
            .setBottomLeftCorner(CornerFamily.ROUNDED, radius)
            .setBottomRightCorner(CornerFamily.ROUNDED, radius)
            .build()
        imageView.shapeAppearanceModel = shapeAppearanceModel
        if (imageUrl != null) {
            ImageLoader.loadImageResized(imageView.context, imageUrl, R.drawable.emptystate_placeholder, imageView)
        }
    }

    @JvmStatic
    @BindingAdapter("step_text")
    fun setStepText(textView: TextView, position: Int) {
        val context = textView.context
        // Locale.ENGLISH keeps the number in Western digits whatever the device locale. The
        // localized step string is the pattern, and position fills its placeholder.
        val stepsTextFormat = Locale.ENGLISH
        val stepsText = context.getString(R.string.step)
        textView.text = String.format(stepsTextFormat, stepsText, position)
        Logger.d("positiion: $position")
    }

    @JvmStatic
    @BindingAdapter("bind:imageResourceId")
    fun setImageResourceId(view: ImageView, resourceId: Int) {
        view.setImageResource(resourceId)
    }
}
