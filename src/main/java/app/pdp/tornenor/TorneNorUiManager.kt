package app.pdp.tornenor

import androidx.compose.runtime.Composable
import app.pdp.customview.TorneNorUiCreator
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.Freshcuts

/**
 * Builds a new TorneNorUiCreator on every recomposition; this function keeps no state of its own.
 */
@Composable
fun torneNorResponsiveUi(
    uiConfig: Freshcuts,
    crossIconListener: () -> Unit,
    callbackListener: (String, String) -> Unit,
    name: String
) {
    TorneNorUiCreator(uiConfig, crossIconListener, callbackListener, name).createUi()
}
