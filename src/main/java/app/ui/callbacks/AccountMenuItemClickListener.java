package app.ui.callbacks;

import android.view.View;

import app.more.MoreMenuItem;

/**
 * A row of the More menu was tapped (AccountMenuAdapter); the item is null only for a row of a
 * null list, which shows none.
 */
public interface AccountMenuItemClickListener {
    void onMenuItemClick(View view, int position, MoreMenuItem item);
}
