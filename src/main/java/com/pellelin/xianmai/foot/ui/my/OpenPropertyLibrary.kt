/*
 * Function object that opens MyPropertyLibraryActivity, found in this package, from the held
 * fragment.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent

class OpenPropertyLibrary(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val i = Intent(fragment.requireContext(), MyPropertyLibraryActivity::class.java)
        fragment.startActivity(i)
    }
}
