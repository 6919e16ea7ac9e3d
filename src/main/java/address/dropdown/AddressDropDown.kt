package address.dropdown

import androidx.compose.runtime.Composable
import com.jalladex.carrefouruae.address.R
import app.designsystem.inputfield.ValidatedInputFieldState
import app.impression.composeStringResource

@Composable
public fun AreaDropDown(
    areaList: List<String>,
    textFieldState: ValidatedInputFieldState,
    onItemClick: (String, Int) -> Unit
) {
    // Disabled while areaList is empty, so the field cannot open an empty menu before areas are
    // loaded.
    MafDropDown(
        textFieldState = textFieldState,
        label = composeStringResource(id = R.string.title_area),
        optionList = areaList,
        onItemClick = onItemClick,
        enabled = areaList.isNotEmpty()
    )
}

@Composable
public fun CityDropDown(
    cityList: List<String>,
    textFieldState: ValidatedInputFieldState,
    onItemClick: (String, Int) -> Unit
) {
    // Enabled only once cityList has entries; an empty list keeps the field disabled.
    MafDropDown(
        textFieldState = textFieldState,
        label = composeStringResource(id = R.string.title_city),
        optionList = cityList,
        onItemClick = onItemClick,
        enabled = cityList.isNotEmpty()
    )
}

@Composable
public fun ZoneDropDown(
    zoneList: List<String>,
    textFieldState: ValidatedInputFieldState,
    onItemClick: (String, Int) -> Unit
) {
    // Enabled only once zoneList has entries; an empty list keeps the field disabled.
    MafDropDown(
        textFieldState = textFieldState,
        label = composeStringResource(id = R.string.title_zone),
        optionList = zoneList,
        onItemClick = onItemClick,
        enabled = zoneList.isNotEmpty()
    )
}
