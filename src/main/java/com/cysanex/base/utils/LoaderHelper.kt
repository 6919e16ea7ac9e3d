/*
 * Shows and hides a full-screen progress overlay by attaching an inflated
 * ProgressBarOverlayBinding to the activity's content view. Callers inflate the binding once and
 * pass it to toggleLoader on each change.
 */
package com.cysanex.base.utils

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.cysanex.base.R
import app.sharedui.ProgressBarOverlayBinding

object LoaderHelper {
    fun inflateLoaderBinding(context:Context): ProgressBarOverlayBinding{
        val layoutInflater=LayoutInflater.from(context);
        return ProgressBarOverlayBinding.inflate(layoutInflater);
    }
    fun toggleLoader(context: Context, progressBarViewBinding: ProgressBarOverlayBinding, isLoading:Boolean){
        // The context must be an Activity, or this cast throws ClassCastException.
        val rootView = (context as Activity).findViewById<ViewGroup>(android.R.id.content)
        if (isLoading) {
            // The overlay is shown only for FragmentActivity contexts, and Glide loads the loader
            // animation on every show.
            if(context is FragmentActivity){
                Glide.with(context).load(R.raw.maf_loader).into(progressBarViewBinding.progressBarImage)
                // Adding the view only when it has no parent keeps it from being attached twice,
                // which Android rejects.
                if(progressBarViewBinding.root.parent == null){
                    rootView?.addView(progressBarViewBinding.root)
                }
                progressBarViewBinding.root.bringToFront();
            }


        } else {

            if (progressBarViewBinding.root.parent != null) {
                rootView?.removeView(progressBarViewBinding.root)
            }
        }
    }
}
