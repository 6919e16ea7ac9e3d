/*
 * Wraps the shared MafDropDown with fixed, localized labels for the area, city, zone and country
 * pickers of an address form. The area, city and zone pickers pass their string lists through as
 * options and enable themselves only while the list has entries, so an empty list gives a disabled
 * field. The country picker takes its enabled flag from the caller instead.
 */
package address.dropdown

import address.validation.AnyValueField
import androidx.compose.runtime.Composable
import countrycode.CountryCode
import com.jalladex.carrefouruae.address.R
import app.designsystem.inputfield.ValidatedInputFieldState
import app.impression.composeStringResource

@Composable
public fun AreaDropDown(
    areaList: List<String>,
    textFieldState: ValidatedInputFieldState,
    onItemClick: (String, Int) -> Unit
) {
    // The click callback receives the picked text and its position unchanged.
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
    MafDropDown(
        textFieldState = textFieldState,
        label = composeStringResource(id = R.string.title_zone),
        optionList = zoneList,
        onItemClick = onItemClick,
        enabled = zoneList.isNotEmpty()
    )
}

/** The phone number's country-code picker: lists the countries by name and reports the picked position. */
@Composable
public fun CountryDropDown(
    field: AnyValueField,
    itemList: List<CountryCode>,
    onItemSelected: (Int) -> Unit,
    isDropdownEnabled: Boolean
) {
    // Options are the country names in itemList order, so the position given to onItemSelected
    // indexes itemList directly; the picked name itself is discarded.
    MafDropDown(
        textFieldState = field,
        label = composeStringResource(id = R.string.title_country),
        optionList = itemList.map { it.name },
        onItemClick = { _, position -> onItemSelected(position) },
        enabled = isDropdownEnabled
    )
}
