package com.pellelin.xianmai.view.cart

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.shoppingCart.ShoppingCartGoods
import com.github.customview.MyCheckBox
import java.math.BigDecimal

/**
 * Adds each item's price times quantity onto the existing totalMoney and goodsTotal; neither is
 * reset here.
 */
class CartActivityVipToggle(private val goodsList: List<ShoppingCartGoods>, private val cartActivity: CartActivity): (Boolean) -> Unit {

    override fun invoke(isVip: Boolean) {
        for (i in goodsList.indices) {
            val goods = goodsList[i]
            cartActivity.isVip = isVip
            val p = if (isVip) {//根据是否是会员给商品定价
                // Items without a VIP price are charged the normal price.
                        if (goods.vipPrice != null) {
                            BigDecimal(goods.vipPrice.toString())
                        } else {
                            BigDecimal(goods.price.toString())
                        }.multiply(BigDecimal.valueOf(goods.number.toLong()))
            } else {
                        BigDecimal(goods.price.toString()).multiply(BigDecimal.valueOf(goods.number.toLong()))
            }
            // An exchange (type 1) row left unselected adds nothing to the total.
            if (goods.type != 1 || cartActivity.totalMoney.toDouble() >= 88.00) cartActivity.totalMoney = cartActivity.totalMoney.add(p)
            //设置勾选全部
            cartActivity.findViewById<MyCheckBox>(R.id.cb_shopingcart_select).isChecked = true
            // goodsListData is indexed by goodsList's index, so both must share order. The 88
            // check sees only the running total so far, without this row's own price.
            if (cartActivity.goodsListData[i].is_show == 0 || cartActivity.goodsListData[i].is_shelves == 0
                    || (cartActivity.totalMoney.toDouble() < 88.00 && cartActivity.goodsListData[i].type == 1)) {
                cartActivity.selectMap.put(i, 0)
            } else {
                cartActivity.selectMap.put(i, 1)
                cartActivity.goodsTotal++
            }
            cartActivity.mAdapter.notifyDataSetChanged()
        }
    }

}
