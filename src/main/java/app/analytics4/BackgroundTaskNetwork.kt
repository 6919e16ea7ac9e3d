/*
 * Holds one shared coroutine scope and one HTTP client for background tracking calls, each built
 * on first access. Every request through the client gets a User-Agent header from the interceptor,
 * and each connect, write or read step times out after ten seconds.
 */
@file:JvmName("BackgroundTaskNetwork")

package app.analytics4

import com.cysanex.base.utils.AndroidUtils
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.TimeUnit

private val backgroundScopeLazy: Lazy<CoroutineScope> = lazy {
    // at most four tracking tasks run in parallel
    CoroutineScope(
        Dispatchers.IO.limitedParallelism(4) + CoroutineName("tracking-background-tasks")
    )
}
public val backgroundScope: CoroutineScope by backgroundScopeLazy

public val interceptor: Interceptor = Interceptor { chain ->
    val request = chain.request()
    val userAgent = AndroidUtils.getUserAgent()

    // header() replaces any User-Agent the request already had rather than adding a second one.
    val newRequest = request.newBuilder().header("User-Agent", userAgent!!).build()
    chain.proceed(newRequest)
}

private val backgroundClientLazy: Lazy<OkHttpClient> = lazy {
    OkHttpClient.Builder()
        .addInterceptor(interceptor)
        .connectTimeout(10000L, TimeUnit.MILLISECONDS)
        .writeTimeout(10000L, TimeUnit.MILLISECONDS)
        .readTimeout(10000L, TimeUnit.MILLISECONDS)
        .build()
}

public val backgroundClient: OkHttpClient by backgroundClientLazy
