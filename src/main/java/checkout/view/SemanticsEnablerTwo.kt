package checkout.view

import n3.a
import n3.y_2

// Sets a boolean semantics property on the receiver to true.
internal object SemanticsEnablerTwo : Function1<y_2, Unit> {
  /**
   * Stateless singleton; each use shares this one instance instead of a lambda.
   */
  override fun invoke(p0: y_2): Unit = a(p0, true)
}
