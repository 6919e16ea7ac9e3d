/*
 * Attaches click handlers to up to three caller-supplied views and forwards every click to one
 * listener, passing this view. CoachMarkBuilder collects the views and listener through chained
 * setters, and build() passes the builder to the constructor, which wires the handlers once. Views
 * set on the builder after build() are not wired, but the listener is read at click time, so a
 * later listener change takes effect.
 */
package app.coachmark.ui

import android.content.Context
import android.view.View

class CoachMarkView2(context: Context, builder: CoachMarkBuilder) : View(context) {

    /**
     * The builder itself is kept rather than copies of its fields, which is why a listener set
     * after construction is still used.
     */
    private lateinit var mBuilder: CoachMarkBuilder

    init {
        initialize(builder)
    }

    private fun initialize(builder: CoachMarkBuilder) {
        mBuilder = builder
        // Clears the flag that lets the framework skip onDraw for this view.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        // Only non-null views get a handler, and setOnClickListener replaces any click listener
        // those views already had.
        mBuilder.getThirdView()?.setOnClickListener(::handleThirdClick)
        mBuilder.getSecondView()?.setOnClickListener(::handleSecondClick)
        mBuilder.getFirstView()?.setOnClickListener(::handleFirstClick)

    }

    /**
     * The clicked view is ignored and this view is reported instead; with no listener set, the
     * click does nothing.
     */
    private fun handleFirstClick(view: View) {
        mBuilder.getClickListener()?.onFirstClick(this)
    }

    private fun handleSecondClick(view: View) {
        mBuilder.getClickListener()?.onSecondClick(this)
    }

    private fun handleThirdClick(view: View) {
        mBuilder.getClickListener()?.onThirdClick(this)
    }

    interface CoachMarkListener {
        fun onFirstClick(coachMarkView: View)
        fun onSecondClick(coachMarkView: View)
        fun onThirdClick(coachMarkView: View)
    }

    /**
     * Each setter returns the same builder so calls can be chained before build().
     */
    class CoachMarkBuilder(private val mContext: Context) {
        private var firstView : View? = null
        private var secondView : View? = null
        private var thirdView : View? = null
        private var clickListener: CoachMarkListener? = null
        private var mCoachMarkId = ""

        /**
         * Each call makes a new view that wires the same child views again, replacing the handlers
         * set by any earlier build.
         */
        fun build() : CoachMarkView2 = CoachMarkView2(mContext, this)

        fun getFirstView(): View? = firstView
        fun getThirdView(): View? = thirdView
        fun getSecondView(): View? = secondView
        fun getClickListener(): CoachMarkListener? = clickListener

        fun setFirstView(view: View?): CoachMarkBuilder {
            this.firstView = view
            return this
        }

        fun setThirdView(view: View?): CoachMarkBuilder {
            this.thirdView = view
            return this
        }

        fun setSecondView(view: View?): CoachMarkBuilder {
            this.secondView = view
            return this
        }

        fun setCoachMarkId(coachMarkId: String): CoachMarkBuilder {
            mCoachMarkId = coachMarkId
            return this
        }

        fun setClickListener(onClickListener: CoachMarkListener): CoachMarkBuilder {
            this.clickListener = onClickListener
            return this
        }

    }
}
