/*
 * Groups a courier number, name and phone with a Courier list; Java serialization also needs the
 * list and its elements to be serializable.
 */
package com.pellelin.xianmai.entity.my

import java.io.Serializable

data class WuLiuDetail(var courier_number: String,
                       var courier_name: String,
                       var courier_phone: String,
                       var courier_list: List<Courier>
) : Serializable
