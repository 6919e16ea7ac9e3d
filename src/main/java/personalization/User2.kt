/*
 * Data class holding one user ID, which prints under the label User.
 */
package personalization

data class User2(

    var userID: String
) {

    override fun toString(): String {
        return "User(userID=$userID)"
    }
}
