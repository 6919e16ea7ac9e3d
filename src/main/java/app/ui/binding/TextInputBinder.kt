/*
 * Turns text edits on views and query changes on a SearchView into debounced callbacks run in a
 * lifecycle coroutine scope. Each binder pushes the latest text into its own MutableStateFlow, and
 * collectDebouncedText launches one job per view that debounces, skips the first minLength values
 * and drops repeats before calling the callback. Jobs are kept in a file-private map keyed by the
 * view's identity hash code, so binding the same view again cancels the earlier collection.
 */
package app.ui.binding

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.LifecycleCoroutineScope
import com.jalladex.carrefouruae.landeria.edittext.EdittextValidation
import com.jalladex.carrefouruae.landeria.edittext.PasswordEdittext
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Holds the collecting job per view; being private to this file, it is separate from the
 * click-listener map of the same name.
 */
private val jobsByView = mutableMapOf<Int, Job>()

/**
 * Collects the debounced text flow for the view, cancelling the view's previous collection
 */
private fun collectDebouncedText(
    flow: Flow<String>,
    view: View,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    debounceMillis: Long,
    minLength: Int,
    onTexChanged: (String) -> Unit
) {
    // Cancelling before launching keeps one live collector per view; without it, rebinding would
    // deliver each text to both the old and the new callback.
    val viewHashCode = System.identityHashCode(view)
    jobsByView[viewHashCode]?.cancel()

    val job = lifecycleCoroutineScope.launch {
        // The StateFlow's initial empty string counts as the first value: with minLength 1 it is
        // dropped, with 0 the callback gets "" once debounceMillis passes after binding. If "ab"
        // was delivered and the user types "c" and deletes it within one window, "ab" comes out
        // again and distinctUntilChanged suppresses it.
        flow
            .debounce(debounceMillis)
            .drop(minLength)
            .distinctUntilChanged()
            .collectLatest { text ->
                onTexChanged(text)
            }
    }
    jobsByView[viewHashCode] = job
}

/**
 * Handles TextWatcher for simple inputs
 */
private fun attachTextWatchers(
    view: View,
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    debounceMillis: Long,
    minLength: Int,
    onTexChanged: (String) -> Unit
) {
    // Assigning an equal string emits nothing, so the same text reported through more than one
    // watcher registration produces one emission.
    val queryFlow = MutableStateFlow("")
    val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is treated as empty text.
            queryFlow.value = s?.toString() ?: ""
        }
    }

    // --- Attach watchers based on type ---
    if (view is TextView) view.addTextChangedListener(textWatcher)
    if (view is EdittextValidation) view.addTextWatcher(textWatcher)
    if (view is PasswordEdittext) view.addTextWatcher(textWatcher)
    if (view is EditText)
        view.addTextChangedListener(
            textWatcher
        )

    // --- Collect debounced flow ---
    collectDebouncedText(
        flow = queryFlow,
        view = view,
        lifecycleCoroutineScope = lifecycleCoroutineScope,
        debounceMillis = debounceMillis,
        minLength = minLength,
        onTexChanged = onTexChanged
    )
}

fun View.bindTextInput(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    debounceMillis: Long = 300,
    minLength: Int = 0,
    onSearch: (String) -> Unit
) {
    attachTextWatchers(this, lifecycleCoroutineScope, debounceMillis, minLength, onSearch)
}

fun SearchView.bindSearchView(
    lifecycleCoroutineScope: LifecycleCoroutineScope,
    debounceMillis: Long = 300,
    minLength: Int = 0,
    onSearch: (String) -> Unit
) {
    val queryFlow = MutableStateFlow("")
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Submitting calls onSearch at once, bypassing the debounce, the minLength skip and
        // distinct filtering; returning false leaves SearchView's default submit handling in
        // place.
        override fun onQueryTextSubmit(query: String?): Boolean {
            this@bindSearchView.isSubmitButtonEnabled = true
            onSearch(query.orEmpty())
            this@bindSearchView.isSubmitButtonEnabled = false
            return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
            queryFlow.value = newText.orEmpty()
            return false
        }
    })
    // --- Collect debounced flow ---
    collectDebouncedText(
        flow = queryFlow,
        view = this,
        lifecycleCoroutineScope = lifecycleCoroutineScope,
        debounceMillis = debounceMillis,
        minLength = minLength,
        onTexChanged = onSearch
    )
}
