/*
 * Drives a payment confirmation screen: it records a payment confirmation through the receipt API,
 * holds the screen title, basket, cart details and a PaymentConfirmationUiState, and saves a
 * remote image to a shareable file. Callers set the mobimart flag first, since
 * updateConfirmationForStatus and the POS branch of showPaymentMethodConfirmation read it to pick
 * texts and images. Those builders, and showSuccessConfirmation, each replace the whole UI state
 * through setConfirmationState. Results leave as one-shot events: loading and paymentResult from
 * recordPayment, imageUri from downloadImage, while title, basket and confirmation state are
 * Compose state read by value.
 */
package instore.payment

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import androidx.annotation.StringRes
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.basket2.RecordPaymentConfirmation
import app.country.CountryConfigManager
import app.impression.getContextString
import app.payment.confirmation.PaymentConfirmationUiState
import app.fendemex.api.PaymentReceiptApi
import com.jalladex.carrefour.instore.model.payment.CartDetails
import com.jalladex.carrefour.instore.util.InStoreHelper
import com.jalladex.carrefouruae.fendemex.R
import com.jalladex.carrefouruae.fendemex.data.models.basket.response.BasketResponse
import com.jalladex.persistence.data.base.BaseResponse
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cysanex.base.model.data.DataWrapper
import com.cysanex.base.utils.SchedulerProvider
import com.cysanex.base.utils.BaseSharedPreferences
import com.cysanex.base.viewmodel.DataViewModel
import com.cysanex.base.viewmodel.SingleLiveEvent2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import payment.model.PaymentConfirmationResponse
import java.io.File
import java.io.FileOutputStream
import fendemex.basket.FendeMexConstants

