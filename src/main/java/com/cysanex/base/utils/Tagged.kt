package com.cysanex.base.utils

import com.cysanex.base.network.models.RipplAuthRequestBody
import java.util.HashMap

/**
 * The Rippl auth repository: fetches the access token for a hashed e-mail.
 */
interface Tagged {
    suspend fun fetchAuthToken(headers: HashMap<String, String>, body: RipplAuthRequestBody, callback: (String?) -> Unit)
}
