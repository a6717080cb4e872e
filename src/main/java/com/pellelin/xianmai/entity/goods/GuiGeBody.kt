/*
 * Mutable pair of specification id and number, both plain Ints with no range checks.
 */
package com.pellelin.xianmai.entity.goods

data class GuiGeBody(
    var specification_id: Int,
    var number: Int
) {
}
