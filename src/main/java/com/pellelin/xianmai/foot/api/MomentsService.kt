/*
 * Declares the app's HTTP API as a Retrofit interface and provides the factory that builds a
 * working client for it. The API covers feed posts, topics, groups, comments, follows, chat,
 * gifts, tasks and payments. Callers get an instance from create() and call its suspend methods
 * from a coroutine. Each request first passes through an OkHttp interceptor that sets the
 * Authorization header from the common Constants.TOKEN. Gson then turns bodies into JSON and
 * parses replies into the BaseResponse envelope. The token is the only shared state, and it is
 * read when each request is sent.
 */
package com.pellelin.xianmai.foot.api

import com.pellelin.xianmai.entity.AwardVo
import com.pellelin.xianmai.entity.UserVo
import com.pellelin.xianmai.entity.weixin.WeiXinPayRsp
import com.pellelin.xianmai.entity.weixin.WxOrderResp
import com.pellelin.xianmai.foot.model.ChatGiftGroup
import com.pellelin.xianmai.foot.model.ChatUserList
import com.pellelin.xianmai.foot.model.CoinTask
import com.pellelin.xianmai.foot.model.FansSave
import com.pellelin.xianmai.foot.model.FollowState
import com.pellelin.xianmai.foot.model.ForumDTO
import com.pellelin.xianmai.foot.model.GroupMoment
import com.pellelin.xianmai.foot.model.HomeMessage
import com.pellelin.xianmai.foot.model.Invitation
import com.pellelin.xianmai.foot.model.KeepingBeanCoin
import com.pellelin.xianmai.foot.model.MatchUser
import com.pellelin.xianmai.foot.model.MessageMoment
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.model.MomentComment
import com.pellelin.xianmai.foot.model.MomentCommentDto
import com.pellelin.xianmai.foot.model.MomentGroup
import com.pellelin.xianmai.foot.model.MomentGroupClassify
import com.pellelin.xianmai.foot.model.MomentGroupList
import com.pellelin.xianmai.foot.model.MomentReportDto
import com.pellelin.xianmai.foot.model.NotReadNumber
import com.pellelin.xianmai.foot.model.PageCondition
import com.pellelin.xianmai.foot.model.PushMessage
import com.pellelin.xianmai.foot.model.RecommendChatUser
import com.pellelin.xianmai.foot.model.ReportReason
import com.pellelin.xianmai.foot.model.Royalty
import com.pellelin.xianmai.foot.model.StoreInfo
import com.pellelin.xianmai.foot.model.Topic
import com.pellelin.xianmai.foot.model.User
import com.pellelin.xianmai.foot.model.UserNumber

import okhttp3.MultipartBody
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

import java.util.concurrent.TimeUnit

/**
 * Every method is a suspend function, so it must be called from a coroutine. A network failure
 * surfaces as an IOException, and a non-2xx status surfaces as a Retrofit HttpException. A 2xx
 * reply is decoded into BaseResponse, and nothing here checks its code or message, so callers must
 * do that. Gson fills fields by reflection and does not enforce Kotlin nullability, so even a
 * payload typed non-null can arrive null.
 */
interface MomentsService {

    /**
     * 创建、更新动态
     */
    @POST("/Moments/save")
    suspend fun saveMoment(@Body moment: Moment): BaseResponse<String>


    /**
     * 创建、更新动态
     */
    @POST("/Moments/updateMoments")
    suspend fun updateMoment(@Body map: Map<String, String>): BaseResponse<String>

    /**
     * 进入直播间增加热门度
     */
    @POST("/Moments/keepNum")
    suspend fun updateKeepNum(@Body forumDTO: ForumDTO): BaseResponse<String?>


    /**
     * 更新用户信息
     */
    @POST("/user/updateById")
    suspend fun updateUserById(@Body body: Map<String, String>): BaseResponse<String?>


    /**
     * 上传文件
     */
    @POST("/OnLoad/uploadFile")
    suspend fun uploadFile(@Body body: MultipartBody): BaseResponse<String?>


    /**
     * 查询动态类型
     */
    @GET("/MomentGroupClassify/queryMomentGroupClassify")
    suspend fun queryMomentGroupClassify(): BaseResponse<List<MomentGroupClassify>?>


