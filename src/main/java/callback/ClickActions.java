package callback;

import android.view.View;

/**
 * The click listener data binding generates for a layout's click expressions: it hands each click
 * to its binding with the id of the expression that set it.
 */
public final class ClickActions implements View.OnClickListener {

    final ClickCallback mListener;

    final int mSourceId;

    public ClickActions(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
