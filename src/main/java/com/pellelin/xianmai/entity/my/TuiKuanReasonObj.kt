/*
 * Wraps one mutable refund_reason string in a data class.
 */
package com.pellelin.xianmai.entity.my

data class TuiKuanReasonObj(var refund_reason: String)
