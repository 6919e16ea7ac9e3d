/*
 * Builds a Compose address form for Qatar: a city dropdown, then zone and area dropdowns side by
 * side, then street, building and apartment text fields. Each dropdown choice writes its text into
 * its field state, clears the fields that depend on it (city clears zone and area, zone clears
 * area), records the choice in AddressViewModel and loads the next list from CityAreaViewModel.
 * The text fields keep only digit input, copy it into addressViewModel.addressFromData, rebuild
 * the address line through onChangeText and changeAddressLine, and then call validationCheck.
 * Keyboard focus is chained street to building to apartment.
 */
package address.ui4

import android.content.Context
import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import address.dropdown.AreaDropDown
import address.dropdown.CityDropDown
import address.dropdown.AddressTextFields.QatarApartmentField
import address.dropdown.AddressTextFields.QatarBuildingField
import address.dropdown.AddressTextFields.QatarStreetField
import address.dropdown.ZoneDropDown
import address.validation.ApartmentNumberRules
import address.validation.BuildingValidator
import app.designsystem.inputfield.ValidatedInputFieldState
import dimens.Dimens
import com.cysanex.base.feature.address.viewmodel.AddressFormUIData
import com.cysanex.base.feature.address.viewmodel.AddressViewModel
import com.cysanex.base.feature.cityarea.viewmodel.CityAreaViewModel
import app.locale.LocaleHelper

