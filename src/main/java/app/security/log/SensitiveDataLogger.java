/*
 * Error and info logging through New Relic's LogInstrumentation, with a fixed prefix on every tag.
 * Empty content is dropped before anything is logged, and logErrorWithMasking can replace every
 * second digit, ASCII letter or CJK character of the message with '*'.
 */
package app.security.log;

import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.regex.Pattern;

@Instrumented
public class SensitiveDataLogger {

  /**
   * The pattern is applied to one character at a time, so it matches a single digit, an ASCII
   * letter, '|' (it sits inside the class), or a character in the CJK range; any other character
   * is never masked or counted.
   */
  private static final Pattern MASK_PATTERN = Pattern.compile("[0-9]*[a-z|A-Z]*[\u4e00-\u9fa5]*");

  private static String maskEveryOtherChar(String info) {
    if (TextUtils.isEmpty(info)) {
      return info;
    }
    final int originLength = info.length();
    if (1 == originLength) {
      return String.valueOf('*');
    }

    StringBuilder output = new StringBuilder(originLength);
    int test = 1;
    char maskChar = '*';
    for (int i = 0; i < originLength; i++) {
      char tempChar = info.charAt(i);
      if (MASK_PATTERN.matcher(String.valueOf(tempChar)).matches()) {
        // Example: "ab-cd" gives "a*-c*". The hyphen does not match, so it is kept and test does
        // not advance, which leaves 'c' as the third counted character and keeps it unmasked.
        if (test % 2 == 0) {
          tempChar = maskChar;
        }
        ++test;
      }
      output.append(tempChar);
    }
    return output.toString();
  }

  private static String maskIfNeeded(String info, boolean mask) {
    StringBuilder sb = new StringBuilder(512);
    if (!TextUtils.isEmpty(info)) {
      if (mask) {
        sb.append(maskEveryOtherChar(info));
      } else {
        sb.append(info);
      }
    }
    return sb.toString();
  }

  public static void logError(String tag, String content) {
    if (TextUtils.isEmpty(content)) {
      return;
    }
    LogInstrumentation.e(buildTag(tag), maskIfNeeded(content, false));
  }

  public static void logErrorWithMasking(String tag, String content, boolean mask) {
    if (TextUtils.isEmpty(content)) {
      return;
    }
    LogInstrumentation.e(buildTag(tag), maskIfNeeded(content, mask));
  }

  private static String buildTag(String tag) {
    return "SecurityComp10200303" + ": " + tag;
  }

  public static void logInfo(String tag, String content) {
    if (TextUtils.isEmpty(content)) {
      return;
    }
    LogInstrumentation.i(buildTag(tag), maskIfNeeded(content, false));
  }
}
