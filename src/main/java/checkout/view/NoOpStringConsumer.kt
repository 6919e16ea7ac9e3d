/*
 * Shared callback that accepts any string and ignores it.
 */
package checkout.view

internal object NoOpStringConsumer : Function1<String, Unit> {
  override fun invoke(p0: String): Unit {}
}
