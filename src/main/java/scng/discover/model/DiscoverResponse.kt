/*
 * The discover payload: a top title, subtitle and description, plus the component sections in list
 * order.
 */
package scng.discover.model

data class DiscoverResponse(
    val componentList: List<DiscoverComponent>,
    val topDesc: String,
    val topSubTitle: String,
    val topTitle: String
) {
    override fun toString(): String =
        "ScngDiscoverResponse(componentList=$componentList, topDesc=$topDesc, topSubTitle=$topSubTitle, topTitle=$topTitle)"
}
