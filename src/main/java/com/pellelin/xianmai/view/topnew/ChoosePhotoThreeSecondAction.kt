/*
 * Zero-argument function object that, like ChoosePhotoThreeAction, calls the host's photoChoose
 * with 3.
 */
package com.pellelin.xianmai.view.topnew

class ChoosePhotoThreeSecondAction(private val host: ResumePubActivity) : () -> Unit {
    override fun invoke() {
        host.photoChoose(3)
    }
}
