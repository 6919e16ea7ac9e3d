/*
 * An error panel that inflates a message and a try-again button into itself. The constructor reads
 * an optional message from XML attributes and wires the button to forward clicks to whatever
 * TryAgainListener is set at that moment, so setListener may be called before or after inflation.
 * setMessageTextView replaces the message at runtime.
 */
package com.jalladex.carrefouruae.titaniumfeatures.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalladex.carrefouruae.titaniumfeatures.R;

/**
 * The TryAgain Layout is a Layout containing a message textview and a try again button.
 * It also has a callback for the try again button.
 */
public class TryAgainLayout extends RelativeLayout {

    private TextView messageTextView;
    private TextView tryAgainButton;
    private TryAgainListener listener;

    public TryAgainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // An empty or missing message attribute leaves the inflated layout's default text in
        // place.
        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.CPay_error_try_again_Params, 0, 0);
        final CharSequence message = arr.getString(R.styleable.CPay_error_try_again_Params_try_again_message);
        arr.recycle();

        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_cpay_error_try_again, this, true);

        messageTextView = findViewById(R.id.textview_error_message);
        if(!TextUtils.isEmpty(message)) {
            messageTextView.setText(message);
        }

        tryAgainButton = findViewById(R.id.cpay_error_button_try_again);
        tryAgainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read at click time; clicks before setListener, or after setting
                // null, are ignored.
                if (listener != null) {
                    listener.onClick(view);
                }
            }
        });
    }

    public void setListener(TryAgainListener listener) {
        this.listener = listener;
    }

    /**
     * Overrides any message applied from attributes in the constructor.
     */
    public void setMessageTextView(String text) {
        messageTextView.setText(text);
    }

    public interface TryAgainListener {
        void onClick(View view);
    }
}
