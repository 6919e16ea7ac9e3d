package app.ui.listener;

import android.view.View;

/**
 * Click listener that passes index to a callback
 */

public final class IndexedClickListener implements View.OnClickListener {
    final ItemClickCallback callback;
    /**
     * Fixed when the listener is built and never updated, so it does not follow the item if the
     * list reorders; bind a new listener after positions shift.
     */
    final int position;

    public IndexedClickListener(ItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

    public interface ItemClickCallback {
        /**
         * Callback that is triggered when an item is clicked
         *
         * @param position position of item which is clicked
         * @param view View
         */
        void onItemClick(int position, View view);
    }
}
