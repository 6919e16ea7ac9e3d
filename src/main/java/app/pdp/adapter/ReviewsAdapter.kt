/*
 * Lists product reviews with a star bar, date, headline and comment, and shortens long comments to
 * a fixed number of lines followed by a tappable "read more" link. bind first sets the full
 * comment with unlimited lines, then posts a check that runs once the view is laid out. If the
 * comment wraps past maxLines, it is cut and the link appended. Tapping the link restores
 * unlimited lines and the full comment.
 */
package app.pdp.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.impression.getContextString
import app.pdp.binding.RatingBindingBase
import com.jalladex.carrefouruae.feature.pdp.R
import com.jalladex.carrefouruae.feature.pdp.domain.contract.ReviewContract
import app.ui.binding.UiHelpers.ViewHelpers.setLinks
import kotlin.math.roundToInt

class ReviewsAdapter(
    private val context: Context,
    private val reviews: List<ReviewContract>,
) : RecyclerView.Adapter<ReviewsAdapter.ReviewViewHolder>() {
    override fun getItemCount(): Int = reviews.size

    override fun onBindViewHolder(
        viewHolder: ReviewViewHolder,
        i: Int,
    ) {
        viewHolder.bind(reviews[i])
    }

    /**
     * Serves both as the visible line limit after truncation and as the threshold that triggers
     * it: a comment of exactly six laid-out lines is left whole.
     */
    private val maxLines = 6

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        i: Int,
    ): ReviewViewHolder {
        val inflater = viewGroup.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding: RatingBindingBase = DataBindingUtil.inflate(inflater, R.layout.review_view_cell, viewGroup, false)
        return ReviewViewHolder(binding)
    }

    inner class ReviewViewHolder(
        private val binding: RatingBindingBase,
    ) : RecyclerView.ViewHolder(
        binding.root,
    ) {
        /**
         * The listener holds the original comment because, by the time it is tapped, the view's
         * text has been replaced with the shortened version plus the link.
         */
        private fun createReadMoreClickListener(commentText: String?): View.OnClickListener =
            View.OnClickListener {
                binding.ratingValue.setMaxLines(Integer.MAX_VALUE)
                binding.ratingValue.text = commentText
            }

        // Waits for the layout so the line count is known
        private fun showReadMoreWhenLaidOut(
            view: TextView,
            readMore: String,
            commentText: String?,
        ) {
            view.post {
                if (view.lineCount > maxLines) {
                    truncateWithReadMore(view, readMore, commentText)
                }
            }
        }

        private fun truncateWithReadMore(
            view: TextView,
            readMore: String,
            commentText: String?,
        ) {
            view.setMaxLines(maxLines)
            // getLineEnd(maxLines - 1) is the character offset where the sixth line ends. For
            // example, with cutOff 300 and a 9-character link text, the kept text is the first 281
            // characters, then a space and the link; coerceAtLeast(0) keeps a small cutOff from
            // giving a negative end.
            val cutOff = view.layout.getLineEnd(maxLines - 1)
            // Leaves room on the last visible line for the "read more" link
            view.text = "${view.text.subSequence(0, (cutOff - (readMore.length + 10)).coerceAtLeast(0))} $readMore"
            // Pairs the appended link text with the listener that expands the comment.
            view.setLinks(arrayOf(readMore to createReadMoreClickListener(commentText)))
        }

        private fun bindReadMore(commentText: String?) {
            val readMore = context.getContextString(R.string.pdp_rating_read_more)
            showReadMoreWhenLaidOut(binding.ratingValue, readMore, commentText)
        }

        fun bind(reviewContract: ReviewContract) {
            // The rating is rounded to the nearest whole star, so 3.5 becomes 4 and 4.4 becomes 4;
            // a null rating counts as 0.
            val numStars = reviewContract.rating?.roundToInt() ?: 0
            // numStars is set equal to the rating, so every shown star is filled; 0, a null rating
            // or anything above 5 hides the bar.
            if (numStars in 1..5) {
                binding.ratingBar.visibility = View.VISIBLE
                binding.ratingBar.numStars = numStars
                binding.ratingBar.rating = numStars.toFloat()
            } else {
                binding.ratingBar.visibility = View.GONE
            }

            binding.title.text = reviewContract.date
            binding.subtitle.text = reviewContract.headline
            // Resetting the limit undoes any truncation or expansion left by the review this
            // recycled holder showed before, so the posted line count measures this comment in
            // full.
            binding.ratingValue.setMaxLines(Integer.MAX_VALUE)
            binding.ratingValue.text = reviewContract.comment
            bindReadMore(reviewContract.comment)
        }
    }
}
