/*
 * Declares the app's HTTP calls, as a Retrofit interface, for company registration, published
 * services, job posts, resumes, shop transfers, favourites, messages, reports and red packets.
 * Each method's @HTTP path is a full URL, so the Retrofit base URL does not decide the host.
 * Nearly all callers pass their query parameters, usually signed, as one map, and some POST calls
 * add a JSON-style body. Most calls return an RxJava Observable, and getCallNum returns a Single,
 * so the Retrofit instance needs an RxJava call adapter, and no request is sent until the result
 * is subscribed.
 */
package com.pellelin.xianmai.network.newApi

import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.JobCategory
import com.pellelin.xianmai.entity.JobDetail
import com.pellelin.xianmai.entity.JobEmployment
import com.pellelin.xianmai.entity.JobList
import com.pellelin.xianmai.entity.NewTopCollect
import com.pellelin.xianmai.entity.PubStatus
import com.pellelin.xianmai.entity.RedPacket
import com.pellelin.xianmai.entity.RedPacketDetail
import com.pellelin.xianmai.entity.RedPacketList
import com.pellelin.xianmai.entity.ReportReason
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.Resume
import com.pellelin.xianmai.entity.ShopTransfer
import com.pellelin.xianmai.entity.ShopTransferDetail
import com.pellelin.xianmai.entity.ShopTransferList
import com.pellelin.xianmai.entity.TopNewsMessage
import com.pellelin.xianmai.entity.company.Category
import com.pellelin.xianmai.entity.company.CompanyInfo
import com.pellelin.xianmai.entity.company.ServiceDetail
import com.pellelin.xianmai.entity.company.ServiceInfo
import com.pellelin.xianmai.entity.company.ServiceList

