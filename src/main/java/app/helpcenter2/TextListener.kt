/*
 * Callback receiving changed text, which may be null.
 */
package app.helpcenter2

interface TextListener {
    fun onTextChanged(text: String?)
}
