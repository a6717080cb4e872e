/*
 * Binds one review row per ordered goods item: the product picture, thumbnails of the pictures
 * picked so far, a star rating with its label, and a text field. Each row reads and writes state
 * held by FaBiaoEvaluateActivity in three lists indexed by adapter position: mImages,
 * goodsOrderList and evaluateList. The upload icon records its row in activity.mPosition before
 * opening the chooser. The activity's result handler then adds the picked path and bitmap to that
 * row's map and calls notifyDataSetChanged, and the next bindData rebuilds the thumbnails and the
 * row's image_list from the map.
 */
package com.pellelin.xianmai.view.my.evaluate

import android.app.Dialog
import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showUploadImageDiolog
import com.pellelin.xianmai.entity.my.GoodsOrder
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout

import me.zhanghai.android.materialratingbar.MaterialRatingBar

/**
 * The activity's lists must be as long as list, because bindData indexes all of them by the same
 * position.
 */
class EvaluateAdapter(private val activity:FaBiaoEvaluateActivity, context: Context, list: List<GoodsOrder>):BaseAdapter<GoodsOrder>(context, list){

    override fun getItemLayoutId(): Int = R.layout.item_fa_biao_ping_jia

    override fun bindData(holder: BaseViewHolder, position: Int) {
        val map = activity.mImages[position]
        var totalImageUpload = 0
        val goodsOrder = activity.goodsOrderList[position]
        val listPaths = mutableListOf<String>()  //保存当前视图所有图片地址
        val listUrls = mutableListOf<String>()  //保存到evaluate
        val thisApply = holder.itemView
        val evaluate = activity.evaluateList[position]
        // A new list is assigned on every bind, so image_list always reflects this row's map. With
        // an empty map it stays empty, and the activity's submit filter skips this evaluation.
        evaluate.image_list = listUrls
        Glide.with(mContext).load(goodsOrder.goods_images).into(thisApply.findViewById<ImageView>(R.id.iv_fa_biao_pingjia))
        // The row is recorded before the chooser opens because the result arrives later in the
        // activity's onActivityResult, which stores the image in mImages[mPosition]. 4000 and 3000
        // are the request codes that method handles.
        thisApply.findViewById<ImageView>(R.id.iv_upload).setOnClickListener {
            activity.mPosition = position
            showUploadImageDiolog(activity, activity.uploadDialog, 4000, 3000)
        }


        // Thumbnails are always inserted at index 0, so the child that was present first stays
        // last and is kept. Every earlier child is a thumbnail from a previous bind and is
        // removed. Example: with 3 children, removeViews(0, 2) leaves only the last one, so a
        // recycled row shows no leftover images.
        val fl_count = thisApply.findViewById<FlowLayout>(R.id.fl_add_img).childCount
        if (fl_count > 1) {
            thisApply.findViewById<FlowLayout>(R.id.fl_add_img).removeViews(0, fl_count - 1)
        }

        // Thumbnails are drawn only while the map holds at most three entries. The upload icon is
        // hidden when there are exactly three.
        if (map.size <= 3){ //当前图片量---是否已有多张
            thisApply.findViewById<ImageView>(R.id.iv_upload).visibility = View.VISIBLE
            // 加载已选的所有图片
            if (map.isNotEmpty()) {
                for ((key, value) in map) {
                    val itemView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_upload_image,
                        thisApply.findViewById<FlowLayout>(R.id.fl_add_img),
                        false
                    )
                    // mutableMapOf keeps insertion order, and each thumbnail goes to the front.
                    // Example: paths added as a, b, c appear on screen as c, b, a, followed by the
                    // kept last child.
                    thisApply.findViewById<FlowLayout>(R.id.fl_add_img).addView(itemView, 0)
                    itemView.findViewById<ImageView>(R.id.iv_upload_img).setImageBitmap(value)

                    if (map.size == 3) {
                        thisApply.findViewById<ImageView>(R.id.iv_upload).visibility = View.GONE
                    }
                    listPaths.add(key)
                    // The tag carries the path so the cancel handler knows which entry to drop.
                    itemView.tag = key

                    val iv_cancel = itemView.findViewById(R.id.iv_upload_cancel) as ImageView
                    // Cancelling removes the thumbnail and its path from both the shared map and
                    // listPaths, then shows the upload icon again. It rebuilds listUrls in place,
                    // and because listUrls is the same object as evaluate.image_list, the
                    // evaluation is updated without a rebind.
                    iv_cancel.setOnClickListener {
                        val removePath = itemView.tag as String
                        listPaths.remove(removePath)
                        thisApply.findViewById<FlowLayout>(R.id.fl_add_img).removeView(itemView)
                        map.remove(key)
                        thisApply.findViewById<ImageView>(R.id.iv_upload).visibility = View.VISIBLE
                        totalImageUpload--
                        thisApply.findViewById<ImageView>(R.id.iv_upload).visibility = View.VISIBLE
                        listUrls.clear()
                        listUrls.addAll(listPaths)
                    }

                    // Tapping a thumbnail opens a zoomable PhotoView of the bitmap in a dialog.
                    // The content view is set after show, sized to the display's width and height
                    // so it fills the screen, and the close icon dismisses it.
                    itemView.findViewById<ImageView>(R.id.iv_upload_img).setOnClickListener {
                        val v = LayoutInflater.from(mContext).inflate(R.layout.activity_photo_view, null)
                        val dialog = Dialog(mContext, R.style.Dialog)
                        dialog.show()
                        val display = activity.windowManager.defaultDisplay
                        val width = display.width
                        val height = display.height
                        dialog.setContentView(v, ViewGroup.LayoutParams(width, height))
                        dialog.findViewById<PhotoView>(R.id.photo_view).enable()
                        dialog.findViewById<PhotoView>(R.id.photo_view).setImageBitmap(value)
                        dialog.findViewById<ImageView>(R.id.photo_view_cancel).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                    // listUrls is refilled after each entry, so when the loop ends it holds every
                    // path in the map.
                    listUrls.clear()
                    listUrls.addAll(listPaths)
                }
            }
        }


        // This is the default label text. It is replaced below whenever the stored stars are
        // between 1 and 5.
        thisApply.findViewById<TextView>(R.id.tv_fa_biao_pingjia).text = "好"

        // stars_num is first set to the truncated rating, so 3.5 counts as 3. A rating of 0 stores
        // 0 and matches no branch, which leaves the label unchanged.
        thisApply.findViewById<MaterialRatingBar>(R.id.rb_fa_biao_pingjia).setOnRatingChangeListener { _, ratingf ->
            evaluate.stars_num = ratingf.toInt()
            when (ratingf.toInt()) {
                1 ->{
                    thisApply.findViewById<TextView>(R.id.tv_fa_biao_pingjia).text = "很差"
                    evaluate.stars_num = 1
                }
                2 -> {
                    thisApply.findViewById<TextView>(R.id.tv_fa_biao_pingjia).text = "差"
                    evaluate.stars_num = 2
                }
                3 -> {
                    thisApply.findViewById<TextView>(R.id.tv_fa_biao_pingjia).text = "一般"
                    evaluate.stars_num = 3
                }

                4 -> {
                    thisApply.findViewById<TextView>(R.id.tv_fa_biao_pingjia).text = "好"
                    evaluate.stars_num = 4
                }
                5 -> {
                    thisApply.findViewById<TextView>(R.id.tv_fa_biao_pingjia).text = "非常好"
                    evaluate.stars_num = 5
                }
                else ->{

                }
            }
        }

        // This restores the stored rating when a row is rebound; a null rating counts as 0.
        // Example: 4 stars selects index 3 of the label array. Values outside 1..5 leave the bar
        // and label as they are.
        val savedStars = evaluate.stars_num ?: 0
        if (savedStars in 1..5) {
            thisApply.findViewById<MaterialRatingBar>(R.id.rb_fa_biao_pingjia).rating = savedStars.toFloat()
            thisApply.findViewById<TextView>(R.id.tv_fa_biao_pingjia).text = arrayOf("很差", "差", "一般", "好", "非常好")[savedStars - 1]
        }

        // The watcher from the previous bind is removed first. Otherwise setText would fire it and
        // write this row's text into another row's Evaluate.
        if (thisApply.findViewById<EditText>(R.id.et_fa_biao_content).tag is TextWatcher) {
            thisApply.findViewById<EditText>(R.id.et_fa_biao_content).removeTextChangedListener(thisApply.findViewById<EditText>(R.id.et_fa_biao_content).tag as TextWatcher)
        }

        // The text is set before the new watcher is added, so restoring the content does not
        // trigger a write back.
        thisApply.findViewById<EditText>(R.id.et_fa_biao_content).setText(evaluate.content)
        val textWatcher = EvaluateTextWatcher(evaluate, thisApply)
        //添加监听给ViewHolder实例对应的EditText
        thisApply.findViewById<EditText>(R.id.et_fa_biao_content).addTextChangedListener(textWatcher)
        //将监听保存到EditText的tag中，复用时先移除
        thisApply.findViewById<EditText>(R.id.et_fa_biao_content).tag = textWatcher
    }
}
