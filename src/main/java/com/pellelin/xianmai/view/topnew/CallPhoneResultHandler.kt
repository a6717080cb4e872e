/*
 * No-op handler: takes a string PMApiResponse and ignores it.
 */
package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.common.PMApiResponse

val CallPhoneResultHandler: (PMApiResponse<String>) -> Unit =
    { _ -> }
