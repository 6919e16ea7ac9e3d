// Stand-in for Braze's Channel (com.appboy.enums, Braze Android SDK): where an action came from.
package com.appboy.enums;

public enum Channel {
    NEWS_FEED
}
