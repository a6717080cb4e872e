// Stand-in for BRV (com.drake.brv.annotaion.DividerOrientation): which way DefaultDecoration spaces items.
package com.drake.brv.annotaion

enum class DividerOrientation {
    /** Between rows of a vertical list. */
    VERTICAL,
    /** Between the rows and between the columns of a grid. */
    GRID
}
