/*
 * Loads the signed-in user's resume, lets them edit it through text fields and bottom-sheet
 * pickers, and sends it back to the server. loadData fetches the resume through getResume and
 * fills the form. initView attaches the pickers through initDialog and sets a save listener that
 * creates a resume; after a successful load, getResume replaces that listener with one that
 * updates it. Each picker writes display text into a view's text and the server id into its tag,
 * and saving reads those tags back. All pickers share the one bottomSheetDialog, and the station
 * picker also shares mTitles, data and mtabPosition with mAdapter.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.entity.JobCategory
import com.pellelin.xianmai.entity.JobChildCategory
import com.pellelin.xianmai.entity.Resume
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.google.android.material.tabs.TabLayout

import kotlinx.android.synthetic.main.activity_my_resume.*
import kotlinx.android.synthetic.main.dialog_new_top_pub.view.*
import kotlinx.android.synthetic.main.item_category_name.view.*
import kotlinx.android.synthetic.main.item_dialog_category.view.*
import kotlinx.android.synthetic.main.sheet_dialog_category.view.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 我的简历
 *
 */
class MyResumeActivity : BaseActivity() {
    /**
     * Only delegates to getResume, which both fills the form and decides which save request the
     * button will send.
     */
    override fun loadData() {
        getResume()
    }

    /**
     * The picker listeners are attached asynchronously by initDialog, while the create-style save
     * listener is attached right away.
     */
    override fun initView() {
        initDialog()
        // This listener calls saveResume and stays on the button only until getResume gets a
        // successful response, which swaps in an update listener.
        btn_resume_save.setOnClickListener {
            // Validation runs before the login check here, so a missing field is reported even
            // when no user id is stored.
            if (!check()) {
                return@setOnClickListener
            }
            val map = linkedMapOf<String, String>()
            val resume = Resume()
            val userId = getUserId(this)
            // Without a user id, LoginActivity is opened and no request is sent.
            if (userId.isEmpty()) {
                startActivity<LoginActivity>()
                return@setOnClickListener
            }
            map["userId"] = userId
            // The sign is computed while the map holds only userId, so the sign entry added next
            // is not part of its own input.
            val sign = GetSign.getSign(map)
            map["sign"] = sign

            resume.resumeName = et_resume_title.text.toString()
            resume.realName = et_resume_name.text.toString()
            // The tag is an Int when set by getResume and a cid String (or Int 0) when set by the
            // sex picker; toString then toInt reads both, e.g. tag 1 or "1" both give 1.
            resume.sex = tv_resume_sex.tag.toString().toInt()
            // The age field's text is parsed directly, so text that is not a whole number makes
            // toInt throw NumberFormatException.
            resume.age = tv_resume_age.text.toString().toInt()
            resume.selfIntroduction = et_resume_introduce.text.toString()
            // Experience, salary and station send the ids held in the tags, not the text the user
            // sees.
            resume.experience = tv_resume_exp.tag.toString()
            resume.expectWages = tv_resume_salary.tag.toString()
            resume.station = tv_resume_station.tag.toString()
            resume.phone = et_resume_phone.text.toString()
            resume.wantedArea = et_resume_area.text.toString()

            // On errCode 0 the screen shows a success toast and closes; any other errCode shows
            // the server's errMsg, and a request error shows a generic failure toast.
            async(RetrofitHelper.getService(CompanyService::class.java).saveResume(map, resume))
                    .subscribe({
                        if (it.errCode == 0) {
                            toast("保存成功")
                            finish()
                        } else {
                            toast(it.errMsg)
                        }
                    }, {
                        toast("保存失败")
                    })
        }
    }

    /**
     * Returns false at the first empty required field, showing one toast for it; the introduction
     * and wanted-area fields are not required.
     */
    private fun check(): Boolean {
        if (et_resume_title.text.isEmpty()) {
            toast("请填写标题")
            return false
        } else if (et_resume_name.text.isEmpty()) {
            toast("请填写姓名")
            return false
        } else if (tv_resume_sex.text.isEmpty()) {
            toast("请选择性别")
            return false
        } else if (tv_resume_age.text.isEmpty()) {
            toast("请填写年龄")
            return false
        } else if (et_resume_phone.text.isEmpty()) {
            toast("请填写手机号码")
            return false
        } else if (tv_resume_exp.text.isEmpty()) {
            toast("请选择工作经验")
            return false
        } else if (tv_resume_station.text.isEmpty()) {
            toast("请选择求职岗位")
            return false
        } else if (tv_resume_salary.text.isEmpty()) {
            toast("请选择求职薪资")
            return false
        } else if (tv_resume_station.text.isEmpty()) {
            toast("请选择求职岗位")
            return false
        }
        return true
    }

