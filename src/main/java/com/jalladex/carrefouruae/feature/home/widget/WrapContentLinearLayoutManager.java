/*
 * A LinearLayoutManager that catches, logs and discards any exception thrown while laying out
 * children. Predictive item animations are disabled, so RecyclerView skips its pre-layout
 * animation pass with this manager.
 */
package com.jalladex.carrefouruae.feature.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
	
	public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}
	
	
	public WrapContentLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	public boolean supportsPredictiveItemAnimations() {
		return false;
	}
	
	
	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			// An exception here is written to Logger as a stack trace, and layout returns normally
			// with whatever children were placed before the failure.
			super.onLayoutChildren(recycler, state);
		} catch (Exception e) {
			Logger.error(Log.getStackTraceString(e));
		}
	}
	
}
