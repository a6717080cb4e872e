// Stand-in for the app's backend (not part of the app): the community service (api.moments.example:8291).
// Moments, comments, likes, collections, follows, circles, topics, interaction notices, chat partners, gifts,
// coin tasks and store certification. The caller is known from the token it carries (Authorization header).
package com.pellelin.xianmai.backend

import com.google.gson.JsonObject
import com.pellelin.xianmai.backend.Backend.store

object Moments {
    fun userVo(u: JsonObject?) = obj("point" to (u?.i("point") ?: 0), "flag" to ((u?.i("userLevel") ?: 0) > 0), "userLevel" to (u?.i("userLevel") ?: 0),
        "userLevelName" to (store.first("vip_levels") { it.i("level") == u?.i("userLevel") }?.s("levelName") ?: "普通用户"))

    fun follows(fan: Int, target: Int) = store.first("fans") { it.i("userId") == target && it.i("fansUserId") == fan } != null

    /** A moment as the viewer [me] sees it: author, counts and own like/collect/follow state. */
    fun view(m: JsonObject, me: Int): JsonObject = m.copy().apply {
        val id = m.i("id"); val u = store.get("users", m.i("userId")); val g = store.get("circles", m.i("momentsGroupId"))
        this["avatar"] = u?.s("avatar") ?: ""; this["nickName"] = u?.s("nickName") ?: ""; this["userLevel"] = u?.i("userLevel") ?: 0
        this["attestationState"] = u?.i("attestationState") ?: 0; this["attestationStoreName"] = u?.s("attestationStoreName") ?: ""; this["userVo"] = userVo(u)
        val likes = store.where("praises") { it.i("type") == 0 && it.i("momentId") == id }
        this["praiseNumber"] = likes.size; this["isPraise"] = likes.any { it.i("userId") == me }
        this["avatarList"] = likes.mapNotNull { store.get("users", it.i("userId"))?.s("avatar") }
        this["commentNumber"] = store.where("comments") { it.i("momentId") == id }.size
        val cols = store.where("moment_collections") { it.i("momentId") == id }
        this["collectionNumber"] = cols.size; this["isCollected"] = cols.any { it.i("userId") == me }
        this["isFollowed"] = follows(me, m.i("userId"))
        this["groupName"] = g?.s("name") ?: ""; this["groupImage"] = g?.s("image") ?: ""; this["groupPeopleNumber"] = store.where("circle_joins") { it.i("groupId") == m.i("momentsGroupId") }.size
        this["payNumber"] = store.where("payments") { it.s("kind") == "video" && it.s("ref") == id.toString() && it.b("paid") }.size
        this["myPlayState"] = if (m.i("isPayPlay") == 0 || m.i("userId") == me) 1 else 0
        this["playNum"] = m.i("playNum")
    }

    fun feed(c: Call, list: List<JsonObject>): List<JsonObject> {
        val q = c.s("searchParam", "search_param")
        return c.page(list.filter { it.i("state") == 1 && (q.isEmpty() || it.s("content").contains(q) || it.s("topicName").contains(q)) }
            .sortedWith(compareByDescending<JsonObject> { it.i("isStick") }.thenByDescending { it.s("createDate") })).map { view(it, c.uid) }
    }

    fun commentView(cm: JsonObject, me: Int): JsonObject = cm.copy().apply {
        val u = store.get("users", cm.i("userId")); val reply = store.get("comments", cm.i("replyCommentId"))
        this["avatar"] = u?.s("avatar") ?: ""; this["nickName"] = u?.s("nickName") ?: ""; this["userLevel"] = u?.i("userLevel") ?: 0; this["attestationState"] = u?.i("attestationState") ?: 0
        val likes = store.where("praises") { it.i("type") == 1 && it.i("targetId") == cm.i("id") }
        this["praiseNum"] = likes.size; this["isPraise"] = likes.any { it.i("userId") == me }
        this["commentMomentId"] = cm.i("momentId"); this["isRead"] = cm.i("isRead")
        this["replyCommentNickName"] = reply?.let { store.get("users", it.i("userId"))?.s("nickName") } ?: ""; this["replyCommentContent"] = reply?.s("content") ?: ""
        this["momentContent"] = store.get("moments", cm.i("momentId"))?.s("content") ?: ""
        if (cm.i("firstCommentId") == 0) this["childComment"] = store.where("comments") { it.i("firstCommentId") == cm.i("id") }.map { commentView(it, me) }
    }

