/*
 * Section2 holds an optional date and card plus an item count. Equality and hashCode use all three
 * fields, while toString prints only the date and the card.
 */
package app.filter

import com.appboy.models.cards.Card

import java.util.Date

class Section2 {
    var date: Date? = null
    var itemCount: Int
    var card: Card? = null

    constructor(date: Date? = null, card: Card? = null, itemCount: Int) {
        this.date = date
        this.itemCount = itemCount
        this.card = card
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Section2) return false

        // The date and the card must both match before itemCount is compared.
        if (if (date != other.date) false else card == other.card) {
            return (itemCount == other.itemCount)
        }
        return false
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so the hash stays consistent with equals.
        var result = date?.hashCode() ?: 0
        result = 31 * result + (card?.hashCode() ?: 0)
        result = 31 * result + itemCount
        return result
    }

    override fun toString(): String {
        return "Section{" +
                "Date='" + date + '\'' +
                ", sectionItems=" + card +
                '}'
    }
}
