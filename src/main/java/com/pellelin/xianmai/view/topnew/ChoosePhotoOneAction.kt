/*
 * Zero-argument function object that calls the host activity's photoChoose with 1.
 */
package com.pellelin.xianmai.view.topnew

class ChoosePhotoOneAction(private val host: ResumePubActivity) : () -> Unit {
    override fun invoke() {
        host.photoChoose(1)
    }
}