    /**
     * 查询所有动态
     */
    @POST("/Moments/selectAllMoment")
    suspend fun selectAllMoment(@Body pageCondition: PageCondition): BaseResponse<List<Moment>?>


    /**
     * 查询关注好友的动态
     */
    @POST("/Moments/selectFollowMoment")
    suspend fun selectFollowMoment(@Body pageCondition: PageCondition): BaseResponse<List<Moment>?>


    /**
     * 查询推荐的动态
     */
    @POST("/Moments/selectRecommendMoments")
    suspend fun selectRecommendMoment(@Body pageCondition: PageCondition): BaseResponse<GroupMoment?>


    /**
     * 查询视频的动态
     */
    @POST("/Moments/selectAllVideoMoment")
    suspend fun selectVideoMoment(@Body pageCondition: PageCondition): BaseResponse<List<Moment>?>

    /**
     * 查询动态
     */
    @POST("/Moments/selectMomentDetail")
    suspend fun selectMomentDetail(@Query("id") id: Int): BaseResponse<Moment?>

    /**
     * 查询推荐的动态
     */
    @GET("/Moments/queryRecommendMoment")
    suspend fun queryRecommendMoment(): BaseResponse<List<Moment>?>


    /**
     * 查询话题列表
     */
    @GET("/Topic/selectTopicList")
    suspend fun selectHotTopicList(): BaseResponse<List<Topic>?>

    /**
     * The search text goes into the query string and Retrofit URL-encodes it. An empty string is
     * still sent, as an empty searchName parameter.
     */
    @GET("/Topic/selectTopicListOnBack")
    suspend fun searchTopicList(@Query("searchName") searchName: String): BaseResponse<List<Topic>?>

    /**
     * 加入话题
     */
    @POST("/Topic/joinTopic")
    suspend fun joinTopic(@Body map: Map<String, Int>): BaseResponse<String?>

    /**
     * 删除话题
     */
    @POST("/Topic/deleteJoinTopic")
    suspend fun deleteJoinTopic(@Query("topicId") topicId: Int): BaseResponse<String?>

    /**
     * 查询我加入的话题列表
     */
    @GET("/Topic/selectMyTopicList")
    suspend fun selectMyTopicList(): BaseResponse<List<Topic>?>


    /**
     * 查询动态组列表
     */
    @GET("/MomentGroup/selectMomentGroupList")
    suspend fun queryMomentGroupList(): BaseResponse<List<MomentGroupList>?>


    /**
     * 查询加入动态组列表
     */
    @GET("/MomentGroup/selectMyJoinMomentGroup")
    suspend fun selectMyJoinMomentGroup(): BaseResponse<List<MomentGroup>?>


    /**
     * 加入动态组
     */
    @POST("/MomentGroup/saveJoinMomentGroup")
    suspend fun joinMomentGroup(@Body map: Map<String, Int>): BaseResponse<String?>


    /**
     * 删除动态组
     */
    @POST("/MomentGroup/deleteJoinMomentGroup")
    suspend fun deleteMomentGroup(@Query("groupId") groupId: Int): BaseResponse<String?>


    /**
     * 查询用户信息
     */
    @GET("/user/queryUserDetail")
    suspend fun queryUserDetail(@Query("id") id: Int): BaseResponse<User?>

    /**
     * Takes no argument, so the request carries nothing but the Authorization header added in
     * create(). queryUserDetail declares its payload nullable, while this method declares it
     * non-null. Because Gson does not check that declaration, callers still cannot rely on data
     * being present.
     */
    @GET("/user/queryUserById")
    suspend fun queryUserById(): BaseResponse<User>


    /**
     * 查询评论
     */
    @POST("/MomentComment/selectMomentComment")
    suspend fun selectMomentComment(@Body pageCondition: PageCondition): BaseResponse<List<MomentComment>?>


    /**
     * 动态点赞
     */
    @POST("/MomentPraise/praise")
    suspend fun praise(
        @Query("id") id: Int,
        @Query("momentId") momentId: Int,
        @Query("type") type: Int
    ): BaseResponse<*>