    /**
     * Runs the base toolbar setup first, then overwrites the title text it shows.
     */
    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "简历详情"
    }

    /**
     * Layout whose synthetic view properties (et_resume_*, tv_resume_*, btn_resume_save) the rest
     * of this class reads.
     */
    override fun getLayoutId(): Int = R.layout.activity_my_resume

    /**
     * Index of the selected tab in the station dialog; mAdapter uses it to look up the parent name
     * for a picked child.
     */
    var mtabPosition = 0
    /**
     * One Dialog reused by all four pickers, each replacing its content view on open; it is
     * lateinit and assigned only in initDialog, so any read before that throws.
     */
    private lateinit var bottomSheetDialog: Dialog
    /**
     * Parent names of the station categories, in tab order.
     */
    val mTitles = arrayListOf<String>()
    /**
     * Backing list handed to mAdapter; it is cleared and refilled in place so the same adapter can
     * show each tab's children.
     */
    val data = mutableListOf<JobChildCategory>()

    /**
     * Requests the stored resume for the current user, or opens LoginActivity when no user id
     * exists.
     */
    private fun getResume() {
        val map = linkedMapOf<String, String>()
        val userId = getUserId(this)
        if (userId.isEmpty()) {
            startActivity<LoginActivity>()
            return
        }
        map["userId"] = userId
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        async(RetrofitHelper.getService(CompanyService::class.java).getResumeDetail(map))
                .subscribe({
                    // When errCode is non-zero or no resume comes back, the form stays empty and
                    // the create listener from initView remains on the button.
                    if (it.errCode == 0 && it.response != null) {
                        val resume = it.response!!
                        et_resume_title.setText(resume.resumeName)
                        et_resume_name.setText(resume.realName)
                        // Sex 0 is shown as the first label and any other value as the second,
                        // while the tag keeps the raw Int for saving.
                        tv_resume_sex.text = if (resume.sex == 0) "男" else "女"
                        tv_resume_sex.setTag(resume.sex)
                        tv_resume_age.setText(resume.age.toString())
                        et_resume_introduce.setText(resume.selfIntroduction)
                        // Each picker field gets its display text and its id tag as a pair,
                        // matching what the pickers write.
                        tv_resume_salary.text = resume.expectWages
                        tv_resume_salary.setTag(resume.expectWagesId)
                        tv_resume_station.text = resume.station
                        tv_resume_station.setTag(resume.stationId)
                        tv_resume_exp.text = resume.experienceDesc
                        tv_resume_exp.setTag(resume.experience)
                        et_resume_phone.setText(resume.phone)
                        et_resume_area.setText(resume.wantedArea)
                        // A view holds one click listener, so this replaces the create listener
                        // and later saves go through updateResume.
                        btn_resume_save.setOnClickListener {
                            val map = linkedMapOf<String, String>()
                            // These locals shadow the outer map and resume, so each click builds a
                            // fresh request body.
                            val resume = Resume()
                            val userId = getUserId(this)
                            if (userId.isEmpty()) {
                                startActivity<LoginActivity>()
                                return@setOnClickListener
                            }
                            map["userId"] = userId
                            val sign = GetSign.getSign(map)
                            // Same signing order as the create path: the sign covers only userId.
                            map["sign"] = sign

                            resume.resumeName = et_resume_title.text.toString()
                            resume.realName = et_resume_name.text.toString()
                            resume.sex = tv_resume_sex.tag.toString().toInt()
                            resume.age = tv_resume_age.text.toString().toInt()
                            resume.experience = tv_resume_exp.tag.toString()
                            resume.selfIntroduction = et_resume_introduce.text.toString()
                            resume.expectWages = tv_resume_salary.tag.toString()
                            resume.station = tv_resume_station.tag.toString()
                            resume.phone = et_resume_phone.text.toString()
                            resume.wantedArea = et_resume_area.text.toString()
                            // Here the fields are copied into resume before validation runs, and
                            // check() still stops the request when a required field is empty.
                            if (!check()) {
                                return@setOnClickListener
                            }
                            // Same callbacks as the create path; only the service call differs.
                            async(RetrofitHelper.getService(CompanyService::class.java).updateResume(map, resume))
                                    .subscribe({
                                        if (it.errCode == 0) {
                                            toast("保存成功")
                                            finish()
                                        } else {
                                            toast(it.errMsg)
                                        }
                                    }, {
                                        toast("保存失败")
                                    })
                        }
                    }
                }, {

                })
    }

    /**
     * Built on first access, when the station dialog assigns it to its RecyclerView; it reads data
     * by reference, so refilling data and notifying is enough to change what it shows.
     */
    internal val mAdapter: BaseAdapter<JobChildCategory> by lazy {
        object : BaseAdapter<JobChildCategory>(mContext, data) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val childCategory = data[position]
                val itemView = holder.itemView
                itemView.tv_category_name_1.text = childCategory.childName
                itemView.setOnClickListener {
                    // The parent name of the current tab is prefixed to the child name, e.g.
                    // parent "A" and child "B" give "A B", and the child's cid becomes the saved
                    // station id.
                    tv_resume_station.text = mTitles[mtabPosition] + " " + childCategory.childName
                    tv_resume_station.setTag(childCategory.cid)
                    bottomSheetDialog.dismiss()
                }
            }

            override fun getItemLayoutId(): Int = R.layout.item_category_name
        }
    }

    /**
     * Creates the shared dialog, then fetches the category tree once; the four picker fields get
     * their click listeners only inside the success callback, so they stay inert while loading or
     * after a failure.
     */
    private fun initDialog() {
        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)
        // Taps outside the sheet do not close it; the sheet closes through its own buttons or a
        // row choice.
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        async(RetrofitHelper.getService(CompanyService::class.java).zhaoPinCategory())
                .subscribe({
                    if (it.errCode == 0) {
                        val categories = it.response!!
                        val categoryList = ArrayList<JobCategory>()
                        // categoryList copies the server categories so a local sex group can be
                        // appended without changing categories itself.
                        categoryList.addAll(categories)
                        // The sex options are built locally with cids "0" and "1"; only pickers
                        // that read categoryList can see this group.
                        categoryList.add(JobCategory("ZPXB", "性别", listOf(JobChildCategory("0", "男"), JobChildCategory("1", "女"))))
                        tv_resume_station.setOnClickListener {
                            // A new view is inflated on every open, so tabs and rows never pile up
                            // from earlier opens.
                            val dialogView = LayoutInflater.from(mContext).inflate(R.layout.sheet_dialog_category, null, false)
                            mTitles.clear()
                            // Every category except those with the five listed parentIds becomes a
                            // station tab; with none left, stationCategories[0] below throws
                            // IndexOutOfBoundsException.
                            val stationCategories = categories.filter { it.parentId != "ZPXZ" && it.parentId != "ZPFL" && it.parentId != "DPLX" && it.parentId != "NLYQ" && it.parentId != "JYYQ" }
                            for (category in stationCategories) {
                                // mTitles is rebuilt on each open in the same order as
                                // stationCategories, so a tab position indexes both.
                                mTitles.add(category.parentName)
                            }
                            for (title in mTitles) {
                                dialogView.tabLayout.addTab(
                                        dialogView.tabLayout.newTab().setText(title)
                                )
                            }
                            // TabLayout selects the first tab when it is added, before the
                            // listener below is attached, so that selection fires no callback and
                            // the first tab's list must be loaded here by hand.
                            data.clear()
                            mtabPosition = 0
                            data.addAll(stationCategories[0].value)
                            dialogView.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                                override fun onTabSelected(tab: TabLayout.Tab?) {
                                    if (tab != null) {
                                        mtabPosition = tab.position
                                        data.clear()
                                        // The tab position indexes stationCategories directly
                                        // because both it and mTitles follow the same order.
                                        data.addAll(stationCategories[mtabPosition].value)
                                        // data is changed in place, so the adapter must be told to
                                        // rebind.
                                        mAdapter.notifyDataSetChanged()
                                    }

                                }

                                override fun onTabUnselected(tab: TabLayout.Tab?) {

                                }

                                override fun onTabReselected(tab: TabLayout.Tab?) {

                                }

                            })
                            val rv = dialogView.findViewById<RecyclerView>(R.id.recycler_view)
                            rv.layoutManager = LinearLayoutManager(mContext)
                            rv.adapter = mAdapter
                            bottomSheetDialog.setContentView(dialogView)
                            // The window is pinned to the bottom, then resized after show to full
                            // width and 0.4 of the screen height, e.g. 2000 px gives an 800 px
                            // sheet.
                            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                            bottomSheetDialog.show()
                            val win = bottomSheetDialog.window
                            val lp = win!!.attributes
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT
                            lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.4).toInt()
                            win.attributes = lp
                        }
                        tv_resume_salary.setOnClickListener {
                            val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_top_pub, null, false)
                            // first() throws NoSuchElementException when no group has parentId
                            // "ZPXZ".
                            val salaryGroup = categoryList.filter { it.parentId == "ZPXZ" }.first()
                            dialogView.tv_dialog_cancel.setOnClickListener {
                                bottomSheetDialog.dismiss()
                            }
                            dialogView.tv_category_name.text = "招聘薪资"

                            // Per-open state shared by all rows of this dialog: the chosen text,
                            // the chosen id, and the check mark now visible.
                            var mCategoryName = ""
                            var mCID = ""
                            var mImageView: ImageView? = null
                            for (category in salaryGroup.value) {
                                val radioButton = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_category, null, false)
                                val params = LinearLayout.LayoutParams(dialogView.rg_dialog_pub.layoutParams)
                                params.bottomMargin = dip(1)
                                // Each row keeps its own flag, so tapping a marked row again
                                // clears the choice.
                                var isChecked = false
                                radioButton.layoutParams = params
                                radioButton.rb_category_name.text = category.childName
                                dialogView.rg_dialog_pub.addView(radioButton)
                                // Selecting a row shows its mark and hides the mark of the row
                                // selected before it, so the last tapped row is the one confirmed.
                                radioButton.setOnClickListener {
                                    if (isChecked) {
                                        radioButton.iv_item_sure.visibility = View.GONE
                                        mCategoryName = ""
                                        mCID = ""
                                        isChecked = false
                                    } else {
                                        radioButton.iv_item_sure.visibility = View.VISIBLE
                                        mCategoryName = category.childName
                                        mCID = category.cid
                                        isChecked = true
                                        if (mImageView != null) {
                                            if (mImageView != radioButton.iv_item_sure) {
                                                mImageView?.visibility = View.GONE
                                                mImageView = radioButton.iv_item_sure
                                            }
                                        } else {
                                            mImageView = radioButton.iv_item_sure
                                        }

                                    }
                                }
                            }
                            // Confirming writes whatever is chosen, including empty text and id
                            // when nothing is marked; cancel leaves the field as it was.
                            dialogView.tv_dialog_sure.setOnClickListener {
                                tv_resume_salary.text = mCategoryName
                                tv_resume_salary.setTag(mCID)
                                bottomSheetDialog.dismiss()
                            }
                            // The sheet is shown before its gravity and size are set, the reverse
                            // of the station picker's order.
                            bottomSheetDialog.setContentView(dialogView)
                            bottomSheetDialog.show()
                            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                            val win = bottomSheetDialog.window
                            val lp = win!!.attributes
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT
                            lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.4).toInt()
                            win.attributes = lp

                        }
                        tv_resume_sex.setOnClickListener {
                            val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_top_pub, null, false)
                            // Reads the locally added sex group, which only categoryList holds.
                            val xibie = categoryList.filter { it.parentId == "ZPXB" }.first()
                            dialogView.tv_dialog_cancel.setOnClickListener {
                                bottomSheetDialog.dismiss()
                            }
                            dialogView.tv_category_name.text = "性别"

                            var mCategoryName = ""
                            var mCID = ""
                            var mImageView: ImageView? = null
                            for (category in xibie.value) {
                                val radioButton = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_category, null, false)
                                val params = LinearLayout.LayoutParams(dialogView.rg_dialog_pub.layoutParams)
                                params.bottomMargin = dip(1)
                                var isChecked = false
                                radioButton.layoutParams = params
                                radioButton.rb_category_name.text = category.childName
                                dialogView.rg_dialog_pub.addView(radioButton)
                                radioButton.setOnClickListener {
                                    if (isChecked) {
                                        radioButton.iv_item_sure.visibility = View.GONE
                                        mCategoryName = ""
                                        mCID = ""
                                        isChecked = false
                                    } else {
                                        radioButton.iv_item_sure.visibility = View.VISIBLE
                                        mCategoryName = category.childName
                                        mCID = category.cid
                                        isChecked = true
                                        if (mImageView != null) {
                                            if (mImageView != radioButton.iv_item_sure) {
                                                mImageView?.visibility = View.GONE
                                                mImageView = radioButton.iv_item_sure
                                            }
                                        } else {
                                            mImageView = radioButton.iv_item_sure
                                        }

                                    }
                                }
                            }
                            dialogView.tv_dialog_sure.setOnClickListener {
                                tv_resume_sex.text = mCategoryName
                                // With no choice the tag becomes Int 0, so the toInt in the save
                                // listeners still parses it, while the empty text makes check()
                                // stop the save.
                                tv_resume_sex.setTag(if (mCID.isEmpty()) 0 else mCID)
                                bottomSheetDialog.dismiss()
                            }
                            bottomSheetDialog.setContentView(dialogView)
                            bottomSheetDialog.show()
                            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                            val win = bottomSheetDialog.window
                            val lp = win!!.attributes
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT
                            lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.4).toInt()
                            win.attributes = lp

                        }
                        tv_resume_exp.setOnClickListener {
                            val dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_new_top_pub, null, false)
                            // Experience options come from categories, not categoryList; first()
                            // throws if no group has parentId "JYYQ".
                            val jingyan = categories.filter { it.parentId == "JYYQ" }.first()
                            dialogView.tv_dialog_cancel.setOnClickListener {
                                bottomSheetDialog.dismiss()
                            }
                            dialogView.tv_category_name.text = "工作经验"

                            var mCategoryName = ""
                            var mCID = ""
                            var mImageView: ImageView? = null
                            for (category in jingyan.value) {
                                val radioButton = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_category, null, false)
                                val params = LinearLayout.LayoutParams(dialogView.rg_dialog_pub.layoutParams)
                                params.bottomMargin = dip(1)
                                var isChecked = false
                                radioButton.layoutParams = params
                                radioButton.rb_category_name.text = category.childName
                                dialogView.rg_dialog_pub.addView(radioButton)
                                radioButton.setOnClickListener {
                                    if (isChecked) {
                                        radioButton.iv_item_sure.visibility = View.GONE
                                        mCategoryName = ""
                                        mCID = ""
                                        isChecked = false
                                    } else {
                                        radioButton.iv_item_sure.visibility = View.VISIBLE
                                        mCategoryName = category.childName
                                        mCID = category.cid
                                        isChecked = true
                                        if (mImageView != null) {
                                            if (mImageView != radioButton.iv_item_sure) {
                                                mImageView?.visibility = View.GONE
                                                mImageView = radioButton.iv_item_sure
                                            }
                                        } else {
                                            mImageView = radioButton.iv_item_sure
                                        }

                                    }
                                }
                            }
                            // The cid saved in the tag is what the save listeners send as
                            // experience.
                            dialogView.tv_dialog_sure.setOnClickListener {
                                tv_resume_exp.text = mCategoryName
                                tv_resume_exp.setTag(mCID)
                                bottomSheetDialog.dismiss()
                            }
                            bottomSheetDialog.setContentView(dialogView)
                            bottomSheetDialog.show()
                            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                            val win = bottomSheetDialog.window
                            val lp = win!!.attributes
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT
                            lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.4).toInt()
                            win.attributes = lp

                        }
                    }
                }, {
                    // On a request error only a toast is shown, and none of the four picker fields
                    // gets a click listener.
                    toast("加载失败")
                })
    }
}
