/*
 * Holds either a string resource id or a literal string and turns it into text on demand. resolve
 * looks the id up through the localized string helper when one was given; otherwise it returns the
 * literal, with null mapped to "".
 */
package app.deeplink;

import android.content.Context;

public class LazyText {
    private Integer textResId;
    private String text;

    public LazyText(int textResId) {
        this.textResId = textResId;
    }

    public LazyText(String text) {
        this.text = text;
    }

    /**
     * An instance built from a resource id returns "" here, because only resolve reads the id.
     */
    public String getText() {
        if (text == null) {
            return "";
        } else {
            return text;
        }
    }

    public String resolve(Context context) {
        if (textResId != null) {
            return app.impression.LocalizedStringsKt.getContextString(context, textResId);
        }
        return getText();
    }
}