@Composable
fun qatarAddressForm(
    context: Context,
    uiState: AddressFormUIData,
    qatarApartmentSate: ValidatedInputFieldState,
    qatarBuildingNumberState: ValidatedInputFieldState,
    qatarStreetState: ValidatedInputFieldState,
    zoneDropDownState: ValidatedInputFieldState,
    cityDropDownState: ValidatedInputFieldState,
    areaDropDownState: ValidatedInputFieldState,
    changeAddressLine: (String) -> Unit,
    validationCheck: () -> Unit,
    cityAreaViewModel: CityAreaViewModel,
    addressViewModel: AddressViewModel,
) {
    // remember keeps the same three FocusRequesters across recompositions, so the next and
    // previous links set below always point at live requesters.
    val (streetRef, buildingRef, apartmentRef) = remember { FocusRequester.createRefs() }

    // The key is the constant true, so this runs once when the form enters composition and not
    // again on recomposition.
    LaunchedEffect(true) {
        prefetchCityAreaListQatar(cityAreaViewModel)
    }

    // Re-runs whenever uiState.cityList changes and rebuilds the zone and area lists for an
    // already chosen city and zone. If the city list, city or zone is null, setCityAreaZoneList is
    // not called and the lists stay as they were.
    LaunchedEffect(uiState.cityList) {
        uiState.cityList?.let { cities ->
            uiState.city?.let { city ->
                val zones = cityAreaViewModel.getZoneArray(city, LocaleHelper.getLanguage(context))
                uiState.zone?.let { zone ->
                    val areas = cityAreaViewModel.getAreaListQatar(zone, LocaleHelper.getLanguage(context))
                    addressViewModel.setCityAreaZoneList(cities, zones, areas)
                }
            }
        }
    }

    // A null city list becomes an empty list, so the dropdown shows no options instead of failing.
    val cityList = uiState.cityList ?: ArrayList()
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.fieldTopPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The city state is set before its text is read below, so the zone lookup uses the new
        // selection. Clearing zone and area first keeps an old zone from pairing with a new city.
        CityDropDown(cityList, cityDropDownState) { selectionOption, _ ->
            cityDropDownState.setText(selectionOption)
            zoneDropDownState.setText("")
            areaDropDownState.setText("")
            addressViewModel.setCityAreaZone(cityDropDownState.text)
            // Only city and zone lists are passed here, so the area list is not reloaded for the
            // new city.
            addressViewModel.setCityAreaZoneList(
                uiState.cityList,
                cityAreaViewModel.getZoneArray(cityDropDownState.text, LocaleHelper.getLanguage(context))
            )
            validationCheck()
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.fieldTopPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier
                .padding(end = Dimens.fieldGap)
                .weight(0.4f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val zoneList =  uiState.zoneList ?: ArrayList()
            ZoneDropDown(zoneList, zoneDropDownState){ selectionOption, _ ->
                zoneDropDownState.setText(selectionOption)
                areaDropDownState.setText("")

                // The city comes from uiState, but the zone comes from the dropdown state just
                // updated above.
                addressViewModel.setCityAreaZone(uiState.city, zone = zoneDropDownState.text)
                // The area list is fetched for the newly chosen zone, while the city and zone
                // lists are passed through unchanged.
                addressViewModel.setCityAreaZoneList(
                    uiState.cityList,
                    uiState.zoneList,
                    cityAreaViewModel.getAreaListQatar(zoneDropDownState.text, LocaleHelper.getLanguage(context))
                )
                validationCheck()
            }
        }
        Column(
            modifier = Modifier
                .padding(start = Dimens.fieldGap)
                .weight(0.6f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Choosing an area reloads no list. It only records city, area and zone together.
            AreaDropDown(uiState.areaList ?: ArrayList(), areaDropDownState){ selectionOption, _ ->
                areaDropDownState.setText(selectionOption)

                addressViewModel.setCityAreaZone(
                    uiState.city,
                    areaDropDownState.text,
                    uiState.zone
                )
                validationCheck()
            }
        }
    }

    // Focus moves street -> building -> apartment
    val streetFocusRequester = Modifier
        .focusRequester(streetRef)
        .focusProperties { this.next = buildingRef }

    QatarStreetField(streetFocusRequester, qatarStreetState) {
        // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field is
        // accepted. For input such as "12a", nothing runs, and the field keeps its previous text
        // because setText is skipped.
        if (TextUtils.isDigitsOnly(it) && it.length <= 255) {
            // The same digits are stored as both the address line and the street name.
            addressViewModel.addressFromData.run {
                addressLine = it
                streetName = it
            }
            changeAddressLine(addressViewModel.onChangeText())
            qatarStreetState.setText(it)
            validationCheck()
        }
    }

    val buildingFocusRequester = Modifier
        .focusRequester(buildingRef)
        .focusProperties {
            this.next = apartmentRef
            this.previous = streetRef
        }

    QatarBuildingField(buildingFocusRequester, qatarBuildingNumberState) {
        // A building number must also pass BuildingValidator.isValidText. Rejected input leaves
        // both the field state and the model unchanged.
        if (TextUtils.isDigitsOnly(it) && it.length <= 255 && BuildingValidator.isValidText(it)) {
            addressViewModel.addressFromData.buildingName = it

            // A null result from onChangeText is passed on as an empty string.
            changeAddressLine(addressViewModel.onChangeText() ?: "")
            qatarBuildingNumberState.setText(it)
            validationCheck()
        }
    }

    val apartmentRequester = Modifier
        .focusRequester(apartmentRef)
        .focusProperties { this.previous = buildingRef }


    QatarApartmentField(apartmentRequester, qatarApartmentSate) {
        // An apartment number must pass ApartmentNumberRules as well as the digit and length
        // checks.
        if (TextUtils.isDigitsOnly(it) && it.length <= 255 && ApartmentNumberRules.isValidText(it)) {
            addressViewModel.addressFromData.apartmentNumber = it

            changeAddressLine(addressViewModel.onChangeText() ?: "")
            qatarApartmentSate.setText(it)
            validationCheck()
        }
    }
}

/**
 * Called only from the one-time effect above. It just calls getCityAreaListQatar, and the effect
 * keyed on uiState.cityList reacts whenever that list changes.
 */
private fun prefetchCityAreaListQatar(cityAreaViewModel: CityAreaViewModel) {
    cityAreaViewModel.getCityAreaListQatar()
}
