/*
 * Pages through a PDF file shown in an ImageView on flings. Each fling reopens the renderer, picks
 * the next page index from the fling's start and end y, renders that page and slides it in.
 * currentPage is the only state kept between gestures.
 */
package com.cysanex.base.utils

import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ImageView
import com.newrelic.agent.android.instrumentation.Instrumented
import app.picker.toDoubleOrZero
import java.io.File
import java.io.IOException

@Instrumented
class PdfGestureListener(private  val file:File?, private  val pdfViewer:ImageView):GestureDetector.SimpleOnGestureListener(){
    private var currentPage=0;

    /**
     * Returning true claims the gesture, so GestureDetector goes on to report the fling.
     */
    override fun onDown(e:MotionEvent):Boolean{
        Log.d("Gestures","onDown: $e");
        return true;
    }
    override fun onFling(e1:MotionEvent?, e2:MotionEvent, velocityX:Float, velocityY:Float):Boolean{
        try{
            file?.let{
                val renderer=PdfHelper.openPdfRenderer(it);
                val lastPage=currentPage;
                // A missing start event counts as y 0. The slide direction compares the new index
                // with the old one.
                currentPage=PdfHelper.clampPageIndex(e1?.y?.toDouble().toDoubleOrZero(),e2.y.toDouble(),renderer.pageCount,currentPage);
                val bitmap=PdfHelper.renderPage(renderer,currentPage);
                bitmap?.let{b->
                    PdfHelper.slideInBitmap(pdfViewer,b,b.height.toDouble(),currentPage>lastPage);
                }
            }
        }catch(e:IOException){
            e.printStackTrace()
        }
        Log.d("Gestures","onFling: $e1 $e2");
        return true;
    }
}
