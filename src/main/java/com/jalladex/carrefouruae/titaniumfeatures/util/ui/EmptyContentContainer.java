/*
 * A placeholder view that inflates a message-and-image layout into itself and fills it from XML
 * attributes. The message and image are read from the styled attributes in the constructor, and
 * each is applied only when supplied, so the inflated layout's own text and image remain
 * otherwise.
 */
package com.jalladex.carrefouruae.titaniumfeatures.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalladex.carrefouruae.titaniumfeatures.R;

/**
 * Empty Content Container to show when there is no data to show in any container.
 */
public class EmptyContentContainer extends RelativeLayout {

    private TextView messageView;
    private ImageView emptyImageView;

    public EmptyContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.EmptyContentContainer_Params, 0, 0);
        CharSequence message = arr.getString(R.styleable.EmptyContentContainer_Params_message);
        Drawable drawable = arr.getDrawable(R.styleable.EmptyContentContainer_Params_empty_image_drawable);
        // The attribute values are copied out before recycle, since the TypedArray must not be
        // read afterwards.
        arr.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this container lets findViewById below locate the inflated children.
        inflater.inflate(R.layout.custom_empty_content, this, true);

        messageView = findViewById(R.id.message_textview);
        if(!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }

        emptyImageView = findViewById(R.id.empty_imageview);
        if(drawable != null) {
            emptyImageView.setImageDrawable(drawable);
        }
    }

}
