package checkout.view

import n3.a
import n3.y_2

// Sets a boolean semantics property on the receiver to true.
internal object SemanticsEnablerFive : Function1<y_2, Unit> {
  /**
   * One shared instance; reusing it as a callback allocates nothing new.
   */
  override fun invoke(p0: y_2): Unit = a(p0, true)
}
