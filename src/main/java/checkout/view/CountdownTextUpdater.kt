/*
 * Callback that writes two integers, as text, into the secondary edit-text field of the held form
 * state.
 */
package checkout.view

import androidx.compose.runtime.MutableState
import form.state.EditTextData
import form.state.FormStateHolder

internal class CountdownTextUpdater(private val formState: MutableState<FormStateHolder>) :
  Function2<Int, Int, Unit> {
  override fun invoke(p0: Int, p1: Int) {
    (formState.value.secondaryFields.value as EditTextData).textValue.value =
      String.format("%02d/%d", p0, p1)
  }
}
