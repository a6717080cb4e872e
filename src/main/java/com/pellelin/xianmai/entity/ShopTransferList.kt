package com.pellelin.xianmai.entity

/**
 * Every field has a default, so an instance can be built with no arguments. Only detailAddress is
 * nullable, so it may hold null even though it defaults to "".
 */
data class ShopTransferList(var id:String="",//"id": "string",
                            var title:String="",//	"title": "标题",
                            var shrinkPic:String="",//	"shrinkPic": "缩略图",
                            var transferArea:String="",//	"transferArea": "转让区域",
                            var contact:String="",//	"contact": "联系人",
                            var detailAddress:String?="",//	"detailAddress": "详细地址",
                            var phone:String="",//	"phone": "联系电话",
                            var transferSection:String="",//	"transferSection": "转让时间段",
                            var transferMode:String="",//	"transferMode": "转让方式",
                            var transferMoney:Double=0.0,//	"transferMoney": 0,
                            var acreage:String="",//	"acreage": "经营面积",
                            var rent:Double=0.0,//	"rent": 0,
                            var top:Int=0)//	"top": 0
