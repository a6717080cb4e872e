/*
 * Displays one advertisement's text plus one ImageView per comma-separated picture URL, with both
 * strings passed in through the arguments Bundle. newInstance writes them under two keys, onCreate
 * copies them into fields, and initView turns them into views. The fragment loads nothing itself;
 * loadData is empty.
 */
package com.pellelin.xianmai.view.topnew

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import com.pellelin.xianmai.R
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseFragment
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.fragment_red_packet_detail.*

class RedPackDetailFragment : BaseFragment() {

    private var advContent = ""
    private var advPic = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing Bundle or key becomes an empty string, which later shows blank text and
        // creates no images.
        advContent = arguments?.getString("advContent") ?: ""
        advPic = arguments?.getString("advPic") ?: ""
    }

    override fun initView() {

        tv_adv_content.text = advContent

        // Clears earlier images so a repeated initView does not add duplicates.
        ll_images.removeAllViews()
        // One params object, copied from the container's current params, is shared by every image;
        // the margins convert 10, 10 and 5 dp to pixels for the left, right and bottom sides.
        val params = LinearLayout.LayoutParams(ll_images.layoutParams)
        params.apply {
            weight = PhoneUtils.getPhoneWidth(mContext).toFloat()
            height = LinearLayout.LayoutParams.WRAP_CONTENT
            leftMargin = PhoneUtils.dip2px(mContext, 10f)
            rightMargin = PhoneUtils.dip2px(mContext, 10f)
            bottomMargin = PhoneUtils.dip2px(mContext, 5f)
        }
        if (advPic.isNotEmpty()) {
            // Each comma-separated entry gets its own view in order; for example "a.jpg,b.jpg"
            // yields two images, a.jpg above or before b.jpg.
            advPic.split(",").forEach {
                val iv = ImageView(mContext).apply {
                    adjustViewBounds = true
                    scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(mContext).load(it).into(this)
                    layoutParams = params
                }
                ll_images.addView(iv)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_red_packet_detail
    }

    override fun loadData(isRefresh: Boolean) {
    }

    companion object {
        /**
         * The keys written here must match the ones onCreate reads.
         */
        fun newInstance(advContent: String, advPic: String): RedPackDetailFragment {
            return RedPackDetailFragment().apply {
                arguments = Bundle().apply {
                    putString("advContent", advContent)
                    putString("advPic", advPic)
                }
            }
        }
    }

}
