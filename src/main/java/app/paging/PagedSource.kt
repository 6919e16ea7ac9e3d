/*
 * Generic source exposing items as a Sequence plus a separate count.
 */
package app.paging

interface PagedSource <T> {
    val items : Sequence<T>
    val count : Int
}