    /** An interaction notice (MessageMoment) about [m] by [actor]; [type] is what the row tells apart
     *  (a like: 0 of the moment, 1 of a comment; a comment: 0 on the moment, 1 a reply; a fan: 1 when mutual). */
    fun notice(actor: Int, m: JsonObject?, date: String, type: Int, comment: JsonObject? = null, id: Int) = obj(
        "id" to id, "userId" to actor, "avatar" to store.get("users", actor)?.s("avatar"), "nickName" to store.get("users", actor)?.s("nickName"),
        "momentId" to m?.i("id"), "content" to (m?.s("content") ?: ""), "images" to (m?.s("images") ?: ""), "momentType" to (m?.i("type") ?: 0),
        "commentMessage" to (comment?.s("content") ?: ""), "myComment" to (comment?.let { store.get("comments", it.i("replyCommentId"))?.s("content") } ?: ""),
        "commentMomentId" to (m?.i("id") ?: 0), "replyCommentId" to comment?.i("id"), "firstCommentId" to comment?.let { if (it.i("firstCommentId") == 0) it.i("id") else it.i("firstCommentId") },
        "createDate" to date, "isRead" to 0, "type" to type)

    fun mine(me: Int) = store.where("moments") { it.i("userId") == me }.map { it.i("id") }.toSet()

    fun circleView(g: JsonObject, me: Int) = g.copy().apply {
        this["attentionNumber"] = store.where("circle_joins") { it.i("groupId") == g.i("id") }.size
        this["attentionState"] = if (store.first("circle_joins") { it.i("groupId") == g.i("id") && it.i("userId") == me } != null) 1 else 0
        this["dynamicNumber"] = store.where("moments") { it.i("momentsGroupId") == g.i("id") }.size
    }

    /** A topic with its participants (the app shows useTopicNumber as "N人参与"). */
    fun topicView(t: JsonObject) = t.copy().apply { this["useTopicNumber"] = store.where("topic_joins") { it.i("topicId") == t.i("id") }.size }

    fun chatUser(u: JsonObject) = obj("userId" to u.i("id"), "age" to u.i("age"), "sex" to u.s("sex"), "avatar" to u.s("avatar"), "birthday" to u.s("birthday"),
        "city" to u.s("city"), "userNick" to u.s("nickName"), "imageList" to listOf(u.s("avatar")), "photoLife" to u.s("avatar"))

    fun task(c: Call, alias: String) {
        val me = c.uid; val t = store.first("tasks") { it.s("taskAlias") == alias } ?: return
        if (store.where("task_records") { it.i("userId") == me && it.i("taskId") == t.i("id") && it.s("date") == today() }.size < t.i("upperLimit"))
            store.add("task_records", obj("userId" to me, "taskId" to t.i("id"), "date" to today(), "awarded" to false))
    }

