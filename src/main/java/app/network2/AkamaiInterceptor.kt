/*
 * Sends responses for telemetry URLs through Akamai challenge handling and returns all other
 * responses unchanged.
 */
package app.network2

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

fun Interceptor.Chain.interceptAkamai(
    originalRequest: Request,
    response: Response
): Response {
    // This checks the request that produced the response, not originalRequest.
    if (AkamaiChallengeHandler.isBmpTelemetryRequest(response.request)) {
        return AkamaiChallengeHandler.handleChallengeResponse(
            originalRequest = originalRequest,
            response = response,
            chain = this
        )
    }

    return response
}
