/*
 * Callback that calls the activity's photoChoose with an argument of 1.
 */
package com.pellelin.xianmai.view.topnew

class InitViewPhotoChoose1(private val activity: BidingPubActivity) : () -> Unit {
    override fun invoke() {
        activity.photoChoose(1)
    }

}
