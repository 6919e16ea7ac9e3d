/*
 * Binds a CMS video component in a list row. Child components attached to the component are
 * published directly; otherwise the view model reads them from the database. LiveData observers
 * then fill the title, see-all link, icon, thumbnail and video. The position saved in onStop2 is
 * used for seeking on the next play tap.
 */
package videocomponent

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import androidx.databinding.DataBindingUtil
import app.ad.criteo.ComponentLinkHelper
import app.ad.criteo.bindImage
import app.ad.criteo.bindTitle
import app.ad.criteo.bindViewAllLink
import com.jalladex.components.R
import com.jalladex.persistence.data.cms.basecms.PageComponent
import com.cysanex.base.utils.ImageLoader
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.components.databinding.VideoComponentBinding
import destinations.DeepLinkNavigator
import components.ComponentsModule
import app.di.PromotionViewHolder
import app.di.ViewHolderComponent
import viewmodel.ComponentViewModel
import app.ui.binding.hide
import app.ui.binding.show

class VideoComponentViewHolder(
    parent: ViewGroup,
    screenType: String,
    componentId: String?
) : PromotionViewHolder<ComponentViewModel>(
    R.layout.video_component_recycler_view_item,
    parent,
    screenType,
    componentId
) {

    /**
     * Starts the view model's component observation as soon as the holder is built; onInitialized
     * calls it again.
     */
    init {
        viewModel.observeComponents()
    }

    /**
     * Assigned only in initView, when a data binding exists on the root view; reading it before
     * that throws.
     */
    lateinit var binding: VideoComponentBinding
    /**
     * Playback position saved on stop while playing; -1 means none, and only values above 0
     * trigger a seek.
     */
    private var lastPosition = -1

    override fun bindItem(id: String, secondaryUid: String?, component: PageComponent?, refresh: Boolean) {
        viewModel.pageComponent = component
        val pageChildComponents = component?.pageChildComponents
        // Null or empty children fall back to bind2, which reads from the database.
        if (pageChildComponents.isNullOrEmpty()) bind2(
            id,
            secondaryUid,
            refresh
        )
        else {
            // The ids are set here as well, because this branch skips bind2.
            viewModel.setUid(id, secondaryUid)
            component?.pageChildComponents?.let { viewModel.publishComponents(it) }
        }
    }

    override fun bind2(id: String, secondaryUid: String?, refresh: Boolean) {
        viewModel.setUid(id, secondaryUid)
        loadComponents()
        if (refresh)
            refreshContent()
    }

    override fun injectComponent(viewHolderComponent: ViewHolderComponent) {
        viewHolderComponent.plus(ComponentsModule()).onResult(this)
    }

    override fun onAttach() {
        super.onAttach()
        // Removes the loading-state observers that use this holder as owner.
        viewModel.loadingState.removeObservers(this)
    }

    override fun onStart2() {
        super.onStart2()
        // Reshows the thumbnail and play button that the click handler hides.
        binding.videoThumbnail.show()
        binding.playButton.show()
    }

    override fun onStop2() {
        super.onStop2()
        // If a call fails, the failure goes to Crashlytics and lastPosition keeps its previous
        // value.
        try {
            if (binding.videoView.isPlaying)
                lastPosition = binding.videoView.currentPosition
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    protected fun refreshContent() {
        viewModel.loadComponents()
    }

    /**
     * This private method reads through fetchFromDb, while refreshContent calls the view model's
     * loadComponents.
     */
    private fun loadComponents() {
        viewModel.fetchFromDb()
    }

    override fun initView(view: View) {
        DataBindingUtil.getBinding<VideoComponentBinding>(itemView.rootView)?.let {
            binding = it
            binding.videoContainer.clipToOutline = true
        }
    }

    override fun onInitialized() {
        viewModel.observeComponents()
        observeComponents()
        observeLoading()
    }

    private fun observeComponents() {
        viewModel.componentsLiveData.observe(this) {
            // A null value is ignored; an empty list clears the header and hides the container.
            if (it != null) {
                if (it.isNotEmpty()) {
                    binding.videoComponentTitle.bindTitle(viewModel.secondaryUid)
                    binding.cmsSeeAllTextView.bindViewAllLink(viewModel.pageComponent?.viewAll, ComponentLinkHelper.resolveViewAllLink(viewModel.pageComponent)) { viewAllText ->
                        onViewAllClicked(viewAllText)
                    }
                    binding.cmsIcon.bindImage(viewModel.pageComponent?.iconUrl)
                    binding.videoContainer.visibility = View.VISIBLE
                    // Only the first item drives the thumbnail and the video. With three items,
                    // for example, items 2 and 3 appear only in the impression log.
                    with(it[0]) {
                        if (!TextUtils.isEmpty(media)) {
                            ImageLoader.loadImgWithGlide(
                                binding.videoThumbnail.context,
                                media,
                                binding.videoThumbnail,
                                mapOf("component_id" to id, "image_url" to media)
                            )
                        }
                        if (!TextUtils.isEmpty(mediaVideo)) {
                            // TextUtils.isEmpty is true for null, so the !! cannot fail here.
                            startVideo(mediaVideo!!)
                        }
                        // The explicit label targets the holder's logImpressionEvent, not a
                        // member of the item receiver. The whole list is passed.
                        this@VideoComponentViewHolder.logImpressionEvent(
                            viewModel.uid,
                            viewModel.secondaryUid,
                            true,
                            it
                        )
                    }
                } else {
                    binding.videoComponentTitle.bindTitle(null)
                    binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                    binding.cmsIcon.bindImage(null)
                    binding.videoContainer.visibility = View.GONE
                }
            }
        }
    }


    private fun observeLoading() {
        // True clears the header and hides the container; false leaves the view as it is.
        viewModel.loadingState.observe(this) {
            if (it) {
                binding.videoComponentTitle.bindTitle(null)
                binding.cmsSeeAllTextView.bindViewAllLink(null, null)
                binding.cmsIcon.bindImage(null)
                binding.videoContainer.visibility = View.GONE
            }
        }
    }

    private fun onViewAllClicked(viewAllText: String) {
        // The template uid, which may be null, is logged as the see-all title before navigating to
        // the link text.
        val viewAllTitle = viewModel.pageComponent?.componentTemplate?.uid
        logSeeAllClick(viewAllTitle, viewModel.secondaryUid)
        DeepLinkNavigator.navigate(viewAllText)
    }

    private fun startVideo(url: String) {
        try {
            with(binding) {
                videoView.setOnPreparedListener {
                    progressBar.hide()
                }

                videoView.setOnCompletionListener {
                    playButton.show()
                    videoThumbnail.show()
                }

                // Each call to startVideo attaches a new MediaController anchored to the video
                // view.
                with(MediaController(videoView.context)) {
                    setAnchorView(videoView)
                    videoView.setMediaController(this)
                }

                playButton.setOnClickListener {
                    it.hide()
                    // Fades the thumbnail out over 250 ms, then hides it and resets alpha to 1 so
                    // it is opaque when shown again.
                    videoThumbnail.animate().alpha(0f).setDuration(250).withEndAction {
                        videoThumbnail.hide()
                        videoThumbnail.alpha = 1f
                    }.start()
                    progressBar.show()
                    // The path is set on each tap. With lastPosition 12000, playback seeks to 12 s
                    // before starting.
                    videoView.setVideoPath(url)
                    if (lastPosition > 0)
                        videoView.seekTo(lastPosition)
                    videoView.start()

                }
            }
        } catch (e: Exception) {
            // Setup errors go to Crashlytics instead of propagating.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
