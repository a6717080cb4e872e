/*
 * Opens the activity's photo chooser, also calling photoChoose with argument 1.
 */
package com.pellelin.xianmai.view.supplier

class PhotoChooseSecond(val activity: PubSupplierActivity): () -> Unit {
    override fun invoke() {
        activity.photoChoose(1)
    }
}
