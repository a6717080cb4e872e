package com.pellelin.xianmai.view.topnew

/**
 * Opens the photo picker for a single image.
 */
internal class InitViewPhotoChooseSecond(
    private val activity: PubTransferActivity
) : () -> Unit {

    override fun invoke() {
        // The argument is the most images the picker returns: one here.
        activity.photoChoose(1)
    }
}
