/*
 * Contract for a suspending ZenreRio fetch plus storage of one timestamp, which callers read and
 * write on their own.
 */
package zenrerio.data

import com.jalladex.persistence.data.base.BaseResponse
import com.cysanex.base.feature.zenrerio.ZenreRioResponse
import com.cysanex.base.model.data.Response

interface ZenreRioRepository {
    suspend fun fetchZenreRio(): Response<BaseResponse<ZenreRioResponse>>

    fun saveTimestamp(timestamp: Long)
    fun getTimestamp(): Long
}