    /**
     * 取消点赞
     */
    @POST("/MomentPraise/cancelPraise")
    suspend fun cancelPraise(@Query("id") id: Int, @Query("type") type: Int): BaseResponse<String>


    /**
     * 举报
     */
    @POST("/Report/moments")
    suspend fun reportMoment(@Body body: MomentReportDto): BaseResponse<String>

    /**
     * 获取举报理由
     */
    @POST("/Report/moments/selectReportReasons")
    suspend fun getReportReasons(): BaseResponse<List<ReportReason>?>


    /**
     * The MomentCommentDto is turned into a JSON request body by the Gson converter registered in
     * create().
     */
    @POST("/MomentComment/comment")
    suspend fun commentMoment(@Body body: MomentCommentDto): BaseResponse<String>


    /**
     * The post id travels in the URL query string, not in a JSON body, and the POST goes out with
     * an empty body.
     */
    @POST("/MomentCollection/save")
    suspend fun collectMoment(@Query("momentId") momentId: Int): BaseResponse<String>


    /**
     * Mirrors collectMoment: same query-string momentId and empty POST body, sent to the cancel
     * endpoint.
     */
    @POST("/MomentCollection/cancelCollection")
    suspend fun cancelCollectMoment(@Query("momentId") momentId: Int): BaseResponse<String>

    /**
     * 查询发布的动态
     */
    @POST("/Moments/selectMyIssueMoment")
    suspend fun selectMyIssueMoment(@Body pageCondition: PageCondition): BaseResponse<List<Moment>?>

    /**
     * 查询收藏的动态
     */
    @POST("/MomentCollection/selectMyCollection")
    suspend fun selectMyCollection(@Body pageCondition: PageCondition): BaseResponse<List<Moment>?>

    /**
     * 查询别人收藏的动态
     */
    @POST("/MomentCollection/selectOtherCollection")
    suspend fun selectOtherCollect(@Body pageCondition: PageCondition): BaseResponse<List<MessageMoment>?>

    /**
     * 查询别人评论的动态
     */
    @POST("/MomentComment/selectOtherComment")
    suspend fun selectOtherComment(@Body pageCondition: PageCondition): BaseResponse<List<MessageMoment>?>


    /**
     * 查询别人点赞的动态
     */
    @POST("/MomentPraise/selectOtherPraise")
    suspend fun selectOtherPraise(@Body pageCondition: PageCondition): BaseResponse<List<MessageMoment>?>


    /**
     * 查询我点赞的动态
     */
    @POST("/MomentPraise/selectMyPraise")
    suspend fun selectMyPraise(@Body pageCondition: PageCondition): BaseResponse<List<Moment>?>


    /**
     * 查询我评论的动态
     */
    @POST("/MomentComment/selectMyComment")
    suspend fun selectMyComment(@Body pageCondition: PageCondition): BaseResponse<List<Moment>?>


    /**
     * 删除我的动态
     */
    @POST("/Moments/deleteMoment")
    suspend fun deleteMyMoment(@Query("id") id: Int): BaseResponse<String>


    /**
     * 提示的粉丝列表
     */
    @POST("/MyFans/selectOtherMyFans")
    suspend fun myFans(@Body pageCondition: PageCondition): BaseResponse<List<MessageMoment>?>

    /**
     * 粉丝列表
     */
    @POST("/MyFans/selectMyFansList")
    suspend fun selectMyFansList(@Body pageCondition: PageCondition): BaseResponse<List<MessageMoment>?>


    /**
     * 关注/取消关注
     */
    @POST("/MyFans/save")
    suspend fun saveFans(@Body body: FansSave): BaseResponse<String>

    /**
     * 取消关注
     */
    @POST("/MyFans/unfollowYou")
    suspend fun unFollowYou(@Query("fansUserId") fansUserId: Int): BaseResponse<String>


    /**
     * 置顶动态
     */
    @POST("/Moments/stickMoment")
    suspend fun stickMoment(@Query("momentId") momentId: Int): BaseResponse<*>


    /**
     * 上传认证
     */
    @POST("/StoreAttestation/saveAttestation")
    suspend fun saveAttestation(@Body storeInfo: StoreInfo): BaseResponse<String?>


