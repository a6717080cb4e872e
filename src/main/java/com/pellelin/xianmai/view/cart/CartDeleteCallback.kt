/*
 * On confirmation, removes the selected goods through the activity, stores how many remain, and
 * when none remain switches the screen to the recommendation area and the checkout bar.
 */
package com.pellelin.xianmai.view.cart

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.pellelin.xianmai.R
import com.jcodecraeer.xrecyclerview.XRecyclerView

class CartDeleteCallback(private val cartActivity: CartActivity): CartActivity.CartDialogFramgent.CallBack {

    override fun onSure() {
        // Must run first, so the stored count and the emptiness check below see the list after
        // removal.
        cartActivity.deleteSelect()
        //        找
        //        不到数据则推荐
        cartActivity.shoppingCartGoodsNum = cartActivity.goodsListData.size
        //        设置推荐显示
        if (!(cartActivity.goodsListData.isNotEmpty())) {
            // Reached only when deletion left no goods.
            cartActivity.findViewById<LinearLayout>(R.id.fl_tuijian).visibility = View.VISIBLE
            cartActivity.findViewById<XRecyclerView>(R.id.rv_tuijian).refreshComplete()
            cartActivity.findViewById<TextView>(R.id.tv_toolbar_right).visibility = View.GONE
            cartActivity.findViewById<LinearLayout>(R.id.ll_shopping_heji).visibility = View.VISIBLE
            //          大结算栏显示
            cartActivity.findViewById<TextView>(R.id.tv_shopingcart_jiesuan).visibility = View.VISIBLE
        }
    }

}
