/*
 * Pairs a description with a list of reason strings; both fields can be reassigned.
 */
package com.pellelin.xianmai.entity

data class ReportReason(var desc: String, var reasons: List<String>)
