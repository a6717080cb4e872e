package com.pellelin.xianmai.entity.pm

import java.io.Serializable

//招标企业数据类
data class BiddingManagement(
    val userName: String, //用户名称
    val address: String, // 地址（如：北京市--北京市--东城区）
    val avatar: String, //招标企业头像
    val biddingProjectName: String, //招标项目名称
    val contactName: String, //招标方联系人姓名
    val contactPhone: String?, //联系人电话
    val location: String, //总部位置
    val projectName: List<String>, //招标项目列表
    val shopArea: String, //门店面积
    val shopEnvironment: String, //门店环境
    val shopEnvironmentList: List<String>, //门店所在环境列表
    val shopName: String, //招标方门店名称
    val title: String, //项目标题
    var id: Int?=null //主键ID

) : Serializable
