/*
 * Runs a product detail screen: it reads the product id and mode flags from the launching intent,
 * loads the product, the cart count and a list of recent buyers, and binds them into one scrolling
 * page. Scrolling fades in the title bar and picks the section tab, and tapping a tab scrolls back
 * to that section. The add-to-cart, buy, spec and free buttons set selectType and showGuiGeType
 * first and then call getDetailGuiGeDate, whose response opens the spec dialog built by
 * showGoodsDetailGuiGe and addGuiGeView. The confirm button in that dialog collects SureGoods
 * entries and either calls addShoppingCart or opens SureGoodsActivity. The dialog builders and
 * their listeners share shareDialog, goodsList, selectGuiGeView, selectGuiGe2View and the stored
 * min and max prices.
 */
package com.pellelin.xianmai.view.goods

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.getCollect
import com.pellelin.xianmai.common.getCompactColor
import com.pellelin.xianmai.common.getGoodsSpecification
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.keJian
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.ActivityGoodsDetailBinding
import com.pellelin.xianmai.databinding.ItemGuigeBinding
import com.pellelin.xianmai.databinding.PopuGoodsGuigeSelectBinding
import com.pellelin.xianmai.databinding.PopuGoodsParamsBinding
import com.pellelin.xianmai.databinding.PopuGoodsServerBinding
import com.pellelin.xianmai.entity.GoodsDetail
import com.pellelin.xianmai.entity.GoodsPinJia
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.common.TextTabEntity
import com.pellelin.xianmai.entity.goods.GoodsParams
import com.pellelin.xianmai.entity.goods.GuiGe
import com.pellelin.xianmai.entity.goods.GuiGeBody
import com.pellelin.xianmai.entity.goods.GuiGeCategory
import com.pellelin.xianmai.entity.goods.GuiGeDate
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.network.api.UserApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.cart.CartActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.widget.DividerGridItemDecoration
import com.bumptech.glide.Glide
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.androidtools.SPUtils
import com.github.androidtools.StatusBarUtils
import com.github.customview.FlowLayout
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.m7.imkfsdk.KfStartHelper
import com.m7.imkfsdk.utils.PermissionUtils
import com.moor.imkf.model.entity.CardInfo
import com.vmadalin.easypermissions.EasyPermissions
import com.youth.banner.adapter.BannerAdapter

