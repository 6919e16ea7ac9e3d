/*
 * Carries an address title, description and id between Kotlin and Flutter, using a positional list
 * as its wire form.
 */
package cart.address

data class CartDeliveryAddressInfo (
  val addressTitle: String,
  val addressDescription: String,
  val addressID: String
)
{
  companion object {
    /**
     * Reads positions 0 to 2. A shorter list or a non-String entry, null included, throws.
     */
    fun fromList(__pigeon_list: List<Any?>): CartDeliveryAddressInfo {
      val addressTitle = __pigeon_list[0] as String
      val addressDescription = __pigeon_list[1] as String
      val addressID = __pigeon_list[2] as String
      return CartDeliveryAddressInfo(addressTitle, addressDescription, addressID)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      addressTitle,
      addressDescription,
      addressID,
    )
  }
}
