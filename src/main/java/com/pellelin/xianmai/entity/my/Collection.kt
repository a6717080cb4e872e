/*
 * Wraps a list of Goods in one object.
 */
package com.pellelin.xianmai.entity.my

import com.pellelin.xianmai.entity.Goods

data class Collection(
    var collectionList: List<Goods>
)
