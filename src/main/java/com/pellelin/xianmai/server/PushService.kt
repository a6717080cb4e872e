/*
 * Subclass of the JPush SDK's JCommonService that adds no behaviour.
 */
package com.pellelin.xianmai.server

import cn.jpush.android.service.JCommonService

class PushService:JCommonService() {

}
