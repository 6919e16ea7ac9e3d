/*
 * Renders a help-center article into a vertical container from data delivered by the
 * activity-scoped HelpCenterViewModel. initiView injects dependencies, attaches the article
 * observer and then requests the article by the id from the fragment arguments. Each emission
 * rebuilds the container: components are sorted and mapped to inflated layouts for steps, images,
 * title and text, and YouTube video, followed by a like/dislike feedback block. View counts and
 * feedback taps go back through the view model, whose like and dislike streams swap the thumb
 * icons. HTML bodies become spans whose links open in an in-app activity.
 */
package com.jalladex.carrefouruae.feature.customercare.fragment

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.InflateException
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.bindings.StepAdapter
import app.databinding3.LinearTextBinding
import app.databinding3.RecyclerTextBinding
import app.databinding3.TextItemBinding
import app.databinding3.TitledIconBinding
import app.databinding3.TwoImageTextBinding
import app.databinding3.TwoTextBinding
import app.helpcenter.viewmodel.HelpCenterViewModel
import app.helpcenter.viewmodel.HelpCenterViewModelFactory
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.app.CarrefourApplication
import di.mainAppComponent
import com.jalladex.carrefouruae.app.base.BaseActivity
import com.jalladex.carrefouruae.data.model.helpcenter.ArticleFeedback
import com.jalladex.carrefouruae.data.model.helpcenter.Component
import com.jalladex.carrefouruae.data.model.helpcenter.Step
import com.jalladex.carrefouruae.feature.customercare.AirtleDetailRedirectActivity
import com.cysanex.base.presentation.BaseLoadingBindingFragment
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.MapsApiKeyProvider
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.google.android.youtube.player.YouTubePlayerSupportFragmentX
import javax.inject.Inject
import app.logging.Logger

class ArticleDetailFragment : BaseLoadingBindingFragment<LinearTextBinding>() {
    companion object

    /**
     * Held as BaseActivity so the loader, error view and retry can be driven from here; the cast
     * in initiView throws if the host activity is of another type.
     */
    private var baseActivity: BaseActivity? = null

    /**
     * Filled by inject in initiView; reading viewModel before that throws because the lateinit is
     * unset.
     */
    @Inject
    lateinit var factory: HelpCenterViewModelFactory

    private var youTubePlayerFragment: YouTubePlayerSupportFragmentX? = null
    /**
     * Public so YouTubeInitListener can store the cued player; it stays null until initialisation
     * succeeds with a usable video id.
     */
    var youTubePlayer: YouTubePlayer? = null
    override fun getLayout() = R.layout.fragment_article_detail

    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * LiveData; the first access throws if the fragment has no activity.
     */
    private val viewModel: HelpCenterViewModel by lazy {
        val activity = this.activity ?: throw Exception("Invalid Activity")
        ViewModelProvider(activity, factory)[HelpCenterViewModel::class.java]
    }

    override fun initiView() {
        // Must run before anything touches viewModel, since the lazy block reads factory.
        CarrefourApplication.instance.mainAppComponent.inject(this)
        binding?.lifecycleOwner = this
        baseActivity = activity as BaseActivity
        // The observer is attached before loadArticle, so the response to this request reaches a
        // registered observer.
        observeArticle()
        // getInt returns 0 when the key is absent, so articleId only becomes null when there are
        // no arguments at all, and then loadArticle does nothing.
        articleId = arguments?.getInt("article_id")
        loadArticle()
    }

    /**
     * Starts at -1, but initiView overwrites it before first use; the same id feeds the view, like
     * and dislike tracking.
     */
    private var articleId: Int? = -1
    private fun loadArticle() {
        articleId?.let {
            baseActivity?.showLoader()
            viewModel.loadArticle(it)
        }
    }

