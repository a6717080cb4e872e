package com.pellelin.xianmai.foot.utils

/** The community screens' name for the app's screen and keyboard helpers. */
typealias PhoneUtils = com.pellelin.xianmai.utils.PhoneUtils
