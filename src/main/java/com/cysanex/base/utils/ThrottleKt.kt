package com.cysanex.base.utils

// Wraps onClick so that it runs at most once per interval (in milliseconds).
fun throttleClick(interval:Long,onClick:(Int)->Unit):(Int)->Unit{
    var lastClicked=0L;
    return { i:Int->
        val now=System.currentTimeMillis()
        if(now-lastClicked>=interval){
            onClick(i);
            // Time is recorded only when the click runs, so ignored clicks don't extend the wait.
            lastClicked=now;
        }
    }
}
