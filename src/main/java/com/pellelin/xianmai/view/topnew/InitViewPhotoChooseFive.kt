package com.pellelin.xianmai.view.topnew

/**
 * Opens the photo picker for up to five images.
 */
internal class InitViewPhotoChooseFive(
    private val activity: PubTransferActivity
) : () -> Unit {

    override fun invoke() {
        // The argument is the most images the picker returns: five here.
        activity.photoChoose(5)
    }
}
