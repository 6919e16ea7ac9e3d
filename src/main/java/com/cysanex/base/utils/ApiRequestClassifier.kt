/*
 * Maps network failures to ErrorState values and sorts request URLs into groups by API version and
 * path. toErrorState picks a category from the exception type. For a Retrofit HttpException it
 * reads the error body through readErrorBody and tries to parse it with Gson into ApigeeError. The
 * is*Url predicates pair a version check against Endpoints constants with a path check, made
 * either by ImpressionHelper.containsPath on the string or on HttpUrl.pathSegments.
 * isSearchRelatedUrl ORs four of those predicates.
 */
package com.cysanex.base.utils

import f80.Endpoints
import com.cysanex.base.model.error.ErrorState
import com.cysanex.base.network.NoNetworkException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.Instrumented
import impression.ImpressionHelper
import app.logging.Logger2
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.HttpUrl
import okhttp3.ResponseBody
import retrofit2.HttpException

@Instrumented
object ApiRequestClassifier{
    /**
     * Matching any of these paths keeps a versioned URL out of isGatedUrl, except for cart paths
     * on V2.
     */
    private val userPaths = listOf("/users", "loyalty", "/customers")
    private val authPaths = listOf("/login", "/switchingOfCountry")
    /**
     * On V2, a cart path makes a URL gated even when it also matches a user path.
     */
    private val cartPaths = listOf("/carts")

    fun getHttpStatusCode(throwable: Throwable):Int{
        // Non-HTTP failures, such as timeouts, yield -1 instead of a status code.
        return (throwable as? HttpException)?.code() ?: -1
    }

    private fun readErrorBody(errorBody: ResponseBody): String? {
            var s: String? = null
            try {
                val source = errorBody.source()
                // Pulls the whole body into the source's buffer so it can be read as one string.
                source.request(Long.MAX_VALUE)
                val buffer = source.buffer
                var charset: Charset? = StandardCharsets.UTF_8
                val contentType = errorBody.contentType()
                // Uses the charset named in Content-Type and falls back to UTF-8 when the header
                // is absent or names none.
                if (contentType != null) charset = contentType.charset(StandardCharsets.UTF_8)
                // Reads from a copy, so the bytes in the body's own buffer stay unconsumed.
                val bufferClone = buffer.clone()
                s = bufferClone.readString(charset!!)
                return s;
            } catch (e: Exception) {
                e.printStackTrace()
                // A read failure gives an empty string rather than null, so toErrorState still
                // goes on to the Gson parse.
                return ""
            }

    }

    fun toErrorState(throwable: Throwable):ErrorState{
        // Each connectivity failure gets its own category, and HTTP errors carry parsed details
        // when possible. Any other throwable becomes OTHER.
        return when(throwable){
            is SocketTimeoutException->ErrorState(ErrorState.TIME_OUT)

            is UnknownHostException->ErrorState(ErrorState.UNKNOWN_HOST)

            is NoNetworkException-> ErrorState(ErrorState.NO_NETWORK)

            is HttpException-> {
                try{
                    val errorBody=throwable.response()?.errorBody()
                    val errorBodyRaw=if(errorBody!=null){
                        readErrorBody(errorBody)
                    }else{
                        null;
                    }
                    if(errorBodyRaw!=null){
                        val apigeeError=Gson().fromJson(errorBodyRaw, ApigeeError::class.java)
                        // Gson can return null, for example for an empty body; the state then
                        // carries no parsed details.
                        if(apigeeError!=null){
                            ErrorState(ErrorState.HTTP_EXCEPTION, apigeeError)
                        }else{
                            ErrorState(ErrorState.HTTP_EXCEPTION)
                        }
                    }else{
                        ErrorState(ErrorState.HTTP_EXCEPTION)
                    }
                }catch(e:Exception){
                    Logger2.d(e)
                    // A body that is not valid JSON still counts as an HTTP error. Any other
                    // failure while reading or parsing becomes OTHER.
                    if(e is JsonSyntaxException){
                        ErrorState(ErrorState.HTTP_EXCEPTION)
                    }else{
                        ErrorState(ErrorState.OTHER)
                    }
                }
            }

            else -> ErrorState(ErrorState.OTHER)
        }
    }

    fun isAuthUrl(url:String):Boolean{
        return ImpressionHelper.containsPath(url,authPaths)
    }

    fun isSplashScreenUrl(url:HttpUrl):Boolean{
            return url.pathSegments.contains("splash-screens")
    }

    fun isSearchReportingUrl(url:HttpUrl):Boolean{
        // Needs both a "reporting" and a "search" segment, anywhere and in any order, on a V2 URL.
        return url.toString().contains(Endpoints.V2_URL) && url.pathSegments.contains("reporting") && url.pathSegments.contains("search")
    }

    fun isAutoSuggestUrl(url:HttpUrl):Boolean{
        return url.toString().contains(Endpoints.V1_URL) && url.pathSegments.contains("auto-suggest")
    }

    fun isCategoriesUrl(url:HttpUrl):Boolean{
        // Counts segments equal to "categories". Only a V3 URL with exactly two such segments
        // qualifies, for example .../categories/x/categories.
        val countPath=url.pathSegments.count { it == "categories" }
        return url.toString().contains(Endpoints.V3_URL) && countPath==2;
    }

    fun isGatedUrl(url:String):Boolean{
        // A URL is gated when it is on V1, V3 or V4 and matches no user path. A V2 URL is gated
        // when it matches no user path or matches a cart path. A URL containing none of the
        // version strings is never gated.
        return (url.contains(Endpoints.V2_URL) && (!ImpressionHelper.containsPath(
            url,
            userPaths
        ) || ImpressionHelper.containsPath(url, cartPaths)))
                || (url.contains(Endpoints.V1_URL)
                && !ImpressionHelper.containsPath(url, userPaths))
                || (url.contains(Endpoints.V3_URL)
                && !ImpressionHelper.containsPath(url, userPaths))
                || (url.contains(Endpoints.V4_URL)
                && !ImpressionHelper.containsPath(url, userPaths))
    }

    fun isRelevanceUrl(url:HttpUrl):Boolean{
        // Needs a "relevance" segment and any of the V1, V2 or V4 strings; V3 does not count.
        return url.pathSegments.contains("relevance") && (url.toString().contains(Endpoints.V4_URL) || url.toString().contains(Endpoints.V1_URL) || url.toString().contains(Endpoints.V2_URL))
    }

    fun isSearchUrl(url:HttpUrl):Boolean{
        val countPath=url.pathSegments.count { it == "search" }
        // Only V2 URLs with exactly two "search" segments qualify.
        return url.toString().contains(Endpoints.V2_URL) && countPath==2;
    }

    fun isShareLoyaltyUrl(url:String):Boolean{
        // Both words are plain substring checks on the whole URL, so they may appear anywhere,
        // including in query parameters.
        return url.contains("loyalty") && url.contains("share")
    }

    fun isSponsoredUrl(url:HttpUrl):Boolean{
        return url.toString().contains(Endpoints.V1_URL) && url.pathSegments.contains("sponsored");
    }

    fun isWishlistUrl(url:HttpUrl):Boolean{
        return url.toString().contains(Endpoints.V3_URL) && url.pathSegments.contains("wishlist");
    }

    fun isSearchRelatedUrl(url:HttpUrl):Boolean{
        return isSearchUrl(url) || isCategoriesUrl(url) || isAutoSuggestUrl(url) || isSearchReportingUrl(url);
    }
}
