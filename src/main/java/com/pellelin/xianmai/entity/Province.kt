/*
 * Holds a province code and name with its list of cities.
 */
package com.pellelin.xianmai.entity

data class Province(
        val code: Int,
        val name: String,
        val cityList: List<City>
)
