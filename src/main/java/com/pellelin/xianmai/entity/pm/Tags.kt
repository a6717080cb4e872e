/*
 * Groups a list of DataVo entries under a single tag key.
 */
package com.pellelin.xianmai.entity.pm

data class Tags(
    val dataVoList: List<DataVo>,
    val tagKey: String
)
