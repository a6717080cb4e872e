package com.pellelin.xianmai.view.topnew

/**
 * initView action that starts photoChoose with a count of 6.
 */
class PhotoChooseSixAction(
    private val activity: PubZhaoPinActivity
) : () -> Unit {
    override fun invoke() {
        // This differs from the first and second actions only in passing 6.
        activity.photoChoose(6)
    }
}
