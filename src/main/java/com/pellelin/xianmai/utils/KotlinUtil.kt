/*
 * Coroutine helpers on GlobalScope and the main thread: a one-second countdown and a click
 * listener that runs a suspend action.
 */
package com.pellelin.xianmai.utils

import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun countTimeDown(count:Int,task: (Int) -> Unit) = GlobalScope.launch (Dispatchers.Main){
    // For example, count 3 calls task with 3, 2, 1, 0 and waits after every value except 0, which
    // takes about three seconds.
    for (i in count downTo 0) {
        task(i)
        if (i != 0) {
            delay(1000)
        }
    }
}

fun View.onClick(action: suspend ()-> Unit){
    setOnClickListener{
        GlobalScope.launch(Dispatchers.Main) {
            action()
        }
    }
}
