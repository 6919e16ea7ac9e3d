/*
 * Pairs a nullable title with a nullable integer icon value.
 */
package checkout.view

data class PaymentsData(
  val title: String?,
  val icon: Int?
)
