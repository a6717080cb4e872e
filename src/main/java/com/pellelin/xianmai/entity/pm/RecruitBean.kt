package com.pellelin.xianmai.entity.pm

/**
 * Describe:招聘信息
 *
 */
data class RecruitBean(
        val auditDate: String,
        val auditStatus: Int,
        val avatar: String,
        val browseNumber: Int,
        var collectState: Boolean,//收藏状态
        val contactName: String,//联系人
        val contactPhone: String,//联系电话
        val createDate: String,
        val receiveTime: String,
        val id: Int,
        val isStick: Int,// 是否置顶
        val remark: String,
        val jobDescription: String,//岗位描述
        val jobExperience: String,//工作年限
        val location: String,//工作地点
        val recruitAge: String,//招聘年龄
        val recruitNumber: String,//招聘人数
        val recruitSex: String,//招聘性别
        val recruitStation: String,//招聘工位
        val salary: String,//薪资
        val shareNumber: Int,//分享次数
        val shopAddress: String,//店铺地址
        val shopArea: String,//所属区域
        val shopEnvironment: String,//工作环境
        val shopEnvironmentList: List<String?>?,
        val shopIntroduction: String,//门店介绍
        val shopName: String,//店铺名字
        val shopType: String,//店铺类别
        val socialBenefitList: List<String?>?,
        val socialBenefits: String,//社会保障
        val sort: Int,
        val stickDate: String,
        val title: String,//标题
        val updateDate: String,
        val userId: Int, //用户id
        val isGiveMoney: Int,//是否给钱
        val issueType: Int,//发布类型
        val isReward: Int,//是否悬赏
        val rewardAmount: Double,//悬赏金额
        val receiptVerificationCode:String?,//验票码
        val baseCode: String?,
        val receiveOrderStatus: Int?,//接单状态
        val receiveOrderScheduleMap: Map<String, String>?,//接单进度
        val receiveOrderUserList: List<Map<String, String>>?,//接单者
        val recruitmentStatus: Int? //招聘状态
)
