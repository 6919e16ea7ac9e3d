package urlhelpers

import android.net.Uri

/** The path segment of this URL at [index], or null when the path has fewer segments. */
fun String.pathSegmentAt(index: Int): String? = Uri.parse(this).pathSegments.getOrNull(index)
