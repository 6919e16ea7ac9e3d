/*
 * Requests an auth token through RipplAuthApi.loginWithUid and passes it to the callback. A
 * non-successful response, a missing body, or any thrown exception all reach the callback as null,
 * and an exception is logged first.
 */
package com.cysanex.base.utils

import com.cysanex.base.network.models.RipplAuthRequestBody
import app.logging.logException
import network.api.RipplAuthApi
import java.util.HashMap
import javax.inject.Inject

class RipplAuthRepositoryImpl @Inject constructor(
    private val ripplService: RipplAuthApi
) : Tagged {

    override suspend fun fetchAuthToken(headers: HashMap<String, String>, body: RipplAuthRequestBody, callback: (String?) -> Unit) {
        try {
            val response = ripplService.loginWithUid(body, headers)
            if (response.isSuccessful) {
                callback.invoke(response.body()?.token)
            } else {
                callback.invoke(null)
            }
        } catch (e: Exception) {
            e.logException()
            callback.invoke(null)
        }
    }
}
