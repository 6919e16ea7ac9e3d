package app.ui.callbacks;

import android.view.View;

import app.more.MoreMenuItem;
import app.more.MoreMenuSection;

/**
 * The More menu's listener (AccountMenuHeaderAdapter): a section's info link, and the rows of
 * every section's list, which the adapter hands on.
 */
public interface AccountMenuHeaderClickListener {
    void onItemClick(View view, int position, MoreMenuItem item);

    void onHeaderClick(MoreMenuSection section);
}
