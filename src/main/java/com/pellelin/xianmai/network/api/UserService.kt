/*
 * Maps user-account HTTP endpoints, covering login, registration, codes, passwords, profile,
 * reviews, commission, refunds, tasks and clock-in, onto Retrofit methods. Three call styles
 * coexist. Observable and Single methods go through Retrofit's RxJava call adapter and send
 * nothing until subscribed, while suspend methods run the request inside the calling coroutine.
 * Most methods take a @QueryMap, so the caller builds the full parameter set, sign included, and
 * Retrofit appends each entry URL-encoded; the POST methods send a converted body on top of that
 * map.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.commission.CommissionApply
import com.pellelin.xianmai.entity.my.AddEvaluateBody
import com.pellelin.xianmai.entity.my.ClockDetail
import com.pellelin.xianmai.entity.my.Collection
import com.pellelin.xianmai.entity.my.Commission
import com.pellelin.xianmai.entity.my.EvaluateBody
import com.pellelin.xianmai.entity.my.GrowTask
import com.pellelin.xianmai.entity.my.IsOrNotPop
import com.pellelin.xianmai.entity.my.LowerLevel
import com.pellelin.xianmai.entity.my.MessageCode
import com.pellelin.xianmai.entity.my.MyDist
import com.pellelin.xianmai.entity.my.MyEvaluate
import com.pellelin.xianmai.entity.my.News
import com.pellelin.xianmai.entity.my.ShareCode
import com.pellelin.xianmai.entity.my.SignIn
import com.pellelin.xianmai.entity.my.TuiHuo
import com.pellelin.xianmai.entity.my.TuiHuoResp
import com.pellelin.xianmai.entity.my.User

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Three paths start with a slash: the map-based login, the refund-money call and factory apply.
 * These resolve from the base URL's host root, while the rest are appended to the base URL's path,
 * so switching an endpoint between the two forms changes the final URL whenever the base URL has a
 * path.
 */
interface UserService {
    /**
     * 登录
     */
    @GET("api/UserBase/GetUserLogin")
    fun login(
            @Query("username") name: String,
            @Query("password") password: String,
            @Query("RegistrationID") registrationID: String,
            @Query("sign") sign: String
    ): Observable<ResponseEntity<User>>

    /**
     * 登录
     */
    @GET("/api/UserBase/login")
    fun login(@QueryMap map: Map<String, String>): Single<ResponseEntity<Map<String, String>>>

    /**
     * Returns the profile inside ResponseEntity, whereas registerUser decodes User inside
     * BaseEntity, so code handling both must unwrap each one its own way.
     */
    @GET("api/UserBase/GetUserInfo")
    fun getUserInfo(@QueryMap map: Map<String, String>): Observable<ResponseEntity<User>>

    /**
     * Same endpoint and query map as getUserInfo, exposed as a suspend function. Retrofit returns
     * the decoded body directly and throws HttpException for a non-2xx status, so callers use
     * try/catch rather than an onError handler.
     */
    @GET("api/UserBase/GetUserInfo")
    suspend fun getUserInfoById(@QueryMap map: Map<String, String>): ResponseEntity<User>

    /**
     * 获取验证码
     */
    @GET("api/Lib/GetSMSCode")
    fun getMessageCode(
            @Query("mobile") mobile: String,
            @Query("sendType") sendType: Int,
            @Query("sign") sign: String
    ): Observable<ResponseEntity<MessageCode>>

    /**
     * 注册
     */
    @GET("api/UserBase/GetUserRegister")
    fun registerUser(@QueryMap map: Map<String, String>): Observable<BaseEntity<User>>

