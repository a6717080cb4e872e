/*
 * Holds the Biding items of a list result in its single rows field.
 */
package com.pellelin.xianmai.entity.pm

data class BidingList(
        val rows:List<Biding>
)
