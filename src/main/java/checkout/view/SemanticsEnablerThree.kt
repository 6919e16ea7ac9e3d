package checkout.view

import n3.a
import n3.y_2

// Sets a boolean semantics property on the receiver to true.
internal object SemanticsEnablerThree : Function1<y_2, Unit> {
  /**
   * Single shared instance; passing it as a callback allocates nothing per call.
   */
  override fun invoke(p0: y_2): Unit = a(p0, true)
}