    /**
     * 签到
     */
    @GET("api/HomePage/GetSignIn")
    fun getSignIn(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 通过手机号快捷登录
     */
    @GET("api/UserBase/GetUserQuickLogin")
    fun loginByPhone(@QueryMap map: Map<String, String>): Observable<ResponseEntity<User>>

    /**
     * 设置支付密码
     */
    @GET("api/UserBase/GetSetPaymentPassword")
    fun resetPayPassWord(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 绑定支付手机号
     */
    @GET("api/UserBase/GetPaymentPassword")
    fun bindPayPhone(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 设置密码（忘记支付密码）
     */
    @GET("api/UserBase/GetVaildatePassword")
    fun setPayPassWord(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>


    /**
     * 签到日历
     */
    @GET("api/HomePage/GetSignInList")
    fun getSignInList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<SignIn>>

    /**
     * 修改密码
     */
    @GET("api/UserBase/GetEditPassword")
    fun updatePassWord(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 修改绑定电话
     */
    @GET("api/UserBase/GetEditBindingPhone")
    fun updateBindPhone(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>


    /**
     * 修改绑定之前的验证码
     */
    @GET("api/Lib/GetChangeBindingCode")
    fun getChangeBindingCode(@QueryMap map: Map<String, String>): Observable<ResponseEntity<MessageCode>>


    /**
     * 修改个人信息
     */
    @GET("api/UserBase/GetEditUserInfo")
    fun updateUserInfo(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 获取我的评论列表
     */
    @GET("api/UserBase/GetMyAppraise")
    fun getMyAppraise(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<MyEvaluate>>>

    /**
     * 获取可评论的商品列表
     */
    @GET("api/GoodsClassiFication/GetAppraiseList")
    fun getAppraiseList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<MyEvaluate>>>


    /**
     * 我要投稿
     */
    @GET("api/UserBase/GetSubmitFeedback")
    fun getSubmitFeedback(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>


    /**
     * 发货消息通知
     */
    @GET("api/UserBase/GetMessageSink")
    fun getMessageSink(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>


    /**
     * 获取新闻列表
     */
    @GET("api/UserBase/GetNewsList")
    fun getNewsList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<News>>>


    /**
     * 获取新闻详情
     */
    @GET("api/UserBase/GetNewsDetail")
    fun getNewsDetail(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>


    /**
     * 获取商户入驻
     */
    @GET("api/UserBase/GetMerchantEntry")
    fun getMerchantEntry(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 我的佣金
     */
    @GET("api/UserBase/GetMyCommission")
    fun getMyCommission(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Commission>>

    /**
     * 获取收藏列表
     */
    @GET("api/UserBase/GetMyCollectionList")
    fun getCollectionList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Collection>>


    /**
     * 取消和收藏
     */
    @GET("api/UserBase/GetCollection")
    fun getCollection(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>


    /**
     * 获取返现钱
     */
    @GET("api/UserBase/GetCouponsMoney")
    fun getCouponsMoney(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Map<String, Double>>>


    /**
     * 获取优惠券
     */
    @GET("api/UserBase/GetShareCouponsByMoney")
    fun getOrderCoupon(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Map<String, String>>>


    /**
     * 获取分销信息
     */
    @GET("api/UserBase/GetMyDistribution")
    fun getMyDistribution(@QueryMap map: Map<String, String>): Observable<ResponseEntity<MyDist>>


    /**
     * 获取我的下级用户
     */
    @GET("api/UserBase/GetMyLowerLevel")
    fun getMyLowerLevel(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<LowerLevel>>>


    /**
     * 获取我的任务奖励
     */
    @GET("api/UserBase/GetMyTaskReward")
    fun getMyTaskReward(@QueryMap map: Map<String, String>): Single<ResponseEntity<Map<String, Boolean>>>


    /**
     * 获取我的退款列表
     */
    @GET("api/UserBase/GetMyApplyForRefunds")
    fun getMyApplyForRefunds(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<TuiHuo>>>

    /**
     * 获取我的退款详情
     */
    @GET("api/UserBase/GetMyApplyForRefundsDetails")
    fun getMyApplyForRefundsDetails(@QueryMap map: Map<String, String>): Observable<ResponseEntity<TuiHuoResp>>


    /**
     * 获取退款金额
     */
    @GET("/api/UserBase/GetApplyForRefoundsMoney")
    fun getApplyForRedoundsMoney(@QueryMap map: Map<String, String>): Single<ResponseEntity<Double>>


    /**
     * 获取小弹窗
     */
    @GET("api/UserBase/GetIsOrNotPop")
    fun getIsOrNotPop(@QueryMap map: Map<String, String>): Single<ResponseEntity<IsOrNotPop>>


    /**
     * 获取分享码
     */
    @GET("api/UserBase/GetMyDistributionYard")
    fun getMyShareCode(
            @Query("user_id") userId: Int,
            @Query("sign") sign: String
    ): Observable<ResponseEntity<ShareCode>>

    /**
     * 获取我的总佣金
     */
    @GET("api/UserBase/GetMyTotalCommission")
    fun getMyTotalCommission(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Map<String, Double>>>


    /***
     * 增加累计金额
     */
    @GET("api/HomePage/GetIsOrNotShare")
    fun addAmount(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Map<String, Int>>>

    /***
     * 发表评论
     */
    @POST("api/UserBase/PostPublishAppraise")
    fun postPublishAppraise(@QueryMap map: Map<String, String>, @Body body: EvaluateBody): Observable<ResponseEntity<Any>>

    /***
     * 发表追加评论
     */
    @POST("api/UserBase/PostAdditionalEvaluation")
    fun postAdditionalEvaluation(@QueryMap map: Map<String, String>, @Body body: AddEvaluateBody): Observable<ResponseEntity<Any>>


    /***
     * 申请商家
     */
    @POST("/factory/apply")
    fun factoryApply(@QueryMap map: Map<String, String>, @Body body: Map<String, String>): Single<ResponseEntity<String>>

    /***
     * 增长任务
     */
    @GET("api/UserBase/GetMyGrowTask")
    fun getMyGrowTask(@QueryMap map: Map<String, String>): Single<ResponseEntity<GrowTask>>


    /**
     * 申请提交
     */
    @POST("api/commission/apply")
    fun commissionApply(
            @QueryMap map: Map<String, String>,
            @Body body: CommissionApply
    ): Single<ResponseEntity<String>>

    /**
     * The ranking comes back as a list of string maps with no typed model, so each row's fields
     * are read by key, and a missing key gives null from the map.
     */
    @GET("api/commission/rank")
    fun commissionRank(@QueryMap map: Map<String, String>): Single<ResponseEntity<List<Map<String, String>>>>

    /**
     * Reports the new-user task state as a Boolean. It belongs to the group of calls under
     * api/new/people/task that read the status, read the money and claim it.
     */
    @GET("api/new/people/task/status")
    fun newPeopleTaskStatus(@QueryMap map: Map<String, String>): Single<ResponseEntity<Boolean>>

    /**
     * The only method here with no parameters, so the request carries nothing but the path. The
     * reply's values are typed Any; with a Gson converter, JSON numbers arrive as Double, so 5
     * becomes 5.0.
     */
    @GET("api/new/people/task/money")
    fun newPeopleTaskMoney(): Single<ResponseEntity<Map<String, Any>>>

    /**
     * Claims the new-user task money, and the reply payload is decoded as a String inside the
     * wrapper.
     */
    @GET("api/new/people/task/receive")
    fun receiveNewPeopleTaskMoney(@QueryMap map: Map<String, String>): Single<ResponseEntity<String>>

    /**
     * Clock-in text options, returned like the two photo calls below as untyped lists of string
     * maps read by key.
     */
    @GET("api/clock/text")
    fun clockText(@QueryMap map: Map<String, String>): Single<ResponseEntity<List<Map<String, String>>>>

    /**
     * Photo categories for clock-in, decoded as string maps with no model class.
     */
    @GET("api/clock/photo/category")
    fun clockPhotoCategory(@QueryMap map: Map<String, String>): Single<ResponseEntity<List<Map<String, String>>>>

    /**
     * Photos for clock-in, in the same list-of-string-maps shape as the category call.
     */
    @GET("api/clock/photo")
    fun clockPhoto(@QueryMap map: Map<String, String>): Single<ResponseEntity<List<Map<String, String>>>>

    /**
     * Submits the clock-in with a GET, so all input travels in the URL query string and not in a
     * body; the payload is typed Any, which leaves its shape to the caller.
     */
    @GET("api/clock")
    fun clock(@QueryMap map: Map<String, String>): Single<ResponseEntity<Any>>

    /**
     * Unlike the other clock calls, this one decodes into the typed ClockDetail model.
     */
    @GET("api/clock/detail")
    fun getClockDetail(@QueryMap map: Map<String, String>): Single<ResponseEntity<ClockDetail>>

    /**
     * The Boolean result is delivered through an Observable that emits once and then completes, or
     * errors.
     */
    @GET("api/UserBase/is/older")
    fun getIsOlderUser(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Boolean>>

    /**
     * 忘记支付密码的验证码
     */
    @GET("api/Lib/GetSetPaymentCode")
    fun getSetPaymentCode(@QueryMap map: Map<String, String>): Observable<ResponseEntity<MessageCode>>

    /**
     * 忘记密码（重设登录密码）
     */
    @GET("api/UserBase/GetSetPassword")
    fun getSetPassword(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * Decodes into BaseEntity rather than the ResponseEntity used by the neighbouring calls, so
     * the result is handled through BaseEntity.
     */
    @GET("api/UserBase/GetSetUserAvatar")
    fun getSetUserAvatar(@QueryMap map: Map<String, String>): Observable<BaseEntity<Any>>

    /**
     * Must be called from a coroutine. It returns the decoded wrapper directly and throws on
     * network failure or a non-2xx status instead of emitting an error.
     */
    @GET("api/UserBase/isNewUser")
    suspend fun isNewPeople(@QueryMap map: Map<String, String>): ResponseEntity<Boolean>

}