    private fun observeArticle() {
        // Each emission clears the container before adding views.
        viewModel.getArticleResult().observe(viewLifecycleOwner, { result ->
            var hasFeedback = false
            binding?.container?.removeAllViews()
            result?.let {
                result.data?.sectionTitle?.let { activity?.title = it }
                binding?.textView?.text = result.data?.title
                // Sent on every emission, so a retry or a re-emission tracks another view.
                articleId?.let { viewModel.trackArticleView("viewcount", it) }

                // Components render in ascending position order, so positions 3, 1, 2 are added as
                // 1, 2, 3; a null typeName or a type not listed below is skipped.
                result.data?.components?.sortedBy { it.position }?.forEach { component ->
                    component.typeName?.let {
                        when (it) {
                            "help-center.help-center-step-section-component" -> component.steps?.let {
                                addStepsComponent(it, component.belowText, component.text)
                            }
                            "help-center.image-and-text" -> component.image.let {
                                // Both image types share one layout; components with a null or
                                // empty image are dropped.
                                if (it.isNullOrEmpty().not()) {
                                    addFullImageComponent(component)
                                }
                            }

                            "help-center.full-width-image" -> component.image.let {
                                if (it.isNullOrEmpty().not()) {
                                    addFullImageComponent(component)
                                }
                            }

                            "help-center.title-and-text" -> {
                                addTitleWithTextComponent(component)
                            }
                            "help-center.full-width-video" -> {
                                component.video.let {
                                    // This non-empty check is what makes the video!! in
                                    // addVideoComponent hold.
                                    if (it.isNullOrEmpty().not()) {
                                        addVideoComponent(component)
                                    }
                                }
                            }
                        }
                    }
                }

                // hasFeedback also acts as the success flag: a null result, or data without
                // articleFeedback, falls through to the error view below.
                result.data?.articleFeedback?.let {
                    hasFeedback = true
                    addFeedbackComponent(it)
                }
            }
            if (!hasFeedback) {
                // The retry callback shows the loader again and repeats the same request, whose
                // result returns through this observer.
                baseActivity?.showErrorView { _ ->
                    baseActivity?.showLoader()
                    loadArticle()
                }
            }
            // Runs on every emission, so the loader shown by loadArticle or by a retry is
            // dismissed whichever branch ran.
            baseActivity?.hideLoader()
        })
    }

    private fun addFullImageComponent(component: Component) {
        context?.let { context ->
            val articleBinding = DataBindingUtil.inflate<TitledIconBinding>(
                LayoutInflater.from(context),
                R.layout.layout_article_detail_full_image,
                null,
                false
            )

            // belowText goes to the title variable and the image value to the subtitle variable,
            // while text is written straight into subtitleView.
            articleBinding.setTitle(component.belowText)
            articleBinding.subtitleView.text = component.text
            articleBinding.setSubtitle(component.image)

            binding?.container?.addView(articleBinding.root)
        }
    }

    private fun addStepsComponent(steps: List<Step>, belowText: String?, header: String?) {
        context?.let { context ->
            val adapter = StepAdapter()
            // Inflated without a parent; container supplies the layout params when the view is
            // added.
            val articleBinding = DataBindingUtil.inflate<RecyclerTextBinding>(
                LayoutInflater.from(context),
                R.layout.layout_article_details_steps,
                null,
                false
            )
            articleBinding.itemsList.adapter = adapter
            articleBinding.itemsList.layoutManager = LinearLayoutManager(context)

            setHtmlText(articleBinding.titleText, header)
            setHtmlText(articleBinding.subtitleText, belowText)
            binding?.container?.addView(articleBinding.root)
            // A fresh adapter and RecyclerView are created for each steps component, and the list
            // is handed over after the view is attached.
            adapter.submitList(steps)
        }
    }

    private fun addVideoComponent(component: Component) {
        // Only inflation failures are caught and logged, and the remaining components still
        // render.
        try {
            context?.let { context ->
                val articleBinding = DataBindingUtil.inflate<TextItemBinding>(
                    LayoutInflater.from(context),
                    R.layout.layout_article_details_video_view,
                    null,
                    false
                )

                setHtmlText(articleBinding.textView, component.belowText)
                binding?.container?.addView(articleBinding.root)
                // The player fragment is found through parentFragmentManager by player_fragment,
                // and that instance is the one initYouTubePlayer initializes.
                youTubePlayerFragment = parentFragmentManager.findFragmentById(R.id.player_fragment) as YouTubePlayerSupportFragmentX
                initYouTubePlayer(component.video!!)
            }
        } catch (e: InflateException) {
            Logger.logException(e)
        }
    }

    private fun addTitleWithTextComponent(component: Component) {
        context?.let { context ->
            val articleBinding = DataBindingUtil.inflate<TwoTextBinding>(
                LayoutInflater.from(context),
                R.layout.layout_article_detail_title_with_text,
                null,
                false
            )

            // The title is bound as secondary text and the body as primary text.
            articleBinding.setSecondaryText(component.title)
            articleBinding.setPrimaryText(component.text)
            binding?.container?.addView(articleBinding.root)
        }
    }

    private fun addFeedbackComponent(feedback: ArticleFeedback) {
        context?.let { context ->

            val articleBinding = DataBindingUtil.inflate<TwoImageTextBinding>(
                LayoutInflater.from(context),
                R.layout.layout_article_feedback,
                null,
                false
            )

            // Observers are bound before the view is shown, so a later count result recolours this
            // block's icons.
            observeFeedbackCounts(articleBinding)

            setHtmlText(articleBinding.textView, feedback.title)
            binding?.container?.addView(articleBinding.root)

            // rightImage acts as the like button and leftImage as the dislike button, matching the
            // icons observeFeedbackCounts sets; each tap sends a request for the current
            // articleId.
            articleBinding.rightImage.setOnClickListener {
                articleId?.let { viewModel.loadLikesCount("likecount", it) }
            }

            articleBinding.leftImage.setOnClickListener {
                articleId?.let { viewModel.loadDislikesCount("dislikecount", it) }
            }
        }
    }

