/*
 * Declares the Retrofit service for recruitment, resumes, supplier and shop listings, bidding,
 * collections, payments, attestation, contracts, community groups and articles. Each method puts
 * an absolute URL in its @HTTP path, so Retrofit sends it to that host and port and ignores the
 * base URL the client was built with. Two calling styles sit side by side. Methods returning
 * Single are cold and send nothing until something subscribes. Suspend methods run the request in
 * the calling coroutine and return the parsed body, throwing on transport or non-2xx HTTP failure.
 * Most results are wrapped in PMApiResponse and several attestation and contract calls in
 * BaseResponse, so callers must unwrap according to the declared type.
 */
package com.pellelin.xianmai.network

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.entity.ArticleBanner
import com.pellelin.xianmai.entity.ArticleClassify
import com.pellelin.xianmai.entity.ArticleVideo
import com.pellelin.xianmai.entity.ArticleVideoDetail
import com.pellelin.xianmai.entity.CallRecordVo
import com.pellelin.xianmai.entity.CommunityGroup
import com.pellelin.xianmai.entity.CommunityGroupByType
import com.pellelin.xianmai.entity.CommunityPub
import com.pellelin.xianmai.entity.ContractEntity
import com.pellelin.xianmai.entity.PaymentRecord
import com.pellelin.xianmai.entity.ReportBean
import com.pellelin.xianmai.entity.UserPerfectCard
import com.pellelin.xianmai.entity.UserPerfectCardVo
import com.pellelin.xianmai.entity.pm.BiddingManagement
import com.pellelin.xianmai.entity.pm.Biding
import com.pellelin.xianmai.entity.pm.BidingDetail
import com.pellelin.xianmai.entity.pm.BidingList
import com.pellelin.xianmai.entity.pm.BuyShopDetail
import com.pellelin.xianmai.entity.pm.BuyShopList
import com.pellelin.xianmai.entity.pm.BuyShopManagement
import com.pellelin.xianmai.entity.pm.CollectList
import com.pellelin.xianmai.entity.pm.MyCollect
import com.pellelin.xianmai.entity.pm.MyPubList
import com.pellelin.xianmai.entity.pm.MyRecruitPubList
import com.pellelin.xianmai.entity.pm.PageBean
import com.pellelin.xianmai.entity.pm.PubEmployment
import com.pellelin.xianmai.entity.pm.PubSellShop
import com.pellelin.xianmai.entity.pm.PubSupplier
import com.pellelin.xianmai.entity.pm.Recommend
import com.pellelin.xianmai.entity.pm.RecruitBean
import com.pellelin.xianmai.entity.pm.RecruitList
import com.pellelin.xianmai.entity.pm.Resume
import com.pellelin.xianmai.entity.pm.ResumeDetail
import com.pellelin.xianmai.entity.pm.ResumeList
import com.pellelin.xianmai.entity.pm.ResumeManagement
import com.pellelin.xianmai.entity.pm.Row
import com.pellelin.xianmai.entity.pm.SellShopDetail
import com.pellelin.xianmai.entity.pm.SupplierDetail
import com.pellelin.xianmai.entity.pm.SupplierList
import com.pellelin.xianmai.entity.pm.Tags
import com.pellelin.xianmai.entity.pm.TransferList
import com.pellelin.xianmai.entity.pm.UserPacketRecord
import com.pellelin.xianmai.entity.pm.VirtualPhoneNumber
import com.pellelin.xianmai.entity.pm.WeiXinPay
import com.pellelin.xianmai.entity.weixin.WeiXinPayRsp
import com.pellelin.xianmai.entity.weixin.WxOrderResp
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.MessageVoData
import com.pellelin.xianmai.foot.ui.flowtechnician.AttestationInfo
import com.pellelin.xianmai.foot.ui.flowtechnician.Project

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface PhoneManagerApi {

    /**
     * 招聘列表
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/queryRecruitManagementPage")
    fun recruitList(
        @QueryMap map: Map<String, String>,
        @Body body: String = ""
    ): Single<PMApiResponse<RecruitList>>

    /**
     * 根据id删除招聘信息
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/deleteById")
    fun deleteRecruitById(
        @Query("id") id: Int,
        @Body body: String
    ): Single<PMApiResponse<Any>>

    /**
     * 查询浏览记录
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/queryMyBrowseFootstepsByUserId")
    suspend fun queryMyBrowseHistory(
        @Body pageParams: Map<String, String>
    ): PMApiResponse<List<Resume>>

    /**
     * 获取用户名片详情
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/UserPerfectCard/queryUserCenterByUserId")
    suspend fun queryUserCenterByUserId(
    ): PMApiResponse<UserPerfectCard>

    /**
     * 获取用户加入店圈
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CommunityGroup/queryUserJoinCommunityGroupByUserId")
    suspend fun queryUserJoinCommunityGroupByUserId(
    ): PMApiResponse<CommunityGroup>

    /**
     * Takes an explicit userId sent as ?userId=<value>. queryUserCenterByUserId above takes no
     * argument, so the server must tell whose card to return from the request alone. This method
     * can read any user's card by id.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/UserPerfectCard/queryUserCardByUserId")
    suspend fun queryUserCardByUserId(
        @Query("userId") userId: Int
    ): PMApiResponse<UserPerfectCard>

    /**
     * The whole Map is serialized as the POST body, so paging or filter keys travel in the body,
     * not the URL. The payload is a bare list of ArticleVideo with no page wrapper, so callers
     * detect the last page by the list size.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/queryArticleVideoList")
    suspend fun queryArticleVideoList(
        @Body map: Map<String, String>
    ): PMApiResponse<List<ArticleVideo>>

    /**
     * 查询文章视频详情页
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/UserPerfectCard/queryArticleVideoDetailById")
    suspend fun queryArticleVideoDetailById(
        @Query("id") id: Int,
        @Query("shareUserId") shareUserId: Int? = null
    ): PMApiResponse<ArticleVideoDetail>

    /**
     * 发送短信验证码
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SendSms/getSendSms")
    suspend fun sendMessageCode(
        @Query("PhoneNumbers") PhoneNumbers: String,
        @Body body: String
    ): PMApiResponse<String>

    /**
     * 改变隐藏状态
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/updateHideCard")
    suspend fun updateHideCard(
        @Query("hideState") hideState: Int,
        @Body body: String = ""
    ): PMApiResponse<String>

    /**
     * 保存自荐卖货
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SupplierManagement/save")
    fun saveSupplier(
        @Body pageParams: PubSupplier
    ): Single<PMApiResponse<Any>>

    /**
     * 保存自荐卖货编辑
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SupplierManagement/updateById")
    fun updateSupplierById(
        @Body pageParams: PubSupplier
    ): Single<PMApiResponse<Any>>

    /**
     * 根据自荐卖货id删除
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SupplierManagement/deleteById")
    fun deleteSupplierById(
        @Query("id") id: Int,
        @Body body: String
    ): Single<PMApiResponse<Any>>

    /**
     * 自荐卖货列表  查询条件
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SupplierManagement/querySupplierManagementPage")
    fun selectSupplierList(
        @QueryMap map: Map<String, String>,
        @Body body: String = ""
    ): Single<PMApiResponse<SupplierList>>

    /**
     * 我的关注列表
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CollectManagement/queryCollectManagementList")
    fun queryCollectManagementList(
        @Body body: Map<String, Int>
    ): Single<PMApiResponse<CollectList>>

    /**
     * 自荐卖货信息详情
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/SupplierManagement/queryDetailById")
    fun supplierDetail(
        @Query("id") id: Int
    ): Single<PMApiResponse<SupplierDetail>>

    /**
     * 招聘信息详情
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/RecruitManagement/queryDetailById")
    fun recruitDetail(
        @Query("id") id: Int
    ): Single<PMApiResponse<RecruitBean>>

    /**
     * 添加收藏
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CollectManagement/save")
    fun collect(
        @Body map: Map<String, String>
    ): Single<PMApiResponse<String>>

    /**
     * 取消收藏
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CollectManagement/cancelCollect")
    fun cancelCollect(
        @Body cancelCollect: MyCollect
    ): Single<PMApiResponse<String>>


    /**
     * Kotlin overload of cancelCollect that hits the same path as the MyCollect version above.
     * That overload sends the entity's serialized fields, while this one sends exactly the keys in
     * the map. The server sees the same shape only if the map keys match the entity's field names.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CollectManagement/cancelCollect")
    fun cancelCollect(
        @Body cancelCollect: Map<String, String>
    ): Single<PMApiResponse<String>>


    /**
     * 投标招标查看回执
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BiddingManagement/receiveTenderInfo")
    fun getReceiveBiding(
        @Body body: Map<String, Int>
    ): Single<PMApiResponse<SupplierList>>

    /**
     * 求职简历列表, 查询条件
     * 查看简历
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/queryResumeManagementPage")
    fun queryResumeManagementPage(
        @QueryMap map: Map<String, String>, @Body body: String = "empty"
    ): Single<PMApiResponse<ResumeList>>

    /**
     * 求购列表 查询条件
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BuyShopManagement/queryBuyShopManagementPage")
    fun buyShopList(
        @QueryMap map: Map<String, String>, @Body body: String = ""
    ): Single<PMApiResponse<BuyShopList>>

    /**
     * 获取求职信息详情
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ResumeManagement/queryDetailById")
    fun queryDetailById(
        @Query("id") id: Int
    ): Single<PMApiResponse<ResumeDetail>>


    /**
     * 推荐商家
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CollectManagement/queryRecommendList")
    fun recommend(
        @Query("count") count: Int, @Query("page") page: Int
    ): Single<PMApiResponse<List<Recommend>>>


    /**
     * 投放简历
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/deliverInfo")
    fun deliverInfo(
        @Query("recruitId") recruitId: Int,
        @Query("resumeId") resumeId: Int,
        @Query("status") status: Int,
        @Body body: String
    ): Single<PMApiResponse<String>>

    /**
     * Posts a PubEmployment, the same body type that saveZhaoPing and updateRecruitById take, but
     * to the pay controller. The payload is typed Any, so callers get no typed order back, unlike
     * payWeiXin below.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/PayController/payByWeiXinZero")
    fun payWeiXinZero(
        @Body pubEmployment: PubEmployment
    ): Single<PMApiResponse<Any>>

    /**
     * Sends a WeiXinPay request object and expects a WxOrderResp payload. payResumeWithWeiXin
     * posts a Map to a different pay path and expects WeiXinPayRsp. The two response types are
     * separate classes and cannot be swapped.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/PayController/payWithWeiXin")
    fun payWeiXin(
        @Body pubEmployment: WeiXinPay
    ): Single<PMApiResponse<WxOrderResp>>

    /**
     * 保存招聘信息
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/save")
    fun saveZhaoPing(
        @Body pubEmployment: PubEmployment
    ): Single<PMApiResponse<Any>>

    /**
     * 根据Id更新招聘信息
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/updateById")
    fun updateRecruitById(
        @Body pubEmployment: PubEmployment
    ): Single<PMApiResponse<Any>>

    /**
     * 发布标签数据
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/DataDictionary/queryDataByType")
    fun queryDataByType(
        @Query("type") type: Int
    ): Single<PMApiResponse<Tags>>

    /**
     * Same path and type query as queryDataByType, but the payload is parsed as a list of loose
     * maps instead of Tags. Values typed Any keep whatever runtime type the converter assigns, so
     * callers must check types before casting.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/DataDictionary/queryDataByType")
    fun queryDataByTypeTwo(
        @Query("type") type: Int
    ): Single<PMApiResponse<List<Map<String, Any>>>>

    /**
     * 保存求职信息
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/save")
    fun pubResume(
        @Body resumeManagement: ResumeManagement
    ): Single<PMApiResponse<String>>

    /**
     * 根据id更新求职信息
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/updateById")
    fun updateResumeById(
        @Body mResumeManagement: ResumeManagement
    ): Single<PMApiResponse<Any>>

    /**
     * 根据id删除求职信息
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/deleteById")
    fun deleteResumeById(
        @Query("id") id: Int,
        @Body body: String
    ): Single<PMApiResponse<Any>>

    /**
     * 保存转让卖货
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SellShopManagement/save")
    fun saveSellShop(
        @Body mPubSellShop: PubSellShop
    ): Single<PMApiResponse<Any>>

    /**
     * 根据id更新转让卖货
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SellShopManagement/updateById")
    fun updateSellShopById(
        @Body mPubSellShop: PubSellShop
    ): Single<PMApiResponse<Any>>

    /**
     * 根据id删除转让卖货
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SellShopManagement/deleteById")
    fun deleteSellShopById(
        @Query("id") id: Int,
        @Body body: String
    ): Single<PMApiResponse<Any>>

    /**
     * 转让卖货列表
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/SellShopManagement/querySellShopManagementPage")
    fun transferList(
        @QueryMap map: Map<String, String>, @Body body: String = ""
    ): Single<PMApiResponse<TransferList>>

    /**
     * 转让卖货详情
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/SellShopManagement/queryDetailById\n")
    fun querySellShopDetailById(
        @Query("id") id: Int
    ): Single<PMApiResponse<SellShopDetail>>

    /**
     * 保存招标
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BiddingManagement/save")
    fun pubBiding(
        @Body body: BiddingManagement
    ): Single<PMApiResponse<Map<String, Boolean>>>

    /**
     * 根据Id更新招标
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BiddingManagement/updateById")
    fun updateBidingById(
        @Body body: BiddingManagement
    ): Single<PMApiResponse<Any>>

    /**
     * 根据id删除招标
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BiddingManagement/deleteById")
    fun deleteBidingById(
        @Query("id") id: Int,
        @Body body: String
    ): Single<PMApiResponse<Any>>

    /**
     * 查询招标列表
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BiddingManagement/queryBiddingManagementPage")
    fun queryBiddingManagementPage(
        @QueryMap map: Map<String, String>, @Body body: String = ""
    ): Single<PMApiResponse<BidingList>>

    /**
     * 查询招标详情
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/BiddingManagement/queryDetailById")
    fun queryBidingDetailById(
        @Query("id") id: Int
    ): Single<PMApiResponse<BidingDetail>>

    /**
     * 保存求购
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BuyShopManagement/save")
    fun saveBuyShop(
        @Body mBuyShopManagement: BuyShopManagement
    ): Single<PMApiResponse<Map<String, Boolean>>>

    /**
     * 根据Id更新求购
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BuyShopManagement/updateById")
    fun updateBuyShopById(
        @Body mBuyShopManagement: BuyShopManagement
    ): Single<PMApiResponse<Any>>

    /**
     * 根据Id删除求购
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BuyShopManagement/deleteById")
    fun deleteBuyShopById(
        @Query("id") id: Int,
        @Body body: String
    ): Single<PMApiResponse<Any>>

    /**
     * 查询求购详情
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/BuyShopManagement/queryDetailById")
    fun queryBuyShopDetailById(
        @Query("id") id: Int
    ): Single<PMApiResponse<BuyShopDetail>>

    /**
     * 查询我的招聘列表
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/queryRecruitList")
    fun myPostRecruit(
        @Body map: Map<String, Int>
    ): Single<PMApiResponse<List<Row>>>

    /**
     * 查询我的求职列表
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/queryResumeList")
    fun myPostResume(
        @Body map: Map<String, Int>
    ): Single<PMApiResponse<List<Resume>>>

    /**
     * 查询我的投标列表
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/BiddingManagement/queryBiddingList")
    fun myPostBiding(
        @Body map: Map<String, Int>
    ): Single<PMApiResponse<List<Biding>>>

    /**
     * 我的发布列表
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CollectManagement/selectMyPublish")
    fun selectMyPublish(
        @Body map: Map<String, String>
    ): Single<PMApiResponse<MyPubList>>

    /**
     * Posts the same String map as selectMyPublish and also yields MyPubList, but goes to a
     * different path. Both methods exist side by side, so check which one a screen calls before
     * changing either path.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CollectManagement/queryMyPublishList")
    fun getMyPubList(
        @Body map: Map<String, String>
    ): Single<PMApiResponse<MyPubList>>

    /**
     * Suspend call for the current user's call records. The map body carries paging or filter
     * keys, and the result is a plain list of CallRecordVo.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/queryCallRecordByUserId")
    suspend fun queryCallRecordByUserId(
        @Body map: Map<String, String>
    ): PMApiResponse<List<CallRecordVo>>

    /**
     * 支付宝提现
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/Alipay/alipayWithdraw")
    fun alipayWithdraw(
        @Body map: Map<String, String>
    ): Single<PMApiResponse<String>>

    /**
     * GET with the type string in the query. The answer is a Boolean inside PMApiResponse, so
     * callers read the wrapped payload and not the HTTP status to decide.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/PayController/checkIsAllowStick")
    fun checkIsAllowStick(
        @Query("type") type: String
    ): Single<PMApiResponse<Boolean>>

    /**
     * Looks up a cost setting by name. Every value in the returned map is typed String, so any
     * amount or flag must be parsed by the caller.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CostSet/queryCostSetByName")
    fun queryCostSetByName(
        @Query("name") name: String
    ): Single<PMApiResponse<Map<String, String>>>

    /**
     * Packet settings are looked up under the query key modeName, not name as in
     * queryCostSetByName. Swapping the two keys would send a parameter the endpoint does not read.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/PacketSet/queryPacketSetByName")
    fun queryPacketSetByName(
        @Query("modeName") modeName: String
    ): Single<PMApiResponse<Map<String, String>>>

    /**
     * No parameters; returns the rule settings as a flat string map for the caller to pick keys
     * from.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/PacketSet/queryRule")
    fun queryRule(): Single<PMApiResponse<Map<String, String>>>

    /**
     * No-argument GET of the caller's published recruitments. It returns a MyRecruitPubList
     * wrapper, while myPostRecruit returns a bare list of Row.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/RecruitManagement/queryMyPublishRecruitList")
    fun getMyPublishRecruitList(
    ): Single<PMApiResponse<MyRecruitPubList>>

    /**
     * Each map entry becomes one query parameter, so mapOf("k" to "v") appends ?k=v. Retrofit
     * rejects null keys or values, which the non-null Map type already rules out.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/DataDictionary/selectTagDateInfo")
    fun selectTagDateInfo(
        @QueryMap map: Map<String, String>
    ): Single<PMApiResponse<List<Map<String, String>>>>

    /**
     * Returns three levels of nesting: an outer key maps to an inner key, which maps to a list of
     * loose maps with Any values. No entity type is declared, so callers must walk and cast each
     * level themselves.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/DataDictionary/selectStationInfo")
    fun selectStationInfo(
    ): Single<PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>>

    /**
     * Sends contentId and type as query parameters and receives a VirtualPhoneNumber. shareStick
     * uses the same contentId and type pair on another path.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CollectManagement/bindAXN")
    fun getVirtualPhoneNumber(
        @Query("contentId") contentId: Int,
        @Query("type") type: String
    ): Single<PMApiResponse<VirtualPhoneNumber>>

    /**
     * No-argument GET of supplier classifications as a list of string maps. Each map is one entry
     * whose keys the caller reads by name.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/DataDictionary/querySupplierClassify")
    fun getSupplierClassify(
    ): Single<PMApiResponse<List<Map<String, String>>>>

    /**
     * The Kotlin parameter is named name but goes out as shopType, while location goes out as
     * location. Only the annotation string decides the wire name, so renaming the Kotlin parameter
     * changes nothing in the request.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CostSet/queryIssuePriceByCity")
    fun queryIssuePrice(
        @Query("shopType") name: String,
        @Query("location") location: String
    ): Single<PMApiResponse<List<Map<String, String>>>>

    /**
     * Posts a map body and gets back a bare String payload. Where the result is kept is up to the
     * caller.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/user/queryUserToken")
    fun getUserToken(
        @Body map: Map<String, String>
    ): Single<PMApiResponse<String>>

    /**
     * Rx form of the packet query. myRedPacket1 below hits the same path as a suspend function, so
     * both must change together if the endpoint moves.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CollectManagement/queryMyPacket")
    fun myRedPacket(
    ): Single<PMApiResponse<UserPacketRecord>>

    /**
     * Suspend twin of myRedPacket. It returns UserPacketRecord inside PMApiResponse and throws on
     * network or HTTP failure instead of emitting a Single error.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CollectManagement/queryMyPacket")
    suspend fun myRedPacket1(
    ): PMApiResponse<UserPacketRecord>

    /**
     * Paged packet detail. The Map<String, Int> body serializes its values as numbers, not
     * strings, and each row comes back as a string map inside PageBean.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/user/queryPacketDetail")
    fun queryPacketDetail(
        @Body map: Map<String, Int>
    ): Single<PMApiResponse<PageBean<Map<String, String>>>>

    /**
     * GET with contentId and type in the query and a plain String payload. It uses the same
     * parameter pair as getVirtualPhoneNumber.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CollectManagement/shareStick")
    fun shareStick(
        @Query("contentId") contentId: Int,
        @Query("type") type: String
    ): Single<PMApiResponse<String>>

    /**
     * Pairs a bidding id with a supplier id in the query. Both are non-null Ints, so neither can
     * be left out of the request.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/BiddingManagement/sendTender")
    fun sendTender(
        @Query("biddingId") biddingId: Int,
        @Query("supplierId") supplierId: Int
    ): Single<PMApiResponse<String>>

    /**
     * Marks a resume relation as read by relationId. updateBidingReadState uses the same query key
     * on the bidding path, so pick the method by the module the relation belongs to.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ResumeManagement/updateReadState")
    fun updateReadState(
        @Query("relationId") relationId: Int
    ): Single<PMApiResponse<String>>

    /**
     * Bidding counterpart of updateReadState, with the same relationId query key and the same
     * String payload.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/BiddingManagement/updateReadState")
    fun updateBidingReadState(
        @Query("relationId") relationId: Int
    ): Single<PMApiResponse<String>>

    /**
     * No-argument GET of the caller's own resume as a single Resume. myPostResume returns a list
     * instead.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ResumeManagement/queryMyResume")
    fun queryMyResume(
    ): Single<PMApiResponse<Resume>>

    /**
     * Suspend GET with resumeId in the query. It returns a String payload and throws on transport
     * or HTTP failure, so callers wrap it in their own error handling.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ResumeManagement/exchangeContact")
    suspend fun exchangeContact(
        @Query("resumeId") resumeId: Int
    ): PMApiResponse<String>

    /**
     * No-argument suspend check that returns a Boolean payload inside PMApiResponse.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/RecruitManagement/isPublishedJzhRecruit")
    suspend fun isPublishedJzhRecruit(): PMApiResponse<Boolean>

    /**
     * Posts a String map body, which carries the paging keys, and returns a bare list of
     * RecruitBean.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/queryPushRewardRecruitList")
    suspend fun queryPushRewardRecruitList(
        @Body map: Map<String, String>
    ): PMApiResponse<List<RecruitBean>>

    /**
     * Same body and result types as queryPushRewardRecruitList, but a different path. The list has
     * no page wrapper, so an empty list is the only end signal.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/queryMyReceiveOrderList")
    suspend fun queryMyReceiveOrderList(
        @Body map: Map<String, String>
    ): PMApiResponse<List<RecruitBean>>

    /**
     * Third endpoint with the same map-in, RecruitBean-list-out shape. The three differ only in
     * path, so a wrong path still parses but shows the wrong records.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/queryMyRewardList")
    suspend fun queryMyRewardList(
        @Body map: Map<String, String>
    ): PMApiResponse<List<RecruitBean>>

    /**
     * Suspend twin of getReceiveResume below. Both post the same Map<String, Int> body to the same
     * path and return ResumeList.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/getReceiveResume")
    suspend fun getReceiveResume1(
        @Body body: Map<String, Int>
    ): PMApiResponse<ResumeList>

    /**
     * Rx form of the received-resume query. Nothing is sent until the Single is subscribed, and
     * each subscription sends a new request.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/getReceiveResume")
    fun getReceiveResume(
        @Body body: Map<String, Int>
    ): Single<PMApiResponse<ResumeList>>

    /**
     * Mirror of getReceiveResume on the resume side. It posts the same kind of integer map to
     * ResumeManagement and returns RecruitList.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/getReceiveRecruit")
    fun getReceiveRecruit(
        @Body body: Map<String, Int>
    ): Single<PMApiResponse<RecruitList>>

    /**
     * recruitId travels in the query string. The empty default body exists only so this POST
     * carries a body, which lets Kotlin callers write receiveOrder(id).
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/receiveOrder")
    suspend fun receiveOrder(
        @Query("recruitId") recruitId: Int,
        @Body body: String = ""
    ): PMApiResponse<String>

    /**
     * Same shape as receiveOrder: recruitId goes in the query and the body defaults to empty. The
     * server tells the two apart only by path.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/cancelReceiveOrder")
    suspend fun cancelReceiveOrder(
        @Query("recruitId") recruitId: Int,
        @Body body: String = ""
    ): PMApiResponse<String>

    /**
     * Same recruitId-in-query shape as the order calls above, on the reward-cancel path.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/cancelRewardByUserId")
    suspend fun cancelRewardByUserId(
        @Query("recruitId") recruitId: Int,
        @Body body: String = ""
    ): PMApiResponse<String>

    /**
     * The Kotlin parameter id is sent as recruitId, and code is also sent as a query parameter, so
     * both appear in the URL. The body defaults to empty.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/confirmReachStore")
    suspend fun confirmReachStore(
        @Query("recruitId") id: Int,
        @Query("code") code: String,
        @Body body: String = ""
    ): PMApiResponse<String>

    /**
     * Same pattern as recruitList: filters go in the query map, an empty default body satisfies
     * the POST, and the result is RecruitList.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/queryRecommendRecruit")
    fun queryRecommendRecruit(
        @QueryMap map: Map<String, String>, @Body body: String = ""
    ): Single<PMApiResponse<RecruitList>>

    /**
     * No-argument suspend GET returning the current user's payment records as a plain list.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ResumeManagement/payResumeRecordByUserId")
    suspend fun payResumeRecordByUserId(
    ): PMApiResponse<List<PaymentRecord>>

    /**
     * Posts a string map and returns Any. paySuccess posts the same body type to another path and
     * returns String, so callers of this one cannot read a typed payload.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/PayController/payResumeSuccess")
    suspend fun payResumeSuccess(
        @Body body: Map<String, String>
    ): PMApiResponse<Any>

    /**
     * Payment-success report that takes a string map body and returns a String payload.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/PayController/paySuccess")
    suspend fun paySuccess(
        @Body body: Map<String, String>
    ): PMApiResponse<String>

    /**
     * Suspend payment call for resumes. Unlike payWeiXin it posts a loose map rather than a
     * WeiXinPay object, and it expects WeiXinPayRsp.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/PayController/payResumeWithWeiXin")
    suspend fun payResumeWithWeiXin(
        @Body body: Map<String, String>
    ): PMApiResponse<WeiXinPayRsp>

    /**
     * Serializes a whole CommunityPub entity as the body and returns a String payload.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CommunityGroup/groupIssue")
    suspend fun groupIssue(
        @Body body: CommunityPub
    ): PMApiResponse<String>

    /**
     * No-argument suspend GET that returns a list of Project.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/AttestationController/queryProjectNameList")
    suspend fun queryProjectNameList(
    ): PMApiResponse<List<Project>>

    /**
     * Posts a string map of profile fields and returns a String payload. Only the keys present in
     * the map are sent.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/improveInformationByUser")
    suspend fun improveInformationByUser(
        @Body body: Map<String, String>
    ): PMApiResponse<String>

    /**
     * Rx form of the report save. resumeReport posts to the same ReportInfo/save path as a suspend
     * function, so a change to one path must be made in both.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ReportInfo/save")
    fun report(
        @Body body: Map<String, String>
    ): Single<PMApiResponse<String>>

    /**
     * Suspend GET of one report by id in the query string.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ReportInfo/queryReportCenterById")
    suspend fun queryReportCenterById(
        @Query("id") id: Int
    ): PMApiResponse<ReportBean>

    /**
     * Posts a string map, typically paging keys, and returns a bare list of ReportBean.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ReportInfo/queryReportCenterByUserId")
    suspend fun queryReportCenterByUserId(
        @Body map: Map<String, String>
    ): PMApiResponse<List<ReportBean>>

    /**
     * Uses the same name query key as queryCostSetByName, but returns a list of string maps
     * instead of a single map.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CostSet/queryStickSetByTypeName")
    suspend fun queryStickSetByTypeName(
        @Query("name") name: String
    ): PMApiResponse<List<Map<String, String>>>

    /**
     * Posts a string map and returns a String payload.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CollectManagement/stickRecruitById")
    suspend fun stickRecruitById(
        @Body body: Map<String, String>
    ): PMApiResponse<String>

    /**
     * resumeId goes in the query, and the String body has no default, so every caller must pass
     * one explicitly, unlike receiveOrder.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/checkWhetherToAllowDialing")
    fun checkWhetherToAllowDialing(
        @Query("resumeId") resumeId: Int,
        @Body body: String
    ): Single<PMApiResponse<String>>

    /**
     * Rx call that posts a string map and returns a String payload.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/insertCallResumeRecord")
    fun insertCallResumeRecord(
        @Body body: Map<String, String>
    ): Single<PMApiResponse<String>>

    /**
     * Returns BaseResponse rather than PMApiResponse, so the result must be unwrapped through that
     * type.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/AttestationController/updateAttestation")
    suspend fun updateAttestation(
        @Body body: Map<String, String>
    ): BaseResponse<String>

    /**
     * Serializes a QueryBody object whole as the request body and returns a list of
     * AttestationInfo wrapped in BaseResponse.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/AttestationController/queryResumeAttestation")
    suspend fun queryResumeAttestation(
        @Body body: QueryBody
    ): BaseResponse<List<AttestationInfo>>

    /**
     * Same map-in, BaseResponse<String>-out shape as updateAttestation, but on the save path.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/AttestationController/saveAttestation")
    suspend fun saveAttestation(
        @Body body: Map<String, String>
    ): BaseResponse<String>

    /**
     * Same controller as the attestation calls above, but wrapped in PMApiResponse rather than
     * BaseResponse. Callers must unwrap it differently.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/AttestationController/queryMyAttestationInfo")
    suspend fun queryMyAttestationInfo(
        @Query("type") type: String
    ): PMApiResponse<AttestationInfo>

    /**
     * Sends both page and scene as query strings and returns a String payload.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ContractSignController/getWxaCodeUnlimit")
    suspend fun getWxaCodeUnlimit(
        @Query("page") page: String,
        @Query("scene") scene: String
    ): PMApiResponse<String>

    /**
     * Same query-map-plus-empty-body pattern as the other paged POSTs. It returns ResumeList, the
     * same type as queryResumeManagementPage.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ResumeManagement/queryResumeByNotCurrentLocation")
    fun queryResumeByNotCurrentLocation(
        @QueryMap map: Map<String, String>, @Body body: String = ""
    ): Single<PMApiResponse<ResumeList>>

    /**
     * The Kotlin parameter contentId is sent as contractId. Only the annotation string decides the
     * wire name.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ContractSignController/queryContractInitiatorById")
    suspend fun queryContractInitiatorById(
        @Query("contractId") contentId: Int
    ): PMApiResponse<ContractEntity>

    /**
     * Posts a string map and returns a list of ContractEntity inside BaseResponse.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ContractSignController/queryContractInitiator")
    suspend fun queryContractInitiator(
        @Body body: Map<String, String>
    ): BaseResponse<List<ContractEntity>>

    /**
     * Serializes a ContractEntity as the body, the same type that queryContractInitiatorById
     * returns, and replies with BaseResponse<String>.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ContractSignController/saveContractInitiator")
    suspend fun saveContractInitiator(
        @Body body: ContractEntity
    ): BaseResponse<String>

    /**
     * Posts a string map and returns BaseResponse<String>, so the result is read through the
     * BaseResponse type.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ContractSignController/checkNameAndIDCard")
    suspend fun checkNameAndIDCard(
        @Body body: Map<String, String>
    ): BaseResponse<String>

    /**
     * Suspend twin of report on the same ReportInfo/save path. It throws on failure rather than
     * emitting a Single error.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/ReportInfo/save")
    suspend fun resumeReport(
        @Body body: Map<String, String>
    ): PMApiResponse<String>

    /**
     * Suspend GET of one attestation by id, wrapped in PMApiResponse.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/AttestationController/queryResumeAttestationDetailById")
    suspend fun queryResumeAttestationDetailById(
        @Query("id") id: Int
    ): PMApiResponse<AttestationInfo>

    /**
     * Looks up by a single outTradeNo string, yet the payload is typed as a list of Resume, so
     * callers must handle zero or several entries.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/ResumeManagement/queryResumeIdByOutTrade")
    suspend fun queryResumeIdByOutTrade(
        @Query("outTradeNo") outTradeNo: String
    ): PMApiResponse<List<Resume>>

    /**
     * Posts a string map and returns a bare list of Row, the same row type that myPostRecruit
     * yields.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/RecruitManagement/queryRewardRecruitList")
    fun rewardRecruitList(
        @Body body: Map<String, String>
    ): Single<PMApiResponse<List<Row>>>

    //常识公园相关

    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/articleKeepNum")
    suspend fun articleKeepNum(
        @Body body: Map<String, String>
    ): PMApiResponse<String>

    /**
     * Sends articleId and type as query parameters. The body defaults to empty so callers can
     * leave it out.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/removeArticleVideoOnMyself")
    suspend fun removeArticleVideoOnMyself(
        @Query("articleId") articleId: Int,
        @Query("type") type: Int,
        @Body body: String = ""
    ): PMApiResponse<String>

    /**
     * Posts a string map, usually paging keys, and returns a bare list of ArticleVideo.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/queryMyselfBrowse")
    suspend fun queryMyselfBrowse(
        @Body body: Map<String, String>
    ): PMApiResponse<List<ArticleVideo>>

    /**
     * Same map-in, ArticleVideo-list-out shape as queryMyselfBrowse, on the praise path.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/queryMyselfPraise")
    suspend fun queryMyselfPraise(
        @Body body: Map<String, String>
    ): PMApiResponse<List<ArticleVideo>>

    /**
     * Third endpoint with that shape, on the share path. The three differ only by path, so a wrong
     * path still parses.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/queryMyselfShare")
    suspend fun queryMyselfShare(
        @Body body: Map<String, String>
    ): PMApiResponse<List<ArticleVideo>>

    /**
     * Posts a string map and returns a list of UserPerfectCard.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/queryViewUserInfoList")
    suspend fun queryViewUserInfoList(
        @Body body: Map<String, String>
    ): PMApiResponse<List<UserPerfectCard>>

    /**
     * Same kind of map body as queryViewUserInfoList, but the payload is a UserPerfectCardVo
     * wrapper rather than a bare list.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/UserPerfectCard/queryUserPerfectCardList")
    suspend fun queryUserPerfectCardList(
        @Body pageParams: Map<String, String>
    ): PMApiResponse<UserPerfectCardVo>

    /**
     * Posts a string map and parses the payload as MessageVoData.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CommunityGroup/queryCommunityGroupMessage")
    suspend fun queryCommunityGroupMessage(
        @Body pageParams: Map<String, String>
    ): PMApiResponse<MessageVoData>

    /**
     * Posts a string map and returns a String payload.
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.app.example:8091/CommunityGroup/insertUserJoinCommunity")
    suspend fun insertUserJoinCommunity(
        @Body body: Map<String, String>
    ): PMApiResponse<String>

    /**
     * No-argument suspend GET returning a list of ArticleBanner.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/UserPerfectCard/queryArticleBannerList")
    suspend fun queryArticleBannerList(): PMApiResponse<List<ArticleBanner>>

    /**
     * No-argument suspend GET returning a list of ArticleClassify.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/UserPerfectCard/queryArticleClassifyList")
    suspend fun queryArticleClassifyList(): PMApiResponse<List<ArticleClassify>>

    /**
     * No-argument suspend GET returning a list of CommunityGroupByType.
     */
    @HTTP(method = "GET", path = "https://api.app.example:8091/CommunityGroup/queryCommunityGroupByType")
    suspend fun queryCommunityGroupByType(): PMApiResponse<List<CommunityGroupByType>>

}
