/*
 * Zero-argument function object that calls the host activity's photoChoose with 3.
 */
package com.pellelin.xianmai.view.topnew

class ChoosePhotoThreeAction(private val host: ResumePubActivity) : () -> Unit {
    override fun invoke() {
        host.photoChoose(3)
    }
}
