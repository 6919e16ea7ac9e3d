/*
 * Resolves Android string resources with an optional override. Each lookup turns the resource id
 * into its entry name, asks getRemoteString for a String stored under that name in
 * ThemeProvider.shapes.strings, and falls back to the platform string when that gives null.
 * Formatted variants apply the arguments to whichever text wins. The remaining functions and the
 * LocalizedStrings object forward to the Context, Fragment or Compose lookups.
 */
package app.impression

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import app.theme.ThemeProvider

/**
 * A null result sends each caller below to its platform fallback.
 */
fun getRemoteString(stringKeyName: String): String? {
    return ThemeProvider.shapes.strings[stringKeyName] as String?
}

fun Context.getContextString(stringResId: Int): String {
    // The entry name is the bare resource name without package or type, and it serves as the
    // override key.
    val contextName = resources.getResourceEntryName(stringResId)
    return getRemoteString(contextName) ?: getString(stringResId)
}

fun Context.getContextFormattedString(stringResId: Int, vararg formatArgs: Any?): String {
    val contextName = resources.getResourceEntryName(stringResId)
    // An override is formatted with Kotlin's String.format; without one, getString formats the
    // platform text with the same arguments.
    return getRemoteString(contextName)?.format(*formatArgs)
        ?: getString(stringResId, *formatArgs)
}

fun Fragment.getFragmentString(stringResId: Int): String {
    val fragmentName = resources.getResourceEntryName(stringResId)
    return getRemoteString(fragmentName) ?: getString(stringResId)
}

fun Fragment.getFragmentFormattedString(
    stringResId: Int,
    vararg formatArgs: Any?
): String {
    val fragmentName = resources.getResourceEntryName(stringResId)
    return getRemoteString(fragmentName)?.format(*formatArgs)
        ?: getString(stringResId, *formatArgs)
}

@Composable
fun composeStringResource(id: Int): String {
    val localContext = LocalContext.current
    val contextName = localContext.resources.getResourceEntryName(id)
    return getRemoteString(contextName) ?: stringResource(id)
}

@Composable
fun composeFormattedStringResource(
    id: Int,
    vararg formatArgs: Any?
): String {
    val localContext = LocalContext.current
    val contextName = localContext.resources.getResourceEntryName(id)
    // stringResource takes non-null arguments, so the vararg is cast to Array<out Any> for the
    // fallback.
    return getRemoteString(contextName)?.format(*formatArgs)
        ?: stringResource(id, *(formatArgs as Array<out Any>))
}

/** The names and forms under which callers reach the lookups above. */
@JvmName("getContextStringOf")
fun getContextString(context: Context, stringResId: Int): String = context.getContextString(stringResId)

@JvmName("getFragmentStringOf")
fun getFragmentString(fragment: Fragment, stringResId: Int): String = fragment.getFragmentString(stringResId)

/** The same lookup inside a composition, as a fragment's sheets draw it. */
@Composable
fun getFragmentString(stringResId: Int): String = composeStringResource(stringResId)

fun getLocalizedString(context: Context, stringResId: Int): String = context.getContextString(stringResId)

@Composable
fun localizedStringResource(stringResId: Int): String = composeStringResource(stringResId)

@Composable
fun localizedString(stringResId: Int): String = composeStringResource(stringResId)

@Composable
fun composeString(stringResId: Int): String = composeStringResource(stringResId)

@Composable
fun stringFromFragmentResource(stringResId: Int): String = composeStringResource(stringResId)

@Composable
fun formatStringFromFragmentResource(stringResId: Int, vararg formatArgs: Any?): String =
    composeFormattedStringResource(stringResId, *formatArgs)

/**
 * The two getContextString members differ by their parameters, and the composable one resolves
 * through composeStringResource, so both forms apply the override.
 */
object LocalizedStrings {
    @Composable
    fun string(stringResId: Int): String = composeStringResource(stringResId)

    fun getContextString(context: Context, stringResId: Int): String = context.getContextString(stringResId)

    @Composable
    fun getContextString(stringResId: Int): String = composeStringResource(stringResId)
}
