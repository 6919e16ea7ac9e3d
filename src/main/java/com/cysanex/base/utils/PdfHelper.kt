package com.cysanex.base.utils

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import java.io.File
import java.io.IOException

class PdfHelper {

    companion object {

        @Throws(IOException::class)
        fun openPdfRenderer(file: File): PdfRenderer {
            val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
            try {
                return PdfRenderer(fileDescriptor)
            } catch (e: Exception) {
                fileDescriptor.close()
                throw e
            }
        }

        fun renderPage(pdfRenderer: PdfRenderer, currentPageIndex: Int): Bitmap? {
            if (currentPageIndex < pdfRenderer.pageCount && currentPageIndex >= 0) {
                val pdfPage = pdfRenderer.openPage(currentPageIndex)
                val documentBitmap = Bitmap.createBitmap(pdfPage.width, pdfPage.height, Bitmap.Config.ARGB_8888)
                pdfPage.render(documentBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                pdfPage.close()
                pdfRenderer.close()
                return documentBitmap
            }
            return null
        }

        /**
         * Given a scrollVelocityY and targetIndex the clamped targetIndex is returned which is between currentIndex-1 and currentIndex+1
         *
         * @param scrollVelocityY current vertical scroll speed
         * @param targetIndex the target index which will be restricted between prev and next positions based on the scrolled velocity
         * @param currentIndex the current index
         *
         * @return targetIndex clamped between currentIndex-1 and currentIndex+1 based on the scrolled velocity
         */
        fun clampPageIndex(scrollVelocityY: Double, scrollVelocityThreshold: Double, targetIndex: Int, currentIndex: Int): Int {
            var targetIndex = targetIndex
            if (scrollVelocityY > scrollVelocityThreshold && targetIndex >= currentIndex + 1) {
                targetIndex = currentIndex + 1
            } else if (currentIndex - 1 >= 0) {
                targetIndex = currentIndex - 1
            } else {
                targetIndex = currentIndex
            }
            return targetIndex
        }

        fun slideInBitmap(view: View, documentBitmap: Bitmap, offset: Double, slideUp: Boolean) {
            val screenOffset = if (slideUp) offset else -1 * offset
            val slidePosition = 2 * screenOffset
            view.translationY = slidePosition.toFloat()
            (view as ImageView).setImageBitmap(documentBitmap)
            view.animate().translationYBy(-1 * slidePosition.toFloat()).setDuration(400).setInterpolator(AccelerateDecelerateInterpolator())
        }
    }
}
