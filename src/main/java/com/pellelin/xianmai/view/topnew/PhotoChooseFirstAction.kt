package com.pellelin.xianmai.view.topnew

/**
 * initView action that starts photoChoose with a count of 1.
 */
class PhotoChooseFirstAction(
    private val activity: PubZhaoPinActivity
) : () -> Unit {
    override fun invoke() {
        // This is the same call as PhotoChooseSecondAction; both pass 1.
        activity.photoChoose(1)
    }
}
