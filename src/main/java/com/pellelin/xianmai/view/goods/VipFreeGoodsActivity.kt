/*
 * Shows a two-column grid of goods fetched page by page, and lets the user add one of them to the
 * shopping cart. The refresh layout drives paging: refresh loads page 1 and replaces the list,
 * while load-more appends the next page. Tapping an item's add button runs a chain of requests.
 * getShoppingData checks the cart first, getGuiGeDate then fetches the item's specifications, and
 * addShoppingCart posts the item. Each request builds a parameter map, signs it with GetSign, and
 * subscribes through async().
 */
package com.pellelin.xianmai.view.goods

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.databinding.ActivityVipFreeGoodsBinding
import com.pellelin.xianmai.databinding.ItemVipFreeGoodsBinding
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.goods.GuiGeBody
import com.pellelin.xianmai.entity.goods.GuiGeDate
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.bumptech.glide.Glide
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.github.androidtools.PhoneUtils

class VipFreeGoodsActivity : FootBaseActivity() {

    private lateinit var binding: ActivityVipFreeGoodsBinding
    /**
     * Backing list for the grid. A refresh clears it, each successful page appends to it, and it
     * is then reassigned to the recycler's models.
     */
    private val data = mutableListOf<ActiveGoods>()
    /**
     * Last page requested. Load-more pre-increments it, a failed load-more decrements it back, and
     * a successful refresh resets it to 1.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipFreeGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()

        getData()
    }

    private fun getData() {
    }

    private fun initView() {
        setTitleBar()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // Two columns with a 10-unit grid divider between cells.
        binding.recyclerView.grid(2)
                .divider {
                    setDivider(10, true)
                    orientation = DividerOrientation.GRID
                }
                .setup {
                    // Cells are square at half the screen width, for example 1080 wide gives 540
                    // by 540. The single params object is reused for every bound item.
                    val phoneWidth = PhoneUtils.getPhoneWidth(this@VipFreeGoodsActivity)
                    val params = LinearLayout.LayoutParams(phoneWidth / 2, phoneWidth / 2)
                    addType<ActiveGoods>(R.layout.item_vip_free_goods)
                    onBind {
                        val vb = ItemVipFreeGoodsBinding.bind(itemView)
                        val model = getModel<ActiveGoods>()
                        vb.goodsName.text = model.goods_name
                        vb.goodsCover.layoutParams = params
                        Glide.with(vb.root).load(model.goods_image).into(vb.goodsCover)
                        // Starts the add-to-cart chain: cart check, then specification lookup,
                        // then the add request.
                        vb.addCart.setOnClickListener {
                            getShoppingData(model.goods_id)
                        }
                    }
                }
                .models = data

        // Refresh always asks for page 1 with isRefresh set, so bindVipFreeGoods replaces the list
        // instead of appending.
        binding.page.onRefresh {
            getVipFreeGoods(1,true)
        }.onEmpty {
            binding.page.showError()
        }.autoRefresh()

        binding.page.onLoadMore {
            // Pre-increment, so with page at 2 the request is for page 3. If it fails, the error
            // branch puts page back to 2.
            getVipFreeGoods(++page)
        }

    }

    private fun setTitleBar() {
        binding.titleBar.title.text = "免费领样品"
        binding.titleBar.back.setOnClickListener {
            finish()
        }
    }

    /**
     * 免费样品
     * @param page Int
     * @param isRefresh Boolean
     */
    fun getVipFreeGoods(page: Int, isRefresh: Boolean = false) {
        // Fixed page size of 10. The address comes from Constants.
        val params = mutableMapOf<String, String>()
        params["address"] = Constants.ADDRESS
        params["pagesize"] = "10"
        params["isVip"] = "1"
        params["page"] = page.toString()

        // The sign is computed before the sign key is added, so it covers only the four request
        // fields.
        val sign = GetSign.getSign(params)
        params["sign"] = sign

        RetrofitHelper.getService(HomeService::class.java).getVipFreeGoods(params)
                .async()
                .subscribe({
                    val category = it.response
                    bindVipFreeGoods(category.list, isRefresh)
                }, {
                    it.printStackTrace()
                    // A failed refresh shows the error page. A failed load-more rolls the counter
                    // back so the next attempt asks for the same page again.
                    if (isRefresh) {
                        binding.page.showError()
                    } else {
                        this.page--
                    }
                    binding.page.finish(false)
                })
    }

