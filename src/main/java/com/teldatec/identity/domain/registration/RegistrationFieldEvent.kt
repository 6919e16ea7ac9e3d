/*
 * Names one singleton event per registration input, plus CTA, so that a when over this sealed
 * hierarchy can be checked for exhaustiveness.
 */
package com.teldatec.identity.domain.registration

sealed class RegistrationFieldEvent {
    data object Title : RegistrationFieldEvent()
    data object FirstName : RegistrationFieldEvent()
    data object LastName : RegistrationFieldEvent()
    data object Email : RegistrationFieldEvent()
    data object Phone : RegistrationFieldEvent()
    data object Password : RegistrationFieldEvent()
    data object Dob : RegistrationFieldEvent()

    data object Nationality : RegistrationFieldEvent()

    data object CTA : RegistrationFieldEvent()
}
