/*
 * Mutable holder for a nationality code and country name, needing no constructor arguments.
 */
package com.jalladex.persistence.data.nationality

class Nationality {
    var code: String = ""
    var Country_name: String = ""
}
