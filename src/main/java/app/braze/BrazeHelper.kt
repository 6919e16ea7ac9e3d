/*
 * Wraps the Braze SDK in static calls that accept null and can be made from Java. Each method
 * resolves the Braze instance from the given context and forwards to it or to its current user. A
 * null context, a missing current user, or a null required argument turns the call into a silent
 * no-op rather than an error. In-app message registration uses the singleton manager instead and
 * takes a non-null activity.
 */
package app.braze

import android.app.Activity
import android.content.Context
import com.appboy.enums.Gender
import com.appboy.enums.Month
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.models.outgoing.BrazeProperties
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import kotlin.jvm.JvmStatic

object BrazeHelper {

    @JvmStatic
    fun changeUser(context: Context?, uid: String?) {
        context?.let { Braze.getInstance(it).changeUser(uid) }
    }

    @JvmStatic
    fun incrementCustomAttribute(context: Context?, attributeKey: String, incrementValue: Int?) {
        // The context and the increment must both be present. A null increment is skipped rather
        // than treated as zero.
        if (incrementValue != null && context != null) {
            Braze.getInstance(context).currentUser?.incrementCustomUserAttribute(
                attributeKey,
                incrementValue
            )
        }
    }

    /**
     * Works on the singleton manager rather than a context-bound instance, and
     * unregisterInAppMessages later releases the same activity.
     */
    @JvmStatic
    fun registerInAppMessages(activity: Activity) {
        BrazeInAppMessageManager.getInstance().registerInAppMessageManager(activity)
    }

    @JvmStatic
    fun setCustomStringAttribute(context: Context?, attributeKey: String, attributeValue: String) {
        if (context != null) {
            Braze.getInstance(context).currentUser?.setCustomUserAttribute(
                attributeKey,
                attributeValue
            )
        }
    }

    @JvmStatic
    fun setCustomBooleanAttribute(context: Context?, attributeKey: String, attributeValue: Boolean) {
        if (context != null) {
            Braze.getInstance(context).currentUser?.setCustomUserAttribute(
                attributeKey,
                attributeValue
            )
        }
    }


    @JvmStatic
    fun logCustomEvent(context: Context?, eventName: String?) {
        context?.let { Braze.getInstance(it).logCustomEvent(eventName) }
    }

    /**
     * Behaves like logCustomEvent but attaches properties, and a null context drops the event
     * together with its properties.
     */
    @JvmStatic
    fun logCustomEventWithProperties(
        context: Context?,
        eventName: String?,
        properties: BrazeProperties
    ) {
        context?.let { Braze.getInstance(it).logCustomEvent(eventName, properties) }
    }

    @JvmStatic
    fun setDateOfBirth(context: Context?, year: Int?, month: Month?, day: Int?) {
        // All three date parts must be present, so any missing one skips the update instead of
        // sending a partial date.
        if (year != null && month != null && day != null) {
            context?.let {
                Braze.getInstance(it).currentUser?.setDateOfBirth(year, month, day)
            }
        }
    }

    @JvmStatic
    fun setEmail(context: Context?, email: String?) {
        context?.let {
            Braze.getInstance(it).currentUser?.setEmail(email)
        }
    }

    @JvmStatic
    fun setFirstName(context: Context?, firstName: String?) {
        context?.let {
            Braze.getInstance(it).currentUser?.setFirstName(firstName)
        }
    }

    @JvmStatic
    fun setGender(context: Context?, gender: Gender?) {
        if (context != null && gender != null) {
            // Only MALE and FEMALE pass through unchanged, and any other Gender value is recorded
            // as UNKNOWN.
            when (gender) {
                Gender.MALE -> {
                    Braze.getInstance(context).currentUser?.setGender(Gender.MALE)
                }
                Gender.FEMALE -> {
                    Braze.getInstance(context).currentUser?.setGender(Gender.FEMALE)

                }
                else -> {
                    Braze.getInstance(context).currentUser?.setGender(Gender.UNKNOWN)

                }
            }
        }
    }


    @JvmStatic
    fun setLastName(context: Context?, lastName: String?) {
        context?.let {
            Braze.getInstance(it).currentUser?.setLastName(lastName)
        }
    }

    @JvmStatic
    fun setPhoneNumber(context: Context?, phoneNumber: String?) {
        context?.let {
            Braze.getInstance(it).currentUser?.setPhoneNumber(phoneNumber)
        }
    }

    @JvmStatic
    fun unregisterInAppMessages(activity: Activity) {
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(activity)
    }

    /**
     * Removes the attribute from the current user instead of setting it to an empty value.
     */
    @JvmStatic
    fun unsetCustomAttribute(context: Context?, attributeKey: String) {
        context?.let {
            Braze.getInstance(it).currentUser?.unsetCustomUserAttribute(attributeKey)
        }
    }
}
