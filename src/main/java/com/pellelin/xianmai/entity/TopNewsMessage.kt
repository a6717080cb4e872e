package com.pellelin.xianmai.entity

/**
 * @Description：全局置顶消息实体类
 */

data class TopNewsMessage(
    var id: String,         // 发送人id
    var messageId: String,  //信息id
    var title: String,     //信息是什么
    var name: String,       //发送人
    var looked: Int,   //是否已查看
    var type: Int,  //置顶消息的类型
    var date:String
)