    /**
     * 更新认证
     */
    @POST("/StoreAttestation/updateAttestation")
    suspend fun updateAttestation(@Body storeInfo: StoreInfo): BaseResponse<String?>

    /**
     * 查询是否认证
     */
    @GET("/StoreAttestation/queryUserAttestation")
    suspend fun queryUserAttestation(): BaseResponse<StoreInfo?>


    /**
     * 查询邀约列表
     */
    @GET("/ChatDatingSet/selectChatDatingSetList")
    suspend fun selectChatDatingSetList(@Query("type") type: String): BaseResponse<List<KeepingBeanCoin>?>


    /**
     * 查询是否能约定
     */
    @POST("/ChatDatingSet/selectInvitation")
    suspend fun selectInvitation(@Body map: Map<String, String>): BaseResponse<List<Invitation>?>


    /**
     * 推送消息
     */
    @POST("/webhookChat/publish")
    suspend fun pushChatMessage(@Body pushMessage: PushMessage): BaseResponse<String?>


    /**
     * 未读消息
     */
    @GET("/GeneralManagement/selectNotReadNumber")
    suspend fun selectNotReadNumber(): BaseResponse<List<NotReadNumber>?>


    /**
     * 查询充能的数量
     */
    @POST("/GeneralManagement/selectNumberByUserId")
    suspend fun selectNumberByUserId(@Query("userId") userId: Int): BaseResponse<UserNumber?>


    /**
     * 领取聊天豆
     */
    @GET("/webhookChat/giveUserPoint")
    suspend fun takeChat(@Query("senderId") senderId: Int): BaseResponse<UserVo>

    /**
     * 更新通话消息
     */
    @POST("/webhookChat/updateCallMessage")
    suspend fun updateCallMessage(@Body map: Map<String, String>): BaseResponse<String?>


    /**
     * 更新聊天豆
     */
    @GET("/user/updateKeepingBean")
    suspend fun updateKeepingBean(
        @Query("time") time: Int,
        @Query("receiverUserId") receiverUserId: Int,
        @Query("roomId") roomId: String
    ): BaseResponse<*>


    /**
     * 充值金币
     */
    @POST("/PayController/payWithWeiXin")
    suspend fun payWithWeiXin(@Body map: Map<String, String>): BaseResponse<WeiXinPayRsp?>


    /**
     * 充值金币成功回调
     */
    @POST("/PayController/paySuccess")
    suspend fun paySuccess(@Body map: Map<String, String>)


    /**
     * 充值金币
     */
    @POST("/PayWx/payWithWeiXin")
    suspend fun payCoinWithWeiXin(@Body map: Map<String, String>): BaseResponse<WxOrderResp?>


    /**
     * 充值金币成功回调
     */
    @POST("/PayWx/paySuccess")
    suspend fun payCoinSuccess(@Body map: Map<String, String>)


    /**
     * 查询聊天列表
     */
    @POST("/GeneralManagement/queryChatUserList")
    suspend fun queryChatUserList(@Body map: Map<String, String>): BaseResponse<RecommendChatUser?>


    /**
     * 查询匹配推荐
     */
    @GET("/GeneralManagement/queryMatchingUser")
    suspend fun queryMatchingUser(): BaseResponse<List<MatchUser>?>

    /**
     * 查询选择的聊天列表
     */
    @GET("/GeneralManagement/queryChatUserAndGroup")
    suspend fun queryChatUserAndGroup(): BaseResponse<ChatUserList?>


    /**
     * 消息聊天列表
     */
    @GET("GeneralManagement/queryHomeMessage")
    suspend fun queryHomeMessage(): BaseResponse<HomeMessage?>

    /**
     * 查询聊天礼物
     */
    @GET("/GiftManagement/selectGiftManagementList")
    suspend fun selectChatGiftList(): BaseResponse<ChatGiftGroup>

    /**
     * 查询聊天约定
     */
    @GET("/ChatDatingSet/selectChatDatingSetList")
    suspend fun selectChatDatingInvite(@Query("type") type: String): BaseResponse<List<Royalty>>


    /**
     * 房间用户数量
     */
    @GET("/ZeGoUtil/getRoomUserNum")
    suspend fun getRoomUserNum(@Query("roomId") roomId: String): BaseResponse<Int?>


