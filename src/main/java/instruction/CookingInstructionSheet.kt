/*
 * Compose sheet content for one cart note. It holds the edited text in remembered state and hands
 * results out only through onSave and onDelete, leaving storage to the caller. The stored value
 * picks the button label and decides whether delete shows.
 */
package instruction

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.galrilia.FtgCartViewModel
import app.impression.localizedString
import com.jalladex.carrefouruae.mobilefoodtogo.R

/**
 * The cart's cooking instruction editor: the instruction stored in the cart view model to edit,
 * saved (trimmed) through onSave, or removed through onDelete when one is stored. While the
 * keyboard is up the sheet keeps its fields above it.
 */
@Composable
fun CookingInstructionSheet(
    cartViewModel: FtgCartViewModel,
    onSave: (String) -> Unit,
    onDelete: () -> Unit,
    keyboardVisible: MutableState<Boolean>
) {
    // Read on every recomposition, while text is seeded from it only on first composition, so a
    // later change in the view model does not overwrite what the user typed.
    val stored = cartViewModel.getInstruction()
    var text by remember { mutableStateOf(stored) }
    // The background comes before the padding, so the white also fills the 16dp margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .then(if (keyboardVisible.value) Modifier.imePadding() else Modifier)
            .padding(16.dp)
    ) {
        Text(
            text = localizedString(R.string.ftg_add_cooking_instruction_header),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(16.dp))
        Text(text = localizedString(R.string.ftg_add_cooking_instruction_label), fontSize = 14.sp)
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            placeholder = { Text(localizedString(R.string.ftg_add_cooking_instruction_hint)) },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))
        // Disabled while the text is empty or only whitespace, so onSave never gets an empty
        // string; for example, "  less salt " is saved as "less salt".
        Button(
            onClick = { onSave(text.trim()) },
            enabled = text.isNotBlank(),
            modifier = Modifier.fillMaxWidth()
        ) {
            // An empty stored instruction shows the add label, and any stored text switches it to
            // update.
            Text(
                localizedString(
                    if (stored.isEmpty()) R.string.ftg_add_cooking_instruction_cta else R.string.ftg_update_cta
                )
            )
        }
        // Shown only when an instruction is stored; it calls onDelete without clearing the field's
        // text here.
        if (stored.isNotEmpty()) {
            TextButton(onClick = onDelete, modifier = Modifier.fillMaxWidth()) {
                Text(localizedString(R.string.ftg_delete_instruction_cta))
            }
        }
    }
}
