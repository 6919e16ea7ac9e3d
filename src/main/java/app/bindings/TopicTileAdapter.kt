/*
 * Shows help-center topics or services as image tiles in a RecyclerView and opens an article
 * screen when a tile is tapped. Lists given to the ListAdapter are diffed with TopicDiffCallback.
 * onCreateViewHolder inflates each tile through data binding, and onBindViewHolder fills it with
 * TopicTileViewHolder.bind, then attaches a click listener. The click builds a Bundle from the
 * item's id and title plus the adapter's typeService, then swaps HelpCenterArticleFragment into
 * R.id.container. The constructor's context is used to inflate views, look up strings and
 * navigate, so it must be an AppCompatActivity for a tap to work.
 */
package app.bindings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.TwoTextImageBinding
import app.deeplink.ImageLoader
import app.helpcenter.HelpCenterArticleFragment
import app.impression.getContextString
import navigation.FragmentNavigator
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.data.model.helpcenter.TopicAndService
import java.util.Locale

/**
 * typeService is the same for every tile and is sent as the article's type argument, so one
 * adapter instance serves a single kind of list.
 */
class TopicTileAdapter(
    private val context: Context,
    private val typeService: String,
) : ListAdapter<TopicAndService, TopicTileAdapter.TopicTileViewHolder>(TopicDiffCallback()) {

    /**
     * Argument keys for the article fragment's Bundle. The getters expose the constants
     * outside the companion. Only ID, type and title are written by this adapter.
     */
    companion object TopicKeys {
        const val idKey = "ID"
        fun getIdKey(): String {
            return idKey
        }

        const val typeKey = "type"
        fun getTypeKey(): String {
            return typeKey
        }

        const val topicKey = "topic"
        fun getTopicKey(): String {
            return topicKey
        }

        const val serviceKey = "service"
        fun getServiceKey(): String {
            return serviceKey
        }

        const val titleKey = "title"
        fun getTitleKey(): String {
            return titleKey
        }
        const val hideMoreKey = "hideMore"
        fun getHideMoreKey(): String {
            return hideMoreKey
        }
    }

    class TopicTileViewHolder(
        private val binding: TwoTextImageBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Loads the icon resized, with a placeholder shown until it arrives or if it fails. The
         * title goes into secondaryText and the article count into primaryText.
         */
        fun bind(context: Context, tileData: TopicAndService) {
            ImageLoader.loadImageResized(
                context,
                tileData.iconUrl,
                R.drawable.emptystate_placeholder,
                binding.iconView
            )
            binding.secondaryText.text = tileData.title
            // Only a count of exactly 1 uses the singular string; 0 or 5 use R.string.articles.
            // Locale.ENGLISH keeps the number in Western digits whatever the device locale.
            if (tileData.count == 1) {
                binding.primaryText.text =
                    String.format(
                        Locale.ENGLISH,
                        context.getContextString(R.string.article),
                        tileData.count
                    )
            } else {
                binding.primaryText.text =
                    String.format(
                        Locale.ENGLISH,
                        context.getContextString(R.string.articles),
                        tileData.count
                    )
            }
        }
    }

    class TopicDiffCallback : DiffUtil.ItemCallback<TopicAndService>() {
        /**
         * Uses the same equals check as areContentsTheSame, so an item that is not equal to its
         * old version counts as a different item: DiffUtil shows a removal plus an insertion, not
         * an in-place change.
         */
        override fun areItemsTheSame(
            oldItem: TopicAndService,
            newItem: TopicAndService,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: TopicAndService,
            newItem: TopicAndService,
        ): Boolean {
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): TopicTileViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        return TopicTileViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.item_cc_tile,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(
        holder: TopicTileViewHolder,
        position: Int,
    ) {
        val item = getItem(position)
        holder.bind(context, item)
        // A new listener replaces the old one on each bind, so a recycled view always opens the
        // item it currently shows.
        holder.itemView.setOnClickListener {
            openTopicFragment(item, this, it)
        }
    }

    private fun openTopicFragment(
        service: TopicAndService,
        adapter: TopicTileAdapter,
        view: View,
    ) {
        val fragment =
            HelpCenterArticleFragment()
        val args =
            Bundle().also {
                it.putInt(idKey, service.id)
                it.putString(typeKey, adapter.typeService)
                it.putString(titleKey, service.title)
            }
        // Arguments are set before the transaction so the fragment can read them when it is
        // created.
        fragment.arguments = args
        // The cast throws ClassCastException if context is not an AppCompatActivity. The class
        // name is passed as the transaction's tag.
        FragmentNavigator.replaceFragment(
            (context as AppCompatActivity).supportFragmentManager,
            fragment,
            R.id.container,
            HelpCenterArticleFragment::class.java.name
        )
    }
}
