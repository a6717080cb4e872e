package com.pellelin.xianmai.entity.weixin

/**  后台生成的微信支付订单对象
 * @param type   0
 * @param name   ""
 * @param redPacketMoney   "0"
 */
data class WxOrderResp(
    var appId: String,
    var nonceStr: String,
    var prepayId: String,
    var partnerId: String,
    var packageValue: String = "Sign=WXPay",
    var sign: String,
    var timeStamp: String,
    var orderNo: String,
    var orderAmount: String,
    var payType: Int,
    var days: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var redPacketMoney: String = "0",

    var issueRecruitType: String? = null,
    var out_trade_no: String? = null,
    var vipLevel: String? = null
)
