/*
 * Builds a three-tier top-placement purchase dialog. It fetches tier data off the main thread,
 * writes each tier's duration and effective price into the binding, and wires the three option
 * rows so that tapping one highlights it and records its price and duration. The pay button then
 * submits the most recently recorded choice for the given id. Failures while fetching or filling
 * are printed, and the dialog is left partly or wholly unfilled.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.DialogJobDetailRecommandBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun JobDetailActivity.fillTopDialog(
    binding: DialogJobDetailRecommandBinding,
    activity: JobDetailActivity,
    id: Int
) {

    // If the fetch throws, the function returns before touching any view or listener.
    val response = try {
        withContext(Dispatchers.IO) {
            queryTopDialog()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return
    }
    try {
        val list = response.data!!
        // A discount of 0 means no discount, so the list price is used. For example, price "30.0"
        // with discountPrice "0.0" gives 30. Values are parsed as Double and then truncated, so
        // "19.9" becomes 19.
        val firstTierPrice = if (list[0]["discountPrice"]!!.toDouble().toInt() == 0) {
            list[0]["price"]!!.toDouble().toInt()
        } else {
            list[0]["discountPrice"]!!.toDouble().toInt()
        }
        // price and sticky start at the first tier, so paying without tapping a row buys tier one.
        // The click listeners below overwrite these captured variables.
        var price = firstTierPrice

        var sticky = list[0]["stickDuration"].toString()

        binding.text1.text = "推荐置顶时长${list[0]["stickDuration"]}天"
        // This needs at least three entries. Fewer entries throw here, and the catch below then
        // skips the prices and all listeners.
        binding.text2.text = "推荐置顶时长${list[1]["stickDuration"]}天"
        binding.text3.text = "推荐置顶时长${list[2]["stickDuration"]}天"

        if (list[0]["discountPrice"]!!.toDouble().toInt() == 0) {
            binding.newPrice1.text = "￥${list[0]["price"]!!.toDouble().toInt()}闲买币"
        } else {
            binding.newPrice1.text = "￥${list[0]["discountPrice"]!!.toDouble().toInt()}闲买币"
        }

        if (list[1]["discountPrice"]!!.toDouble().toInt() == 0) {
            binding.newPrice2.text = "￥${list[1]["price"]!!.toDouble().toInt()}闲买币"
        } else {
            binding.newPrice2.text = "￥${list[1]["discountPrice"]!!.toDouble().toInt()}闲买币"
        }

        if (list[2]["discountPrice"]!!.toDouble().toInt() == 0) {
            binding.newPrice3.text = "￥${list[2]["price"]!!.toDouble().toInt()}闲买币"
        } else {
            binding.newPrice3.text = "￥${list[2]["discountPrice"]!!.toDouble().toInt()}闲买币"
        }

        binding.ll1.setOnClickListener {
            // The tapped row gets the accent border and the other two get the grey border, so only
            // one row looks selected.
            binding.ll1.setBorderColor(Color.parseColor("#46E3BC"))
            binding.ll2.setBorderColor(Color.parseColor("#E7E7E7"))
            binding.ll3.setBorderColor(Color.parseColor("#E7E7E7"))
            binding.ll1.complete()
            binding.ll2.complete()
            binding.ll3.complete()
            // The price is parsed back from the displayed label, so it relies on the "￥<int>闲买币"
            // format written above.
            price = binding.newPrice1.text.toString().replace("￥", "").replace("闲买币", "").toInt()
            sticky = list[0]["stickDuration"].toString()
        }
        binding.ll2.setOnClickListener {
            binding.ll2.setBorderColor(Color.parseColor("#46E3BC"))
            binding.ll1.setBorderColor(Color.parseColor("#E7E7E7"))
            binding.ll3.setBorderColor(Color.parseColor("#E7E7E7"))
            binding.ll1.complete()
            binding.ll2.complete()
            binding.ll3.complete()
            price = binding.newPrice2.text.toString().replace("￥", "").replace("闲买币", "").toInt()
            sticky = list[1]["stickDuration"].toString()
        }
        binding.ll3.setOnClickListener {
            binding.ll3.setBorderColor(Color.parseColor("#46E3BC"))
            binding.ll1.setBorderColor(Color.parseColor("#E7E7E7"))
            binding.ll2.setBorderColor(Color.parseColor("#E7E7E7"))
            binding.ll1.complete()
            binding.ll2.complete()
            binding.ll3.complete()
            price = binding.newPrice3.text.toString().replace("￥", "").replace("闲买币", "").toInt()
            sticky = list[2]["stickDuration"].toString()
        }
        binding.pay.setOnClickListener {
            // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                // Reads price and sticky when tapped, so it uses the most recent tier selection.
                activity.submitTopDialog(id, price, sticky)
            }
        }
    } catch (e: Exception) {
        // This also catches missing keys hit by !! and numeric parse errors.
        e.printStackTrace()
    }
}
