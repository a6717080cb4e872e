/*
 * Click listener that stores every share setting given at construction and, on click, passes them
 * all with the clicked view to onShareClick.
 */
package com.pellelin.xianmai.common

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.view.View

class ShareClickListener(
    val dialog: Dialog,
    val activity: Activity,
    val title: String?,
    val content: String?,
    val url: String?,
    val addAmount: Int,
    val addCoupon: Pair<String, String>?,
    val newTask: Int,
    val topSharePair: Pair<String, String>?,
    val topShareType: Int,
    val shareTitle: String?,
    val shareContent: String?,
    val shareUrl: String?,
    val image: Bitmap?,
    val onResult: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Arguments are positional, so their order must match onShareClick's parameter list.
        // Several share the same type and would still compile if swapped.
        onShareClick(dialog, activity, title, content, url, addAmount, addCoupon, newTask, topSharePair, topShareType, shareTitle, shareContent, shareUrl, image, onResult, v)
    }
}
