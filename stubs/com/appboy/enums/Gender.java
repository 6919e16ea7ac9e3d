// Stand-in for Braze's Gender (com.appboy.enums, Braze Android SDK).
package com.appboy.enums;

public enum Gender {
    MALE, FEMALE, UNKNOWN
}
