/*
 * Mutable holder for a single img string, its only field.
 */
package com.pellelin.xianmai.entity.common

data class FileResp(
        var img: String
)