import java.math.BigDecimal

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class GoodsDetailActivity : BaseActivity() {
    /**
     * Binds to the first child of the window's content frame instead of inflating a new layout.
     * The first access must therefore come after the content view is in place, because
     * getChildAt(0) has nothing to return before then.
     */
    val binding by lazy {
        ActivityGoodsDetailBinding.bind(this.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    //跳转类型
    var type = 0
    /**
     * Read from the "vipFreeGoods" extra. When it is 1, initView hides the collect, buy and spec
     * rows, the spec dialog locks every quantity at 1, and addShoppingCart sends the request
     * through getShoppingData.
     */
    private var vipFreeGoods = 0
    /**
     * Read from the "isAijiuGoods" extra. When it is 1, bindData hides the collect button, the
     * cart entry and the add-to-cart button.
     */
    var isAijiuGoods = 0
    /**
     * Read from the "goodsId" extra, or 0 when the extra is missing. Every request on this screen
     * sends it, and each SureGoods entry built in the spec dialog carries it.
     */
    var goods_id = 0
    /**
     * Read from the "isFactoryGoods" extra. When it is non-zero and the dialog was opened from the
     * spec row, the dialog hides its cart button. The value is always passed on to
     * SureGoodsActivity.
     */
    var isFactoryGoods = 0
    /**
     * Decides what the dialog's confirm button does: 0 adds the selection to the cart, and any
     * other value opens SureGoodsActivity. The bottom bar buttons and the dialog's own cart and
     * buy buttons set it just before they act.
     */
    private var selectType = 0
    /**
     * Set to 1 only by the spec row. The dialog then shows separate cart and buy buttons. With 0
     * it shows the single confirm button, which acts according to selectType.
     */
    private var showGuiGeType = 0
    //商品起送站id
    var goosStationId = 0

    /**
     * Assigned only when the detail request succeeds with errCode 0, so reading it before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var goods_name: String

    /**
     * Price text passed in by the launcher. When type is 4 it replaces the server price range both
     * on the page and in the spec dialog, and it is shown exactly as received.
     */
    private var price = ""
    /**
     * Set to the first banner image URL when the detail request succeeds.
     */
    private var mImageUrl = ""
    /**
     * Set to goods_image in bindData.
     */
    private var imageUrl = ""

    /**
     * Recommended products. getGoodsDetail refills this list before bindData attaches
     * mTuiJianAdapter, which is built over this same list instance.
     */
    val mTuijianList = arrayListOf<ActiveGoods>()
    /**
     * Review entries shown in the horizontal list. bindData clears and refills it before attaching
     * mPinJiaAdapter.
     */
    val mPinJiaList = arrayListOf<GoodsPinJia>()

    /**
     * Built on first access, which happens when bindData sets it as the rvTuijian adapter. By then
     * mTuijianList already holds the response items.
     */
    private val mTuiJianAdapter: BaseAdapter<ActiveGoods> by lazy {
        GoodsDetailActivityTuiJianAdapter(this, mContext, mTuijianList)
    }

    /**
     * Built on first access in bindData, after mPinJiaList has been refilled.
     */
    private val mPinJiaAdapter: BaseAdapter<GoodsPinJia> by lazy {
        GoodsDetailActivityPinJiaAdapter(this, mContext, mPinJiaList)
    }

    /**
     * Only delegates to the base class. The screen is set up in initView and loadData.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_goods_detail
    }

    /**
     * Starts three independent loads: product detail, cart badge and the danmaku feed. The RxBus
     * subscription is bound to the lifecycle, so it stops receiving events once the screen is
     * finished.
     */
    override fun loadData() {
        getGoodsDetail()
        getShoppingCartNum()
        // 初始化弹幕
        initDanmaku()
        RxBus.getInstance().toObservable(String::class.java)
            .compose(bindToLifecycle())
            .subscribe {
                // addShoppingCart posts "ShoppingCartNum" after a successful add. Reloading here
                // keeps the badge in step without waiting for another screen.
                if (it == "ShoppingCartNum") {
                    getShoppingCartNum()
                }
                // After logout the count request would return early with no user id, so the badge
                // is hidden directly.
                if (it == "LoginOut") {
                    binding.tvGoodsDetailCartNum.visibility = View.GONE
                }
            }
    }

    /**
     * Reads the intent extras before anything else, because the visibility rules below depend on
     * type and vipFreeGoods.
     */
    override fun initView() {

        this.intent.apply {
            goods_id = getIntExtra("goodsId", 0)
            this@GoodsDetailActivity.type = getIntExtra("type", 0)
            vipFreeGoods = getIntExtra("vipFreeGoods", 0)
            price = getStringExtra("price") ?: ""
            isFactoryGoods = getIntExtra("isFactoryGoods", 0)
            isAijiuGoods = getIntExtra("isAijiuGoods", 0)
        }

        binding.ivGoodsDetailBack.setOnClickListener {
            finish()
        }

        // When type is 7 or 9, the coupon, 24-hour and cart rows give way to the single tvFree
        // button. Only type 9 replaces that button's label; type 7 keeps the label from the
        // layout.
        if (type == 7 || type == 9) {
            binding.llYouhui.visibility = View.GONE
            binding.ll24hours.visibility = View.GONE
            binding.llGoodsDetailShoppingCart.visibility = View.GONE
            binding.tvFree.visibility = View.VISIBLE
            if (type == 9) {
                binding.tvFree.text = "免费领取"
            }

        } else {
            binding.llYouhui.visibility = View.VISIBLE
            binding.ll24hours.visibility = View.VISIBLE
            // When type is 8, the spec row, the collect button, the add-to-cart button and the
            // cart entry are hidden, while the coupon and 24-hour rows stay visible.
            if (type == 8) {
                binding.llGuge.visibility = View.GONE
                binding.llGoodsDetailCollect.visibility = View.GONE
                binding.tvGoodsDetailAddCart.visibility = View.GONE
                binding.llGoodsDetailShoppingCart.visibility = View.GONE
            }
            binding.tvFree.visibility = View.GONE
        }
        setTabTitle()
        // setImageBanner makes the banner a square of this width, so the fade below completes as
        // the banner scrolls out of view.
        val screenWidth = PhoneUtils.getScreenWidth(mContext)

        // mutate() gives this view its own copy of the background drawable, so changing its alpha
        // cannot affect other views that share the same resource. The bar starts fully transparent
        // over the banner.
        binding.llOrderDetailTop.background.mutate().alpha = 0
        // Top padding equal to the status bar height keeps the bar's content below the status bar.
        binding.llOrderDetailTop.setPadding(0, StatusBarUtils.getStatusBarHeight(mContext), 0, 0)
        //添加nsv的滑动监听
        binding.nsvGoodsDetail.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {

            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The alpha grows in proportion to scroll position. For example, with screenWidth
                // 1080 and scrollY 540, the alpha is 540 / 1080 × 255 = 127.5, truncated to 127.
                // Past one screen width it stays at 255.
                if (scrollY in 0..screenWidth) {
                    binding.llOrderDetailTop.background.mutate().alpha =
                        (scrollY / screenWidth.toDouble() * 255).toInt()
                } else {
                    binding.llOrderDetailTop.background.mutate().alpha = 255

                }
                // The tab strip stays hidden for the first half screen width of scrolling. After
                // that the first matching case wins: the review block comes first, then the image
                // detail block (only while the recommendation header is not shown), then the
                // recommendations. If none matches, the tab is left unchanged.
                if(scrollY in 0..screenWidth / 2){
                    binding.ctlGoodsDetail.visibility = View.INVISIBLE
                }else{
                    binding.ctlGoodsDetail.visibility = View.VISIBLE
                    with(this@GoodsDetailActivity) {
                        when {
                            keJian(binding.llGoodsDetailPj) -> binding.ctlGoodsDetail.currentTab =  1
                            keJian(binding.llImgDetail) && !keJian(binding.llGoodsDetailTuijian) -> binding.ctlGoodsDetail.currentTab = 2
                            keJian(binding.rvTuijian) || keJian(binding.llGoodsDetailTuijian) -> binding.ctlGoodsDetail.currentTab =  3
                        }
                    }
                }
            }
        })

        //添加购物车
        binding.tvGoodsDetailAddCart.setOnClickListener {
            // Fetches the specs fresh each time; the dialog is built only when that response
            // arrives. Both flags are set first because the dialog reads them while it is being
            // built.
            selectType = 0
            showGuiGeType = 0
            getDetailGuiGeDate()
        }

        //立即购买
        binding.tvGoodsDetailBuy.setOnClickListener {
            // Same path as add-to-cart, but selectType 1 makes the dialog's confirm open
            // SureGoodsActivity.
            showGuiGeType = 0
            selectType = 1
            getDetailGuiGeDate()
        }

        //跳转分销站
        binding.ivDistEntrance.setOnClickListener {
            // Runs GoodsDetailActivityDistAction only through checkLogin.
            checkLogin {
                GoodsDetailActivityDistAction(this@GoodsDetailActivity)()
            }
        }

        // Runs after the type block, so its hiding adds to whatever that block already decided.
        if (vipFreeGoods == 1) {
            binding.llGoodsDetailCollect.visibility = View.GONE
            binding.tvGoodsDetailBuy.visibility = View.GONE
            binding.llGuge.visibility = View.GONE
        }
        // Repeats the hiding of the collect and spec rows when type is 7 or 9, on top of the rows
        // the earlier type check already hid.
        if (type == 7 || type == 9) {
            binding.llGoodsDetailCollect.visibility = View.GONE
            binding.llGuge.visibility = View.GONE
        }
    }

    /**
     * The four tabs are at positions 0 to 3. Those indices must stay aligned with the currentTab
     * values set by the scroll listener and with the cases of the select listener below.
     */
    private fun setTabTitle() {
        val mTabEntities = arrayListOf<CustomTabEntity>(
            TextTabEntity("商品"),
            TextTabEntity("评价"),
            TextTabEntity("详情"),
            TextTabEntity("推荐")
        )

        // Both the indicator and the selected text use the ff3 colour.
        binding.ctlGoodsDetail.setTabData(mTabEntities)
        binding.ctlGoodsDetail.setIndicatorColor(getCompactColor(R.color.ff3))
        binding.ctlGoodsDetail.setTextSelectColor(getCompactColor(R.color.ff3))
        binding.ctlGoodsDetail.setTextsize(15f)
        binding.ctlGoodsDetail.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                when (position) {
                    0 -> {
                        // NestedScrollView.scrollTo calls the scroll listener synchronously, and
                        // that listener may choose another tab. Setting currentTab after scrolling
                        // makes the tapped tab win.
                        binding.nsvGoodsDetail.scrollTo(0, 0)
                        binding.ctlGoodsDetail.currentTab = 0
                    }

                    1 -> {
                        // Subtracting the title height stops the section just below the bar that
                        // overlays the page. For example, with a section top of 2000 px and a
                        // title height of 150 px, the page scrolls to 1850.
                        binding.nsvGoodsDetail.scrollTo(
                            0,
                            binding.llGoodsDetailPj.top - resources.getDimensionPixelSize(R.dimen.app_title_height)
                        )
                        binding.ctlGoodsDetail.currentTab = 1
                    }

                    2 ->{
                        // This jumps to flGoodsDetail, while the scroll listener decides tab 2
                        // from llImgDetail. The two views must sit close together, or the tab will
                        // change on the next scroll.
                        binding.nsvGoodsDetail.scrollTo(
                            0,
                            binding.flGoodsDetail.top - resources.getDimensionPixelSize(R.dimen.app_title_height)
                        )
                        binding.ctlGoodsDetail.currentTab = 2
                    }

                    3 -> {
                        // Jumps to the recommendation header, the same view the scroll listener
                        // checks for tab 3.
                        binding.nsvGoodsDetail.scrollTo(
                            0,
                            binding.llGoodsDetailTuijian.top - resources.getDimensionPixelSize(R.dimen.app_title_height)
                        )
                        binding.ctlGoodsDetail.currentTab = 3
                    }
                }
            }

            // Tapping the tab that is already selected does nothing.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    //添加到购物车
    private fun addShoppingCart(goodsList: MutableList<SureGoods>) {
        // With vipFreeGoods set to 1, the request first goes to getShoppingData, which inspects
        // the current cart contents.
        if (vipFreeGoods == 1) {
            //判断购物车是否有不同类型的商品
            getShoppingData(goodsList)
        } else {
            // All entries come from one spec dialog, so the goods id of the first entry stands for
            // the whole request. Each entry becomes a pair of spec id and quantity; for example,
            // entries (spec 11, 2) and (spec 12, 1) become [GuiGeBody(11, 2), GuiGeBody(12, 1)].
            // An empty list sends an empty goods id and no pairs.
            var goodsId = ""
            var groupList: List<GuiGeBody> = arrayListOf()
            if (goodsList.isNotEmpty()) {
                goodsId = goodsList.first().goods_id.toString()
                val list = arrayListOf<GuiGeBody>()
                goodsList.forEach {
                    list.add(GuiGeBody(it.specification_id, it.number))
                }
                groupList = list
            }

            // Without a stored user id, the login screen opens and nothing is sent.
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
                return
            }
            val userId = getUserId(this).toInt()
            val map = mapOf(
                "user_id" to userId.toString(),
                "goods_id" to goodsId
            )
            // The signature covers only user_id and goods_id. The spec pairs travel in the request
            // body and are not part of the signed map.
            val sign = GetSign.getSign(map)
            val body = GuiGeDate(groupList)
            RetrofitHelper.getService(ShoppingCartServer::class.java)
                .addShoppingCart(
                    userId,
                    goodsId,
                    sign,
                    body
                )
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // The server message is shown whatever the result. Only errCode 0 clears the
                    // selection, closes the spec dialog and triggers the badge refresh through
                    // RxBus. Errors from the request itself are ignored.
                    Toast.makeText(this@GoodsDetailActivity, it.errMsg, Toast.LENGTH_SHORT).show()
                    if (it.errCode == 0) {
                        goodsList.clear()
                        shareDialog.dismiss()
                        RxBus.getInstance().post("ShoppingCartNum")
                    }
                }, {

                })
        }
    }

    /**
     * Asks for the whole cart at Constants.ADDRESS. If any cart entry has type 1, the add is
     * refused with a toast; otherwise the list goes back to addShoppingCart. A user id that is not
     * numeric makes toInt throw.
     */
    fun getShoppingData(goodsList: MutableList<SureGoods>) {
        val user_id: Int = getUserId(this).toInt()
        val address: String = Constants.ADDRESS
        val map = mapOf(
            "user_id" to user_id.toString(),
            "address" to address
        )
        val sign = GetSign.getSign(map)
        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .getShoppingCartData(
                user_id,
                address,
                sign
            )
            .async().subscribe({
                // The inner it refers to a cart entry and shadows the response it. Only the cart
                // entry types are checked here.
                if (it.response.shopping_cart.any { it.type == 1 }) {
                    Toast.makeText(this, "购物车只能加入一件样品", Toast.LENGTH_SHORT).show()
                } else {
                    addShoppingCart(goodsList)
                }
            }, {

            })
    }

    /**
     * The result callback runs only on success; request errors are swallowed, so the caller's
     * dialog simply stays empty. The signature is computed over goods_id alone and then added to
     * the same map that is sent.
     */
    private fun getGoodsParams(result: (list: List<GoodsParams>) -> Unit) {
        val map = mutableMapOf<String, String>(
            "goods_id" to goods_id.toString()
        )

        val sign = GetSign.getSign(map)
        map["sign"] = sign

        RetrofitHelper.getService(GoodsServer::class.java).getProductParameter(map)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                result(it.response)
            }, {

            })
    }

    //获取商品详情
    private fun getGoodsDetail() {
        // Signed over goods_id, address and user_id, where user_id is "0" for visitors who are not
        // logged in. The sign entry is added after signing, so it is not part of its own input.
        val map = mutableMapOf(
            "goods_id" to goods_id.toString(),
            "address" to Constants.ADDRESS
        )
        if (getUserId(this).isEmpty()) {
            map["user_id"] = "0"
        } else {
            map["user_id"] = getUserId(this)
        }
        val sign = GetSign.getSign(map)
        map["sign"] = sign

        RetrofitHelper.getService(GoodsServer::class.java).getGoodsDetail(map)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                // A non-zero errCode leaves the page unbound. img_list must have at least one
                // entry, because list[0] throws on an empty list.
                if (it.errCode == 0) {
                    goods_name = it.response.goods_name
                    val list = it.response.img_list.map {
                        it.goods_image
                    }
                    mImageUrl = list[0]
                    setImageBanner(list)
                    // The recommendation list is refilled before bindData attaches
                    // mTuiJianAdapter, so the adapter has data the first time it is drawn.
                    mTuijianList.clear()
                    mTuijianList.addAll(it.response.tuijian_list)
                    bindData(it.response)
                }
            }, {

            })
    }

    //获取商品规格信息
    private fun getDetailGuiGeDate() {
        // Signed with the key "goodsId", while the id is sent as a separate argument. Every
        // successful response builds a new spec dialog, passing spList as the spec rows and data
        // as the categories.
        val sign = GetSign.getSign(
            mapOf(
                "goodsId" to goods_id.toString()
            )
        )
        RetrofitHelper.getService(GoodsServer::class.java)
            .getGuiGe(
                goods_id,
                sign
            )
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                showGoodsDetailGuiGe(it.response.spList, it.response.data)
            }, {

            })
    }

    /**
     * The banner is resized to a square of screen width by screen width.
     * addBannerLifecycleObserver ties its auto-play to this activity's lifecycle.
     */
    private fun setImageBanner(images: List<String>) {
        val screenWidth = PhoneUtils.getScreenWidth(mContext)
        val params =
            RelativeLayout.LayoutParams(screenWidth, screenWidth)
        binding.banner.layoutParams = params
        binding.banner
            .addBannerLifecycleObserver(this)
            .setAdapter(object : BannerAdapter<String, RecyclerView.ViewHolder>(images) {
                // Each page is a plain ImageView that fills the page and is centre-cropped. The
                // holder is an anonymous ViewHolder that carries nothing but the view.
                override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    val imageView = ImageView(parent.context)
                    imageView.layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    return object : RecyclerView.ViewHolder(imageView) {}
                }

                override fun onBindView(holder: RecyclerView.ViewHolder, data: String, position: Int, size: Int) {
                    Glide.with(this@GoodsDetailActivity)
                        .load(data)
                        .into(holder.itemView as ImageView)
                }
            })
    }

    private fun bindData(goodsDetail: GoodsDetail) {
        // Stored so it can be passed to SureGoodsActivity as "goodsStationId".
        goosStationId = goodsDetail.deliveryStationId

        //显示会员价
        if (goodsDetail.vipPrice != null) {
            binding.tvOldPrice.visibility = View.GONE
            binding.llVipPrice.visibility = View.VISIBLE
            binding.tvVipPrice.text = "¥" + goodsDetail.vipPrice
        }

        imageUrl = goodsDetail.goods_image
        //显示精选评价
        if (goodsDetail.pingjia_list.isEmpty()) {
            binding.rvOrderGoodsPinjia.visibility = View.GONE
        } else {
            binding.rvOrderGoodsPinjia.visibility = View.VISIBLE
        }

        binding.ivGoodsDetailShare.setOnClickListener{
            // Shares using the first image of img_list, which must not be empty, because first()
            // throws on an empty list.
            showShareDialog(
                goodsId = goodsDetail.goods_id.toString(), 
                title = goodsDetail.goods_name, 
                imgUrl = goodsDetail.img_list.first().goods_image,
                shareType = 1
            )
        }

        // Stores the product's price range. Opening the spec dialog overwrites both values with
        // the lowest and highest spec prices.
        setMinPrice(goodsDetail.price)
        setMaxPrice(goodsDetail.max_price)

        binding.tvGoodsName.text = goodsDetail.goods_name
        // When type is 4, the intent's price text is shown as is. Otherwise equal bounds show a
        // single price, and unequal ones show a range; for example, price 9.9 and max_price 19.9
        // give "￥9.9~19.9".
        if (type == 4) {
            binding.tvPriceRange.text = price

        } else {
            if (goodsDetail.price == goodsDetail.max_price) {
                binding.tvPriceRange.text = "￥" + goodsDetail.price
            } else {
                binding.tvPriceRange.text = "￥" + goodsDetail.price + "~" + goodsDetail.max_price
            }
        }
        // A courier fee of 0 means free shipping, except for deliveryStationId 2159, which gets
        // the "not included" text. Any other fee is shown as a number after the label.
        if (goodsDetail.courier == 0) {
            if (goodsDetail.deliveryStationId == 2159) {
                binding.tvYoufei.text = "快递费：不包邮"
            } else {
                binding.tvYoufei.text = "快递费：免运费"
            }
        } else {
            binding.tvYoufei.text = "快递费：" + goodsDetail.courier
        }
        binding.tvSales.text = "月销${goodsDetail.sales_volume}笔"
        binding.tvAddress.text = goodsDetail.addresss
        binding.tvKeeping.text = "购买可获得${goodsDetail.cashback}%现金返点"
        // Each detail image URL becomes a full-width ImageView of natural height, appended to
        // llImgDetail in list order.
        goodsDetail.goods_details.forEach {
            val img = ImageView(this)
            img.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            Glide.with(this)
                .load(it)
                .into(img)

            binding.llImgDetail.addView(img)
        }

        //构建推荐商品
        binding.rvTuijian.layoutManager = GridLayoutManager(mContext, 2)
        binding.rvTuijian.addItemDecoration(
            DividerGridItemDecoration(
                mContext,
                R.drawable.custom_divider
            )
        )
        binding.rvTuijian.isNestedScrollingEnabled = false
        binding.rvTuijian.adapter = mTuiJianAdapter

        // When type is 4, the info row, collect button, coupon row, cart entry and add-to-cart
        // button are hidden.
        if (type == 4) {
            binding.llInfo.visibility = View.GONE
            binding.llGoodsDetailCollect.visibility = View.GONE
            binding.llGoodsDetailCoupon.visibility = View.GONE
            binding.llGoodsDetailShoppingCart.visibility = View.GONE
            binding.tvGoodsDetailAddCart.visibility = View.GONE
        }
        if (isAijiuGoods == 1) {
            binding.llGoodsDetailCollect.visibility = View.GONE
            binding.llGoodsDetailShoppingCart.visibility = View.GONE
            binding.tvGoodsDetailAddCart.visibility = View.GONE
        }

        //服务
        binding.llGoodsServer.setOnClickListener {
            // The service sheet is static content. Each tap inflates a new sheet, and only its
            // close button dismisses it.
            val dialog = BottomSheetDialog(this@GoodsDetailActivity)
            val inflate = PopuGoodsServerBinding.inflate(layoutInflater)
            dialog.setContentView(inflate.root)
            dialog.show()
            inflate.ivGuigeCancle.setOnClickListener {
                dialog.dismiss()
            }
        }

        //规格
        binding.llGoodsDetailGuige.setOnClickListener {
            // The spec row opens the dialog with separate cart and buy buttons.
            showGuiGeType = 1
            getDetailGuiGeDate()
        }

        //参数
        binding.llGoodsDetailParams.setOnClickListener {
            // The sheet is shown at once, and the parameters are filled in later by
            // GoodsDetailActivityParamsCallback once getGoodsParams succeeds.
            val dialog = BottomSheetDialog(this@GoodsDetailActivity)
            val inflate = PopuGoodsParamsBinding.inflate(layoutInflater)
            dialog.setContentView(inflate.root)
            dialog.show()
            getGoodsParams(GoodsDetailActivityParamsCallback(inflate, this@GoodsDetailActivity))
            inflate.ivCancelParams.setOnClickListener {
                dialog.dismiss()
            }
        }

        //大额优惠券
        binding.flGoodsDetailCoupon.removeAllViews()
        binding.flGoodsDetailCoupon.setGravity(Gravity.CENTER_VERTICAL)
        // One LayoutParams instance is shared by every coupon view. The 15dp right margin set
        // inside the loop therefore applies to all of them, the first one included.
        val params = FlowLayout.LayoutParams(
            FlowLayout.LayoutParams.WRAP_CONTENT,
            FlowLayout.LayoutParams.MATCH_PARENT
        )
        params.width = dip(90)
        params.height = dip(25)
        if (goodsDetail.coupons_list.isNotEmpty()) {
            goodsDetail.coupons_list.forEach {
                val view = TextView(mContext)
                // Label in the form "满<available>减<face_value>"; for example, available 100 and
                // face_value 20 give "满100减20".
                view.text = "满" + it.available + "减" + it.face_value
                view.background = ContextCompat.getDrawable(mContext, R.drawable.img_detail_3)
                view.layoutParams = params
                params.rightMargin = dip(15)
                view.gravity = Gravity.CENTER
                view.textColor = getCompactColor(R.color.white)
                view.textSize = 12f
                binding.flGoodsDetailCoupon.addView(view)
            }
        }
        binding.llGoodsDetailCoupon.setOnClickListener {
            checkLogin {
                // The product's base price goes to GoodsCouponActivity as a BigDecimal under
                // "amount", and only after checkLogin passes.
                startActivity<GoodsCouponActivity>("amount" to BigDecimal.valueOf(goodsDetail.price))
            }

        }

        //商品评价
        binding.tvPingjiaNum.text = "商品评价（${goodsDetail.pingjia_num}）"
        binding.llGoodsDetailPj.setOnClickListener {
            startActivity<GoodsEvaluateActivity>(
                "goodsId" to goods_id
            )
        }

        mPinJiaList.clear()
        mPinJiaList.addAll(goodsDetail.pingjia_list)
        // Horizontal with reverseLayout set to true, so the first review is placed at the far end
        // of the list.
        binding.rvOrderGoodsPinjia.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, true)
        binding.rvOrderGoodsPinjia.adapter = mPinJiaAdapter

        //免费领取
        binding.tvFree.setOnClickListener {
            // Visitors who are not logged in go to login. Otherwise the spec dialog opens with
            // whatever selectType and showGuiGeType were last set.
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else {
                getDetailGuiGeDate()
            }
        }

        //客服
        binding.llGoodsDetailKefu.setOnClickListener {
            // Login is checked first. If any of the three permissions is missing, a dialog
            // explains why; "是" goes on to openKefu, and "否" only closes the dialog. With all
            // three granted, openKefu runs at once.
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else if (!EasyPermissions.hasPermissions(
                    this@GoodsDetailActivity,
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO"
                )
            ) {
                val builder = AlertDialog.Builder(this@GoodsDetailActivity)
                builder.setTitle("申请权限")
                    .setMessage("是否允许闲买获取电话，相机、麦克风、存储，用于与在线客服沟通时拍摄并发送（商品问题）描述")
                    .setPositiveButton("是") { dialog, which ->
                        dialog.dismiss()
                        openKefu(goodsDetail)
                    }
                    .setNegativeButton("否") { dialog, which ->
                        dialog.dismiss()
                    }.create().show()
            } else {
                openKefu(goodsDetail)
            }

        }

        //收藏
        if (goodsDetail.is_collect == 1) {
            // The icon follows is_collect. The click handler below flips the local is_collect and
            // the icon only inside getCollect's callback.
            binding.ivGoodsDetailCollect.setImageResource(R.drawable.collect_1)
        } else {
            binding.ivGoodsDetailCollect.setImageResource(R.drawable.ic_collect)
        }
        binding.llGoodsDetailCollect.setOnClickListener {
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else {
                getCollect(goodsDetail.goods_id.toString()) {
                    if (goodsDetail.is_collect == 1) {
                        goodsDetail.is_collect = 0
                        binding.ivGoodsDetailCollect.setImageResource(R.drawable.ic_collect)
                    } else {
                        goodsDetail.is_collect = 1
                        binding.ivGoodsDetailCollect.setImageResource(R.drawable.collect_1)
                    }
                }
            }
        }

        //购物车
        binding.llGoodsDetailShoppingCart.setOnClickListener {
            // The cart entry needs a logged-in user.
            if (getUserId(this).isEmpty()) {
                startActivity<LoginActivity>()
            } else {
                startActivity<CartActivity>()
            }
        }

        // For deliveryStationId 2159, the coupon, cashback, service, cart, add-to-cart, spec and
        // detail rows are all hidden. This runs last, so it overrides the visibility set earlier.
        if(goodsDetail.deliveryStationId == 2159) {
            binding.llYouhuiView.visibility = View.GONE
            binding.llFanxian.visibility = View.GONE
            binding.llServer.visibility = View.GONE
            binding.llGoodsDetailShoppingCart.visibility = View.GONE
            binding.tvGoodsDetailAddCart.visibility = View.GONE
            binding.llGuge.visibility = View.GONE
            binding.llGoodsDetailXiangqing.visibility = View.GONE

        }

    }

    private fun openKefu(goodsDetail: GoodsDetail) {
        // On API 23 and above, checks whether storage write or phone state permission has been
        // permanently denied. Below 23 the check is skipped.
        val realPermission =
                if (Build.VERSION.SDK_INT >= 23) {
                    PermissionUtils.hasAlwaysDeniedPermission(
                        mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                    )
                } else {
                    false
                }
        if (realPermission) {
            // Request code 17 matches the code that onRequestPermissionsResult passes back to
            // PermissionUtils. On denial a toast is shown and the screen finishes two seconds
            // later. The chat setup below runs in both cases.
            PermissionUtils.requestPermissions(
                mContext, 17, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE
                ), object :
                    PermissionUtils.OnPermissionListener {
                    override fun onPermissionGranted() {

                    }

                    override fun onPermissionDenied(deniedPermissions: Array<String>) {
                        Toast.makeText(this@GoodsDetailActivity, R.string.notpermession, Toast.LENGTH_SHORT)
                            .show()
                        val handler = Handler()
                        handler.postDelayed({ finish() }, 2000)
                    }
                })
        }
        // Both values come from shared preferences and default to an empty string when they were
        // never saved.
        val nick_name = SPUtils.getPrefString(mContext, "nick_name", "")//显示的用户昵称(可修改)
        val phone = SPUtils.getPrefString(mContext, "user_name", "")//用户电话(可修改)
        val starter = KfStartHelper(this@GoodsDetailActivity)
        //设置商品信息
        val info = CardInfo(
            goodsDetail.goods_image,
            goodsDetail.goods_name,
            "${goodsDetail.price}元",
            goodsDetail.addresss,
            "点击跳转链接"
        )
        starter.setCard(info)
        // Starts the chat session using the stored nickname and phone number.
        starter.initSdkChat(
            "YOUR_KF_ACCESS_ID",
            nick_name,
            phone
        )
    }

    //显示商品规格
    @SuppressLint("SetTextI18n")
    private fun showGoodsDetailGuiGe(
        guiGeList: List<GuiGe>,
        guiGeCategory: List<GuiGeCategory>
    ) {
        // Each call builds a new Dialog and stores it in shareDialog. addShoppingCart, the
        // dialog's cancel button and onStop all dismiss whatever instance shareDialog holds at
        // that moment.
        shareDialog = Dialog(this)
        // Anchored at the bottom, full width and full height, on a transparent background. Bottom
        // padding equal to the navigation bar height keeps the buttons above that bar.
        shareDialog.window!!.apply {
            setGravity(Gravity.BOTTOM) //可以在此设置显示的动画效果
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.setPadding(
                0, 0, 0,
                PhoneUtils.getNavigationBarHeight(this@GoodsDetailActivity)
            )
            setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            attributes = wlp
        }
        val context = shareDialog.context
        val guiGeBinding = PopuGoodsGuigeSelectBinding.inflate(layoutInflater)

        // The smallest non-null VIP price among the specs. For example, VIP prices 12.5, null and
        // 9.9 give 9.9. It is shown only when it is positive.
        val vipPrice = guiGeList.filter {
            it.vipPrice != null
        }.minByOrNull {
            it.vipPrice ?: 0.0
        }?.vipPrice

        if (vipPrice != null && vipPrice > 0) {
            guiGeBinding.guigeLlVipPrice.visibility = View.VISIBLE
            guiGeBinding.guigeTvVipPrice.text = "¥${vipPrice}"
        }

        shareDialog.setContentView(guiGeBinding.root)
        shareDialog.show()

        // When type is 2, only the confirm button is shown. Types 7 and 9 show only the free
        // button, which forwards the tap to tvFree's listener from bindData. Every other type
        // depends on showGuiGeType.
        when (type) {
            2 -> {
                guiGeBinding.tvGuigeCart.visibility = View.GONE
                guiGeBinding.tvGuigeSure.visibility = View.VISIBLE
                guiGeBinding.tvGuigeBuy.gravity = View.GONE
                guiGeBinding.tvGuigeFree.visibility = View.GONE
            }
            7, 9 -> {
                guiGeBinding.tvGuigeFree.visibility = View.VISIBLE
                guiGeBinding.tvGuigeBuy.visibility = View.GONE
                guiGeBinding.tvGuigeCart.visibility = View.GONE
                guiGeBinding.tvGuigeSure.visibility = View.GONE
                guiGeBinding.tvGuigeFree.setOnClickListener {
                    binding.tvFree.performClick()
                }

            }
            else -> {
                guiGeBinding.tvGuigeFree.visibility = View.GONE
                if (showGuiGeType == 1) {
                    if (isFactoryGoods == 0) {
                        guiGeBinding.tvGuigeCart.visibility = View.VISIBLE
                        // The cart and buy buttons set selectType and then call performClick on
                        // tvGuigeSure. performClick runs the listener even while that button is
                        // GONE, so one confirm path serves both buttons.
                        guiGeBinding.tvGuigeCart.setOnClickListener {
                            selectType = 0
                            guiGeBinding.tvGuigeSure.performClick()
                        }
                    } else {
                        guiGeBinding.tvGuigeCart.visibility = View.GONE
                    }
                    guiGeBinding.tvGuigeSure.visibility = View.GONE
                    guiGeBinding.tvGuigeBuy.visibility = View.VISIBLE
                    guiGeBinding.tvGuigeBuy.setOnClickListener {
                        selectType = 1
                        guiGeBinding.tvGuigeSure.performClick()
                    }
                } else {
                    guiGeBinding.tvGuigeCart.visibility = View.GONE
                    guiGeBinding.tvGuigeSure.visibility = View.VISIBLE
                    guiGeBinding.tvGuigeBuy.gravity = View.GONE
                }
            }
        }
        // Cancel clears the pending selection so that a stale entry cannot carry over into the
        // next dialog.
        guiGeBinding.ivGuigeCancle.setOnClickListener {
            goodsList.clear()
            shareDialog.dismiss()
        }

        // Shows the first spec's image and the total stock of all specs; for example, stocks 3 and
        // 5 give "库存 8 件". The min and max prices are taken from the specs sorted by price.
        if (guiGeList.isNotEmpty()) {
            //显示第一张规格图
            Glide.with(context)
                .load(guiGeList[0].images)
                .into(guiGeBinding.ivGuigeImg)
            //获取库存总量
            var allStockNum = 0
            guiGeList.forEach {
                allStockNum += it.stock
            }
            guiGeList.sortedBy {
                it.price
            }.apply {
                setMaxPrice(this.last().price)
                setMinPrice(this.first().price)
            }
            if (type == 4) {
                guiGeBinding.tvGuigePrice.text = "$price"

            } else {
                // For example, spec prices 9.9 and 19.9 give "￥9.9~19.9", and equal prices give a
                // single "￥" value.
                guiGeBinding.tvGuigePrice.text =
                    if (this.getMinPrice() == this.getMaxPrice()) "￥" + getMinPrice()
                    else "￥" + getMinPrice() + "~" + getMaxPrice()
            }

            guiGeBinding.tvGuigeKucun.text = "库存 ${allStockNum} 件"

        }


        //设置规格
        if (guiGeCategory.isNotEmpty()) {
            addGuiGeView(guiGeBinding.flGuige, guiGeCategory, guiGeList, guiGeBinding)
            if (guiGeCategory.size > 1) {
                guiGeBinding.llGuiguiItem1.visibility = View.VISIBLE
                guiGeBinding.llGuigeContent1.visibility = View.GONE
                guiGeBinding.flGuige1.removeAllViews()
                if (guiGeCategory[0].value.isNotEmpty()) {
                    // Keeps the specs whose specification, cut before the first "：", equals the
                    // first chip's text. For example, "A：B" becomes "A：" after replaceAfter and
                    // "A" after the replace. A specification without "：" is compared unchanged.
                    guiGeList.filter {
                        it.specification.replaceAfter("：", "")
                            .replace("：", "") == guiGeCategory[0].value[0]
                    }.forEachIndexed { index, guiGe ->
                        val itemBinding = ItemGuigeBinding.inflate(
                            LayoutInflater.from(this),
                            guiGeBinding.flGuige1,
                            false
                        )
                        guiGeBinding.flGuige1.addView(itemBinding.root)
                        // A row shows the spec value, a "￥" price that the total calculation later
                        // parses back, and an optional VIP price.
                        itemBinding.tvGuige.text = guiGe.value ?: ""
                        itemBinding.tvGuige.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.ff3
                            )
                        )
                        itemBinding.tvPrice1.text = "￥" + guiGe.price

                        //显示会员价
                        if (guiGe.vipPrice != null) {
                            itemBinding.itemLlVipPrice.visibility = View.VISIBLE
                            itemBinding.itemTvVipPrice.text = "¥${guiGe.vipPrice}"
                        }

                        //默认选中第一项
                        if (index == 0) {
                            // selectGuiGe2View holds the one highlighted row label. Every row
                            // handler first turns the previous label back to ff3 text on the
                            // normal background and then highlights its own label.
                            selectGuiGe2View = itemBinding.tvGuige
                            selectGuiGe2View!!.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.white
                                )
                            )
                            selectGuiGe2View!!.background =
                                ContextCompat.getDrawable(this, R.drawable.guige_bg)
                        } else {
                            itemBinding.tvGuige.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.ff3
                                )
                            )
                            itemBinding.tvGuige.background =
                                ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
                        }
                        // Set before the TextWatcher is attached, so this initial 0 does not
                        // trigger a total recalculation.
                        itemBinding.etNum.setText("0")

                        itemBinding.tvGuige.setOnClickListener{
                            if (selectGuiGe2View != null) {
                                selectGuiGe2View!!.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.ff3
                                    )
                                )
                            }
                            if (selectGuiGe2View != null) {
                                selectGuiGe2View!!.background =
                                    ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
                            }
                            selectGuiGe2View = itemBinding.tvGuige
                            selectGuiGe2View!!.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            selectGuiGe2View!!.background =
                                ContextCompat.getDrawable(context, R.drawable.guige_bg)

                            //显示对应规格图片
                            Glide.with(this)
                                .load(guiGe.images)
                                .into(guiGeBinding.ivGuigeImg)
                        }

                        // Plus highlights the row and shows its image and price. An empty field
                        // counts as 0, and text that does not parse as an Int shows a toast and
                        // stops. The check number > stock - 1 caps the value at stock; with stock
                        // 3, a field of 2 becomes 3, while a field of 3 shows a toast and is
                        // written back as 3.
                        itemBinding.ivGuigeJia1.setOnClickListener {
                            if (selectGuiGe2View != null) {
                                selectGuiGe2View!!.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.ff3
                                    )
                                )
                            }
                            if (selectGuiGe2View != null) {
                                selectGuiGe2View!!.background =
                                    ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
                            }
                            selectGuiGe2View = itemBinding.tvGuige
                            selectGuiGe2View!!.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            selectGuiGe2View!!.background =
                                ContextCompat.getDrawable(context, R.drawable.guige_bg)

                            //显示对应规格图片
                            Glide.with(this)
                                .load(guiGe.images)
                                .into(guiGeBinding.ivGuigeImg)
                            //显示对应规格价格
                            guiGeBinding.tvGuigePrice.text = itemBinding.tvPrice1.text
                            val numStr = itemBinding.etNum.text.toString()
                            var number = try {
                                if (numStr.isEmpty()) {
                                    0
                                } else {
                                    numStr.toInt()
                                }

                            } catch (e: Exception) {
                                Toast.makeText(this@GoodsDetailActivity, "数量超过范围", Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            }
                            if (number > guiGe.stock - 1) {
                                Toast.makeText(this@GoodsDetailActivity, "库存不足", Toast.LENGTH_SHORT).show()
                            } else {
                                number += 1
                            }
                            itemBinding.etNum.setText(number.toString())

                        }


                        // Minus applies the same highlighting. It lowers the quantity by one and
                        // stops at 0 with a toast; each new value written to the field triggers
                        // the total recalculation.
                        itemBinding.ivGuigeJian1.setOnClickListener {
                            if (selectGuiGe2View != null) {
                                selectGuiGe2View!!.setTextColor(
                                    ContextCompat.getColor(
                                        context,
                                        R.color.ff3
                                    )
                                )
                            }
                            if (selectGuiGe2View != null) {
                                selectGuiGe2View!!.background =
                                    ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
                            }
                            selectGuiGe2View = itemBinding.tvGuige
                            selectGuiGe2View!!.setTextColor(
                                ContextCompat.getColor(
                                    context,
                                    R.color.white
                                )
                            )
                            selectGuiGe2View!!.background =
                                ContextCompat.getDrawable(context, R.drawable.guige_bg)

                            //显示对应规格图片
                            Glide.with(this)
                                .load(guiGe.images)
                                .into(guiGeBinding.ivGuigeImg)
                            //显示对应规格价格
                            guiGeBinding.tvGuigePrice.text = itemBinding.tvPrice1.text

                            val numStr = itemBinding.etNum.text.toString()
                            val number = try {
                                if (numStr.isEmpty()) {
                                    0
                                } else {
                                    numStr.toInt()
                                }

                            } catch (e: Exception) {
                                Toast.makeText(this@GoodsDetailActivity, "数量超过范围", Toast.LENGTH_SHORT)
                                    .show()
                                return@setOnClickListener
                            }

                            if (number > 0) {
                                itemBinding.etNum.setText((number - 1).toString())
                            } else {
                                Toast.makeText(this@GoodsDetailActivity, "不能再减少了 ", Toast.LENGTH_SHORT)
                                    .show()
                            }

                        }

                        // Focusing the quantity field counts as choosing the row, so typed amounts
                        // go with the highlighted price and image.
                        itemBinding.etNum.setOnFocusChangeListener { v, hasFocus ->
                            if (hasFocus) {
                                if (selectGuiGe2View != null) {
                                    selectGuiGe2View!!.setTextColor(ContextCompat.getColor(context, R.color.ff3))
                                }
                                if (selectGuiGe2View != null) {
                                    selectGuiGe2View!!.background =
                                        ContextCompat.getDrawable(context, R.drawable.guige_bg_nomarl)
                                }
                                selectGuiGe2View = itemBinding.tvGuige
                                selectGuiGe2View!!.setTextColor(ContextCompat.getColor(context, R.color.white))
                                selectGuiGe2View!!.background = ContextCompat.getDrawable(context, R.drawable.guige_bg)
                                //显示对应规格价格
                                guiGeBinding.tvGuigePrice.text = itemBinding.tvPrice1.text
                                //显示对应规格图片
                                Glide.with(this)
                                    .load(guiGe.images)
                                    .into(guiGeBinding.ivGuigeImg)
                            }
                        }

                        //样品直接1个
                        if (type == 7 || type == 9 || vipFreeGoods == 1) {
                            itemBinding.etNum.setText("1")
                            itemBinding.etNum.isEnabled = false
                            itemBinding.ivGuigeJia1.isEnabled = false
                            itemBinding.ivGuigeJian1.isEnabled = false
                            guiGeBinding.selectedGoodsCount.text = "已选1个"
                        }

                        //监听数量输入框变化，只要有变化触发规格选择总价变化
                        itemBinding.etNum.addTextChangedListener(object : TextWatcher {
                            // Recomputes totals from the row views themselves rather than from
                            // guiGeList: rows that are empty or "0" are skipped, and each other
                            // row adds price × quantity after "￥" is stripped. For example, rows
                            // ￥9.9 × 2 and ￥5 × 1 give 24.8 and a count of 2.
                            override fun afterTextChanged(p0: Editable) {
                                var totalAmount = BigDecimal("0")
                                var selectedGoods = 0
                                // 遍历所有规格选项，计算已选商品数量和总金额
                                for (i in 0 until guiGeBinding.flGuige1.childCount) {
                                    val child = guiGeBinding.flGuige1.getChildAt(i)
                                    val binding = ItemGuigeBinding.bind(child)
                                    if (binding.etNum.text.toString() != "" && binding.etNum.text.toString() != "0") {
                                        selectedGoods++
                                        val price = BigDecimal(
                                            binding.tvPrice1.text.toString().replace("￥", "")
                                        )
                                        val count = BigDecimal(binding.etNum.text.toString())
                                        val itemAmount = price.multiply(count)
                                        totalAmount = totalAmount.add(itemAmount)
                                    }
                                }

                                // 更新商品选择数量和总金额显示
                                guiGeBinding.selectedGoodsCount.text = "已选${selectedGoods}个"
                                guiGeBinding.totalAmount.text = "¥${totalAmount}"
                            }

                            override fun beforeTextChanged(
                                p0: CharSequence,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {

                            }

                            override fun onTextChanged(
                                p0: CharSequence,
                                p1: Int,
                                p2: Int,
                                p3: Int
                            ) {
                            }
                        })
                    }
                }

                guiGeBinding.tvGuigeSure.setOnClickListener {
                    // Rebuilds the selection from scratch on each press. Every row must match
                    // exactly one spec named "<chip text>：<row text>", or first() throws
                    // NoSuchElementException.
                    goodsList.clear()
                    if (getUserId(this).isEmpty()) {
                        startActivity<LoginActivity>()
                    } else {
                        for (i in 0 until guiGeBinding.flGuige1.childCount) {
                            val child = guiGeBinding.flGuige1.getChildAt(i)
                            val binding = ItemGuigeBinding.bind(child)
                            val guige = guiGeList.first {
                                it.specification == "${selectGuiGeView?.text}：${binding.tvGuige.text}"
                            }
                            // An empty field is first rewritten to "0", which also runs that row's
                            // watcher, and is then parsed.
                            val number = try {
                                if (binding.etNum.text.toString().isEmpty()) {
                                    binding.etNum.setText("0")
                                }
                                binding.etNum.text.toString().toInt()

                            } catch (e: Exception) {
                                Toast.makeText(this, "数量超过范围", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                            // The first row that exceeds its stock shows a toast and stops the
                            // loop. Rows already added stay in the list until the next press
                            // clears it.
                            if (number > guige.stock) {
                                Toast.makeText(
                                    this,
                                    "${guige.specification} 库存不足",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return@setOnClickListener
                            }

                            // Rows with a quantity of 0 are left out of the order.
                            if (number > 0) {
                                getGoodsList().add(SureGoods(0, goods_id, guige.id, number))
                            }
                        }

                        if (getGoodsList().isEmpty()) {
                            Toast.makeText(this, "请添加产品数量", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }

                        if (selectType == 0) {
                            addShoppingCart(getGoodsList())
                        } else {
                            if (type == 8) {
                                // When type is 8, only the first entry's quantity is compared with
                                // the limit of 5; for example, 6 shows the toast. The confirm
                                // screen then receives type 0 instead of 8.
                                if (getGoodsList()[0].number > 5) {
                                    Toast.makeText(this, "活动产品，限购5件", Toast.LENGTH_SHORT).show()
                                } else {
                                    startActivity<SureGoodsActivity>(
                                        "goodsList" to getGoodsList(),//要购买的商品
                                        "type" to 0,
                                        "isFactoryGoods" to isFactoryGoods,
                                        "goodsStationId" to goosStationId // 商品起送站id
                                    )
                                }
                            } else {
                                startActivity<SureGoodsActivity>(
                                    "goodsList" to getGoodsList(),//要购买的商品
                                    "type" to type,
                                    "isFactoryGoods" to isFactoryGoods,
                                    "goodsStationId" to goosStationId // 商品起送站id
                                )
                            }
                        }
                    }
                }

            } else {
                // The single-category layout shows the first spec's price and stock with one
                // quantity field. When type is 4, the intent's price text is used instead.
                guiGeBinding.llGuiguiItem1.visibility = View.GONE
                guiGeBinding.llGuigeContent1.visibility = View.VISIBLE
                val guiGe = guiGeList.first()
                if (type == 4) {
                    guiGeBinding.tvGuigePrice.text = "$price"

                } else {
                    guiGeBinding.tvGuigePrice.text = "￥" + guiGe.price
                }
                guiGeBinding.tvGuigeKucun.text = "库存:" + guiGe.stock + "件"
                guiGeBinding.tvStockSingle.text = "库存:" + guiGe.stock
                guiGeBinding.tvStockSingle.text = "库存:" + guiGe.stock
                // This setText runs the etNumSingle watcher that addGuiGeView installed, and that
                // watcher only sums the rows in flGuige1.
                guiGeBinding.etNumSingle.setText("0")
                // Zero stock disables every quantity control. Otherwise, types 7 and 9 fix the
                // quantity at 1 and lock it.
                if (guiGe.stock == 0) {
                    guiGeBinding.ivGuigeJiaSingle.isEnabled = false
                    guiGeBinding.ivGuigeJianSingle.isEnabled = false
                    guiGeBinding.etNumSingle.isEnabled = false
                } else if (type == 7 || type == 9) {
                    guiGeBinding.etNumSingle.setText("1")
                    guiGeBinding.ivGuigeJiaSingle.isEnabled = false
                    guiGeBinding.ivGuigeJianSingle.isEnabled = false
                    guiGeBinding.etNumSingle.isEnabled = false
                }
            }
        }

    }

    /**
     * Draws the first-level chips for guiGeCategory[0] and wires their click handling. With at
     * most one category, it also wires the single quantity field and the confirm button, with
     * selectGuiGe as the spec to order.
     */
    private fun addGuiGeView(
        flGuige: FlowLayout,
        guiGeCategory: List<GuiGeCategory>,
        guiGeList: List<GuiGe>,
        guiGeBinding: PopuGoodsGuigeSelectBinding
    ) {
        // Clears old chips. Each spec dialog has its own binding, so this only matters if the same
        // layout were filled twice.
        flGuige.removeAllViews()

        // With no specs, only a toast is shown; no chips are drawn and no buttons are wired.
        if (guiGeList.isEmpty()) {
            Toast.makeText(this, "规格为空", Toast.LENGTH_SHORT).show()
        } else {
            //默认选中第一个
            var selectGuiGe = guiGeList.first()
            if (guiGeCategory.size <= 1) {
                guiGeBinding.selectedGoodsCount.text = "已选1个"

                guiGeBinding.ivGuigeJiaSingle.setOnClickListener {
                    val numStr = guiGeBinding.etNumSingle.text.toString()
                    var number = try {
                        if (numStr.isEmpty()) {
                            0
                        } else {
                            numStr.toInt()
                        }

                    } catch (e: Exception) {
                        Toast.makeText(this@GoodsDetailActivity, "数量超过范围", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // The quantity cannot pass the selected spec's stock. With stock 2, a field of
                    // 1 becomes 2, while 2 stays 2 and shows a toast.
                    if (number >= selectGuiGe.stock) {
                        Toast.makeText(this@GoodsDetailActivity, "库存不足", Toast.LENGTH_SHORT).show()
                    } else {
                        number += 1
                    }
                    guiGeBinding.etNumSingle.setText(number.toString())
                }
                guiGeBinding.ivGuigeJianSingle.setOnClickListener {
                    val numStr = guiGeBinding.etNumSingle.text.toString()
                    val number = try {
                        if (numStr.isEmpty()) {
                            0
                        } else {
                            numStr.toInt()
                        }

                    } catch (e: Exception) {
                        Toast.makeText(this@GoodsDetailActivity, "数量超过范围", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // Lowers the quantity by one and stops at 0 with a toast.
                    if (number > 0) {
                        guiGeBinding.etNumSingle.setText((number - 1).toString())
                    } else {
                        Toast.makeText(this@GoodsDetailActivity, "不能再减少了 ", Toast.LENGTH_SHORT).show()
                    }
                }

                // Totals are summed only over the flGuige1 rows, by the same rule as the per-row
                // watchers.
                guiGeBinding.etNumSingle.addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(p0: Editable) {
                        var totalAmount = BigDecimal("0")
                        var selectedGoods = 0
                        // 遍历所有规格选项，计算已选商品数量和总金额
                        for (i in 0 until guiGeBinding.flGuige1.childCount) {
                            val child = guiGeBinding.flGuige1.getChildAt(i)
                            val binding = ItemGuigeBinding.bind(child)
                            if (binding.etNum.text.toString() != "" && binding.etNum.text.toString() != "0") {
                                selectedGoods++
                                val price = BigDecimal(
                                    binding.tvPrice1.text.toString().replace("￥", "")
                                )
                                val count = BigDecimal(binding.etNum.text.toString())
                                val itemAmount = price.multiply(count)
                                totalAmount = totalAmount.add(itemAmount)
                            }
                        }

                        // 更新商品选择数量和总金额显示
                        guiGeBinding.selectedGoodsCount.text = "已选${selectedGoods}个"
                        guiGeBinding.totalAmount.text = "¥${totalAmount}"
                    }

                    override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {

                    }

                    override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
                    }
                })

                // The single-spec confirm checks login, parses the field (an empty field becomes
                // "0"), rejects a quantity above stock or equal to zero, then replaces goodsList
                // with one SureGoods entry for selectGuiGe. No purchase limit is checked on this
                // path.
                guiGeBinding.tvGuigeSure.setOnClickListener {
                    if (getUserId(this).isEmpty()) {
                        startActivity<LoginActivity>()
                        return@setOnClickListener
                    }
                    val number = try {
                        if (guiGeBinding.etNumSingle.text.toString().isEmpty()) {
                            guiGeBinding.etNumSingle.setText("0")
                        }
                        guiGeBinding.etNumSingle.text.toString().toInt()

                    } catch (e: Exception) {
                        Toast.makeText(this, "数量超过范围", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    if (number > selectGuiGe.stock) {
                        Toast.makeText(
                            this,
                            "库存不足",
                            Toast.LENGTH_SHORT
                        ).show()
                        return@setOnClickListener
                    }

                    if (number == 0) {
                        Toast.makeText(this, "请添加产品数量", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    goodsList.clear()
                    goodsList.add(SureGoods(0, goods_id, selectGuiGe.id, number))

                    // selectType 0 adds the entry to the cart; any other value opens the confirm
                    // screen with the current type.
                    if (selectType == 0) {
                        addShoppingCart(getGoodsList())
                    } else {
                        startActivity<SureGoodsActivity>(
                            "goodsList" to getGoodsList(),//要购买的商品
                            "type" to type,
                            "isFactoryGoods" to isFactoryGoods,
                            "goodsStationId" to goosStationId // 商品起送站id
                        )
                    }
                }
            }
            if (guiGeCategory[0].value.isNotEmpty()) {
                guiGeCategory[0].value.forEachIndexed { index, s ->
                    val textView = MyTextView(this)
                    // Each chip is 30dp tall with 10dp top and right margins, 9dp side padding, a
                    // #F2F2F2 fill and a 4dp corner radius. complete() is called after those shape
                    // settings.
                    textView.height = PhoneUtils.dip2px(this, 30f)
                    textView.gravity = Gravity.CENTER
                    val params =
                        FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT,
                            FlowLayout.LayoutParams.WRAP_CONTENT
                        )
                    params.setMargins(
                        0,
                        PhoneUtils.dip2px(this, 10f),
                        PhoneUtils.dip2px(this, 10f),
                        0
                    )
                    textView.layoutParams = params
                    textView.setPadding(
                        PhoneUtils.dip2px(this, 9f),
                        0,
                        PhoneUtils.dip2px(this, 9f),
                        0
                    )
                    textView.text = s
                    textView.setTextColor(resources.getColor(R.color.ff3))
                    textView.textSize = 14f
                    textView.setSolidColor(Color.parseColor("#F2F2F2"))
                    textView.setRadius(PhoneUtils.dip2px(this, 4f))
                    textView.complete()

                    flGuige.addView(textView)

                    // 单一规格时，该规格值必须能在规格列表中找到
                    if (guiGeCategory.size < 2) {
                        // The result is discarded; the call only makes first() throw
                        // NoSuchElementException when no spec name equals the chip text.
                        guiGeList.first { it.specification == s }
                    }

                    // The first chip starts highlighted and is stored in selectGuiGeView, whose
                    // text the multi-category confirm uses to build spec names.
                    if (index == 0) {
                        selectGuiGeView = textView
                        selectGuiGeView!!.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.white
                            )
                        )
                        selectGuiGeView!!.background =
                            ContextCompat.getDrawable(mContext, R.drawable.toolbar_bg)
                    }

                    textView.setOnClickListener {
                        //显示对应规格价格
                        guiGeBinding.tvGuigePrice.text =
                            if (getMinPrice() == getMaxPrice()) "￥${getMinPrice()}"
                            else "￥${getMinPrice()}~${getMaxPrice()}"

                        // Swaps the highlight: the old chip gets the ff7 background and ff3 text,
                        // and the tapped chip gets toolbar_bg with white text. Tapping the
                        // highlighted chip again keeps its look but still runs the code below.
                        if (selectGuiGeView == null) {
                            selectGuiGeView = textView
                            selectGuiGeView!!.setTextColor(ContextCompat.getColor(this, R.color.white))
                            selectGuiGeView!!.background =
                                ContextCompat.getDrawable(mContext, R.drawable.toolbar_bg)
                        } else if (selectGuiGeView != textView) {
                            selectGuiGeView!!.background =
                                ContextCompat.getDrawable(mContext, R.color.ff7)
                            selectGuiGeView!!.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.ff3
                                )
                            )

                            selectGuiGeView = textView

                            selectGuiGeView!!.background =
                                ContextCompat.getDrawable(mContext, R.drawable.toolbar_bg)
                            selectGuiGeView!!.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.white
                                )
                            )
                        }
                        // With more than one category, the count and total are reset, and the rows
                        // are rebuilt for the specs whose name starts with the chosen chip text.
                        // filterList[0] throws if no spec matches.
                        if (guiGeCategory.size > 1) {
                            guiGeBinding.selectedGoodsCount.text = "已选0个"
                            guiGeBinding.totalAmount.text = "￥0.00"
                            guiGeBinding.flGuige1.removeAllViews()
                            val filterList =
                                guiGeList.filter { it.specification.replaceAfter("：", "")
                                    .replace("：", "") == selectGuiGeView!!.text.toString()
                            }

                            Glide.with(mContext)
                                .load(filterList[0].images)
                                .into(guiGeBinding.ivGuigeImg)

                            // Each rebuilt row gets the same highlight, plus, minus, focus and
                            // total logic as the rows built when the dialog first opens.
                            filterList .forEachIndexed { index, guiGe ->
                                val itemBinding = ItemGuigeBinding.inflate(
                                    LayoutInflater.from(mContext),
                                    guiGeBinding.flGuige1,
                                    false
                                )
                                guiGeBinding.flGuige1.addView(itemBinding.root)
                                itemBinding.tvGuige.text = guiGe.value ?: ""
                                itemBinding.tvGuige.setTextColor(
                                    ContextCompat.getColor(
                                        mContext,
                                        R.color.ff3
                                    )
                                )
                                itemBinding.tvPrice1.text = "￥" + guiGe.price

                                //显示会员价
                                if (guiGe.vipPrice != null) {
                                    itemBinding.itemLlVipPrice.visibility = View.VISIBLE
                                    itemBinding.itemTvVipPrice.text = "¥${guiGe.vipPrice}"
                                }

                                //默认选中第一项
                                if (index == 0) {
                                    selectGuiGe2View = itemBinding.tvGuige
                                    selectGuiGe2View!!.setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.white
                                        )
                                    )
                                    selectGuiGe2View!!.background =
                                        ContextCompat.getDrawable(this, R.drawable.guige_bg)
                                } else {
                                    itemBinding.tvGuige.setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.ff3
                                        )
                                    )
                                    itemBinding.tvGuige.background =
                                        ContextCompat.getDrawable(this, R.drawable.guige_bg_nomarl)
                                }
                                // Set before the watcher is attached, so a new row does not change
                                // the total by itself.
                                itemBinding.etNum.setText("0")

                                itemBinding.tvGuige.setOnClickListener {
                                    if (selectGuiGe2View != null) {
                                        selectGuiGe2View!!.setTextColor(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.ff3
                                            )
                                        )
                                    }
                                    if (selectGuiGe2View != null) {
                                        selectGuiGe2View!!.background =
                                            ContextCompat.getDrawable(this, R.drawable.guige_bg_nomarl)
                                    }
                                    selectGuiGe2View = itemBinding.tvGuige
                                    selectGuiGe2View!!.setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.white
                                        )
                                    )
                                    selectGuiGe2View!!.background =
                                        ContextCompat.getDrawable(this, R.drawable.guige_bg)

                                    //显示对应规格图片
                                    Glide.with(mContext)
                                        .load(guiGe.images)
                                        .into(guiGeBinding.ivGuigeImg)
                                }

                                itemBinding.ivGuigeJia1.setOnClickListener {
                                    if (selectGuiGe2View != null) {
                                        selectGuiGe2View!!.setTextColor(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.ff3
                                            )
                                        )
                                    }
                                    if (selectGuiGe2View != null) {
                                        selectGuiGe2View!!.background =
                                            ContextCompat.getDrawable(this, R.drawable.guige_bg_nomarl)
                                    }
                                    selectGuiGe2View = itemBinding.tvGuige
                                    selectGuiGe2View!!.setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.white
                                        )
                                    )
                                    selectGuiGe2View!!.background =
                                        ContextCompat.getDrawable(this, R.drawable.guige_bg)

                                    //显示对应规格图片
                                    Glide.with(mContext)
                                        .load(guiGe.images)
                                        .into(guiGeBinding.ivGuigeImg)
                                    //显示对应规格价格
                                    guiGeBinding.tvGuigePrice.text = itemBinding.tvPrice1.text
                                    val numStr = itemBinding.etNum.text.toString()
                                    var number = try {
                                        if (numStr.isEmpty()) {
                                            0
                                        } else {
                                            numStr.toInt()
                                        }

                                    } catch (e: Exception) {
                                        Toast.makeText(this@GoodsDetailActivity, "数量超过范围", Toast.LENGTH_SHORT)
                                            .show()
                                        return@setOnClickListener
                                    }
                                    // With stock 3, a field of 2 becomes 3, while 3 shows a toast
                                    // and is written back as 3.
                                    if (number > guiGe.stock - 1) {
                                        Toast.makeText(this@GoodsDetailActivity, "库存不足", Toast.LENGTH_SHORT).show()
                                    } else {
                                        number += 1
                                    }
                                    itemBinding.etNum.setText(number.toString())

                                }


                                itemBinding.ivGuigeJian1.setOnClickListener {
                                    if (selectGuiGe2View != null) {
                                        selectGuiGe2View!!.setTextColor(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.ff3
                                            )
                                        )
                                    }
                                    if (selectGuiGe2View != null) {
                                        selectGuiGe2View!!.background =
                                            ContextCompat.getDrawable(this, R.drawable.guige_bg_nomarl)
                                    }
                                    selectGuiGe2View = itemBinding.tvGuige
                                    selectGuiGe2View!!.setTextColor(
                                        ContextCompat.getColor(
                                            this,
                                            R.color.white
                                        )
                                    )
                                    selectGuiGe2View!!.background =
                                        ContextCompat.getDrawable(this, R.drawable.guige_bg)

                                    //显示对应规格图片
                                    Glide.with(mContext)
                                        .load(guiGe.images)
                                        .into(guiGeBinding.ivGuigeImg)
                                    //显示对应规格价格
                                    guiGeBinding.tvGuigePrice.text = itemBinding.tvPrice1.text

                                    val numStr = itemBinding.etNum.text.toString()
                                    val number = try {
                                        if (numStr.isEmpty()) {
                                            0
                                        } else {
                                            numStr.toInt()
                                        }

                                    } catch (e: Exception) {
                                        Toast.makeText(this@GoodsDetailActivity, "数量超过范围", Toast.LENGTH_SHORT)
                                            .show()
                                        return@setOnClickListener
                                    }

                                    // Stops at 0; lower values are refused with a toast.
                                    if (number > 0) {
                                        itemBinding.etNum.setText((number - 1).toString())
                                    } else {
                                        Toast.makeText(this@GoodsDetailActivity, "不能再减少了 ", Toast.LENGTH_SHORT)
                                            .show()
                                    }

                                }

                                itemBinding.etNum.setOnFocusChangeListener { v, hasFocus ->
                                    if (hasFocus) {
                                        if (selectGuiGe2View != null) {
                                            selectGuiGe2View!!.setTextColor(ContextCompat.getColor(this, R.color.ff3))
                                        }
                                        if (selectGuiGe2View != null) {
                                            selectGuiGe2View!!.background =
                                                ContextCompat.getDrawable(this, R.drawable.guige_bg_nomarl)
                                        }
                                        selectGuiGe2View = itemBinding.tvGuige
                                        selectGuiGe2View!!.setTextColor(
                                            ContextCompat.getColor(
                                                this,
                                                R.color.white
                                            )
                                        )
                                        selectGuiGe2View!!.background =
                                            ContextCompat.getDrawable(this, R.drawable.guige_bg)
                                        //显示对应规格价格
                                        guiGeBinding.tvGuigePrice.text = itemBinding.tvPrice1.text
                                        //显示对应规格图片
                                        Glide.with(mContext)
                                            .load(guiGe.images)
                                            .into(guiGeBinding.ivGuigeImg)
                                    }
                                }

                                //监听数量输入框变化，只要有变化触发规格选择总价变化
                                itemBinding.etNum.addTextChangedListener(object : TextWatcher {
                                    // Recomputes the count and the total over every row currently
                                    // in flGuige1, skipping rows that are empty or "0".
                                    override fun afterTextChanged(p0: Editable) {
                                        var totalAmount = BigDecimal("0")
                                        var selectedGoods = 0
                                        // 遍历所有规格选项，计算已选商品数量和总金额
                                        for (i in 0 until guiGeBinding.flGuige1.childCount) {
                                            val child = guiGeBinding.flGuige1.getChildAt(i)
                                            val binding = ItemGuigeBinding.bind(child)
                                            if (binding.etNum.text.toString() != "" && binding.etNum.text.toString() != "0") {
                                                selectedGoods++
                                                val price = BigDecimal(
                                                    binding.tvPrice1.text.toString().replace("￥", "")
                                                )
                                                val count = BigDecimal(binding.etNum.text.toString())
                                                val itemAmount = price.multiply(count)
                                                totalAmount = totalAmount.add(itemAmount)
                                            }
                                        }

                                        // 更新商品选择数量和总金额显示
                                        guiGeBinding.selectedGoodsCount.text = "已选${selectedGoods}个"
                                        guiGeBinding.totalAmount.text = "￥${totalAmount}"
                                    }

                                    override fun beforeTextChanged(
                                        p0: CharSequence?,
                                        p1: Int,
                                        p2: Int,
                                        p3: Int
                                    ) {

                                    }

                                    override fun onTextChanged(
                                        p0: CharSequence?,
                                        p1: Int,
                                        p2: Int,
                                        p3: Int
                                    ) {
                                    }
                                })
                            }

                        } else {
                            // With one category, the spec whose name (cut before "：") equals the
                            // chip text becomes selectGuiGe, and its stock, price and image are
                            // shown. first() throws if none matches.
                            guiGeBinding.selectedGoodsCount.text = "已选1个"
                            guiGeBinding.totalAmount.text = "￥0.00"
                            selectGuiGe =
                                guiGeList.first { it.specification.replaceAfter("：", "")
                                    .replace("：", "") == selectGuiGeView!!.text.toString()
                            }
                            guiGeBinding.tvGuigeKucun.text = "库存:${selectGuiGe.stock}件"
                            guiGeBinding.tvGuigePrice.text = "￥${selectGuiGe.price}"
                            //显示第一张规格图
                            Glide.with(mContext)
                                .load(selectGuiGe.images)
                                .into(guiGeBinding.ivGuigeImg)
                        }
                        // Types 7 and 9 start at 1 and all others at 0. Both writes run the
                        // etNumSingle watcher.
                        if (type == 7 || type == 9) {
                            guiGeBinding.etNumSingle.setText("1")
                        } else {
                            guiGeBinding.etNumSingle.setText("0")
                        }
                        guiGeBinding.tvStockSingle.text = "库存:${selectGuiGe.stock}件"
                        // The quantity controls are enabled only while the spec chosen here has
                        // stock.
                        if (selectGuiGe.stock > 0) {
                            guiGeBinding.ivGuigeJiaSingle.isEnabled = true
                            guiGeBinding.ivGuigeJianSingle.isEnabled = true
                            guiGeBinding.etNumSingle.isEnabled = true
                        } else {
                            guiGeBinding.ivGuigeJiaSingle.isEnabled = false
                            guiGeBinding.ivGuigeJianSingle.isEnabled = false
                            guiGeBinding.etNumSingle.isEnabled = false
                        }
                    }

                }
            }
        }
    }

    /**
     * Returns early for visitors who are not logged in, leaving the badge as it is. A count of 0
     * hides the badge; any other count is shown. Request errors are ignored.
     */
    private fun getShoppingCartNum() {
        val map = mutableMapOf<String, String>()
        if (getUserId(this).isEmpty()) {
            return
        } else {
            map["user_id"] = getUserId(this)
            map["address"] = Constants.ADDRESS
            val sign = GetSign.getSign(map)
            map["sign"] = sign

            RetrofitHelper.getService(ShoppingCartServer::class.java)
                .getShoppingCartCount(map)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        if (it.response.shoppingCartCount == 0) {
                            binding.tvGoodsDetailCartNum.visibility = View.GONE
                        } else {
                            binding.tvGoodsDetailCartNum.visibility = View.VISIBLE
                            binding.tvGoodsDetailCartNum.text = it.response.shoppingCartCount.toString()
                        }
                    }
                }, {

                })
        }
    }

    override fun onStop() {
        super.onStop()
        // Any exception from dismissing the dialog is swallowed, so the danmaku view is always
        // paused after it.
        try {
            //关闭Dialog
            shareDialog.dismiss()
        } catch (e: Exception) {
        }
        // 暂停弹幕
        binding.danmakuView.pause()
    }

    override fun onResume() {
        // Resumes the danmaku paused in onStop.
        super.onResume()
        // 恢复弹幕
        binding.danmakuView.resume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Below API 23, the base class is not called and PermissionUtils is not told. Request code
        // 17 matches the request made in openKefu.
        if (Build.VERSION.SDK_INT >= 23) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)

            PermissionUtils.onRequestPermissionsResult(
                this@GoodsDetailActivity, 17, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                , grantResults
            )
        }
    }

    /**
     * 初始化弹幕
     */
    private fun initDanmaku() {
        // post() defers the load until the danmaku view has been attached and laid out.
        binding.danmakuView.post {
            // 获取最新订单用户
            getRecentOrderUsers()
        }
    }

    /**
     * 获取最新订单用户
     */
    private fun getRecentOrderUsers() {
        // The request carries only a signature computed over an empty map.
        val params = mutableMapOf<String, String>()
        val sign = GetSign.getSign(params)
        params["sign"] = sign

        RetrofitHelper
            .getService(UserApi::class.java)
            .getRecentOrderList(params)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                // Server entries start one second after a non-empty success. An empty list, a
                // non-zero errCode or a failed request all fall back to the default entries.
                if (it.errCode == 0 && it.response.isNotEmpty()) {
                    // 数据加载成功，延迟1s后开始发射
                    binding.danmakuView.postDelayed({
                        val items = binding.danmakuView.createDanmakuFromApiData(it.response)
                        binding.danmakuView.addDanmakuList(items)
                    }, 1000)
                } else {
                    showDefaultDanmaku()
                }
            }, {
                showDefaultDanmaku()
            })
    }

    /**
     * 显示默认弹幕数据
     */
    private fun showDefaultDanmaku() {
        // The fallback entries start after two seconds. The clear timer also counts from this
        // call, so the screen is wiped at 32 seconds, 30 seconds after the entries start.
        binding.danmakuView.postDelayed({
            val defaultData = listOf(
                mapOf("user" to "小明123", "avatar" to "", "time" to "1分钟前"),
                mapOf("user" to "购物达人", "avatar" to "", "time" to "3分钟前"),
                mapOf("user" to "爱买星人", "avatar" to "", "time" to "5分钟前"),
                mapOf("user" to "回头顾客", "avatar" to "", "time" to "刚刚"),
                mapOf("user" to "精打细算", "avatar" to "", "time" to "2分钟前"),
                mapOf("user" to "VIP会员", "avatar" to "", "time" to "10分钟前"),
                mapOf("user" to "理性消费", "avatar" to "", "time" to "30分钟前")
            )

            // The fallback maps use the same user, avatar and time keys as the server data, so
            // they go through the same builder.
            val items = binding.danmakuView.createDanmakuFromApiData(defaultData)
            binding.danmakuView.addDanmakuList(items)
        }, 2000)

        binding.danmakuView.postDelayed({
            binding.danmakuView.clear()
        }, 32000)
    }

}
