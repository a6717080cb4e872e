/*
 * Accepts a PMApiResponse and takes no action on it.
 */
package com.pellelin.xianmai.view.supplier

import com.pellelin.xianmai.common.PMApiResponse

object SavePubResponseHandler: (PMApiResponse<Any>) -> Unit {
    override fun invoke(it: PMApiResponse<Any>) {

    }
}
