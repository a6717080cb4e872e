/*
 * Opens the activity's photo chooser by calling photoChoose with argument 1.
 */
package com.pellelin.xianmai.view.supplier

class PhotoChooseFirst(val activity: PubSupplierActivity): () -> Unit {
    override fun invoke() {
        activity.photoChoose(1)
    }
}