    /**
     * 关闭聊天房间
     */
    @GET("/ZeGoUtil/closeRoom")
    suspend fun closeRoom(@Query("roomId") roomId: String): BaseResponse<String?>

    /**
     * 送礼校验关注
     */
    @POST("/MyFans/checkIsMutuallyCloseUserByUserId")
    suspend fun checkIsMutuallyCloseUser(@Query("otherUserId") otherUserId: Int): BaseResponse<FollowState>


    /**
     * 送礼
     */
    @POST("/GiftManagement/giveGift")
    suspend fun giveGift(@Body map: Map<String, String>): BaseResponse<String>

    /**
     * 任务状态
     */
    @GET("/TaskManagement/queryTaskList")
    suspend fun queryTaskList(): BaseResponse<List<CoinTask>?>

    /**
     * 接受任务奖励
     */
    @GET("/TaskManagement/receiveAward")
    suspend fun receiveAward(@Query("taskId") taskId: Int): BaseResponse<AwardVo>

    /**
     * 保存做任务的记录
     */
    @POST("/TaskManagement/saveUserDoTaskRecord")
    suspend fun saveUserDoTaskRecord(@Body map: Map<String, String>): BaseResponse<String?>

    /**
     * 币签到
     */
    @POST("/TaskManagement/sign")
    suspend fun coinSign(): BaseResponse<String?>


    /**
     * 查询最大播放次数
     */
    @GET("/PayController/getMaxPlayNumber")
    suspend fun getMaxPlayNumber(): BaseResponse<String?>


    /**
     * Nine constants, nested in the interface, so other code names them as
     * MomentsService.MomentType. Ordinals follow declaration order, so inserting or reordering
     * entries changes ordinal() values and forces updates to exhaustive when expressions.
     */
    enum class MomentType {
        ALL, FOLLOW, RECOMMEND, VIDEO, GROUP_AND_TOPIC, USER_MOMENT, MY_COLLECTION, MY_COMMENT_MOMENT, MY_PRAISE_MOMENT
    }


    /**
     * Holds the only way to get a working instance. Retrofit generates the implementation at
     * runtime from the annotations above.
     */
    companion object {
        /**
         * Retrofit rejects a base URL that does not end in a slash, and this one does. The base
         * path is only the root, so endpoints written with a leading slash and the one written
         * without it resolve to the same place.
         */
        private const val BASE_URL_ACTIVE = "https://api.moments.example:8291/"

        /**
         * Builds a new OkHttpClient and Retrofit proxy on every call, and Injection calls it once
         * per ViewModel factory. Any client settings therefore have to be changed here, and they
         * reach only instances created afterwards.
         */
        fun create(): MomentsService {
            // Connect and read waits are capped at 10 seconds each, and the write timeout keeps
            // OkHttp's default. Large uploadFile bodies or slow payment endpoints fail with a
            // timeout IOException once a limit is passed.
            val client = OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .addInterceptor { it ->
                    val request = it.request()
                    // OkHttp requests are immutable, so the interceptor copies the request into a
                    // builder before changing it.
                    val builder = request.newBuilder()
                    // header() replaces any Authorization value already present instead of adding
                    // a second one. TOKEN comes from the common Constants object, not the foot.api
                    // one, and is read as each request goes out. A token set after create()
                    // therefore still applies to later calls.
                    builder.header("Authorization", com.pellelin.xianmai.common.Constants.TOKEN)
                    // The rebuilt request keeps the original URL, method and body and differs only
                    // in the Authorization header.
                    val newRequest = builder.build()
                    // Hands the new request on down the chain and returns its response unchanged.
                    // As an application interceptor it runs once per call, even when OkHttp
                    // follows redirects internally.
                    it.proceed(newRequest)
                }
                .build()
            // The Gson converter serializes @Body objects and maps into JSON and decodes every
            // reply into BaseResponse with its declared generic payload. MultipartBody is already
            // a request body, so Retrofit sends it as it is, without Gson.
            return Retrofit.Builder()
                .client(client)
                .baseUrl(BASE_URL_ACTIVE)
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(MomentsService::class.java)
        }
    }
}