    fun routes() {
        val g = "moments"
        Routes.on(g, "Moments/selectAllMoment") { feed(this, store.col("moments").toList()) }
        Routes.on(g, "Moments/selectAllVideoMoment") { feed(this, store.where("moments") { it.i("type") == 1 }) }
        Routes.on(g, "Moments/selectFollowMoment") {
            val me = me().i("id"); val followed = store.where("fans") { it.i("fansUserId") == me }.map { it.i("userId") }.toSet()
            feed(this, store.where("moments") { it.i("userId") in followed })
        }
        Routes.on(g, "Moments/queryRecommendMoment") {
            store.where("moments") { it.i("state") == 1 }.sortedByDescending { m -> store.where("praises") { it.i("momentId") == m.i("id") && it.i("type") == 0 }.size }.take(10).map { view(it, uid) }
        }
        Routes.on(g, "Moments/selectRecommendMoments") {
            val id = i("id", "category_id"); val topic = i("condition", "moment_type") == 2
            val src = if (topic) store.need("topics", id) else store.need("circles", id)
            val list = store.where("moments") { if (topic) id.toString() in it.s("topicId").split(",") else it.i("momentsGroupId") == id }
                .let { l -> if (i("type", "issue_type") == 2) l.sortedByDescending { it.i("transpondNumber") } else l }
            val joined = if (topic) store.first("topic_joins") { it.i("topicId") == id && it.i("userId") == uid } != null
                         else store.first("circle_joins") { it.i("groupId") == id && it.i("userId") == uid } != null
            val joins = (if (topic) store.where("topic_joins") { it.i("topicId") == id } else store.where("circle_joins") { it.i("groupId") == id }).size
            // a topic counts its participants, a circle its moments
            obj("attentionNumber" to joins, "followed" to joined, "groupImage" to src.s("image"), "groupName" to src.s("name"), "useTopicNumber" to if (topic) joins else list.size,
                "momentList" to if (pageSize <= 0 || i("count", "row") == 0) emptyList() else feed(this, list))
        }
        Routes.on(g, "Moments/selectMomentDetail") { view(store.need("moments", i("id")), uid) }
        Routes.on(g, "Moments/save") {
            val me = me(); if (s("content").isBlank() && s("images").isBlank()) throw Fail("内容不能为空")
            val m = store.add("moments", bodyObj.copy().apply {
                remove("id"); this["userId"] = me.i("id"); this["createDate"] = now(); this["state"] = 1; this["transpondNumber"] = 0; this["isStick"] = 0
                if (!has("isPayPlay")) this["isPayPlay"] = 0; if (!has("payMoney")) this["payMoney"] = 0
                if (s("topicName").isEmpty()) this["topicName"] = s("topicId").split(",").mapNotNull { store.get("topics", it)?.s("name") }.joinToString(",")
            })
            task(this, "publishMoment"); m.s("id")
        }
        Routes.on(g, "Moments/updateMoments") {
            val m = store.need("moments", i("id")); if (m.i("userId") != me().i("id")) throw Fail("无权修改")
            bodyObj.entrySet().filter { it.key !in setOf("id", "userId") }.forEach { m.add(it.key, it.value) }; "修改成功"
        }
        Routes.on(g, "Moments/deleteMoment") {
            if (store.remove("moments") { it.i("id") == i("id") && it.i("userId") == me().i("id") } == 0) throw NotFound(); "删除成功"
        }
        Routes.on(g, "Moments/stickMoment") { throw Fail("置顶需付费，支付未完成") }
        Routes.on(g, "Moments/keepNum") {
            val m = store.need("moments", i("postId")); m["transpondNumber"] = m.i("transpondNumber") + 1; "ok"
        }
        Routes.on(g, "Moments/selectMyIssueMoment") { feed(this, store.where("moments") { it.i("userId") == i("userId", "login_id").takeIf { x -> x > 0 }.let { x -> x ?: uid } }) }
        Routes.on(g, "MomentCollection/selectMyCollection") {
            val who = i("userId", "login_id").takeIf { it > 0 } ?: me().i("id")
            val ids = store.where("moment_collections") { it.i("userId") == who }.map { it.i("momentId") }.toSet()
            feed(this, store.where("moments") { it.i("id") in ids })
        }
        Routes.on(g, "MomentPraise/selectMyPraise") {
            val me = me().i("id"); val ids = store.where("praises") { it.i("userId") == me && it.i("type") == 0 }.map { it.i("momentId") }.toSet()
            feed(this, store.where("moments") { it.i("id") in ids })
        }
        Routes.on(g, "MomentComment/selectMyComment") {
            val me = me().i("id"); val ids = store.where("comments") { it.i("userId") == me }.map { it.i("momentId") }.toSet()
            feed(this, store.where("moments") { it.i("id") in ids })
        }

        // Comments and likes
        Routes.on(g, "MomentComment/selectMomentComment") {
            page(store.where("comments") { it.i("momentId") == i("id", "momentId", "searchParam", "search_param") && it.i("firstCommentId") == 0 }).map { commentView(it, uid) }
        }
        Routes.on(g, "MomentComment/comment") {
            val me = me(); val m = store.need("moments", i("momentId")); val text = need("content")
            store.add("comments", obj("momentId" to m.i("id"), "userId" to me.i("id"), "content" to text, "createDate" to now(), "firstCommentId" to i("firstCommentId"),
                "replyCommentId" to i("replyCommentId"), "type" to i("type"), "state" to 1, "images" to "", "isRead" to 0)); "评论成功"
        }
        Routes.on(g, "MomentPraise/praise") {
            val me = me().i("id"); val type = i("type"); val target = i("id")
            if (type == 0) store.need("moments", target) else store.need("comments", target)
            if (store.first("praises") { it.i("userId") == me && it.i("type") == type && it.i("targetId") == target } != null) throw Fail("已点赞")
            store.add("praises", obj("userId" to me, "momentId" to i("momentId"), "targetId" to target, "type" to type, "createDate" to now())); "点赞成功"
        }
        Routes.on(g, "MomentPraise/cancelPraise") {
            val me = me().i("id"); if (store.remove("praises") { it.i("userId") == me && it.i("type") == i("type") && it.i("targetId") == i("id") } == 0) throw Fail("未点赞"); "已取消"
        }
        Routes.on(g, "MomentCollection/save") {
            val me = me().i("id"); val m = store.need("moments", i("momentId"))
            if (store.first("moment_collections") { it.i("userId") == me && it.i("momentId") == m.i("id") } != null) throw Fail("已收藏")
            store.add("moment_collections", obj("userId" to me, "momentId" to m.i("id"), "createDate" to now())); "收藏成功"
        }
        Routes.on(g, "MomentCollection/cancelCollection") {
            val me = me().i("id"); if (store.remove("moment_collections") { it.i("userId") == me && it.i("momentId") == i("momentId") } == 0) throw Fail("未收藏"); "已取消"
        }

        // Notices about my moments: likes, collections, comments; fans
        Routes.on(g, "MomentPraise/selectOtherPraise") {
            val me = me().i("id"); val mine = mine(me)
            val myComments = store.where("comments") { it.i("userId") == me }.map { it.i("id") }.toSet()
            page(store.where("praises") { it.i("userId") != me && if (it.i("type") == 0) it.i("momentId") in mine else it.i("targetId") in myComments }.sortedByDescending { it.s("createDate") })
                .map { notice(it.i("userId"), store.get("moments", it.i("momentId")), it.s("createDate"), it.i("type"), store.get("comments", it.i("targetId")).takeIf { _ -> it.i("type") == 1 }, it.i("id")) }
        }
        Routes.on(g, "MomentCollection/selectOtherCollection") {
            val me = me().i("id"); val mine = mine(me)
            page(store.where("moment_collections") { it.i("momentId") in mine && it.i("userId") != me }.sortedByDescending { it.s("createDate") })
                .map { notice(it.i("userId"), store.get("moments", it.i("momentId")), it.s("createDate"), 0, id = it.i("id")) }
        }
        Routes.on(g, "MomentComment/selectOtherComment") {
            val me = me().i("id"); val mine = mine(me); val myComments = store.where("comments") { it.i("userId") == me }.map { it.i("id") }.toSet()
            page(store.where("comments") { it.i("userId") != me && (it.i("momentId") in mine || it.i("replyCommentId") in myComments) }.sortedByDescending { it.s("createDate") })
                .map { notice(it.i("userId"), store.get("moments", it.i("momentId")), it.s("createDate"), if (it.i("replyCommentId") in myComments) 1 else 0, it, it.i("id")) }
        }
        Routes.on(g, "MyFans/selectOtherMyFans MyFans/selectMyFansList") {
            val me = me().i("id"); val mineAsTarget = path.endsWith("selectOtherMyFans")
            page(store.where("fans") { if (mineAsTarget) it.i("userId") == me else it.i("fansUserId") == me }.sortedByDescending { it.s("createDate") }).map {
                val other = if (mineAsTarget) it.i("fansUserId") else it.i("userId")
                notice(other, null, it.s("createDate"), if (follows(me, other) && follows(other, me)) 1 else 0, id = it.i("id"))
            }
        }
        Routes.on(g, "MyFans/save") {
            val me = me().i("id"); val target = i("fansUserId"); Account.user(target)
            if (target == me) throw Fail("不能关注自己")
            if (follows(me, target)) throw Fail("已关注")
            store.add("fans", obj("userId" to target, "fansUserId" to me, "createDate" to now())); "关注成功"
        }
        Routes.on(g, "MyFans/unfollowYou") {
            val me = me().i("id"); if (store.remove("fans") { it.i("userId") == i("fansUserId") && it.i("fansUserId") == me } == 0) throw Fail("未关注"); "已取消关注"
        }
        Routes.on(g, "MyFans/checkIsMutuallyCloseUserByUserId") {
            val me = me().i("id"); val other = i("otherUserId"); val o = Account.user(other)
            obj("otherUserLevel" to o.i("userLevel"), "attentionState" to when { follows(me, other) && follows(other, me) -> "mutuallyCloseUser"; follows(me, other) -> "meToTa"; follows(other, me) -> "taToMe"; else -> "noAttention" },
                "historyCount" to store.where("chat_points") { it.i("userId") == me && it.i("otherId") == other }.size)
        }

        // Topics and circles
        Routes.on(g, "Topic/selectTopicList") { store.where("topics") { it.i("state") == 1 }.sortedBy { it.i("sort") }.map(::topicView) }
        Routes.on(g, "Topic/selectTopicListOnBack") { store.where("topics") { it.s("name").contains(s("searchName")) }.map(::topicView) }
        Routes.on(g, "Topic/selectMyTopicList") { val me = me().i("id"); store.where("topic_joins") { it.i("userId") == me }.mapNotNull { store.get("topics", it.i("topicId"))?.let(::topicView) } }
        Routes.on(g, "Topic/joinTopic") {
            val me = me().i("id"); val t = store.need("topics", i("topicId", "id"))
            if (store.first("topic_joins") { it.i("userId") == me && it.i("topicId") == t.i("id") } != null) throw Fail("已加入")
            store.add("topic_joins", obj("userId" to me, "topicId" to t.i("id"))); "加入成功"
        }
        Routes.on(g, "Topic/deleteJoinTopic") { val me = me().i("id"); if (store.remove("topic_joins") { it.i("userId") == me && it.i("topicId") == i("topicId") } == 0) throw Fail("未加入"); "已退出" }
        Routes.on(g, "MomentGroupClassify/queryMomentGroupClassify") { store.col("circle_classify").sortedBy { it.i("sort") } }
        Routes.on(g, "MomentGroup/selectMomentGroupList") {
            store.col("circle_classify").sortedBy { it.i("sort") }.map { c ->
                obj("classifyName" to c.s("name"), "classifySort" to c.i("sort"), "groupList" to store.where("circles") { it.i("groupClassifyId") == c.i("id") }.map { circleView(it, uid) })
            }
        }
        Routes.on(g, "MomentGroup/selectMyJoinMomentGroup") {
            val me = me().i("id"); store.where("circle_joins") { it.i("userId") == me }.mapNotNull { j -> store.get("circles", j.i("groupId"))?.let { circleView(it, me) } }
        }
        Routes.on(g, "MomentGroup/saveJoinMomentGroup") {
            val me = me().i("id"); val c = store.need("circles", i("momentGroupId", "groupId", "momentsGroupId", "id"))
            if (store.first("circle_joins") { it.i("userId") == me && it.i("groupId") == c.i("id") } != null) throw Fail("已加入")
            store.add("circle_joins", obj("userId" to me, "groupId" to c.i("id"))); "加入成功"
        }
        Routes.on(g, "MomentGroup/deleteJoinMomentGroup") { val me = me().i("id"); if (store.remove("circle_joins") { it.i("userId") == me && it.i("groupId") == i("groupId") } == 0) throw Fail("未加入"); "已退出" }
        Routes.on(g, "GeneralManagement/queryHomeMessage") {
            obj("topic" to store.where("topics") { it.b("hot") }.map(::topicView), "circle" to store.col("circles").map { obj("id" to it.i("id"), "name" to it.s("name"), "description" to it.s("description"), "image" to it.s("image")) })
        }
        Routes.on(g, "GeneralManagement/selectNotReadNumber") {
            val me = me().i("id"); val mine = mine(me)
            listOf(obj("name" to "praise", "number" to store.where("praises") { it.i("momentId") in mine && it.i("userId") != me && it.i("read") == 0 }.size),
                obj("name" to "collect", "number" to store.where("moment_collections") { it.i("momentId") in mine && it.i("userId") != me && it.i("read") == 0 }.size),
                obj("name" to "comment", "number" to store.where("comments") { it.i("momentId") in mine && it.i("userId") != me && it.i("isRead") == 0 }.size),
                obj("name" to "fans", "number" to store.where("fans") { it.i("userId") == me && it.i("read") == 0 }.size))
        }

        // Chat partners, matching, gifts, calls
        Routes.on(g, "GeneralManagement/queryChatUserAndGroup") {
            obj("chatUserList" to store.where("users") { it.i("id") != uid }.map(::chatUser), "groupList" to store.col("chat_groups"))
        }
        Routes.on(g, "GeneralManagement/queryChatUserList") {
            obj("chatUserVoList" to page(store.where("users") { it.i("id") != uid && (s("sex").isEmpty() || it.s("sex") == s("sex")) }).map(::chatUser),
                "giftRecordList" to store.col("gift_records").takeLast(10))
        }
        Routes.on(g, "GeneralManagement/queryMatchingUser") {
            store.where("users") { it.i("id") != uid && !follows(uid, it.i("id")) }.take(6).map { obj("userId" to it.i("id"), "avatar" to it.s("avatar"), "nickName" to it.s("nickName"), "selected" to false) }
        }
        Routes.on(g, "GiftManagement/selectGiftManagementList") { obj("keepingBean" to (store.get("users", uid)?.i("keepingBean") ?: 0), "giftList" to store.col("gifts")) }
        Routes.on(g, "GiftManagement/giveGift") {
            val me = me(); val gift = store.need("gifts", i("giftId")); val to = Account.user(i("receiverUserId", "receiveUserId", "userId"))
            if (me.i("keepingBean") < gift.i("gold")) throw Fail("金豆不足")
            me["keepingBean"] = me.i("keepingBean") - gift.i("gold")
            store.add("gift_records", obj("sendAvatar" to me.s("avatar"), "sendNickName" to me.s("nickName"), "receiveNickName" to to.s("nickName"), "giftId" to gift.i("id"), "createDate" to now())); "赠送成功"
        }
        Routes.on(g, "webhookChat/publish") { store.add("chat_pushes", obj("userId" to i("userId"), "content" to s("content"), "time" to now())); "ok" }
        Routes.on(g, "webhookChat/giveUserPoint") { me(); userVo(store.get("users", i("senderId"))) }
        Routes.on(g, "webhookChat/updateCallMessage") { store.add("call_messages", bodyObj.copy().apply { this["userId"] = uid; this["time"] = now() }); "ok" }
        Routes.on(g, "user/updateKeepingBean") {
            val me = me(); val cost = i("time") * 20
            if (me.i("keepingBean") < cost) throw Fail("金豆不足")
            me["keepingBean"] = me.i("keepingBean") - cost; Account.user(i("receiverUserId")); me.i("keepingBean")
        }
        Routes.on(g, "ZeGoUtil/getRoomUserNum") { store.where("rooms") { it.s("roomId") == s("roomId") }.size }
        Routes.on(g, "ZeGoUtil/closeRoom") { store.remove("rooms") { it.s("roomId") == s("roomId") }; "ok" }

        // Coins, purse, invitations
        Routes.on(g, "ChatDatingSet/selectChatDatingSetList") { store.where("dating_set") { s("type").isEmpty() || it.s("type") == s("type") || s("type") == it.s("code") } }
        // The invitations screen's tabs: 1 the friends whose income I share, 2 every friend I invited.
        Routes.on(g, "ChatDatingSet/selectInvitation") {
            val me = me().i("id")
            page(store.where("invitations") { it.i("userId") == me && (s("type") == "2" || it.d("income") > 0) }).map { inv -> val u = store.get("users", inv.i("subordinateUserId"))
                obj("subordinateAvatar" to (u?.s("avatar") ?: ""), "subordinateUserNick" to (u?.s("nickName") ?: ""), "income" to inv.d("income")) }
        }
        Routes.on(g, "TaskManagement/queryTaskList") {
            val me = me().i("id")
            store.col("task_types").map { tt -> obj("taskTypeId" to tt.i("taskTypeId"), "taskTypeName" to tt.s("taskTypeName"), "taskList" to store.where("tasks") { it.i("taskTypeId") == tt.i("taskTypeId") }.map { t ->
                val done = store.where("task_records") { it.i("userId") == me && it.i("taskId") == t.i("id") && it.s("date") == today() }
                t.copy().apply { this["finishTaskNum"] = done.size; this["doState"] = done.size >= t.i("upperLimit"); this["state"] = if (done.isEmpty()) 1 else if (done.any { !it.b("awarded") }) 2 else 3; this["momentId"] = null }
            }) }
        }
        Routes.on(g, "TaskManagement/saveUserDoTaskRecord") { me(); task(this, s("taskType")); "ok" }
        // A task reward goes to the red-packet record (withdrawable only through review), not to any balance.
        Routes.on(g, "TaskManagement/receiveAward") {
            val me = me(); val t = store.need("tasks", i("taskId"))
            val open = store.where("task_records") { it.i("userId") == me.i("id") && it.i("taskId") == t.i("id") && !it.b("awarded") }
            if (open.isEmpty()) throw Fail("任务未完成")
            open.forEach { it["awarded"] = true }
            val money = t.d("bounty") * open.size
            store.add("packet_details", obj("userId" to me.i("id"), "money" to money.toString(), "remark" to t.s("taskTypeName") + "奖励", "state" to "0", "createDate" to now()))
            val rec = store.first("packet_records") { it.i("userId") == me.i("id") } ?: store.add("packet_records", obj("userId" to me.i("id"), "userName" to me.s("userName"), "modeName" to "任务奖励", "createDate" to now()))
            rec["balance"] = rec.d("balance") + money; rec["totalMoney"] = rec.d("totalMoney") + money; rec["tomorrowCanWithdraw"] = rec.d("tomorrowCanWithdraw") + money; rec["updateDate"] = now()
            obj("awardMoney" to money, "userVo" to userVo(me), "momentId" to null)
        }
        Routes.on(g, "TaskManagement/sign") { throw Fail("请在商城签到") }

        // Store certification
        Routes.on(g, "StoreAttestation/queryUserAttestation") { val me = me().i("id"); store.first("store_attestations") { it.i("userId") == me } }
        Routes.on(g, "StoreAttestation/saveAttestation StoreAttestation/updateAttestation") {
            val me = me(); val rec = store.first("store_attestations") { it.i("userId") == me.i("id") }
            if (path.endsWith("saveAttestation") && rec != null) throw Fail("已提交认证")
            val r = rec ?: store.add("store_attestations", obj("userId" to me.i("id")))
            listOf("contactName", "contactPhone", "image", "storeName").forEach { k -> opt(k)?.let { r[k] = it } }
            r["state"] = 0; "提交成功，等待审核"
        }

        // Paid video and coin top-up: unpaid.
        Routes.on(g, "PayController/getMaxPlayNumber") { "3" }
        Routes.on(g, "PayController/payWithWeiXin") { Orders.payment(me().i("id"), d("payMoney"), "video", s("momentId", "id")); throw Fail("支付未完成：微信支付不可用") }
        Routes.on(g, "PayWx/payWithWeiXin") { Orders.payment(me().i("id"), d("money", "payMoney"), "coin", s("id")); throw Fail("支付未完成：微信支付不可用") }
        Routes.on(g, "PayController/paySuccess PayWx/paySuccess") { throw Fail("未查询到支付结果") }
        Routes.on(g, "Report/moments") {
            val me = me(); store.need("moments", i("momentId"))
            store.add("reports", obj("userId" to me.i("id"), "reportType" to "动态", "reportReason" to s("reportReason"), "remark" to s("reportReasonDetail"), "reportPerson" to me.s("nickName"),
                "reportTime" to now(), "createDate" to now(), "acceptanceResult" to "待受理", "isRead" to 0, "contentId" to i("momentId"))); "举报成功"
        }
        Routes.on(g, "Report/moments/selectReportReasons") {
            store.col("report_reasons").flatMap { it.arr("reasons").map { r -> r.asString } }.mapIndexed { i, r -> obj("id" to i + 1, "reason" to r, "sort" to i, "createDate" to "") }
        }
    }
}
