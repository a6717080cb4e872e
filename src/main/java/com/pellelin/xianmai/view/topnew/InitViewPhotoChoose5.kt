/*
 * Callback that calls the activity's photoChoose with an argument of 5.
 */
package com.pellelin.xianmai.view.topnew

class InitViewPhotoChoose5(private val activity: BidingPubActivity) : () -> Unit {
    override fun invoke() {
        activity.photoChoose(5)
    }

}
