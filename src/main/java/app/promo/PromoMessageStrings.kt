/*
 * Supplies the constants PromoMessageView reads: card elevation in dp, two test tags and whether
 * test tags are exposed as resource ids. Each getter returns its private default directly when
 * isLiveLiteralsEnabled is false. Otherwise, on first read it creates a State through liveLiteral,
 * keyed by a fixed string and seeded with that default. It caches this State in the matching
 * nullable field and returns the State's current value from then on.
 */
@file:OptIn(InternalComposeApi::class)

package app.promo

import androidx.compose.runtime.State
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.isLiveLiteralsEnabled
import androidx.compose.runtime.internal.liveLiteral

object PromoMessageStrings {

    /**
     * Default elevation of zero, so the card casts no shadow unless a live value replaces it.
     */
    private var elevationDp: Int = 0
    private var elevationDpState: State<Int>? = null
    private var parentTestTag: String = "bundle_message_animated_text_parent"
    private var parentTestTagState: State<String>? = null
    /**
     * When true, the view marks its test tags as resource ids.
     */
    private var testTagsAsResourceId: Boolean = true
    private var testTagsAsResourceIdState: State<Boolean>? = null
    private var animatedTextTestTag: String = "bundle_message_animated_text"
    private var animatedTextTestTagState: State<String>? = null

    // Each value is read from a cached state when feature flags are enabled, else the default is used
    val isTestTagsAsResourceIdEnabled: Boolean
        get() {
            if (!isLiveLiteralsEnabled) {
                return testTagsAsResourceId
            }
            var state = testTagsAsResourceIdState
            // Null only before the first read with live literals on; later reads reuse the cached
            // State instead of calling liveLiteral again.
            if (state == null) {
                // Each getter passes a distinct key, so every value gets its own State rather than
                // sharing one.
                state = liveLiteral(
                    "Boolean\$arg-0\$call-\$set-testTagsAsResourceId\$\$fun-\$anonymous\$\$arg-1\$call-semantics\$val-tmp7_modifier\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-PromoMessageView",
                    testTagsAsResourceId
                )
                testTagsAsResourceIdState = state
            }
            return state.value
        }

    val getElevationDp: Int
        get() {
            if (!isLiveLiteralsEnabled) {
                return elevationDp
            }
            var state = elevationDpState
            if (state == null) {
                state = liveLiteral(
                    "Int\$\$\$this\$call-\$get-dp\$\$val-tmp4_elevation\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-PromoMessageView",
                    elevationDp
                )
                elevationDpState = state
            }
            // This getter is read while PromoMessageView composes, so a change to this State's
            // value makes the card recompose with the new elevation.
            return state.value
        }

    val getParentTestTag: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return parentTestTag
            }
            var state = parentTestTagState
            if (state == null) {
                state = liveLiteral(
                    "String\$arg-0\$call-testTag\$\$\$this\$call-semantics\$val-tmp7_modifier\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-PromoMessageView",
                    parentTestTag
                )
                parentTestTagState = state
            }
            return state.value
        }

    val getAnimatedTextTestTag: String
        get() {
            if (!isLiveLiteralsEnabled) {
                return animatedTextTestTag
            }
            var state = animatedTextTestTagState
            if (state == null) {
                state = liveLiteral(
                    "String\$arg-0\$call-testTag\$arg-0\$call-SwingAnimationText\$fun-\$anonymous\$\$arg-6\$call-Card\$fun-\$anonymous\$\$arg-3\$call-Row\$fun-PromoMessageView",
                    animatedTextTestTag
                )
                animatedTextTestTagState = state
            }
            return state.value
        }

}
