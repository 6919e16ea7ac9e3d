/*
 * A fixed-length PIN entry field that draws one pin drawable per slot in place of the typed text.
 * setup scales the spacing to the screen density, loads the pin drawable, forces the soft keyboard
 * and blocks the text-selection menu. onSizeChanged lays out one cell rectangle per pin, honouring
 * right-to-left locales. onDraw then picks a drawable state for each cell from focus and input
 * length. onTextChanged notifies the listener once the text reaches pinCount characters.
 */
package com.jalladex.carrefouruae.titaniumfeatures.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.text.TextUtilsCompat;
import androidx.core.view.ViewCompat;

import com.jalladex.carrefouruae.titaniumfeatures.R;

import java.util.Locale;

public class EditTextPin extends AppCompatEditText
{
	/**
	 * Held as a float so the layout arithmetic in onSizeChanged divides without truncation; onDraw
	 * and onSizeChanged cast it where an index or array size is needed.
	 */
	private final float pinCount = 4;
    /**
     * Given in dp and multiplied by density in setup; a negative value makes onSizeChanged use a
     * gap equal to the cell width instead.
     */
    private float pinSpacing = 24f;
    private float verticalOffset = 9f;


    /**
     * Built in onSizeChanged, one rectangle per pin, and read by onDraw, so the view must be sized
     * before it is drawn.
     */
    private RectF[] charBounds;

    // Represents the pin in each of it's state
    private Drawable pinDrawable;

    private int[][] stateSets =
            {
                    { android.R.attr.state_selected },
                    { android.R.attr.state_active },
                    { android.R.attr.state_focused },
                    { -android.R.attr.state_focused },
                    { android.R.attr.state_checked },
            };

    private Rect paddingRect = new Rect();

    public EditTextPin(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setup(context);
    }
    private PinEnteredListener pinEnteredListener = null;
    public void setOnPinEnteredListener(PinEnteredListener pinEnteredListener)
    {
        this.pinEnteredListener = pinEnteredListener;
    }

    public interface PinEnteredListener {
        public void onPinEntered(CharSequence str);
    }
    private void setup(Context context)
    {
        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();

        pinSpacing = pinSpacing * dm.density;
        verticalOffset = verticalOffset * dm.density;

        // Every pin is drawn with this one drawable, re-stated and re-bounded per cell inside
        // onDraw.
        pinDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.pin_selector, null);


        showKeyboard();

        // Returning false from onCreateActionMode stops the copy/paste action mode from starting
        // on this field.
        super.setCustomSelectionActionModeCallback(new ActionMode.Callback()
        {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu)
            {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu)
            {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item)
            {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode)
            {
            }
        });
        super.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v)
            {
                return false;
            }
        });
    }

    public void showKeyboard()
    {
        requestFocus();
        final InputMethodManager keyboard = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null)
        {
            keyboard.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
        }
    }

    /**
     * The parent must be a LinearLayout, or the cast throws ClassCastException.
     */
    public void setErrorState(boolean isErrorState){
        if(isErrorState)
            ((LinearLayout)getParent()).setBackground(getResources().getDrawable(R.drawable.shape_pin_field_error_active));
        else
            ((LinearLayout)getParent()).setBackground(getResources().getDrawable(R.drawable.shape_pin_field_error_inactive));
    }
    /**
     * When focused, the state is focused, then replaced by stateSets[4] (checked) if the slot
     * holds a character; when unfocused it is not-focused.
     */
    protected void updatePinState(boolean hasText, boolean isCurrent)
    {
        if (isFocused())
        {
            pinDrawable.setState(new int[] { android.R.attr.state_focused });

            if (hasText)
            {
                pinDrawable.setState(stateSets[4]);
            }
        }
        else
        {
            pinDrawable.setState(new int[] { -android.R.attr.state_focused });
        }
    }

    /**
     * super.onDraw is not called, so the typed characters are never painted; only the pins appear.
     */
    @SuppressLint("MissingSuperCall")
	@Override
    protected void onDraw(Canvas canvas)
    {


        int inputLength = getText().length();

        for (int i = 0; i < pinCount; i++)
        {
            //choose drawable
            if (pinDrawable != null)
            {
                boolean hasText = i < inputLength;
                boolean isCurrent = i == inputLength;

                updatePinState(hasText, isCurrent);
                // This identity check matches when updatePinState assigned stateSets[4] itself,
                // that is a focused field whose slot i is filled; such pins fill their whole cell.
                if(pinDrawable.getState() == stateSets[4]){
                    pinDrawable.setBounds((int)charBounds[i].left, (int)charBounds[i].top, (int)charBounds[i].right, (int)charBounds[i].bottom);
                }
                else{
                    // Other pins are shrunk by pinInset pixels on each side; pinInset is not
                    // scaled by density.
                    pinDrawable.setBounds((int)charBounds[i].left + pinInset, (int)charBounds[i].top + pinInset, (int)charBounds[i].right - pinInset, (int)charBounds[i].bottom - pinInset);
                }
                pinDrawable.draw(canvas);
            }
        }

    }
    private int pinInset = 10;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        int availableWidth = getWidth() - ViewCompat.getPaddingEnd(this) - ViewCompat.getPaddingStart(this);

        float charSize;

        // Example with spacing: 400px available, density 2 so spacing 48px, charSize = (400 -
        // 3*48) / 4 = 64. With negative spacing the width is split into 7 equal parts, four cells
        // and three gaps.
        if (pinSpacing < 0)
            charSize = availableWidth / (pinCount * 2 - 1);
        else
            charSize = (availableWidth - (pinSpacing * (pinCount - 1))) / pinCount;

        charBounds = new RectF[(int)pinCount];
        int startX = ViewCompat.getPaddingStart(this);
        int bottom = getHeight() - getPaddingBottom();
        int rectDirection = 1;

        // Direction comes from the default locale, not the view's layout direction; in RTL the
        // first cell sits at the right edge and later cells step leftwards.
        boolean isRTL = TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        if(isRTL)
            rectDirection *= -1;

        if(isRTL)
            startX = (int)(getWidth() - ViewCompat.getPaddingStart(this) - charSize);

        for (int i = 0; i < pinCount; i++)
        {
            // Each cell starts as a zero-height line on the bottom padding edge; the next step
            // raises its top. With density 2, verticalOffset is 18px, so cells are 36px tall plus
            // the paddingRect height.
            charBounds[i] = new RectF(startX, bottom, startX + charSize, bottom);

            if (pinDrawable != null)
            {
                charBounds[i].top -= (verticalOffset * 2) + paddingRect.height();
            }

            // Advances one cell plus gap, or two cell widths when spacing is negative, signed by
            // the RTL direction.
            startX += (pinSpacing >= 0) ? rectDirection * (charSize + pinSpacing) : rectDirection * charSize * 2;

        }
    }

    /**
     * Fires on every change that leaves exactly pinCount characters, so deleting and retyping a
     * digit reports the PIN again.
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        if(pinEnteredListener != null && text.length() == pinCount){
            pinEnteredListener.onPinEntered(text);
        }
    }
}
