/*
 * Shows a paged list of new group-buy goods in an XRecyclerView, fetching 20 items per page from
 * HomeService.getNewProductGroup with a signed parameter map. The page counter and groupGoodsList
 * are shared state. loadData and pull-to-refresh reset page to 1 and replace the list, while
 * load-more raises page first and then appends. getGroupGoodsData is the single path to the
 * server, and its success and error handlers end the XRecyclerView's refresh or load-more state.
 * Tapping a row opens GoodsDetailGroupActivity for that item.
 */
package com.pellelin.xianmai.view.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.setImage
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.entity.home.GroupGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailGroupActivity
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.act_new_tuangou.*
import kotlinx.android.synthetic.main.item_new_tuan_gou.view.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 新品团购
 */
class NewTuanGouActivity : BaseActivity(){

    /**
     * Backing list handed to mAdapter; the adapter reads it directly, so every change to it is
     * followed by notifyDataSetChanged.
     */
    private val groupGoodsList = ArrayList<GroupGoods>()
    private val pagesize = 20
    /**
     * 1-based index of the last requested page; refresh resets it, load-more raises it before the
     * request and a failed load-more lowers it back.
     */
    private var page = 1

    /**
     * Created on first access, which happens when initView assigns it to the list.
     */
    private val mAdapter by lazy { object : BaseAdapter<GroupGoods>(mContext,groupGoodsList){
        override fun getItemLayoutId(): Int = R.layout.item_new_tuan_gou

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val obj = groupGoodsList[position]
            with(holder.itemView){
                setImage(this@NewTuanGouActivity, iv_tuan_gou, obj.goods_image)
                tv_tuan_gou_title.text = obj.goods_name
                // The group price is shown as a bare number, while the original price on the next
                // line gets a ￥ prefix.
                tv_tuan_gou_price.text = obj.group_price.toString()
                tv_tuan_gou_before_price.text = "￥" + obj.price.toString()
                // Shows the group size, e.g. 3 becomes 3人团.
                tv_tuan_gou_num.text = "${obj.group_num_people}人团"
                //点击事件
                setOnClickListener {
                    // Passes both the goods id and the group-buy id as extras named goodsId and
                    // tuangouId.
                    startActivity<GoodsDetailGroupActivity>("goodsId" to obj.goods_id ,"tuangouId" to obj.tuangou_id)
                }
            }
        }
    }}
    override fun loadData() {
        page = 1
        getGroupGoodsData(true)
    }

    override fun initView() {
        with(rv_tuangou){
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            setLoadingListener(object : XRecyclerView.LoadingListener{
                override fun onLoadMore() {
                    // The page is advanced before fetching; if the request fails, the error
                    // handler takes it back.
                    page++
                    getGroupGoodsData(false)
                }

                override fun onRefresh() {
                    page = 1
                    getGroupGoodsData(true)
                }

            })
        }
    }

    override fun getLayoutId() : Int = R.layout.act_new_tuangou

    override fun initToolBar(){
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "新品团购"
        findViewById<ImageView>(R.id.iv_toolbar_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right).setImageResource(R.drawable.img23)
    }

    /**
     * isRefresh chooses between replacing and appending the results, and between ending the
     * refresh state or the load-more state.
     */
    private fun getGroupGoodsData(isRefresh :Boolean){
        val map = mutableMapOf<String,String>().apply {
            this["pagesize"] = pagesize.toString()
            this["address"] = Constants.ADDRESS
            this["page"] = page.toString()
        }
        // The sign is computed over pagesize, address and page only and is then added to the same
        // map, so it must come after all other parameters are set.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val observable = RetrofitHelper.getService(HomeService::class.java)
                .getNewProductGroup(map)
                .compose(bindToLifecycle())

        observable.async()
                .subscribe(
                        {
                            if (isRefresh) {
                                groupGoodsList.clear()
                                groupGoodsList.addAll(it.response)
                                rv_tuangou.refreshComplete()
                            } else {
                                groupGoodsList.addAll(it.response)
                                rv_tuangou.loadMoreComplete()
                            }
                            // An empty page, e.g. page 4 when only 3 exist, marks the list as
                            // having no more data; appending it adds nothing.
                            if (it.response.isEmpty()) rv_tuangou.showNoMore()
                            mAdapter.notifyDataSetChanged()
                        },{
                            if (isRefresh) {
                                rv_tuangou.refreshComplete()
                            } else {
                                // Undoes the increment from onLoadMore so the failed page is asked
                                // for again: if page 3 fails, page returns to 2 and the next
                                // load-more requests 3 again.
                                page--
                                rv_tuangou.loadMoreComplete()
                            }
                            toast("加载失败")
                        }
                )
    }
}
