/*
 * Exposes the parts of a list screen as public final fields: a content frame, action and header
 * layouts, and a divider view. It also holds three bindings of included layouts, summaryBinding,
 * progressView and emptyView, and the views inside those layouts are reached through these binding
 * objects. The protected constructor initialises ViewDataBinding with the binding component, root
 * and observed-field count, then stores each argument in the field of the same name.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.instore.databinding.AbstractAddUpdateBasketBinding;
import fendemex.databinding.ScanningStateFragmentBinding;
import fendemex.databinding.ScanningStatusBinding;

public abstract class ListContentBaseBinding extends ViewDataBinding {

	// views
	public final FrameLayout contentFrame;
	public final AbstractAddUpdateBasketBinding summaryBinding;
	public final ScanningStateFragmentBinding progressView;
	public final LinearLayout actionLayout;
	public final RelativeLayout headerLayout;
	public final ScanningStatusBinding emptyView;
	public final View divider;

	// ---------------------------------------CONSTRUCTOR-------------------------------------- //

	protected ListContentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, AbstractAddUpdateBasketBinding summaryBinding, ScanningStateFragmentBinding progressView, LinearLayout actionLayout, RelativeLayout headerLayout, ScanningStatusBinding emptyView, View divider) {
		super(_bindingComponent, _root, _localFieldCount);
		this.contentFrame = contentFrame;
		this.summaryBinding = summaryBinding;
		this.progressView = progressView;
		this.actionLayout = actionLayout;
		this.headerLayout = headerLayout;
		this.emptyView = emptyView;
		this.divider = divider;
	}
}
