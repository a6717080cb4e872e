package com.pellelin.xianmai.view.topnew

/**
 * Identity transform used when joining strings in `saveCache`.
 */
internal object SaveCacheBody : (String) -> CharSequence {

    /**
     * Returns each string unchanged, so the joined result keeps the raw values.
     */
    override fun invoke(body: String): CharSequence {
            return body
    }
}
