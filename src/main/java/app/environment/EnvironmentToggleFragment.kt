/*
 * A bottom sheet for picking an environment, stage and X-Maf flavour triple from a list and
 * setting a feature header, then wiping local data and ending the process so the app restarts on
 * the new settings. The first selection and header are read from stored preferences, kept as
 * Compose state, and passed to applyEnvironment when the submit button is pressed.
 * applyEnvironment runs on an IO coroutine: it clears both databases, locale, session and
 * preferences, writes the new choice, and then exits on the main thread. The sheet's peek height
 * is set both when the dialog shows and each time the content's measured height changes.
 */
package app.environment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import app.base.AppComponentHolder
import app.theme2.AppColors
import com.jalladex.carrefouruae.R
import com.jalladex.carrefouruae.fendemex.data.models.database.FendeMexDatabase
import com.jalladex.persistence.AppDatabase
import com.cysanex.base.compose.ui.SubmitButton
import com.cysanex.base.utils.BaseSharedPreferences
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import f80.EnvironmentResolver
import f80.Stage
import core.base.FragmentInjector
import dialog.BaseCrossDialog
import app.font.FontFamilyBuilder
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.locale.LocaleHelper
import session.SessionManager
import app.typography.SpanStyleBuilder
import app.typography.TextStyleBuilder
import text.CapitalizeHelper
import theme.ThemeColors
import util.DimensionUtils

/**
 * Both constructor values are wiped in applyEnvironment, alongside the injected fendeMexDatabase.
 */
