package com.pellelin.xianmai.common

/**
 * Session values shared across the app: the chosen city, the login token the moments server gets
 * as Authorization, the WeChat app id, the preference key the WeChat unionid is kept under, and
 * the cashback rate of the latest recommendation list.
 */
object Constants {
    var ADDRESS = "全国"
    var TOKEN = ""
    var weixing_id = "YOUR_WECHAT_APP_ID"
    var openCode = "openCode"
    var cashback = "0"
}
