// Stand-in for Braze's BrazeUser (Braze Android SDK): profile fields and custom attributes are kept
// in memory and logged, not sent.
package com.braze;

import android.util.Log;

import com.appboy.enums.Gender;
import com.appboy.enums.Month;

import java.util.HashMap;
import java.util.Map;

/**
 * Every setter and the unset return true whatever key or value they get; Braze's SDK checks keys
 * and values and can return false for ones it rejects.
 */
public class BrazeUser {
    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    BrazeUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    private boolean set(String key, Object value) {
        attributes.put(key, value);
        Log.i("Braze", "user " + userId + " " + key + "=" + value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, String value) {
        return set(key, value);
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        return set(key, value);
    }

    public boolean setCustomUserAttribute(String key, int value) {
        return set(key, value);
    }

    public boolean incrementCustomUserAttribute(String key, int increment) {
        Object old = attributes.get(key);
        return set(key, (old instanceof Integer ? (Integer) old : 0) + increment);
    }

    public boolean unsetCustomUserAttribute(String key) {
        attributes.remove(key);
        return true;
    }

    public boolean setDateOfBirth(int year, Month month, int day) {
        return set("dob", year + "-" + month + "-" + day);
    }

    public boolean setEmail(String email) {
        return set("email", email);
    }

    public boolean setFirstName(String firstName) {
        return set("first_name", firstName);
    }

    public boolean setLastName(String lastName) {
        return set("last_name", lastName);
    }

    public boolean setPhoneNumber(String phoneNumber) {
        return set("phone", phoneNumber);
    }

    public boolean setGender(Gender gender) {
        return set("gender", gender);
    }
}
