/*
 * A ViewPager that can be inflated from XML attributes. Its canScroll override only delegates to
 * ViewPager, so child-scroll detection and paging behave exactly as in the base class.
 */
package com.jalladex.carrefouruae.feature.productdetails.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ZoomViewPager extends ViewPager {

    public ZoomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected boolean canScroll(View v, boolean checkView, int dx, int x, int y) {
        return super.canScroll(v, checkView, dx, x, y);
    }

}
