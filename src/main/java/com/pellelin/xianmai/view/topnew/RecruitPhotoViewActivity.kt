/*
 * Shows the photo from the "url" intent extra, loaded with Glide. The "locked" extra decides
 * whether the photo is blurred and whether the locked overlay and the pub button are shown; the
 * pub button opens PubZhaoPinActivity.
 */
package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import android.view.View
import com.pellelin.xianmai.common.BlurTransformation
import com.pellelin.xianmai.databinding.ActivityRecruitPhotoViewBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.bumptech.glide.Glide
import org.jetbrains.anko.startActivity

class RecruitPhotoViewActivity : FootBaseActivity() {
    private lateinit var binding: ActivityRecruitPhotoViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecruitPhotoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        val url = intent.getStringExtra("url")
        // Without a "locked" extra, the photo counts as locked.
        val locked = intent.getIntExtra("locked",1)
        binding.photoView.enable()
        // Nothing loads until into() below, so the blur must be added to the builder before that
        // call.
        val requestBuilder = Glide.with(this)
            .load(url)
        // Only 1 means locked; 0 or 2 shows the plain photo with no overlay.
        if (locked == 1) {
            requestBuilder.transform(BlurTransformation(this@RecruitPhotoViewActivity, 30, 3))
            binding.lockedLayout.visibility = View.VISIBLE
        } else {
            binding.lockedLayout.visibility = View.GONE
        }
        requestBuilder.into(binding.photoView)
        if (locked == 1) {
            binding.pub.visibility = View.VISIBLE
        } else {
            binding.pub.visibility = View.GONE
        }

        binding.pub.setOnClickListener {
            startActivity<PubZhaoPinActivity>()
        }
    }
}
