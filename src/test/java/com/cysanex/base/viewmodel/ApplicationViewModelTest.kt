/*
 * Drives ApplicationViewModel's two network launchers with hand-built Retrofit results and checks
 * how each failure reaches the callback as an ERROR Resource. launchNetworkJob parses a non-2xx
 * JSON error body into errorResponse and turns a thrown exception into an empty message.
 * launchNetworkJobWithException passes the exception's message on. Each assertion runs right after
 * its launch, so the callback is expected to have fired by then.
 */
package com.cysanex.base.viewmodel

import android.app.Application
import com.cysanex.base.model.data.Resource
import com.cysanex.base.model.data.Status
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ApplicationViewModelTest {

    /**
     * A bare subclass gives the test an instance and adds nothing.
     */
    private class JobsViewModel(application: Application) : ApplicationViewModel(application)

    private val viewModel = JobsViewModel(RuntimeEnvironment.getApplication())

    @Test
    fun failedCallsReachTheCallerAsErrorResources() {
        var rejected: Resource<String>? = null
        /**
         * A 404 with a JSON body. The errorCode asserted below is read out of this body.
         */
        viewModel.launchNetworkJob({
            Response.error<String>(404, """{"reason":"gone","errorCode":"E1"}""".toResponseBody("application/json".toMediaType()))
        }) { rejected = it }
        assertEquals(Status.ERROR, rejected?.status)
        assertEquals("E1", rejected?.errorResponse?.errorCode)

        var thrown: Resource<String>? = null
        viewModel.launchNetworkJobWithException({ throw IOException("offline") }) { thrown = it }
        assertEquals("offline", thrown?.message)

        var silent: Resource<String>? = null
        /**
         * The same thrown exception goes through launchNetworkJob this time and yields an empty
         * message instead of "offline".
         */
        viewModel.launchNetworkJob({ throw IOException("offline") }) { silent = it }
        assertEquals(Status.ERROR, silent?.status)
        assertEquals("", silent?.message)
    }
}
