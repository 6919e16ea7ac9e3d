/*
 * Shows one text screen inside a Material Scaffold. onCreate sets a toolbar whose back arrow
 * finishes the activity, a snackbar host bound to snackbarHostState, and a box holding
 * bodyContent. The body text is read from CountryConfigManager whenever bodyContent composes, so
 * it follows the country configured at that moment.
 */
package com.teldatec.features.singleusebags

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.country.CountryConfigManager
import app.impression.localizedStringResource
import com.jalladex.carrefouruae.landeria.R

/**
 * The More menu's single-use bags screen (stores with single-use bags): under its toolbar, the
 * country's description of the bag charges. Its content and error snackbar lambdas
 * (OnCreateContentLambda, ErrorMessageCoroutine) read snackbarHostState and bodyContent.
 */
class DradeRexConsentActivity : ComponentActivity() {

    /**
     * There is one state per activity instance. The Scaffold's SnackbarHost shows whatever is
     * posted to it, and the property is public so code outside onCreate can post to it.
     */
    val snackbarHostState = SnackbarHostState()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // The Scaffold's inner padding is applied to the Box so that the text is not drawn
            // under the top bar.
            Scaffold(
                topBar = {
                    TopAppBar(
                        title = { Text(localizedStringResource(R.string.single_use_package_fees)) },
                        navigationIcon = { IconButton(onClick = { finish() }) { Icon(Icons.Filled.ArrowBack, null) } },
                    )
                },
                snackbarHost = { SnackbarHost(snackbarHostState) },
            ) { padding ->
                androidx.compose.foundation.layout.Box(Modifier.padding(padding)) { bodyContent() }
            }
        }
    }

    @Composable
    fun bodyContent() {
        // The description gets a further 16 dp inset inside the Scaffold's padding.
        Text(text = CountryConfigManager.getSingleUseBagsChargesDesc(), modifier = Modifier.padding(16.dp))
    }
}