import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CompanyService {
    //公司服务相关
    /**
     * 获取公司状态
     */
    @HTTP(method = "GET", path = "https://api.example/api/company/info")
    fun getCompanyInfo(@QueryMap map: Map<String, String>): Observable<ResponseEntity<CompanyInfo>>

    /**
     * 根据条件获取公司类别列表
     */
    @HTTP(method = "GET", path = "https://api.example/api/service/category")
    fun getCompanyCategory(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<Category>>>

    /**
     * POST 注册公司
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/company/register")
    fun registeCompany(@QueryMap map: Map<String, String>, @Body body: @JvmSuppressWildcards Map<String, Any>):
            Observable<ResponseEntity<Any>>

    /**
     * 再次注册公司
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/company/again/register")
    fun registCompanyAgain(@QueryMap map: Map<String, String>, @Body body: @JvmSuppressWildcards Map<String, Any>): Observable<ResponseEntity<Any>>

    /**
     * 公司补充详情
     */
    @HTTP(method = "GET", path = "https://api.example/api/company/info/descAndPic")
    fun getCompanyDesc(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Map<String, Any>>>

    /**
     * POST 发布服务
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/service/publish")
    fun releaseService(@QueryMap map: Map<String, String>, @Body serviceInfo: ServiceInfo): Observable<ResponseEntity<Any>>

    /**
     * 首页获取信息列表
     */
    @HTTP(method = "GET", path = "https://api.example/api/topNews/message")
    fun getTopNewsMessage(@QueryMap map: Map<String, String>):Observable<ResponseEntity<List<TopNewsMessage>>>

    /**
     * 获取招聘供职列表
     */
    @HTTP(method = "GET", path = "https://api.example/api/job/publish")
    fun getJobList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<JobList>>>

    /**
     * 获取服务列表
     */
    @HTTP(method = "GET", path = "https://api.example/api/service/publish")
    fun getServiceList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<ServiceList>>>

    /**
     * GET 获取发布状态列表
     */
    @HTTP(method = "GET", path = "https://api.example/api/publish/status")
    fun getPubStatusList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<PubStatus>>>

    /**
     * POST 上传文件
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/image/upload")
    fun uploadFile1(@QueryMap map: Map<String, String>, @Body files: MultipartBody):
            Observable<ResponseEntity<String>>

    /**
     * POST 上传多个文件
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/image/uploads")
    fun uploadFiles(@QueryMap map: Map<String, String>, @Body files: MultipartBody):
            Observable<ResponseEntity<List<String>>>

    /**
     * 获取简历详情
     */
    @HTTP(method = "GET", path = "https://api.example/api/resume/detail")
    fun getResumeDetail(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Resume>>

    /**
     * 根据id获取简历详情
     */
    @HTTP(method = "GET", path = "https://api.example/api/resume/detailById")
    fun getResumeDetailById(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Resume>>

    /**
     * GET 投递简历
     */
    @HTTP(method = "GET", path = "https://api.example/api/resume/delivery")
    fun postResume(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 更新简历
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/resume/update")
    fun updateResume(@QueryMap map: Map<String, String>, @Body resume: Resume): Observable<ResponseEntity<Any>>

    /**
     * 发布简历
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/resume")
    fun saveResume(@QueryMap map: Map<String, String>, @Body resume: Resume): Observable<ResponseEntity<Any>>

    /**
     * 首页获取招聘类别
     */
    @HTTP(method = "GET", path = "https://api.example/api/v2/job/category")
    fun zhaoPinCategory(@Query("rnd") rnd: Int = 111, @Query("sign") sign: String = GetSign.getSign(mapOf("rnd" to rnd.toString()))): Observable<ResponseEntity<List<JobCategory>>>

    /**
     * 获取转让列表
     */
    @HTTP(method = "GET", path = "https://api.example/api/shop/shopTransfer")
    fun getShopTransferList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<ShopTransferList>>>

    /**
     * 获取转让类别
     */
    @HTTP(method = "GET", path = "https://api.example/api/shop/shopTransfer/category")
    fun getTransferCategory(@Query("rnd") rnd: Int = 111, @Query("sign") sign: String = GetSign.getSign(mapOf("rnd" to rnd.toString()))): Observable<ResponseEntity<List<JobCategory>>>

    /**
     * POST 发布招聘
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/job/employment")
    fun pubZhaoPin(@QueryMap map: Map<String, String>, @Body jobEmployment: JobEmployment): Observable<ResponseEntity<Any>>

    /**
     * POST 发布转让
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/shop/shopTransfer")
    fun pubShopTransfer(@QueryMap map: Map<String, String>, @Body shopTransfer: ShopTransfer): Observable<ResponseEntity<Any>>


    /**
     * 获取招聘详情
     */
    @HTTP(method = "GET", path = "https://api.example/api/job/detail")
    fun getJobDetail(@QueryMap map: Map<String, String>): Observable<ResponseEntity<JobDetail>>

    /**
     * 获取服务详情
     */
    @HTTP(method = "GET", path = "https://api.example/api/service/detail")
    fun getServiceDetail(@QueryMap map: Map<String, String>): Observable<ResponseEntity<ServiceDetail>>

    /**
     * 获取转让详情
     */
    @HTTP(method = "GET", path = "https://api.example/api/shop/detail")
    fun getShopTransferDetail(@QueryMap map: Map<String, String>): Observable<ResponseEntity<ShopTransferDetail>>

    /**
     * collect/status 是否收藏
     */
    @HTTP(method = "GET", path = "https://api.example/api/collect/status")
    fun isCollect(@Query("userId") userId: Int = 0,
                  @Query("relationId") relationId: String,
                  @Query("sign") sign: String)
            : Observable<ResponseEntity<Map<String, Int>>>

    /**
     * GET 收藏
     */
    @HTTP(method = "GET", path = "https://api.example/api/collect/add")
    fun collecttopAndPub(@Query("userId") userId: Int = 0,
                         @Query("relationId") relationId: String,
                         @Query("type") type: Int,
                         @Query("sign") sign: String)
            : Observable<ResponseEntity<Any>>

    /**
     * 取消收藏
     */
    @HTTP(method = "GET", path = "https://api.example/api/collect/cancel")
    fun cancelCollect(@Query("userId") userId: Int = 0,
                      @Query("relationId") relationId: String,
                      @Query("sign") sign: String)
            : Observable<ResponseEntity<Any>>

    /*
     ** GET 置顶或者分享
     */
    @HTTP(method = "GET", path = "https://api.example/api/publish/share")
    fun topShare(@QueryMap map: Map<String, String>): Observable<ResponseEntity<String>>

    /**
     * 获取收藏列表
     */
    @HTTP(method = "GET", path = "https://api.example/api/collect/topAndPub")
    fun getPubCollectList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<NewTopCollect>>>

    /**
     * GET 删除发布
     */
    @HTTP(method = "GET", path = "https://api.example/api/publish/delete")
    fun deleteMyPub(@QueryMap map: Map<String, String>): Observable<ResponseEntity<String>>

    /**
     * GET 删除服务
     */
    @HTTP(method = "GET", path = "https://api.example/api/service/publish/delete")
    fun deleteService(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * GET 获取举报原因
     */
    @HTTP(method = "GET", path = "https://api.example/api/reportReason")
    fun getReportReasons(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<ReportReason>>>

    /**
     * GET 获取未读消息
     */
    @HTTP(method = "GET", path = "https://api.example/api/message/status")
    fun getMessageStatus(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Map<String, Int>>>

    /*
     ** 阅读消息
     */
    @HTTP(method = "GET", path = "https://api.example/api/message/read")
    fun readMessage(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 获取拨打次数
     */
    @HTTP(method = "GET", path = "https://api.example/api/common/callTimes")
    fun getCallNum(@QueryMap map: Map<String, String>): Single<ResponseEntity<String>>

    /**
     * GET 举报
     */
    @HTTP(method = "GET", path = "https://api.example/api/pub/report")
    fun report(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * POST 发送红包
     */
    @HTTP(hasBody = true, method = "POST", path = "https://api.example/api/redPacket/send")
    fun sendRedPacket(@QueryMap map: Map<String, String>, @Body redpacket: RedPacket): Observable<ResponseEntity<Map<String, String>>>

    /**
     * GET 获取红包列表
     */
    @HTTP(method = "GET", path = "https://api.example/api/redPacket")
    fun redPacketList(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<RedPacketList>>>

    /**
     * GET 获取红包详情
     */
    @HTTP(method = "GET", path = "https://api.example/api/redPacket/detail")
    fun redPacketDetail(@QueryMap map: Map<String, String>): Observable<ResponseEntity<RedPacketDetail>>

    /**
     * GET 领取红包
     */
    @HTTP(method = "GET", path = "https://api.example/api/redPacket/receive")
    fun redPacketReceive(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Map<String, String>>>
}
