package com.pellelin.xianmai.entity.pm

/**
 * Only collectState is var, so it can be flipped in place, but it still counts in equals and
 * hashCode. biddingProjectName and shopEnvironmentList are the only nullable fields.
 */
data class BidingDetail(
        val address: String,//详细地址
        val auditDate: String,//审核日期
        val auditStatus: Int,//审核状态
        val avatar: String,//用户头像
        val biddingProjectName: String?,//约标项目枚举码
        val browseNumber: Int,//浏览次数
        var collectState: Boolean,//收藏状态
        val contactName: String,//联系人姓名
        val contactPhone: String,//联系人电话
        val createDate: String,//创建时间
        val id: Int,//约标id
        val isStick: Int,//是否顶置中
        val issuerAvatar: String,//朋友圈用户头像
        val issuerName: String,//朋友圈用户名称
        val location: String,//约标地点
        val projectName: List<String>,//项目名称
        val receiveSupplierNumber: Int,//义务供应商个数(已接约标供应商个数)
        val remark: String,//约标备注
        val residueStickDay: Int,//剩余顶置时间
        val shareNumber: Int,//分享次数
        val shopArea: String,//店铺面积
        val shopEnvironment: String,//店铺环境（店铺环境的枚举码，多个以,分割）
        val shopEnvironmentList: List<String>?,//店铺环境（店铺环境的名称，多个以,分割）
        val shopName: String,//店铺名称
        val sort: Int,//条数
        val stickDate: String,//顶置时间
        val title: String,//约标标题（消息通知内容）
        val updateDate: String,//更新时间
        val userId: Int,//用户id
        val userName: String//联系人名称
)
