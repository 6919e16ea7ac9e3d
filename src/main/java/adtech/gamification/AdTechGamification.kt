/*
 * Shows a bottom sheet with one clickable text row per won game that has a URL, under a plural
 * title counted on those same games. The sheet variable is declared before show returns so each
 * row's click can dismiss the very sheet it sits in and then navigate.
 */
@file:JvmName("AdTechGamificationKt")

package adtech.gamification

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.base.compose.ComposableBottomSheet
import app.typography2.Typography
import com.cysanex.base.R
import com.cysanex.base.model.data.adtech.GameCode
import destinations.DeepLinkNavigator

/**
 * Lists the games the order won in a bottom sheet; picking one opens its link. Games without a
 * link are not listed.
 */
fun showGamificationListBottomSheet(fragmentManager: FragmentManager, gameCodes: List<GameCode>) {
    // Filtering first makes the title's count and the row numbering cover only games that can
    // open. For example, three codes of which one has no URL give quantity 2 and fallback labels 1
    // and 2.
    val games = gameCodes.filter { !it.url.isNullOrEmpty() }
    // lateinit because the content lambda refers to sheet before show() returns it. The reference
    // is only read inside a click, after the assignment.
    lateinit var sheet: ComposableBottomSheet
    sheet = ComposableBottomSheet.show(fragmentManager, tag = "GamificationListBottomSheet") {
        val resources = LocalContext.current.resources
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = resources.getQuantityString(R.plurals.gamification_congratulation_title, games.size),
                style = Typography.bodyRegular,
                modifier = Modifier.padding(bottom = 8.dp)
            )
            // A row's label is its first product's name, or else its 1-based position in the
            // filtered list.
            games.forEachIndexed { index, game ->
                Text(
                    text = game.products?.firstOrNull()?.name ?: "${index + 1}",
                    style = Typography.bodyRegular,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            sheet.dismiss()
                            // orEmpty only satisfies the nullable type, since the filter already
                            // dropped null and empty URLs. The sheet is dismissed before
                            // navigating.
                            DeepLinkNavigator.navigate(game.url.orEmpty(), false, true, "")
                        }
                        .padding(vertical = 12.dp)
                )
            }
        }
    }
}
