/*
 * Converts a model of type T to type V; the loaders here return null for input they don't handle.
 */
package image.model.loaders

import coil.request.Options

fun interface ModelLoader<T : Any, V : Any> {
    fun convert(model: T, options: Options): V?
}
