/*
 * Appends the exception's message to the builder and returns all of the builder's text, including
 * any earlier content.
 */
package app.credential;

import com.huawei.wisesecurity.kfs.exception.KfsException;

public final class KfsExceptionFormatter {
    public static String appendMessage(KfsException exception, StringBuilder sb) {
        sb.append(exception.getMessage());
        return sb.toString();
    }
}
