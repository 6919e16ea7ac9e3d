package views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical list of receipt rows that can be shown in share mode, where the rows move aside to make
 * room for their selection checkboxes.
 */
public class BaseFilterItemView extends LinearLayout {

    private static final int ROW_MARGIN_DP = 16;

    private static final int CHECKBOX_MARGIN_DP = 48;

    protected boolean shareClicked;

    public BaseFilterItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
    }

    public void setShareClicked(boolean shareClicked) {
        this.shareClicked = shareClicked;
    }

    /**
     * The start margin of a row: wide enough for the checkbox in share mode.
     */
    protected int marginStartFor(boolean share) {
        return toPx(share ? CHECKBOX_MARGIN_DP : ROW_MARGIN_DP);
    }

    protected int marginEndFor(boolean share) {
        return toPx(ROW_MARGIN_DP);
    }

    private int toPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
