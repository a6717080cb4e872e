/*
 * Groups a parent id and name with its list of JobChildCategory entries.
 */
package com.pellelin.xianmai.entity

data class JobCategory(
    var parentId: String,
    var parentName: String,
    var value: List<JobChildCategory>
) {
}
