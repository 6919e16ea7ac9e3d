/*
 * Signs a user in by calling the login use case directly against the V2 endpoint, so a test gets
 * the stored user and tokens without driving the login screen. On success the helper saves the
 * user data locally; the other two callbacks do nothing.
 */
package start

import android.app.Application
import app.config.AuthTokenStore
import com.cysanex.base.utils.BaseSharedPreferences
import com.teldatec.identity.data.login.AuthenticationHelperImpl
import com.teldatec.identity.data.repository.login.auth.AuthRepository
import com.teldatec.identity.data.repository.login.auth.AuthService
import com.teldatec.identity.domain.login.models.login.LoginModelsAdapter
import com.teldatec.identity.usecase.login.auth.PasswordLoginUseCase
import f80.Endpoints
import kotlinx.coroutines.runBlocking
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** What signing in on the login screen with [email] and [password] leaves behind: the user and their tokens. */
fun signIn(app: Application, email: String, password: String) {
    // The same preferences go to the use case and the helper, so the saved data lands in one
    // store.
    val preferences = BaseSharedPreferences(app)
    val retrofit = Retrofit.Builder().baseUrl(Endpoints.V2_URL)
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create()).build()
    // Blocks until the use case finishes, so the data is saved by the time signIn returns.
    runBlocking {
        PasswordLoginUseCase(AuthRepository(retrofit.create(AuthService::class.java)), preferences, LoginModelsAdapter())(
            email, password, {}, { AuthenticationHelperImpl(AuthTokenStore(preferences), app, preferences).saveUserDataLocally(it) }, {}
        )
    }
}
