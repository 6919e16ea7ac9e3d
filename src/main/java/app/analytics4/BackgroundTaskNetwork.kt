package app.analytics4

import com.cysanex.base.utils.AndroidUtils
import gs0.Interceptor
import gs0.OkHttpClient
import or0.CoroutineName
import or0.CoroutineScope
import or0.Dispatchers
import java.util.concurrent.TimeUnit

/**
 * Created on first access and shared by every tracking task.
 */
private val backgroundScopeLazy: Lazy<CoroutineScope> = lazy {
    // at most four tracking tasks run in parallel
    CoroutineScope(
        Dispatchers.b().limitedParallelism(4) + CoroutineName("tracking-background-tasks")
    )
}
public val backgroundScope: CoroutineScope by backgroundScopeLazy

public val interceptor: Interceptor = Interceptor { chain ->
    val request = chain.request()
    val userAgent = AndroidUtils.getUserAgent()

    // Sets the User-Agent header on every request; a null user agent throws, so every call through
    // this client would fail.
    val newRequest = request.i().d("User-Agent", userAgent!!).b()
    chain.proceed(newRequest)
}

private val backgroundClientLazy: Lazy<OkHttpClient> = lazy {
    // Three timeouts of 10000 ms (10 s) are set on the builder.
    OkHttpClient.Builder()
        .a(interceptor)
        .f(10000L, TimeUnit.MILLISECONDS)
        .U(10000L, TimeUnit.MILLISECONDS)
        .R(10000L, TimeUnit.MILLISECONDS)
        .c()
}

public val backgroundClient: OkHttpClient by backgroundClientLazy
