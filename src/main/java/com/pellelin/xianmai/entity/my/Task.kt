/*
 * Holds one task's status code, money amount and title, all read-only.
 */
package com.pellelin.xianmai.entity.my

data class Task(val status: Int, val money: Double, val title: String)
