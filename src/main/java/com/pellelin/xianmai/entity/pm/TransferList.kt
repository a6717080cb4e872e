/*
 * Wraps a list of Transfer records under the single property rows.
 */
package com.pellelin.xianmai.entity.pm

data class TransferList(
    val rows : List<Transfer>
)
