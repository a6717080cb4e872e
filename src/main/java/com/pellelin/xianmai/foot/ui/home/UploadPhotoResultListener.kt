/*
 * Adds one image item per picked media to the activity's image group, each loaded from and tagged
 * with its real path, with a delete button that removes it. The count label and add button follow
 * the group's child count, and tapping the group opens a photo viewer over every tagged path.
 */
package com.pellelin.xianmai.foot.ui.home

import android.view.View
import androidx.core.view.children
import com.pellelin.xianmai.databinding.ItemFootUploadImageBinding
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.ui.view.PhotoViewDialogFragment
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class UploadPhotoResultListener(private val activity: MomentReportActivity):
    OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        result.forEach {
            val inflate =
                ItemFootUploadImageBinding.inflate(
                    activity.layoutInflater,
                    activity.binding.imageGroup,
                    false
                )
            loadImage(activity, it.realPath, inflate.image)
            // The viewer collects paths from this tag through TagPathExtractor, so it must be a
            // String.
            inflate.root.tag = it.realPath
            activity.binding.imageGroup.addView(inflate.root)
            // Removing an item shows the add button again and recounts from the group, so deleting
            // one of 3 items gives 2/3.
            inflate.delete.setOnClickListener { view ->
                activity.binding.addPhoto.visibility = View.VISIBLE
                activity.binding.imageGroup.removeView(inflate.root)
                activity.binding.photoCount.text = "${activity.binding.imageGroup.childCount}/3"
            }
        }
        activity.binding.photoCount.text = "${activity.binding.imageGroup.childCount}/3"
        // The total count in the group, earlier picks included, decides whether to hide the add
        // button.
        if (activity.binding.imageGroup.childCount >= 3) {
            activity.binding.addPhoto.visibility = View.GONE
        }
        // Set again on every result, replacing the earlier listener; the viewer always opens at
        // index 0.
        activity.binding.imageGroup.setOnClickListener {
            // Each image view carries its file path as tag
            val sequence = activity.binding.imageGroup.children.map(TagPathExtractor)
            PhotoViewDialogFragment.newInstance(
                0,
                ArrayList(sequence.toList())
            ).show(activity.supportFragmentManager, "PhotoViewDialogFragment")
        }
    }

    override fun onCancel() {
    }
}
