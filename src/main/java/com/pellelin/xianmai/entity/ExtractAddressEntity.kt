package com.pellelin.xianmai.entity

/**
 * 提货地址的实体
 */
data class ExtractAddressEntity(val address: String? = null,//省市区
                                val addressDetail: String? = null,//详细地址
                                val phone: String? = null,//电话
                                val name: String? = null//名字
)
