package com.pellelin.xianmai.view.topnew

/**
 * initView action that starts photoChoose with a count of 1.
 */
class PhotoChooseSecondAction(
    private val activity: PubZhaoPinActivity
) : () -> Unit {
    override fun invoke() {
        // This is identical to PhotoChooseFirstAction; both call photoChoose with 1.
        activity.photoChoose(1)
    }
}
