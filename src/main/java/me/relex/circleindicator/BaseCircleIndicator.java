/*
 * Lays out a row or column of small indicator views and animates moving the selection from one to
 * another. During construction, g reads the XML attributes into a b_2 object, and i turns it into
 * sizes, four animators, drawables, orientation and gravity. f(count, selected) adds or removes
 * children to match the count and snaps each one to its final look with the zero-duration
 * animators. b(position) then animates only the old and new positions, and both methods share the
 * selection kept in m.
 */
package me.relex.circleindicator;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

/**
 * b acts only on children created by f; called first, it finds no child views and just records the
 * position in m.
 */
class BaseCircleIndicator extends LinearLayout {

    // selected / unselected indicator drawables
    protected int e;
    protected int f;
    // optional tints for the selected / unselected drawables
    protected ColorStateList g;
    protected ColorStateList h;
    // select and deselect animators, plus zero-duration copies for the initial layout
    protected Animator i;
    protected Animator j;
    protected Animator k;
    protected Animator l;
    // currently selected position
    protected int m = -1;

    // indicator margin, width and height
    protected int b = -1;
    protected int c = -1;
    protected int d = -1;

    public BaseCircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        h(context, attrs);
    }

    /**
     * Sets the view's background to drawable resId, tinted when a list is given; mutate() runs
     * before wrapping so the tint does not spread to other drawables loaded from the same
     * resource.
     */
    private void c(View view, int resId, ColorStateList colorStateList) {
        if (colorStateList != null) {
            Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(getContext(), resId).mutate());
            DrawableCompat.setTintList(drawable, colorStateList);
            ViewCompat.setBackground(view, drawable);
        } else {
            view.setBackgroundResource(resId);
        }
    }

    /**
     * Unset sizes, orientation and gravity are stored as -1 for i to replace with defaults; with
     * null attrs the new object is returned unfilled.
     */
    private me.relex.circleindicator.b_2 g(Context context, AttributeSet attrs) {
        me.relex.circleindicator.b_2 circleIndicatorConfig = new me.relex.circleindicator.b_2();
        if (attrs == null) return circleIndicatorConfig;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseCircleIndicator);
        circleIndicatorConfig.a = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_width, -1);
        circleIndicatorConfig.b = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_height, -1);
        circleIndicatorConfig.c = typedArray.getDimensionPixelSize(R.styleable.BaseCircleIndicator_ci_margin, -1);

        circleIndicatorConfig.d = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator, R.animator.scale_with_alpha);
        circleIndicatorConfig.e = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_animator_reverse, 0);
        circleIndicatorConfig.f = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable, R.drawable.white_radius);
        // Falls back to the selected drawable read just above, so both states look the same unless
        // ci_drawable_unselected is set.
        circleIndicatorConfig.g = typedArray.getResourceId(R.styleable.BaseCircleIndicator_ci_drawable_unselected, circleIndicatorConfig.f);

        circleIndicatorConfig.h = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_orientation, -1);
        circleIndicatorConfig.i = typedArray.getInt(R.styleable.BaseCircleIndicator_ci_gravity, -1);

        typedArray.recycle();

        return circleIndicatorConfig;
    }

    private void h(Context context, AttributeSet attrs) {
        me.relex.circleindicator.b_2 circleIndicatorConfig = g(context, attrs);
        i(circleIndicatorConfig);
        if (isInEditMode()) {
            f(3, 1);
        }
    }

    /**
     * Orientation 0 is LinearLayout.HORIZONTAL, so the margin goes left and right; with b = 5 px,
     * two neighbouring dots end up 10 px apart, and the same holds vertically otherwise.
     */
    protected void a(int orientation) {
        View view = new View(this.getContext());
        LinearLayout.LayoutParams layoutParams = generateDefaultLayoutParams();
        layoutParams.width = c;
        layoutParams.height = d;
        if (orientation == 0) {
            layoutParams.rightMargin = b;
            layoutParams.leftMargin = b;
        } else {
            layoutParams.bottomMargin = b;
            layoutParams.topMargin = b;
        }
        addView(view, layoutParams);
    }

    /**
     * Changes the selected position.
     *
     * @param selectedPosition - selected position
     */
    public void b(int selectedPosition) {
        if (m == selectedPosition) {
            return;
        }

        // end() jumps a running animator's target to its final values before the animator is
        // re-targeted, so a quick second selection cannot leave a dot part-way through.
        if (j.isRunning()) {
            j.end();
            j.cancel();
        }

        if (i.isRunning()) {
            i.end();
            i.cancel();
        }

        View currentIndicator;
        // m is -1 until a selection is made, so the first call skips the deselect step; getChildAt
        // returns null for an index with no child, which skips a step instead of failing.
        if (m >= 0 && (currentIndicator = getChildAt(m)) != null) {
            c(currentIndicator, f, h);
            j.setTarget(currentIndicator);
            j.start();
        }

        if ((currentIndicator = getChildAt(selectedPosition)) != null) {
            c(currentIndicator, e, g);
            i.setTarget(currentIndicator);
            i.start();
        }

        m = selectedPosition;
    }

    protected Animator d(me.relex.circleindicator.b_2 circleIndicatorConfig) {
        Animator animator;
        // A reverse id of 0 means none was set, so the forward animator is reloaded with the
        // mirrored interpolator and plays backwards. Here b_2 names the nested interpolator, which
        // shadows the package-level b_2, and that is why the latter is written fully qualified.
        if (circleIndicatorConfig.e == 0) {
            animator = AnimatorInflater.loadAnimator(getContext(), circleIndicatorConfig.d);
            animator.setInterpolator(new b_2());
        } else {
            animator = AnimatorInflater.loadAnimator(getContext(), circleIndicatorConfig.e);
        }
        return animator;
    }

    protected Animator e(me.relex.circleindicator.b_2 circleIndicatorConfig) {
        return AnimatorInflater.loadAnimator(getContext(), circleIndicatorConfig.d);
    }

    /**
     * Creates or removes indicator views and marks the selected one.
     *
     * @param numbersOfIndicators - number of indicators
     * @param selectedPosition    - current indicator position
     */
    public void f(int numbersOfIndicators, int selectedPosition) {
        if (k.isRunning()) {
            k.end();
            k.cancel();
        }

        if (l.isRunning()) {
            l.end();
            l.cancel();
        }

        // With 5 children and 3 requested, removeViews(3, 2) drops the last two; with 2 children
        // and 4 requested, two views are appended in the current orientation.
        int newIndicatorsCount = getChildCount();
        if (numbersOfIndicators < newIndicatorsCount) {
            removeViews(numbersOfIndicators, newIndicatorsCount - numbersOfIndicators);
        } else if (numbersOfIndicators > newIndicatorsCount) {
            int diff = numbersOfIndicators - newIndicatorsCount;
            int orientation = getOrientation();
            for (int i = 0; i < diff; i++) {
                a(orientation);
            }
        }

        View currentViewIterator;
        // Every indicator is restyled here, and start() followed by end() on the zero-duration
        // copies snaps each one to its end state with no visible motion; a selectedPosition
        // outside the range leaves all of them unselected.
        for (int i = 0; i < numbersOfIndicators; i++) {
            currentViewIterator = getChildAt(i);
            if (selectedPosition == i) {
                c(currentViewIterator, e, g);
                k.setTarget(currentViewIterator);
                k.start();
                k.end();
            } else {
                c(currentViewIterator, f, h);
                l.setTarget(currentViewIterator);
                l.start();
                l.end();
            }
        }

        m = selectedPosition;
    }

    public void i(me.relex.circleindicator.b_2 circleIndicatorConfig) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // This is 5 dp rounded to the nearest pixel, for example (int)(10.0 + 0.5) = 10 px at
        // density 2.0; only negative configured sizes fall back to it, so an explicit 0 is kept.
        int defaultSize = (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5.0F, displayMetrics) + 0.5F);
        c = circleIndicatorConfig.a >= 0 ? circleIndicatorConfig.a : defaultSize;
        d = circleIndicatorConfig.b >= 0 ? circleIndicatorConfig.b : defaultSize;
        b = circleIndicatorConfig.c >= 0 ? circleIndicatorConfig.c : defaultSize;

        i = e(circleIndicatorConfig);
        k = e(circleIndicatorConfig);
        k.setDuration(0L);

        j = d(circleIndicatorConfig);
        l = d(circleIndicatorConfig);
        l.setDuration(0L);

        e = circleIndicatorConfig.f != 0 ? circleIndicatorConfig.f : R.drawable.white_radius;
        f = circleIndicatorConfig.g != 0 ? circleIndicatorConfig.g : circleIndicatorConfig.f;

        // Only the value 1 gives a vertical layout, while -1 and every other value give
        // horizontal; gravity becomes CENTER when it is unset.
        setOrientation(circleIndicatorConfig.h == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        setGravity(circleIndicatorConfig.i >= 0 ? circleIndicatorConfig.i : Gravity.CENTER);
    }

    public void setIndicatorCreatedListener(a_3 listener) {
    }

    // mirrors the select animation so it can be reused for deselection
    protected static class b_2 implements Interpolator {
        @Override
        public float getInterpolation(float input) {
            // Returns |1 - t|, so 0 gives 1, 0.25 gives 0.75 and 1 gives 0, which moves the
            // animator from its end values back to its start.
            return Math.abs(1.0f - input);
        }
    }

    public interface a_3 {
    }
}
