/*
 * Links a praise id to a moment id with an Int type; all three fields are required.
 */
package com.pellelin.xianmai.foot.model

data class Praise(val id: Int, val momentId: Int, val type: Int)
