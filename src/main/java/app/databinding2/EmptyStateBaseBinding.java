/*
 * Exposes an animation view and three text views (title, subtitle and action) as public final
 * fields, each set once by the protected constructor after ViewDataBinding is initialised. The
 * constructor parameter named subtitle is stored in subtitleText; every other parameter has the
 * same name as its field.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalladex.carrefouruae.landeria.mafviews.MafTextView;

public abstract class EmptyStateBaseBinding extends ViewDataBinding {

	// views
	public final LottieAnimationView animationView;
	public final MafTextView titleText;
	public final MafTextView subtitleText;
	public final MafTextView actionText;

	// ----------------------------------------CONSTRUCTOR---------------------------------------- //

	protected EmptyStateBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView animationView, MafTextView titleText, MafTextView subtitle, MafTextView actionText) {
		super(_bindingComponent, _root, _localFieldCount);

		this.animationView = animationView;
		this.titleText = titleText;
		this.subtitleText = subtitle;
		this.actionText = actionText;
	}
}
