/*
 * Builds a Compose customization sheet from a Freshcuts config. createUi walks the config's
 * customizations in order and draws an image-button, text-button or yes/no section for each item,
 * chosen by a case-insensitive match on its button type. Each section's click callback writes the
 * picked title and index into the shared titles and indices lists: slot 0 or 1 depending on the
 * section and the instruction state, and slot 2 for the nested options under the yes/no choice.
 * The expansion flags are remembered per composition and shared between sections. The confirm
 * button at the end receives the same two lists.
 */
package app.pdp.customview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.jalladex.carrefouruae.feature.pdp.domain.model.freshcut.Freshcuts
import app.ui.AppColors

class TorneNorUiCreator(
    private val uiConfig: Freshcuts,
    private val crossIconListener: () -> Unit,
    private val callIconListener: (String, String) -> Unit,
    private val name: String
) {
    /**
     * Slots 0 and 1 start as the placeholders "0" and "1", with indices 0 and 1, so both positions
     * exist before any click; slot 2 is only created by the nested yes/no options.
     */
    private var titles: MutableList<String> = MutableList(2) { it.toString() }
    private var indices: MutableList<Int> = MutableList(2) { it }
    /**
     * Only the value "instruction_exists" switches the icon and rectangle branches to their
     * title-matching else paths; any other value, including this starting one, takes the first
     * path.
     */
    private var instructionState: String = "no_instruction"

    /**
     * These tags are compared with equals(ignoreCase = true), so a button type of "icon_button"
     * also selects the icon branch.
     */
    private val iconButtonType = "ICON_BUTTON"
    private val rectangleButtonType = "RECTANGLE_BUTTON"
    private val roundRadioType = "ROUND_RADIO"

    @Composable
    fun createUi() {
        // Each flag is remembered across recompositions of this call and is handed to two of the
        // section builders or the confirm button, which links their expansion.
        val isIconExpanded = remember { mutableStateOf(false) }
        val isRectangleExpanded = remember { mutableStateOf(false) }
        val isRoundRadioExpanded = remember { mutableStateOf(false) }
        // -1 means no yes/no answer yet, so the nested options under the round radio stay hidden
        // until answer 0 is picked; picking 1 hides them again.
        val isDefaultChoiceSelected = remember { mutableStateOf(-1) }

        TorneNorColumn(crossIconListener = crossIconListener) {
            // A null customizations list draws no sections, leaving only the spacer and confirm
            // button; an item whose type matches none of the three tags draws nothing.
            uiConfig.customizations?.forEach { customizationListItem ->
                when {
                    (customizationListItem.buttonType.equals(
                        iconButtonType,
                        ignoreCase = true
                    )) -> {
                        // With instructionState at its starting value this path runs, and an icon
                        // click stores its title and index in slot 1.
                        if (titles.isNullOrEmpty() || instructionState != "instruction_exists") {
                            CreateImageButtonOption(
                                customizationListItem.options,
                                customizationListItem.title,
                                isIconExpanded,
                                isRectangleExpanded
                            ) { title, index ->
                                titles[1] = title
                                indices[1] = index
                            }
                        } else {
                            // Otherwise the section is drawn only when slot 0 already holds this
                            // item's title, and a click then overwrites slot 0.
                            if (titles[0] == customizationListItem.title) {
                                CreateImageButtonOption(
                                    customizationListItem.options,
                                    customizationListItem.title,
                                    isIconExpanded,
                                    isRectangleExpanded
                                ) { title, index ->
                                    titles[0] = title
                                    indices[0] = index
                                }
                            }

                        }
                    }

                    (customizationListItem.buttonType.equals(
                        rectangleButtonType,
                        ignoreCase = true
                    )) -> {
                        // This mirrors the icon case with the slots swapped, so on this path
                        // rectangle picks are stored in slot 0.
                        if (titles.isNullOrEmpty() || instructionState != "instruction_exists") {
                            CreateTextButtonOption(
                                customizationListItem.options,
                                customizationListItem.title,
                                isIconExpanded,
                                isRoundRadioExpanded,
                                onClickListener = { title, index ->
                                    titles[0] = title
                                    indices[0] = index
                                }
                            )
                        } else {
                            // Otherwise the section shows only when slot 1 equals this item's
                            // title, and clicks rewrite slot 1.
                            if (titles[1] == customizationListItem.title) {
                                CreateTextButtonOption(
                                    customizationListItem.options,
                                    customizationListItem.title,
                                    isIconExpanded,
                                    isRoundRadioExpanded,
                                    onClickListener = { title, index ->
                                        titles[1] = title
                                        indices[1] = index
                                    }
                                )
                            }
                        }
                    }

                    (customizationListItem.buttonType.equals(
                        roundRadioType,
                        ignoreCase = true
                    )) -> {
                        Spacer(modifier = Modifier.height(AppColors.spacing))
                        CreateYesNoChoice(
                            customizationListItem.title,
                            customizationListItem.options
                        ) { selectedIndex ->
                            isDefaultChoiceSelected.value = selectedIndex
                        }
                        // Nested options of the first choice, shown while that choice is selected
                        AnimatedVisibility(visible = isDefaultChoiceSelected.value == 0) {
                            // This is null when the item has no options or its first option has
                            // none, and that value is passed on unchanged.
                            val defaultChoiceOptions =
                                customizationListItem.options?.get(0)?.options
                            // Clicks fill slot 2. On the first click the lists hold two entries,
                            // so the title and index are appended; later clicks see size 3 and
                            // overwrite index 2.
                            CreateTextButtonOption(
                                defaultChoiceOptions,
                                "",
                                isIconExpanded,
                                isRoundRadioExpanded,
                                onClickListener = { title, index ->
                                    if (titles.size > 2) titles[2] = title else titles.add(title)
                                    if (indices.size > 2) indices[2] = index else indices.add(index)
                                }
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(AppColors.spacing))
            // It receives the titles and indices list objects themselves, so it sees every slot
            // the callbacks above have written.
            ConfirmCustomizationButton(
                callIconListener,
                name,
                titles,
                indices,
                isRectangleExpanded,
                isRoundRadioExpanded
            )
        }
    }
}
