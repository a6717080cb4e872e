/*
 * Lets the user pick a cover for a video and publishes the choice on RxBus. On create, frames are
 * pulled from the video at the intent's "path" on an IO thread and shown as a thumbnail row, with
 * the first frame preselected and mirrored in the large preview. Tapping a thumbnail selects that
 * frame's bitmap, while picking a gallery image stores its file path and drops the bitmap. The
 * finish button posts whichever of the two was chosen last, then closes.
 */
package com.pellelin.xianmai.foot.ui.home

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import com.bumptech.glide.Glide
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.databinding.ActivityVideoSelectBinding
import com.pellelin.xianmai.databinding.ItemVideoCoverBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.foot.utils.VideoUtils
import com.github.customview.MyFrameLayout
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class VideoCoverSelectActivity : FootBaseActivity() {

    private lateinit var binding: ActivityVideoSelectBinding
    /**
     * Frame posted on finish when no gallery path is set; reset to null by a gallery pick.
     */
    private var selectBitmap:Bitmap?=null
    /**
     * Thumbnail currently marked as selected by its padding, so the next choice can clear it.
     */
    private var selectView:MyFrameLayout?=null
    private var path = ""
    /**
     * Non-empty only after a gallery pick, and decides which payload the finish button posts.
     */
    private var coverPath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityVideoSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        path = intent.getStringExtra("path")?:""

        binding.titleBar.title.text = "选封面"
        binding.titleBar.back.setOnClickListener { finish() }

        // Clears the row so only the frames from this extraction are shown.
        binding.coverList.removeAllViews()
         val dialog = ProgressDialog(this)
        dialog.setMessage("视频导入中...")
        lifecycleScope.launch {
            dialog.show()
            // Frame extraction runs off the main thread while the progress dialog blocks the
            // screen; the list is then used back on the main thread.
            val list  = withContext(Dispatchers.IO){
                VideoUtils.getVideoCoverList(path)
            }
            dialog.dismiss()

            list.forEachIndexed {
                index, bitmap ->
                run{
                   val item = ItemVideoCoverBinding.inflate(layoutInflater)
                    // The first frame starts selected: it gets the border and 2dp padding, fills
                    // the preview and becomes the default payload.
                    if (index==0){
                        Glide.with(this@VideoCoverSelectActivity).load(bitmap).into(binding.ivCover)
                        item.root.setBorderColor(Color.WHITE)
                        item.root.borderWidth = PhoneUtils.dip2px(this@VideoCoverSelectActivity,2f)
                        item.root.radius = PhoneUtils.dip2px(this@VideoCoverSelectActivity,5f)
                        item.root.setAllLine(true)
                        val padding =PhoneUtils.dip2px(this@VideoCoverSelectActivity,2f)
                        item.root.setPadding(padding,padding,padding,padding)
                        item.root.complete()
                        selectView = item.root
                        selectBitmap= bitmap
                    }

                    Glide.with(this@VideoCoverSelectActivity).load(bitmap).into(item.cover)

                    binding.coverList.addView(item.root)
                    item.root.setOnClickListener {
                        // Selection is shown by 2dp padding, so the previous thumbnail is reset to
                        // zero before this one is padded.
                        selectView?.setPadding(0,0,0,0)
                        val padding =PhoneUtils.dip2px(this@VideoCoverSelectActivity,2f)
                        item.root.setPadding(padding,padding,padding,padding)
                        selectView = item.root
                        Glide.with(this@VideoCoverSelectActivity).load(bitmap).into(binding.ivCover)
                        // Clearing the gallery path makes finish post this frame's bitmap instead.
                        coverPath = ""
                        selectBitmap = bitmap
                    }
                }
            }


        }

        binding.selectPhoto.setOnClickListener {
            PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(1)
                .setImageEngine(GlideEngine.createGlideEngine())
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {

                    }

                    override fun onResult(result: ArrayList<LocalMedia>) {
                        result.run {
                            // Only the first result is used, since the picker allows one image; an
                            // empty result changes nothing.
                            if (isNotEmpty()) {
                                var realPath = get(0).realPath
                                Glide.with(this@VideoCoverSelectActivity).load(File(realPath)).into(binding.ivCover)
                                coverPath = realPath
                                // Dropping the bitmap and unpadding the thumbnail leaves the
                                // gallery file as the only selection.
                                selectBitmap = null
                                selectView?.setPadding(0,0,0,0)
                            }
                        }
                    }
                })
        }



        binding.finish.setOnClickListener {
            // For example, a gallery pick of /sdcard/a.jpg posts the string "url:/sdcard/a.jpg";
            // otherwise the bitmap is posted, which can be null if no frames were loaded.
            if (coverPath.isNotEmpty()){
                RxBus.getInstance().post("url:${coverPath}")
            }else{
                RxBus.getInstance().post(selectBitmap)
            }
            finish()
        }


    }


}