class EnvironmentToggleFragment(
    val appDatabase: AppDatabase,
    val sharedPreferences: BaseSharedPreferences
) : BottomSheetDialogFragment() {

    override fun getTheme(): Int = com.cysanex.base.R.style.BottomSheetDialogTheme

    companion object {

        val TAG = "EnviromentToggleFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens in onAttach so that fendeMexDatabase is set before onCreateView and
        // before any later click can use it.
        FragmentInjector.inject(this)
    }

    @Inject
    lateinit var fendeMexDatabase: FendeMexDatabase

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The tag is captured once per view creation, and the picker is composed only when it is
        // non-null, so a sheet shown without a tag renders an empty box.
        val tag = tag
        return ComposeView(requireContext()).apply {
            // Disposing with the view tree lifecycle ends the composition when the fragment's view
            // is destroyed, not when the window detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // containerSize lets the peek height be recomputed only when the measured height
                // changes: a first layout of 800 px calls updatePeekHeight(800), and a later
                // layout still at 800 px skips it.
                var containerSize by remember { mutableStateOf(IntSize.Zero) }
                BaseCrossDialog(onDismiss = { dismiss() }) {
                    Box(modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                        if (containerSize.height != layoutCoordinates.size.height) {
                            updatePeekHeight(layoutCoordinates.size.height)
                        }
                        containerSize = layoutCoordinates.size
                    }) {
                        tag?.let {
                            ToogleView()
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun ToogleView() {

        // Starts from the stored header, is edited by the TextField below, and is read again when
        // the delayed submit runs.
        val featureHeader = remember { mutableStateOf(sharedPreferences.getFeatureHeader()) }

        // The initial option is built once per composition from the preferences held by
        // AppComponentHolder, not from the constructor's sharedPreferences.
        val (selectedOption, onSelectedOptionChange) =
            remember {
                val preferences = AppComponentHolder.getInstance().getSharedPreferences()
                val environment = EnvironmentResolver.fromEnvKey(preferences.getPrimaryEnvironmentConfig())
                val stage = Stage.valueOf(preferences.getEnvFlavourConfig())
                val xMafFlavour = EnvironmentResolver.fromValue(preferences.getXMafEnvFlavourConfig())
                mutableStateOf(EnvironmentData(environment, stage, xMafFlavour))
            }


        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(Modifier.padding(20.dp)) {
                Text(
                    text = "Select Environment & Flavour",
                    modifier = Modifier.padding(start = 16.dp),
                    style = TextStyleBuilder().withFontDetail(FontFamilyBuilder().styles().title())
                        .build()
                )
                Spacer(Modifier.height(20.dp))
                buildEnvironmentList()
                    .forEach { environmentData: EnvironmentData ->
                        val isSelected = environmentData == selectedOption
                        // The row's selectable modifier and the RadioButton call the same
                        // callback, so a tap on the label or on the button selects that item.
                        Row(
                            Modifier.fillMaxWidth().selectable(
                                selected = isSelected,
                                onClick = { onSelectedOptionChange(environmentData) }
                            ).padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            RadioButton(
                                selected = isSelected,
                                onClick = { onSelectedOptionChange(environmentData) },
                                modifier = Modifier.padding(horizontal = 8.dp)
                            )
                            Text(
                                text = environmentData.getEnvAnnotatedString(),
                                modifier = Modifier.padding(start = 16.dp)
                            )
                        }
                        Spacer(Modifier.height(5.dp))
                    }
                Spacer(Modifier.height(20.dp))

                TextField(
                    value = featureHeader.value,
                    onValueChange = { featureHeader.value = it },
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    textStyle = TextStyleBuilder()
                        .withFontDetail(FontFamilyBuilder().styles().input())
                        .build(),
                    label = { Text("Feature Header") },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = ThemeColors.primaryText().color,
                        backgroundColor = ThemeColors.surface().color,
                        cursorColor = ThemeColors.accent().color,
                        focusedIndicatorColor = ThemeColors.accent().color,
                        unfocusedIndicatorColor = ThemeColors.secondaryText().color
                    ),
                )
                Spacer(Modifier.height(20.dp))

                // The toast appears at once, and applyEnvironment is posted to the main looper
                // after 1000 ms; the header is read when that delayed runnable runs, not at the
                // tap.
                SubmitButton(
                    displayText = "Change Environment",
                    foregroundColor = Color.White,
                    backgroundColor = AppColors.buttonBackground(),
                    onClick = {
                        DimensionUtils.showToast(context, "App will close now ,Please reopen the app on exit")
                        Handler(Looper.getMainLooper()).postDelayed(
                            { applyEnvironment(selectedOption, featureHeader.value) },
                            1L * 1000
                        )
                    }
                )
            }
        }
    }

    // Extra space added to the bottom sheet's peek height.
    private val peekOffset: Float by lazy {
        DimensionUtils.dpToPx(
            this@EnvironmentToggleFragment.context,
            30
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The container background is cleared and the show listener registered before the
        // superclass call.
        clearDialogBackground()
        registerShowListener()
        super.onViewCreated(view, savedInstanceState)
    }

    private fun exitApp() {
        // Finishes every activity in this task's affinity, then ends the process with status 0.
        ActivityCompat.finishAffinity(context as Activity)
        exitProcess(0)
    }

    /**
     * A plain scope on the IO dispatcher is not cancelled with the fragment, so applyEnvironment's
     * clearing and writes continue after the sheet is dismissed.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    @Composable
    private fun EnvironmentData.getEnvAnnotatedString(): AnnotatedString {
        return buildAnnotatedString {
            withStyle(
                SpanStyleBuilder()
                    .withColor(ThemeColors.primaryText())
                    .withFontDetail(FontFamilyBuilder().styles().environmentLabel())
                    .build()
            ) {
                append("Environment : ")
            }
            append(CapitalizeHelper.capitalize(env.key))
            append("\n")
            withStyle(
                SpanStyleBuilder()
                    .withColor(ThemeColors.secondaryText())
                    .withFontDetail(FontFamilyBuilder().styles().xMafLabel())
                    .build()
            ) {
                append("X-Maf-ENV : ")
            }
            withStyle(
                SpanStyleBuilder()
                    .withColor(ThemeColors.secondaryText())
                    .withFontDetail(FontFamilyBuilder().styles().xMafValue())
                    .build()
            ) {
                append(xMafFlavour.value)
            }
        }
    }

    private fun updatePeekHeight(height: Int? = null) {
        // The dialog is cast to BottomSheetDialog, and the Material sheet frame is looked up by
        // design_bottom_sheet to reach its BottomSheetBehavior.
        val dialog = dialog as BottomSheetDialog
        val bottomSheet = dialog
            .findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val parent = bottomSheet?.parent as CoordinatorLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet!!)
        // With a height of 600 px and a 60 px offset, the peek becomes 660 px; with no height, the
        // sheet's current height is used instead.
        if (height != null)
            bottomSheetBehavior.peekHeight = height + peekOffset.toInt()
        else
            bottomSheetBehavior.peekHeight = bottomSheet.height + peekOffset.toInt()
        // Asks the coordinator's parent to lay out again so the new peek height takes effect.
        parent.parent.requestLayout()
    }

    private fun clearDialogBackground() {
        (requireView().parent as View).setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    private fun registerShowListener() {
        // On show no height is passed, so the peek comes from the sheet frame's own measured
        // height before any Compose measurement arrives.
        dialog?.setOnShowListener { updatePeekHeight() }
    }

    private fun applyEnvironment(selectedOption: EnvironmentData, featureHeader: String) {
        // The order is: clear databases, reset locale and session, clear preferences, then write
        // the new config, so the writes are the last changes made before exit.
        scope.launch {
            fendeMexDatabase.clearAllTables()
            appDatabase.clearAllTables()
            // Locale and session are reset only while a context is still attached; a detached
            // fragment skips this step.
            context?.run {
                LocaleHelper.reset(this)
                SessionManager.clear(this)
            }
            sharedPreferences.clear()
            // The new flavour, X-Maf value, environment key and header go to the
            // AppComponentHolder preferences that ToogleView reads its initial selection from.
            val preferences = AppComponentHolder.getInstance().getSharedPreferences()
            preferences.setEnvFlavourConfig(selectedOption.appFlavour.name)
            preferences.setXMafEnvFlavourConfig(selectedOption.xMafFlavour.value)
            preferences.setPrimaryEnvironmentConfig(selectedOption.env.key)
            preferences.setFeatureHeader(featureHeader)
            // A 500 ms pause precedes the exit.
            delay(500)
            withContext(Dispatchers.Main) {
                // With an Activity context, the task's activities are finished before the process
                // is killed; otherwise, including when the fragment is detached and context is
                // null, the process ends directly.
                if (context is Activity) exitApp() else exitProcess(0)
            }
        }
    }

}
