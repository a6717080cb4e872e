/*
 * Callback that calls the activity's photoChoose with 1, the same argument as
 * InitViewPhotoChoose1.
 */
package com.pellelin.xianmai.view.topnew

class InitViewPhotoChoose2(private val activity: BidingPubActivity) : () -> Unit {
    override fun invoke() {
        activity.photoChoose(1)
    }

}
