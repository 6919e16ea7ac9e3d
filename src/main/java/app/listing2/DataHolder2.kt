/*
 * Wraps each kind of listing-row payload in its own subclass so rows can be compared through
 * matches. Each override first rejects a holder of a different subclass, then compares its payload
 * in its own way. The upsell carousel compares strings by value. The flagship, buy-again and
 * sponsor holders compare by reference. The banner compares two fields of its component.
 */
package app.listing2

import app.flagship2.FlagshipViewItem
import com.jalladex.persistence.data.cms.basecms.PageChildComponent
import com.jalladex.persistence.data.product.contract.SingleSourceContract

/**
 * Typed payload of a listing row; [matches] tells whether two holders show the same content.
 */
sealed class DataHolder2<T>(
    data: T,
) {
    abstract fun matches(o: DataHolder2<*>): Boolean

    data class UpsellCarouselDataHolder(
        val data: String,
    ) : DataHolder2<String>(data) {
        override fun matches(other: DataHolder2<*>): Boolean {
            if (other !is UpsellCarouselDataHolder) return false
            return other.data == this.data
        }
    }

    data class AdTechFlagshipDataHolder(
        val data: FlagshipViewItem,
    ) : DataHolder2<FlagshipViewItem>(data) {
        override fun matches(other: DataHolder2<*>): Boolean {
            if (other !is AdTechFlagshipDataHolder) return false
            // Uses === so an equal but separately built FlagshipViewItem still does not match.
            return other.data === this.data
        }
    }

    data class BuyAgainDataHolder(val data: List<SingleSourceContract>) :
        DataHolder2<List<SingleSourceContract>>(data) {
        override fun matches(other: DataHolder2<*>): Boolean {
            if (other !is BuyAgainDataHolder) return false
            // Identity of the list, not its elements: a fresh list with the same contracts is not
            // a match.
            return other.data === this.data
        }
    }

    data class AdTechBannerDataHolder(val data: PageChildComponent) :
        DataHolder2<PageChildComponent>(data) {
        override fun matches(other: DataHolder2<*>): Boolean {
            if (other !is AdTechBannerDataHolder) return false
            // Only gam and criteo are compared, so components differing in any other field still
            // match.
            return other.data.gam == this.data.gam && other.data.criteo == this.data.criteo
        }
    }

    data class SponsorListingDataHolder(val data: List<SingleSourceContract>) :
        DataHolder2<List<SingleSourceContract>>(data) {
        override fun matches(other: DataHolder2<*>): Boolean {
            if (other !is SponsorListingDataHolder) return false
            return other.data === this.data
        }
    }
}
