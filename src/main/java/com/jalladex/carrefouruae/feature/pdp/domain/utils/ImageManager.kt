/*
 * Loads images with Glide into image views and text views. The plain loads are a single Glide
 * chain. The scaled load waits until the view has a height, then requests an image bounded to that
 * height. The text-view load hands a drawable resized by `resizeDrawable` back to a caller
 * callback instead of setting it.
 */
package com.jalladex.carrefouruae.feature.pdp.domain.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.cysanex.base.utils.BaseImageLoader

object ImageManager : BaseImageLoader() {
    fun loadImage(context: Context?, url: String?, placeHolder: Int, view: ImageView?) {
        Glide.with(context!!)
            .load(url)
            .apply(RequestOptions().placeholder(placeHolder))
            .into(view!!)
    }

    fun loadImageAfterScaling(context : Context?, placeHolder: Int, url: String?, imageView: ImageView){
        // The view is not measured yet, so retry once it is about to be drawn
        if(imageView.height == 0){
            imageView.viewTreeObserver.addOnPreDrawListener(object :
                ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // The listener removes itself before retrying, so it fires once rather than on
                    // every pre-draw pass; returning true lets this draw go ahead.
                    imageView.viewTreeObserver.removeOnPreDrawListener(this)
                    loadImageAfterScaling(context, placeHolder, url, imageView)
                    return true
                }
            })
        } else {
            // `Target.SIZE_ORIGINAL` keeps the source width while the decoded height is fixed to
            // the view's measured height; `dontTransform` drops Glide's scale-type
            // transformations.
            Glide.with(context!!)
                .asDrawable()
                .dontTransform()
                .load(url)
                .apply(RequestOptions().placeholder(placeHolder).override(Target.SIZE_ORIGINAL,imageView.height))
                .into(imageView)
            imageView.requestLayout()
        }
    }

    /**
     * Nothing is placed on the view here: failure passes the view to `onLoadFailed`, and success
     * passes the drawable resized to `height` to `onResourceReady`.
     */
    fun loadImgToTextView(
        context: Context?,
        url: String?,
        view: TextView,
        height: Int,
        onLoadFailed: ((TextView) -> Unit),
        onResourceReady: ((Drawable) -> Unit)
    ) {
        Glide.with(context!!)
            .load(url)
            .into(object : CustomViewTarget<TextView, Drawable>(view){
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    onLoadFailed.invoke(view)
                }
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    val drawable = resizeDrawable(context, resource, height)
                    onResourceReady.invoke(drawable!!)
                }

                // There is nothing to clear, because this target never puts a drawable on the
                // view.
                override fun onResourceCleared(placeholder: Drawable?) {

                }

            })
    }

    /**
     * This overload loads a local drawable resource id, with no placeholder.
     */
    fun loadImage(context: Context?, resId: Int, view: ImageView?) {
        Glide.with(context!!)
            .load(resId)
            .into(view!!)
    }
}
