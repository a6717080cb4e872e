/*
 * Bundles one FlashTime value with four item lists; bursting_list and free_list share the
 * ActiveGoods type.
 */
package com.pellelin.xianmai.entity.home

data class HomeGoods(var flash_time:FlashTime, // 时间数据
                     var flash_list:List<FlashGoods>, // 闪购限时
                     var group_list:List<GroupGoods>,  // 拼团数据
                     var bursting_list:List<ActiveGoods>,  // 爆品数据
                     var free_list:List<ActiveGoods>) {  // 免费禁品
}