    private fun bindVipFreeGoods(list: List<ActiveGoods>, isRefresh: Boolean) {
        // An empty page reports no more data, which stops further load-more.
        binding.page.finish(hasMore = list.isNotEmpty())

        if (isRefresh) {
            this.page = 1
            data.clear()
        }

        data.addAll(list)

        binding.recyclerView.models = data
    }

    /**
     * 获取商品规格
     * @param goodsId Int
     */
    fun getGuiGeDate(goodsId: Int) {
        val params = mapOf("goodsId" to goodsId.toString())
        val sign = GetSign.getSign(params)
        val service = RetrofitHelper.getService(GoodsServer::class.java)
        val goodDetail =
            service.getGuiGe(goodsId, sign)
        goodDetail.async().subscribe({
            val response = it.response
            // Only the first specification is used, added with a quantity of 1.
            val ge = response.spList[0]
            val goodsList: MutableList<SureGoods> = ArrayList()
            goodsList.add(SureGoods(0, goodsId, ge.id, 1))
            addShoppingCart(goodsList)
        }, {
            it.printStackTrace()
            Toast.makeText(this, "加入购物车失败", Toast.LENGTH_SHORT).show()
        })
    }

    /**
     * 加入购物车
     * @param goodsList MutableList<SureGoods>
     */
    fun addShoppingCart(goodsList: MutableList<SureGoods>) {
        // goods_id is taken from the first entry only, while every entry contributes its
        // specification and quantity to the body.
        var goodsId: String = ""
        val guiGeBodyList: MutableList<GuiGeBody> = ArrayList()
        if (goodsList.isNotEmpty()) {
            goodsId = goodsList[0].goods_id.toString()
            for (sureGoods in goodsList) {
                val guiGeBody = GuiGeBody(sureGoods.specification_id, sureGoods.number)
                guiGeBodyList.add(guiGeBody)
            }
        }
        // The stored user id is converted to Int for both the signed map and the request.
        val userId = getUserId(this@VipFreeGoodsActivity).toInt()
        val params: MutableMap<String, String> = LinkedHashMap()
        params["user_id"] = userId.toString()
        params["goods_id"] = goodsId
        // The sign covers user_id and goods_id. The specification list travels separately as
        // guiGeDate.
        val sign = GetSign.getSign(params)
        val guiGeDate = GuiGeDate(guiGeBodyList)
        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .addShoppingCart(
                userId,
                goodsId,
                sign,
                guiGeDate
            )
            .async()
            .subscribe({
                // errCode 0 counts as success and posts the "ShoppingCartNum" event on RxBus. Any
                // other code shows the failure toast.
                if (it.errCode == 0) {
                    val toast = Toast.makeText(this, "加入购物车成功", Toast.LENGTH_SHORT)
                    toast.show()
                    RxBus.getInstance().post("ShoppingCartNum")
                } else {
                    Toast.makeText(this, "加入购物车失败", Toast.LENGTH_SHORT).show()
                }
            },
                {
                    it.printStackTrace()

                }
            )
    }


    /**
     * 获取购物车数据
     * @param goodsId Int
     */
    fun getShoppingData(goodsId: Int) {
        val userId = getUserId(this@VipFreeGoodsActivity).toInt()
        val address = Constants.ADDRESS
        val params: MutableMap<String, String> = LinkedHashMap()
        params["user_id"] = userId.toString()
        params["address"] = address

        val sign = GetSign.getSign(params)

        RetrofitHelper.getService(ShoppingCartServer::class.java)
            .getShoppingCartData(userId, address, sign)
            .async()
            .subscribe({
                val shoppingCart = it.response
                var isFree = false
                // Any cart entry with type 1 sets isFree, which blocks adding another item from
                // this screen.
                for (i in shoppingCart.shopping_cart) {
                    //循环遍历找出免费领样商品
                    if (i.type == 1) {
                        isFree = true
                    }
                }
                if (isFree) {
                    val toast = Toast.makeText(this, "购物车只能加入一件样品", Toast.LENGTH_SHORT)
                    toast.show()
                } else {
                    // The specification lookup runs only when no type 1 entry is already in the
                    // cart.
                    getGuiGeDate(goodsId)
                }
            },
                {
                    it.printStackTrace()
                    Toast.makeText(this, "加入购物车失败", Toast.LENGTH_SHORT).show()
                }
            )
    }
}