class FendeMexConfirmationViewModel(
    application: Application,
    schedulerProvider: SchedulerProvider,
    private val sharedPreferences: BaseSharedPreferences,
    private val paymentApi: PaymentReceiptApi
) : DataViewModel(application, schedulerProvider)  {
    /**
     * Loading event; within this class only recordPayment writes it, and always writes false.
     */
    private val loading = SingleLiveEvent2<Boolean>()
    /**
     * Selects the mobimart variants of the success, pending and POS screens; false until
     * setMobimart is called.
     */
    private var mobimart = false
    /**
     * Stored and read only through setEnabled and isEnabled; nothing in this class checks it.
     */
    private var enabled = true
    private val paymentResult = SingleLiveEvent2<DataWrapper<BaseResponse<PaymentConfirmationResponse>>>()
    /**
     * Compose state holders, so a composable reading title, basketState or confirmationState
     * through their getters recomposes when a setter replaces the value.
     */
    private val title = mutableStateOf("")
    private val basketState = mutableStateOf<BasketResponse?>(null)
    /**
     * Plain field, not observable: a change reaches no observer and is seen only by the next
     * getCartDetails call.
     */
    private var cartDetails: CartDetails? = null
    private val confirmationState = mutableStateOf(PaymentConfirmationUiState())
    /**
     * Carries the content URI of the saved image from downloadImage; null when saving the bitmap
     * failed.
     */
    private val imageUri = SingleLiveEvent2<Uri?>()
    /**
     * The country code becomes an empty string when no country is selected. execute runs the API
     * call, and switchState sends the wrapped result to one of three handlers. Every handler
     * clears loading, and the second and third also publish the wrapper to paymentResult.
     */
    fun recordPayment(recordPaymentConfirmation: RecordPaymentConfirmation) {
        val country = CountryConfigManager.getSelectedCountry()?.code.orEmpty()
        execute(true, paymentApi.recordPaymentConfirmation(country, recordPaymentConfirmation)) { r ->
            switchState(r, {
                loading.value = false
            }, {
                loading.value = false
                paymentResult.value = it
            }, {
                loading.value = false
                paymentResult.value = it
            })
        }
    }
    fun setTitle(title: String) {
        this.title.value = title
    }

    fun getTitle3(): String  =  this.title.value

    fun setBasket(basket: BasketResponse?) {
        this.basketState.value = basket
    }

    fun getBasket(): BasketResponse? = this.basketState.value

    fun getImageUri(): SingleLiveEvent2<Uri?> = imageUri

    fun getCartDetails(): CartDetails? {
        return cartDetails
    }

    fun setCartDetails(cartDetails: CartDetails?) {
        this.cartDetails = cartDetails
    }

    /**
     * Returns the same paymentResult object as getPaymentResult, typed as LiveData so callers can
     * only observe it.
     */
    fun getPaymentResultLiveData(): LiveData<DataWrapper<BaseResponse<PaymentConfirmationResponse>>> {
        return paymentResult
    }
    fun getPaymentResult(): SingleLiveEvent2<DataWrapper<BaseResponse<PaymentConfirmationResponse>>> {
        return paymentResult
    }

    fun getLoading(): SingleLiveEvent2<Boolean> {
        return loading
    }
    fun setMobimart(isMobimart: Boolean) {
        mobimart = isMobimart
    }
    fun setEnabled(enable: Boolean) {
        enabled = enable
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Returns the current UI state as a value; showSuccessConfirmation reads it to keep an
     * existing date.
     */
    fun getConfirmationState(): PaymentConfirmationUiState = confirmationState.value

    fun setConfirmationState(state: PaymentConfirmationUiState) {
        confirmationState.value = state
    }

    /**
     * Maps a payment status to a confirmation screen and stores it. Matching is exact and
     * case-sensitive, so "success" or any unlisted status leaves the state as it was. SUCCESS and
     * INITIATED/PENDING share title and image and differ only in subtitle, where pending shows the
     * failure error text. Their date is paymentResponse.updateDate formatted through
     * FendeMexConstants.formatDate, or empty when the response or its date is null. The failure
     * and undetermined screens always show no date. context is used only to resolve strings.
     */
    fun updateConfirmationForStatus(context: Context,paymentResponse: PaymentConfirmationResponse?, paymentStatus: String) {
        when (paymentStatus) {
            "SUCCESS" -> {
                if (mobimart) {
                    setConfirmationState(
                        PaymentConfirmationUiState(
                            state = 1,
                            image = R.raw.mobimart,
                            isLottieAnimation = true,
                            title = getStringResource(
                                R.string.scng_confirmation_shopping_message_online_mobimart_title,
                                context
                            ),
                            subTitle = getStringResource(
                                R.string.scng_confirmation_shopping_message_online_mobimart_subtitle,
                                context
                            ),
                            date = paymentResponse?.updateDate?.let { FendeMexConstants.formatDate(it) }
                                ?: ""
                        )
                    )
                } else {
                    // Picks the female or male animation from the title saved in shared
                    // preferences, as tested by InStoreHelper.isFemaleTitle.
                    val imageResId = if (InStoreHelper.isFemaleTitle(sharedPreferences.title)) R.raw.scng_onboarding_page_female_3 else R.raw.scng_onboarding_page_male_3
                    setConfirmationState(
                        PaymentConfirmationUiState(
                            state = 1,
                            image = imageResId,
                            isLottieAnimation = true,
                            title = getStringResource(R.string.proceed_to_scango_counter, context),
                            subTitle = getStringResource(R.string.show_code_to_security, context),
                            date = paymentResponse?.updateDate?.let { FendeMexConstants.formatDate(it) }
                                ?: ""
                        )
                    )
                }
            }

            "INITIATED", "PENDING" -> {
                if (mobimart) {
                    setConfirmationState(
                        PaymentConfirmationUiState(
                            state = 1,
                            image = R.raw.mobimart,
                            isLottieAnimation = true,
                            title = getStringResource(
                                R.string.scng_confirmation_shopping_message_online_mobimart_title,
                                context
                            ),
                            subTitle = getStringResource(
                                R.string.scng_confirmation_shopping_message_failure_error,
                                context
                            ),
                            date = paymentResponse?.updateDate?.let { FendeMexConstants.formatDate(it) }
                                ?: ""
                        )
                    )
                } else {
                    val imageResId = if (InStoreHelper.isFemaleTitle(sharedPreferences.title)) R.raw.scng_onboarding_page_female_3 else R.raw.scng_onboarding_page_male_3
                    setConfirmationState(
                        PaymentConfirmationUiState(
                            state = 1,
                            image = imageResId,
                            isLottieAnimation = true,
                            title = getStringResource(R.string.proceed_to_scango_counter, context),
                            subTitle = getStringResource(
                                R.string.scng_confirmation_shopping_message_failure_error,
                                context
                            ),
                            date = paymentResponse?.updateDate?.let { FendeMexConstants.formatDate(it) }
                                ?: ""
                        )
                    )
                }
            }

            "payment_failure", "DECLINED" -> {
                // The failure screen is the same with or without mobimart; it uses a static
                // drawable and leaves isLottieAnimation at its default.
                setConfirmationState(
                    PaymentConfirmationUiState(
                        state = 1,
                        image = R.drawable.illustration_assistant_help,
                        title = getContextString(
                            context,
                            R.string.proceed_to_scango_counter
                        ),
                        subTitle = getContextString(
                            context,
                            R.string.scng_confirmation_shopping_message_failure_error
                        ),
                        date = "",
                    )
                )
            }
            "payment_undetermined" -> {
                // The subtitle joins two strings with one space, e.g. "A" and "B" give "A B".
                setConfirmationState(
                    PaymentConfirmationUiState(
                        state = 1,
                        image = R.drawable.illustration_assistant_help,
                        title = getContextString(context, R.string.scng_confirmation_shopping_message_failure_title_error),
                        subTitle = getContextString(context, R.string.scng_confirmation_shopping_message_undetermined_error) + " " + getContextString(context, R.string.scng_confirmation_shopping_message_points_restored),
                        date = "",
                    )
                )
            }
        }
    }

    /**
     * Builds the screen for how the customer is to pay. A null channel, or any name other than the
     * three below matched exactly, leaves the state untouched. selfcheckout and POS show
     * updateDate formatted through FendeMexConstants.formatDate, or empty when it is null;
     * ValetTrolley always shows no date. Only the POS branch depends on the mobimart flag.
     */
    fun showPaymentMethodConfirmation(context: Context, channel:String?, updateDate:String?) {
        if (channel != null) {
            when (channel) {
                "selfcheckout" -> {
                    // Female or male self-checkout animation, chosen by the preference title as in
                    // updateConfirmationForStatus.
                    val imageResId = if (InStoreHelper.isFemaleTitle(sharedPreferences.title)) R.raw.selfcheckout_finalscreen_female else R.raw.selfcheckout_finalscreen_male
                    setConfirmationState(
                        PaymentConfirmationUiState(
                            state = 1,
                            image = imageResId,
                            isLottieAnimation = true,
                            title = getStringResource(R.string.scng_selfcheckout_payment_title, context),
                            subTitle = getStringResource(R.string.scng_selfcheckout_paymentconfirmation, context),
                            date =updateDate?.let { FendeMexConstants.formatDate(it) }  ?: ""
                        )
                    )
                }
                "ValetTrolley" -> {
                    setConfirmationState(
                        PaymentConfirmationUiState(
                            state = 1,
                            image = R.drawable.illustration_gotoscangocounter,
                            title = getStringResource(R.string.scng_valet_trolley_payment_title, context),
                            subTitle = getStringResource(R.string.scng_valet_trolley_paymentconfirmation, context),
                            date = ""
                        )
                    )
                }
                "POS" -> {
                    if (mobimart) {
                        setConfirmationState(
                            PaymentConfirmationUiState(
                                state = 1,
                                image = R.drawable.illustration_bus_confirmation,
                                isLottieAnimation = true,
                                title = getStringResource(R.string.scng_confirmation_shopping_message_pos_mobimart_title, context),
                                subTitle = getStringResource(R.string.scng_confirmation_shopping_message_pos_mobimart_subtitle, context),
                                date = updateDate?.let { FendeMexConstants.formatDate(it) } ?: ""
                            )
                        )
                    } else {
                        setConfirmationState(
                            PaymentConfirmationUiState(
                                state = 1,
                                image = R.raw.order_confirmation_instore_payment,
                                isLottieAnimation = true,
                                title = getStringResource(R.string.in_store_payment, context),
                                subTitle = getStringResource(R.string.kindly_finish_shopping_at_counter, context),
                                date =updateDate?.let { FendeMexConstants.formatDate(it) } ?: ""
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces any earlier screen with the generic successful-transaction screen. The fallback to
     * formatting updateDate applies only when the current date is null. A date already set is
     * kept, even the empty string written by the failure branches of updateConfirmationForStatus.
     */
    fun showSuccessConfirmation(context: Context,updateDate:String = "") {
        setConfirmationState(
            PaymentConfirmationUiState(
                state = 1,
                image = R.drawable.pos_payment,
                title = getContextString(context, R.string.successful_transaction),
                subTitle = getContextString(context, R.string.successful_transaction_msg),
                // An already shown date is kept
                date = getConfirmationState().date
                    ?: updateDate?.let { FendeMexConstants.formatDate(it) },
            )
        )
    }

    /**
     * Argument-order adapter over getContextString, used by the screen builders.
     */
    fun getStringResource(@StringRes resId: Int, context: Context): String {
        return getContextString(context,resId)
    }

    /**
     * Publishes a content URI for the image at url, reusing a saved copy when one exists. The file
     * check runs on the IO dispatcher. Glide is started on Main, and its callback saves the bitmap
     * and posts the URI. The file name does not depend on url, so once a file exists every later
     * call yields that same image, whatever url is passed.
     */
    fun downloadImage(url: String, context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val file = createPictureFile(context)
            if (file.exists()) {
                // getUriForFile needs a provider declared under the authority
                // "<package>.fileprovider" whose paths cover this directory; otherwise
                // FileProvider throws IllegalArgumentException.
                imageUri.value =
                    FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            } else withContext(Dispatchers.Main) {
                Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap?>() {
                    // Nothing to release here: the bitmap is only passed to saveBitmapToUri and
                    // not kept.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        // A null result from a failed save is still posted, so observers receive
                        // null rather than nothing.
                        imageUri.value = saveBitmapToUri(context, resource)
                    }
                })
            }
        }
    }

    /**
     * Each call names the same file in the app-specific external Pictures directory:
     * FendeMexConstants.getVideoType() plus ".png". Both the existence check in downloadImage and
     * the write in saveBitmapToUri go through here, so they always agree on the path.
     */
    private fun createPictureFile(context: Context) = File(
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
        FendeMexConstants.getVideoType() + ".png"
    )

    /**
     * Overwrites the picture file with the bitmap as PNG, where the quality value 100 has no
     * effect because PNG is lossless, and returns its FileProvider URI. Any exception while
     * opening, writing or resolving the URI yields null instead.
     */
    private fun saveBitmapToUri(context: Context, bitmap: Bitmap): Uri? {
        return try {
            val file = createPictureFile(context)
            val outputStream = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
            outputStream.close()
            FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
        } catch (e: Exception) {
            null
        }
    }
}