    private fun observeFeedbackCounts(articleBinding: TwoImageTextBinding) {
        // Each article emission builds a new feedback block, so old observers are removed first;
        // otherwise earlier observers would keep writing to bindings no longer in the container.
        viewModel.getLikesCount().removeObservers(viewLifecycleOwner)
        viewModel.getDislikesCount().removeObservers(viewLifecycleOwner)
        // Any non-null like result marks like as selected and resets dislike; the dislike observer
        // below does the mirror, so the last result decides which icon is selected.
        viewModel.getLikesCount().observe(viewLifecycleOwner, { result ->
            result?.let {
                context?.let { context ->
                    articleBinding.rightImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_like_selected
                        )
                    )
                    articleBinding.leftImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_dislike
                        )
                    )
                }
            }
        })

        viewModel.getDislikesCount().observe(viewLifecycleOwner, { result ->
            result?.let {
                context?.let { context ->
                    articleBinding.rightImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_like
                        )
                    )
                    articleBinding.leftImage.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.ic_dislike_selected
                        )
                    )
                }
            }
        })
    }

    /**
     * A null html leaves the view's previous text and settings untouched.
     */
    fun setHtmlText(view: TextView, html: String?) {
        html?.let {
            val sequence = AndroidUtils.toSpanned(html)
            val strBuilder = SpannableString(sequence)
            // getSpans returns an array, so removing spans inside the loop does not disturb the
            // iteration.
            val urls: Array<URLSpan> = strBuilder.getSpans(0, strBuilder.length, URLSpan::class.java)
            // Replace plain URL spans with spans that open links inside the app
            for (span in urls) {
                val url = span.url
                strBuilder.setSpan(
                    LinkSpan(
                        url
                    ),
                    strBuilder.getSpanStart(span),
                    strBuilder.getSpanEnd(span),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                // The new span takes over the old span's range before the old one is removed, so
                // no text is left without a link between the two calls.
                strBuilder.removeSpan(span)
            }

            view.text = strBuilder
            // Without LinkMovementMethod the TextView would not pass taps to the spans' onClick.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.linksClickable = true
            view.autoLinkMask = Linkify.WEB_URLS
        }
    }

    private fun initYouTubePlayer(videoUrl: String) {
        // Does nothing when youTubePlayerFragment is null; the rest of the player setup continues
        // asynchronously in YouTubeInitListener.
        youTubePlayerFragment?.initialize(
            MapsApiKeyProvider.apiKey,
            YouTubeInitListener(videoUrl, this)
        )
    }

    /**
     * Holds the video URL and the owning fragment so the initialized player can be cued and stored
     * back on it.
     */
    class YouTubeInitListener(private val videoUrl: String, private val fragment: ArticleDetailFragment) :
        YouTubePlayer.OnInitializedListener {
        /**
         * Failures are ignored, which leaves youTubePlayer null and the video area empty.
         */
        override fun onInitializationFailure(
            provider: YouTubePlayer.Provider?,
            result: YouTubeInitializationResult?
        ) {
        }

        override fun onInitializationSuccess(
            provider: YouTubePlayer.Provider?,
            player: YouTubePlayer?,
            wasRestored: Boolean
        ) {
            player?.let {
                // The id is the text after the first "v=", cut at the next '&': for
                // "watch?v=abc12&t=30" the split yields "abc12&t=30" and the id becomes "abc12".
                val result = videoUrl.split("v=")
                // A URL without "v=" splits into one element, so nothing is cued and youTubePlayer
                // stays unset.
                if (result.size > 1) {
                    var id = result[1]
                    // Drop any query parameters that follow the video id
                    if (id.indexOf('&') != -1) {
                        id = id.substring(0, id.indexOf('&'))
                    }
                    // cueVideo loads the video without starting it, so playback waits for the
                    // user.
                    it.cueVideo(id)
                    it.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT)
                    it.setManageAudioFocus(true)
                    it.setShowFullscreenButton(true)
                    fragment.youTubePlayer = it
                }
            }
        }
    }

    /**
     * Overrides URLSpan's default click so that article links open in
     * AirtleDetailRedirectActivity, which is passed the URL as both arguments; nothing happens if
     * the view has no context.
     */
    class LinkSpan(url: String) : URLSpan(url) {
        override fun onClick(view: View) {
            view.context?.let { context ->
                AirtleDetailRedirectActivity.launch(context, url, url)
            }
        }
    }
}
