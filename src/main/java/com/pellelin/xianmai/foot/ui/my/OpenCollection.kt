/*
 * Function object that starts CollectionActivity from its fragment; requireContext throws when the
 * fragment is not attached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.collection.CollectionActivity

class OpenCollection(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val i = Intent(fragment.requireContext(), CollectionActivity::class.java)
        fragment.startActivity(i)
    }
}
