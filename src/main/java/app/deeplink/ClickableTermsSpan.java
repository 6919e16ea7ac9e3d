/*
 * A clickable span that opens one of two screens: the privacy policy screen when its link text
 * matches the localized privacy-policy string (ignoring case), and the terms screen for any other
 * text. Both intents carry the isShare flag as an extra. updateDrawState paints the link in the
 * given color with no underline.
 */
package app.deeplink;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalladex.carrefouruae.R;
import com.jalladex.carrefouruae.feature.privacypolicy.view.PrivacyPolicyActivity;
import com.jalladex.carrefouruae.feature.termsandcondition.view.activity.TermsAndConditionsActivity;

public class ClickableTermsSpan extends ClickableSpan {
    String linkText;
    Context context;
    int linkColor;
    /**
     * Comes from the isTermInvisible constructor argument and is sent as the "isShare" extra to
     * whichever screen opens.
     */
    boolean isShare;

    public ClickableTermsSpan(String linkText, Context context, int linkColr, boolean isTermInvisible) {
        this.linkText = linkText;
        this.context = context;
        this.linkColor = linkColr;
        this.isShare = isTermInvisible;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // The link text is compared against the string resolved at click time, so a locale change
        // after the span was built affects the match.
        if (linkText.equalsIgnoreCase(app.impression.LocalizedStringsKt.getContextString(context, R.string.order_confrmation_privacy_policy_text))) {
            Intent intent = new Intent(context, PrivacyPolicyActivity.class);
            intent.putExtra("isShare", isShare);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent(context, TermsAndConditionsActivity.class);
            intent.putExtra("isShare", isShare);
            context.startActivity(intent);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
        // A hinting value of 0 turns font hinting off.
        ds.setHinting(0);
        ds.setColor(linkColor);
    }
}
