package com.pellelin.xianmai.foot.ui.flowtechnician

private suspend fun getProjectList() {
}
