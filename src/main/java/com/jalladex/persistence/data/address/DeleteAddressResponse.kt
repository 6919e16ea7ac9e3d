/*
 * Reply type for deleting an address, adding no members to EmptyJsonResponse.
 */
package com.jalladex.persistence.data.address

import com.jalladex.persistence.data.base.EmptyJsonResponse

class DeleteAddressResponse : EmptyJsonResponse()
