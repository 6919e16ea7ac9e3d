/*
 * Requests an auth token for the stored email and exposes it to observers, and builds an auth URL
 * from a token. fetchAuthToken normalizes and hashes the saved email, then sends it from a
 * view-model-scoped coroutine. The repository callback posts the result into mutableToken, which
 * observers read through token.
 */
package app.auth.token

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cysanex.base.network.models.RipplAuthRequestBody
import com.cysanex.base.utils.AndroidUtils
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.utils.RipplAuthRepositoryImpl
import com.cysanex.base.utils.StringUtils
import javax.inject.Inject
import kotlinx.coroutines.launch

class AuthTokenViewModel @Inject constructor(private val apiHelper: RipplAuthRepositoryImpl,
                                             private val basePrefs : BaseSharedPreferences) : ViewModel() {

    private val mutableToken = MutableLiveData<String>()
    val token: LiveData<String>
        get() = mutableToken

    fun fetchAuthToken() {
       val headers = hashMapOf(
           "service_api_key" to
                    "YOUR_SERVICE_API_KEY"
        )
        val normalizedEmail = StringUtils.normalize(basePrefs.getEmail())
        val hashedEmail = AndroidUtils.md5Base64(normalizedEmail)
        viewModelScope.launch {
            val body = RipplAuthRequestBody(hashedEmail)
            apiHelper.fetchAuthToken(headers, body, {mutableToken.postValue(it)})
        }
    }

    fun buildAuthUrl(bannerURL: String, accessToken: String): String {
        // The token is appended right after bannerURL, so that value needs a trailing slash: "b/"
        // and "t" give "b/auth?access_token=t".
        return "${bannerURL}auth?access_token=$accessToken"
    }
}
