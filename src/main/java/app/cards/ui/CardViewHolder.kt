/*
 * Binds four kinds of Braze content card to RecyclerView rows through a sealed holder hierarchy,
 * plus a text-only row that fills dateText. Each card holder fills its texts, loads any image
 * through Glide with a placeholder, then styles the card view from isIndicatorHighlighted: false
 * gives the braze_unread_card colour and the layout's own elevation, true gives white and zero
 * elevation. Clicking a card builds a URI action with CardHelper, stores it in the shared action
 * field, and passes context, card and action to CardHelper.handleCardClick.
 */
package app.cards.ui

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.databinding3.AppboyNotificationBinding
import app.databinding3.BannerCardBinding
import app.databinding3.BrazeCardDateBinding
import app.databinding3.BrazeShortCardBinding
import app.databinding3.TextAnnouncementCardBinding
import app.messaging.CardHelper
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.titaniumfeatures.R as TitaniumR
import com.cysanex.base.R as BaseR
import com.appboy.models.cards.BannerImageCard
import com.appboy.models.cards.CaptionedImageCard
import com.appboy.models.cards.ShortNewsCard
import com.appboy.models.cards.TextAnnouncementCard
import com.braze.ui.actions.IAction
import com.bumptech.glide.Glide

/**
 * Sealed, so a when over holder types is exhaustive; each subclass keeps its own typed binding
 * while the base only needs the root view.
 */
sealed class CardViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    class BannerImageViewHolder(val binding: BannerCardBinding) : CardViewHolder(binding) {
        /**
         * Captured from the freshly inflated layout, before any bind can set it to zero, so a
         * reused holder can restore the original elevation when it later shows a card whose
         * isIndicatorHighlighted is false.
         */
        private val defaultElevation = binding.cardView.cardElevation
        fun bind(bannerImageCard: BannerImageCard) {
            // Load the banner image using the image loading library
            Glide.with(binding.root.context)
                .load(bannerImageCard.imageUrl)
                .placeholder(R.drawable.ic_placeholder_image)
                .into(binding.imageView)

            // Both branches set colour and elevation because holders are recycled; dropping either
            // assignment would leave a reused row styled like the card it showed before.
            if (!bannerImageCard.isIndicatorHighlighted) {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, TitaniumR.color.braze_unread_card))
                binding.cardView.setCardElevation(defaultElevation)
            } else {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, BaseR.color.white))
                binding.cardView.setCardElevation(0f)
            }

            // Replaced on every bind, so the lambda always refers to the card currently shown
            // rather than one from an earlier bind of this holder.
            binding.cardView.setOnClickListener {
                action = CardHelper.buildUriAction(bannerImageCard)
                CardHelper.handleCardClick(binding.root.context, bannerImageCard, action)
            }
        }
    }

    /**
     * Each holder instance has its own value: null until the first click, then the action built on
     * the most recent click, which every subclass overwrites just before calling handleCardClick.
     */
    var action: IAction? = null
    class TextViewHolder(val binding: BrazeCardDateBinding) : CardViewHolder(binding) {
        /**
         * A null text leaves the row's date view empty.
         */
        fun bindText(text: String?) {
            binding.dateText.text = text
        }
    }

    /**
     * Same styling and click flow as the banner holder, with title and description text and no
     * image load.
     */
    class TextAnnouncementViewHolder(val binding: TextAnnouncementCardBinding) : CardViewHolder(binding) {
        private val defaultElevation = binding.cardView.cardElevation
        fun bind(textAnnouncementCard: TextAnnouncementCard) {
            binding.titleText.text = textAnnouncementCard.title
            binding.descriptionText.text = textAnnouncementCard.description
            if (!textAnnouncementCard.isIndicatorHighlighted) {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, TitaniumR.color.braze_unread_card))
                binding.cardView.setCardElevation(defaultElevation)
            } else {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, BaseR.color.white))
                binding.cardView.setCardElevation(0f)
            }

            binding.cardView.setOnClickListener {
                    action = CardHelper.buildUriAction(textAnnouncementCard)
                CardHelper.handleCardClick(binding.root.context, textAnnouncementCard, action)
            }
        }
    }

    /**
     * Follows the banner holder's image, styling and click flow, adding title and body text from
     * the card.
     */
    class CaptionedImageViewHolder(val binding: AppboyNotificationBinding) : CardViewHolder(binding) {
        private val defaultElevation = binding.cardView.cardElevation
        fun bind(captionedImageCard: CaptionedImageCard) {
            binding.titleText.text = captionedImageCard.title
            binding.bodyText.text = captionedImageCard.description
            Glide.with(binding.root.context)
                .load(captionedImageCard.imageUrl)
                .placeholder(R.drawable.ic_placeholder_image)
                .into(binding.imageView)

            if (!captionedImageCard.isIndicatorHighlighted) {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, TitaniumR.color.braze_unread_card))
                binding.cardView.setCardElevation(defaultElevation)
            } else {
                binding.cardView.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, BaseR.color.white))
                binding.cardView.setCardElevation(0f)
            }

            binding.cardView.setOnClickListener {
                action = CardHelper.buildUriAction(captionedImageCard)
                CardHelper.handleCardClick(binding.root.context, captionedImageCard, action)
            }
        }
    }
    /**
     * The styled and clickable view is rightCard rather than cardView, so the default elevation is
     * read from and restored to that view.
     */
    class ShortNewsViewHolder(val binding: BrazeShortCardBinding) : CardViewHolder(binding) {
        private val defaultElevation = binding.rightCard.cardElevation
        fun bind(shortNewsCard: ShortNewsCard) {
            binding.bodyText.text = shortNewsCard.title
            binding.titleText.text = shortNewsCard.description
            Glide.with(binding.root.context)
                .load(shortNewsCard.imageUrl)
                .placeholder(R.drawable.ic_placeholder_image)
                .into(binding.imageView)

            if (!shortNewsCard.isIndicatorHighlighted) {
                binding.rightCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, TitaniumR.color.braze_unread_card))
                binding.rightCard.setCardElevation(defaultElevation)
            } else {
                binding.rightCard.setCardBackgroundColor(ContextCompat.getColor(binding.root.context, BaseR.color.white))
                binding.rightCard.setCardElevation(0f)
            }

            binding.rightCard.setOnClickListener {
                action = CardHelper.buildUriAction(shortNewsCard)
                CardHelper.handleCardClick(binding.root.context, shortNewsCard, action)
            }
        }
    }
}
