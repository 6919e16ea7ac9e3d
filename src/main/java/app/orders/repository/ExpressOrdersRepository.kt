/*
 * Extends the postorder orders repository with session, user, language and seen-flag queries.
 */
package app.orders.repository

interface ExpressOrdersRepository: app.postorder.ExpressOrdersRepository {
    fun isCurrentUser(userID: String?): Boolean
    fun hasStoredSession(): Boolean
    fun getCurrentLanguage(): String
    fun markOrdersSeen()
}
