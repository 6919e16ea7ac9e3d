/*
 * Row of four PinEditText cells that acts as a single code entry. Each cell is handed the
 * filledItem and deleteKeyPressed subjects, and the subscribers read their values as cell indices.
 * Subscriptions made on attach move focus forward on a fill and back on a delete. Once every cell
 * holds text, the joined code is posted to allCellsFilled. The subscriptions are cleared on detach
 * and made again on the next attach.
 */
package com.jalladex.carrefouruae.landeria.otp

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.cysanex.base.viewmodel.SingleLiveEvent2
import pinview.PinEditText

class OTPView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attributeSet, defStyle) {

    val disposable = CompositeDisposable()
    val filledItem = PublishSubject.create<Int>()
    val deleteKeyPressed = PublishSubject.create<Int>()
    val errorPublished = SingleLiveEvent2<Boolean>()
    val allCellsFilled = SingleLiveEvent2<String>()


    /**
     * Zero width plus a weight of 1 per cell, with weightSum 4, splits the row width equally.
     * Height is 50 dp, for example 100 px at density 2.
     */
    val heightPinInput = dpToPx(50)
    val widthPinInput = dpToPx(0)

    fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            context.resources?.displayMetrics
        )
    }

    val listOfInputs = mutableListOf<PinEditText>()
    val defaultOTPLength = 4

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        weightSum = defaultOTPLength.toFloat()
        for (i in 1..defaultOTPLength) {
            // Each cell is built with this view's own AttributeSet, so XML attributes on the
            // OTPView reach every cell.
            val pinEditText = PinEditText(getContext(), attributeSet)
            listOfInputs.add(pinEditText)
        }
        listOfInputs.forEachIndexed { index, pinEditText ->
            pinEditText.layoutParams = LayoutParams(
                widthPinInput.toInt(),
                heightPinInput.toInt(), 1.0f
            )
            addView(
                pinEditText
                    .withOrder(index)
                    .setOnFilledItem(filledItem)
                    ?.setOnDelKeyPressed(deleteKeyPressed)
            )
        }
    }

    fun clearAllInputs() {
        listOfInputs.forEach {
            it.setText("")
        }

        // Index 0 exists because init always creates four cells.
        listOfInputs[0].requestFocus()
    }


    /**
     * Runs on every attach; both subscriptions are added to disposable, which is cleared on
     * detach.
     */
    fun subscribeToInputs() {
        disposable.add(
            filledItem.subscribe { idx ->
                if (idx < listOfInputs.size - 1) {
                    if (listOfInputs[idx + 1].isTextEmpty()) listOfInputs[idx + 1].requestFocus()
                }

                val allFilled = listOfInputs.filter { !it.isTextEmpty() }

                // Posts on every fill once all cells are non-empty; for example, cells holding 1,
                // 2, 3 and 4 post "1234".
                if (allFilled.size == listOfInputs.size) {
                    val builder = StringBuilder()
                    listOfInputs.forEach { builder.append(it.text.toString()) }
                    allCellsFilled.setValue(builder.toString())
                }
            }
        )

        disposable.add(
            deleteKeyPressed.subscribe { deletedIdx ->

                listOfInputs[deletedIdx].setText("")

                // A delete at index 0 just clears that cell, since there is no earlier cell to
                // focus.
                if (deletedIdx > 0) {
                    listOfInputs[deletedIdx - 1].requestFocus()
                }
            }
        )

    }

    fun showError() {
        listOfInputs.forEach {
            it.showError()
        }
        errorPublished.setValue(true)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeToInputs()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (!disposable.isDisposed) {
            // clear, unlike dispose, leaves the container usable, so the next attach can add new
            // subscriptions.
            disposable.clear()
        }
    }

}
