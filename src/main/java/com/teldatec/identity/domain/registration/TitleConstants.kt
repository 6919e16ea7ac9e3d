/*
 * Models the fixed title choices as singleton objects, each carrying a string in value, with
 * MissOrMs mapping to "Ms".
 */
package com.teldatec.identity.domain.registration

sealed class TitleConstants(val value: String) {
    data object MissOrMs : TitleConstants("Ms")
    data object Mr : TitleConstants("Mr")
    data object Mrs : TitleConstants("Mrs")
    data object None : TitleConstants("none")
}
