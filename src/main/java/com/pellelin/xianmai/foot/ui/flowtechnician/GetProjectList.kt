/*
 * Suspend function with an empty body, so calling it returns at once with no effect.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

suspend fun loadProjectList() {
}
