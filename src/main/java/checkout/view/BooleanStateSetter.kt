/*
 * Callback that stores each boolean it receives into the wrapped Compose state.
 */
package checkout.view

import androidx.compose.runtime.MutableState

internal class BooleanStateSetter(private val state: MutableState<Boolean>) :
  Function1<Boolean, Unit> {
  override fun invoke(p0: Boolean) {
    state.value = p0
  }
}
