/*
 * Shows a paged list of job postings from a backend, with a keyword search and four filter popups
 * (region, post, salary, benefits) that write each choice into a header TextView or a stored view
 * reference. getDataList reads those headers and selections every time it runs, builds the query
 * map, and either replaces the shared data list (refresh) or appends to it (load more), then
 * redraws through mAdapter. Each popup is built again on every tap, and the post, salary and
 * benefit popups fill themselves from a tag request. Their confirm and reset buttons dismiss the
 * popup and start a refresh. Selection state lives in fields that outlive the popups, so a choice
 * stays in effect until its reset button clears it.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.City
import com.pellelin.xianmai.entity.Province
import com.pellelin.xianmai.entity.pm.Row
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.baseclass.view.MyPopupwindow
import com.github.customview.FlowLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.fragment_zhao_pin_list.*
import kotlinx.android.synthetic.main.item_dialog_category.view.*
import kotlinx.android.synthetic.main.item_station_parent.view.*
import kotlinx.android.synthetic.main.item_text.view.*
import kotlinx.android.synthetic.main.item_zhao_pin.view.*
import kotlinx.android.synthetic.main.popu_address_selected.view.*
import kotlinx.android.synthetic.main.popu_address_view.view.*
import kotlinx.android.synthetic.main.popu_address_view.view.btn_reset
import kotlinx.android.synthetic.main.popu_address_view.view.btn_sure
import kotlinx.android.synthetic.main.popu_salary_selected.view.*
import kotlinx.android.synthetic.main.popu_station_selected.view.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

// 招聘列表
class ZhaoPinListFragment : BaseFragment() {
    /**
     * Sent as "count". Only an empty page ends the list.
     */
    private val pagesize = 10
    /**
     * Page number, starting at 1. onLoadMore raises it before the request, and getDataList's first
     * result block lowers it again for a load-more.
     */
    private var page = 1
    override fun getLayoutId() = R.layout.fragment_zhao_pin_list
    /**
     * Starts over from page 1 with no keyword. A refresh records the keyword it is given, so this
     * also drops any earlier search term from later refresh and paging.
     */
    override fun loadData(isRefresh: Boolean) {
        page = 1
        getDataList(true)
    }

    /**
     * Keyword of the latest refresh. onRefresh and onLoadMore pass it back, so paging stays inside
     * the same search.
     */
    private var lastKeyword = ""
    /**
     * Only a refresh resets page and records keyword. A load-more keeps the page onLoadMore
     * already advanced. The filters are read fresh from the header views and selection fields on
     * every call.
     */
    private fun getDataList(isRefresh: Boolean, keyword: String = "") {
        if (isRefresh) {
            page = 1
            lastKeyword = keyword
        }
        val params = mutableMapOf<String, String>()
        // A blank keyword is left out of the query rather than sent empty.
        if (!keyword.isNullOrBlank()) {
            params.put("title", keyword)
        }
        // The header shows 地区 until a region is chosen. Picking province "P" and city "C" sets the
        // header to "PC", which is sent as location=PC.
        if(tv_sort_address.text.toString()!="地区")
            params.put("location", tv_sort_address.text.toString())
        // The salary is the label of the selected salary row. With no row selected the chain
        // yields null, and no salary key is sent.
        selectSalaryView?.findViewById<TextView>(R.id.rb_category_name)?.text?.toString()?.let {
            params["salary"] = it
        }
        // Likewise the post is the text of the selected station TextView, which survives closing
        // the popup and switching parent category.
        selectStationTextView?.text?.toString()?.let {
            params["station"] = it
        }
        // tv_sort_treament holds either the 福利 placeholder or the benefit names joined by commas.
        // For example, two picks "A" and "B" are sent as one value, "A,B".
        if(tv_sort_treament.text.toString()!="福利")
            params.put("socialBenefits", tv_sort_treament.text.toString())
        params.put("page", page.toString())
        params.put("count", pagesize.toString())
        // Each request builds its own Retrofit client over the shared OkHttp instance, with
        // RxJava2 call adaptation and Gson parsing.
        val api =
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.backend.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
        api.recruitList(params, "empty")
            .compose(bindToLifecycle())
            .successHandler({
                // This block only stops the refresh or load-more indicator. For a load-more it
                // also undoes onLoadMore's increment. For example, page goes from 3 back to 2, so
                // the next load-more asks for page 3 again.
                if (isRefresh) {
                    recycler_view?.refreshComplete()
                } else {
                    page--
                    recycler_view?.loadMoreComplete()
                }
            }) {
                // A refresh replaces the rows. A load-more appends the new rows after the existing
                // ones.
                if (isRefresh) {
                    data.clear()
                    data.addAll(it.data!!.rows)
                    recycler_view.refreshComplete()
                } else {
                    data.addAll(it.data!!.rows)
                    recycler_view.loadMoreComplete()
                }
                // An empty page is the only end marker. With 10 per page, a last page of 4 rows
                // still allows another load-more, and only its empty answer shows the no-more
                // footer.
                if (it.data!!.rows.isEmpty()) {
                    recycler_view.showNoMore()
                }
                // Redraws the whole list, so mAdapter must already have been assigned by initView.
                mAdapter.notifyDataSetChanged()
            }
    }

    /**
     * initData wires the filter headers first. The list then gets its layout manager, a new
     * adapter over data, and the pull-to-refresh and load-more listeners.
     */
    override fun initView() {
        initData()
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        // Replaces the adapter that initData just attached. Both wrap the same data list, and this
        // one is the adapter later redraws go to.
        mAdapter = MyAdapter(mContext, data)
        recycler_view.adapter = mAdapter
        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // A pull-to-refresh keeps the current keyword and all current filters.
                page = 1
                getDataList(true, lastKeyword)
            }

            override fun onLoadMore() {
                // The page is advanced before the call, because getDataList(false) leaves page
                // unchanged.
                page++
                getDataList(false, lastKeyword)
            }
        })
        tv_search.setOnClickListener {
            // The keyword is set only by this request, and refresh and paging reuse it. The filter
            // buttons call getDataList without it.
            if (!et_search_title.text.isNullOrBlank()) {
                // A blank box falls through to a refresh with no keyword, which also clears
                // lastKeyword.
                getDataList(true, et_search_title.text.toString())
            } else {
                getDataList(true)
            }
        }
    }
    private var selectCityTextView: TextView? = null
    /**
     * Resets the region and benefit headers to their placeholders and attaches a click listener to
     * each filter header. Each listener builds its popup anew on every tap.
     */
    fun initData() {
        ll_search.visibility = View.VISIBLE
        mAdapter = MyAdapter(mContext, data)
        recycler_view.adapter = mAdapter
        tv_sort_address.text = "地区"
        tv_sort_treament.text = "福利"
        searchLocation()
        selectSalary()
        selectSocialBenefits()
        searchAddress()
        iv_pub.setOnClickListener {
            // The publish button opens the posting screen.
            startActivity(Intent(mContext, PubZhaoPinActivity::class.java))
        }
    }

    /**
     * Region picker with two wheels: provinces, then the cities of the chosen province.
     */
    private fun searchAddress() {
        ll_sort_address.setOnClickListener {
            // The bundled JSON is read and parsed on every tap. It must hold at least one
            // province, because the city wheel starts from index 0.
            val addressArray = resources.assets.open("china_address.json").use { it.readBytes() }.toString(Charsets.UTF_8)
            val addressList = Gson().fromJson<List<Province>>(addressArray, object : TypeToken<List<Province>>() {}.type)
            val view =
                layoutInflater.inflate(R.layout.popu_address_view, null)
            val popupwindow = MyPopupwindow(
                mContext, view, PhoneUtils.getScreenWidth(mContext),
                ScaleUtils.dip2px(mContext, 220.0f)
            )
            popupwindow.showAsDropDown(ll_sort_address)
            view.wheelview.adapter = ArrayWheelAdapter(addressList.map {
                it.name
            })
            // Both wheels stop at their ends instead of wrapping around.
            view.wheelview.setCyclic(false)
            view.wheelview2.adapter = ArrayWheelAdapter(addressList[0].cityList.map {
                it.name
            })
            view.wheelview2.setCyclic(false)
            view.wheelview.currentItem = 0
            // Changing the province reloads the city wheel with that province's city names.
            view.wheelview.setOnItemSelectedListener {
                view.wheelview2.adapter =
                    ArrayWheelAdapter(addressList[it].cityList.map { city ->
                        city.name
                    })
            }
            view.wheelview2.setOnItemSelectedListener {

            }
            // Reset restores the 地区 placeholder, so getDataList drops location, and then
            // refreshes.
            view.btn_reset.setOnClickListener {
                selectCityTextView = null
                tv_sort_address.text = "地区"
                tv_sort_address.setTextColor(Color.parseColor("#FF333333"))
                popupwindow.dismiss()
                getDataList(true)
            }
            // Confirm reads both wheel positions at the moment of the press. The header becomes
            // the province name followed directly by the city name.
            view.btn_sure.setOnClickListener {
                val province: Province = addressList[view.wheelview.currentItem]
                val city: City = province.cityList[view.wheelview2.currentItem]
                tv_sort_address.text = "${province.name}${city.name}"
                tv_sort_address.setTextColor(Color.parseColor("#FF46E3BC"))
                popupwindow.dismiss()
                getDataList(true)
            }
        }
    }

    /**
     * Posts under the parent category currently opened. mStationAdapter draws this list, so the
     * list is refilled in place rather than replaced.
     */
    private val stations = ArrayList<String>()
    /**
     * Parent row highlighted in the current post popup.
     */
    var selectStationParentView: View? = null
    /**
     * The chosen post, held as a TextView. Its text is the station filter and the header label.
     * Taps compare it to rows by view identity, and binding compares it by text.
     */
    var selectStationTextView: TextView? = null
    private val mStationAdapter by lazy {
        object : BaseAdapter<String>(mContext, stations) {
            override fun getItemLayoutId() = R.layout.item_text
            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Rows are kept out of recycling, so each TextView stays tied to the row it was
                // bound for while it is held as the selection.
                holder.setIsRecyclable(false)
                holder.itemView.tv_city.text = stations[position]
                // During binding, a row whose text equals the selection is highlighted and becomes
                // the new reference. For example, picking "X", closing and reopening the popup
                // highlights the new "X" row.
                if (selectStationTextView != null) {
                    if (selectStationTextView?.text == holder.itemView.tv_city.text) {
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                        selectStationTextView = holder.itemView.tv_city
                    }
                }
                // A tap selects this row when nothing is chosen, clears it when it is the chosen
                // row, and otherwise moves the highlight here. This keeps the choice to one post
                // at most.
                holder.itemView.setOnClickListener {
                    if (selectStationTextView == null) {
                        selectStationTextView = holder.itemView.tv_city
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                    } else if (selectStationTextView == holder.itemView.tv_city) {
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#FF333333"))
                        selectStationTextView = null
                    } else {
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                        selectStationTextView?.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        selectStationTextView?.setTextColor(Color.parseColor("#FF333333"))
                        selectStationTextView = holder.itemView.tv_city
                    }
                    // The header shows the pick or the 岗位 placeholder. The list refreshes only
                    // when a popup button is pressed.
                    tv_sort_station.text = selectStationTextView?.text ?: "岗位"
                    if (selectStationTextView == null) {
                        tv_sort_station.setTextColor(Color.parseColor("#FF333333"))
                    } else {
                        tv_sort_station.setTextColor(Color.parseColor("#46E3BC"))
                    }
                }
            }
        }
    }

    /**
     * Two-level post picker: parent categories from the station request, and a two-column grid of
     * the posts under the open parent.
     */
    private fun searchLocation() {
        ll_sort_station.setOnClickListener {
            val view =
                layoutInflater.inflate(R.layout.popu_station_selected, null)
            val popupwindow = MyPopupwindow(
                mContext, view, PhoneUtils.getScreenWidth(mContext),
                ScaleUtils.dip2px(mContext, 220f)
            )
            popupwindow.showAsDropDown(ll_sort_station)
            val api =
                Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.backend.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
            api.selectStationInfo()
                    .compose(bindToLifecycle())
                    .successHandler { response ->
                        view.ll_station_parent.removeAllViews()
                        // Every parent row is full width and 60dp tall.
                        var layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScaleUtils.dip2px(mContext, 60f)
                        )
                        // The keys of data["map"] are parent names. Each value is a list of maps
                        // whose "tagName" is one post. Rows follow the map's key order.
                        response.data?.get("map")?.keys?.forEachIndexed { index, s ->
                            var parentView =
                                layoutInflater.inflate(R.layout.item_station_parent, null)
                            parentView.layoutParams = layoutParams

                            parentView.tv_parent_name.text = s
                            // The first parent starts highlighted. take(1) limits the refill of
                            // stations to the first value's posts.
                            if (index == 0) {
                                selectStationParentView = parentView
                                parentView.tv_parent_name.setTextColor(
                                    Color.parseColor("#46E3BC")
                                )
                                parentView.view_selected.visibility = View.VISIBLE
                                response.data?.get("map")?.values?.take(1)?.forEach {
                                    stations.clear()
                                    stations.addAll(it.map {
                                        it["tagName"].toString()
                                    })
                                }
                            } else {
                                parentView.tv_parent_name.setTextColor(
                                    Color.parseColor("#333333")
                                )
                                parentView.view_selected.visibility = View.GONE
                            }
                            // The layout manager and adapter are set inside the loop, once per
                            // parent. Setting the adapter makes the grid draw whatever stations
                            // holds at that moment.
                            view.recycler_view_child.layoutManager = GridLayoutManager(mContext,2)
                            view.recycler_view_child.adapter = mStationAdapter
                            // Tapping a parent looks up its posts by the row's label, refills
                            // stations (empty if there are none), redraws the grid and moves the
                            // parent highlight. The chosen post is kept.
                            parentView.tv_parent_name.setOnClickListener {
                                stations.clear()
                                var data = response.data?.get("map")?.get(parentView.tv_parent_name.text.toString())?.map {
                                    it["tagName"].toString()
                                }
                                if (data?.isNotEmpty() == true) {
                                    stations.addAll(data)
                                }
                                mStationAdapter.notifyDataSetChanged()
                                // Only a different previous parent is un-highlighted. Tapping the
                                // current parent again just reapplies its highlight.
                                if (selectStationParentView != parentView) {
                                    selectStationParentView?.tv_parent_name?.setTextColor(
                                        Color.parseColor(
                                            "#333333"
                                        )
                                    )
                                    selectStationParentView?.view_selected?.visibility =
                                        View.GONE
                                    selectStationParentView = parentView
                                }
                                parentView.tv_parent_name.setTextColor(Color.parseColor("#46E3BC"))
                                parentView.view_selected.visibility = View.VISIBLE
                            }
                            view.ll_station_parent.addView(parentView)

                        }
            }
            // Reset clears both the parent and the post, so getDataList sends no station, and puts
            // the header back to 岗位.
            view.btn_station_reset.setOnClickListener {
                selectStationParentView = null
                selectStationTextView = null
                tv_sort_station.text = "岗位"
                tv_sort_station.setTextColor(Color.parseColor("#FF333333"))
                popupwindow.dismiss()
                getDataList(true)
            }
            // Confirm sends whatever the post taps left in selectStationTextView.
            view.btn_station_sure.setOnClickListener {
                popupwindow.dismiss()
                getDataList(true)
            }
        }
    }

    /**
     * Chosen salary row, whose rb_category_name text is the salary filter. It outlives its popup,
     * so a reopened popup shows no highlighted row while the old choice still applies.
     */
    private var selectSalaryView: View? = null

    /**
     * Salary picker: a full-width list of tags fetched with tagKey 薪资范围 and type 0.
     */
    private fun selectSalary() {
        ll_sort_salary.setOnClickListener {
            val map = mutableMapOf<String, String>()
            map.put("tagKey", "薪资范围")
            map.put("type", "0")
            val view =
                layoutInflater.inflate(R.layout.popu_salary_selected, null)
            val popupwindow = MyPopupwindow(
                mContext, view, PhoneUtils.getScreenWidth(mContext),
                ScaleUtils.dip2px(mContext, 220f)
            )
            popupwindow.showAsDropDown(ll_sort_salary)
            val api =
                Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.backend.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
            api.selectTagDateInfo(map)
                    .compose(bindToLifecycle())
                    .successHandler {
                        // Rows are cleared before filling, in case the result block runs more than
                        // once for this popup.
                        view.ll_salary_container.removeAllViews()
                        // Rows are 50dp tall with a 1dp top margin, and all rows share this one
                        // params object.
                        var layoutParams = ViewGroup.MarginLayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ScaleUtils.dip2px(mContext, 50f)
                        )
                        layoutParams.topMargin = ScaleUtils.dip2px(mContext, 1f)
                        it.data?.forEach {
                            val cityView =
                                layoutInflater.inflate(R.layout.item_dialog_category, null)
                            cityView.rb_category_name.text = it["tagName"]
                            cityView.layoutParams = layoutParams
                            view.ll_salary_container.addView(cityView)
                            cityView.setOnClickListener {
                                // Single choice with no toggle-off. Tapping the selected row does
                                // nothing, and only reset clears the choice.
                                if (selectSalaryView != cityView) {
                                    selectSalaryView?.rb_category_name?.setTextColor(
                                        Color.parseColor(
                                            "#333333"
                                        )
                                    )
                                    selectSalaryView?.iv_item_sure?.visibility = View.GONE
                                    selectSalaryView = cityView
                                    cityView.rb_category_name.setTextColor(Color.parseColor("#46E3BC"))
                                    cityView.iv_item_sure.visibility = View.VISIBLE
                                    tv_sort_salary.text =
                                        cityView.rb_category_name.text
                                    tv_sort_salary.setTextColor(Color.parseColor("#46E3BC"))
                                }
                            }
                        }
                    }

            view.btn_salary_reset.setOnClickListener {
                // Clearing selectSalaryView removes the salary key from the next request.
                selectSalaryView = null
                tv_sort_salary.text = "薪资"
                tv_sort_salary.setTextColor(Color.parseColor("#FF333333"))
                popupwindow.dismiss()
                getDataList(true)
            }
            // Confirm only dismisses the popup and refreshes, because the tap has already stored
            // the choice.
            view.btn_salary_sure.setOnClickListener {
                popupwindow.dismiss()
                getDataList(true)
            }
        }
    }

    /**
     * Benefits picker: a multi-select, four-column grid of tags fetched with tagKey 福利待遇 and type
     * 0.
     */
    private fun selectSocialBenefits() {
        ll_sort_treament.setOnClickListener {
            val map = mutableMapOf<String, String>()
            map.put("tagKey", "福利待遇")
            map.put("type", "0")
            val view =
                layoutInflater.inflate(R.layout.popu_address_selected, null)
            // The grid's layout manager is set before the tags arrive. The adapter is attached
            // only when they do.
            view.recycler_view_address.layoutManager = GridLayoutManager(mContext,4)
            val popupwindow = MyPopupwindow(
                mContext, view, PhoneUtils.getScreenWidth(mContext),
                ScaleUtils.dip2px(mContext, 220f)
            )
            popupwindow.showAsDropDown(ll_sort_treament)
            val api =
                Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.backend.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(PhoneManagerApi::class.java)
            api.selectTagDateInfo(map)
                .compose(bindToLifecycle())
                .successHandler { resp->
                    socialBenefits.clear()
                    // socialBenefits is refilled in place, and the one lazily built adapter is
                    // attached to this popup's grid.
                    socialBenefits.addAll(resp.data!!.map {
                        it["tagName"]!!
                    })
                    view.recycler_view_address.adapter = socialBenefitsAdapter
                }
            view.btn_reset.setOnClickListener {
                // Reset empties the multi-selection and restores the 福利 placeholder, which
                // getDataList skips.
                selectViews.clear()
                tv_sort_treament.text = "福利"
                tv_sort_treament.setTextColor(Color.parseColor("#FF333333"))
                popupwindow.dismiss()
                getDataList(true)
            }
            view.btn_sure.setOnClickListener {
                popupwindow.dismiss()
                getDataList(true)
            }
        }
    }

    /**
     * Benefit names shown by the current benefits popup, backing socialBenefitsAdapter.
     */
    val socialBenefits = ArrayList<String>()
    /**
     * Built once and reused by every benefits popup, since each popup reattaches it.
     */
    private val socialBenefitsAdapter by lazy {
        object : BaseAdapter<String>(mContext, socialBenefits) {
            override fun getItemLayoutId() = R.layout.item_text
            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Rows stay out of recycling, like the post grid, so each row keeps its own
                // TextView.
                holder.setIsRecyclable(false)
                holder.itemView.tv_city.text = socialBenefits[position]
                // Selection is matched by text rather than by view, so picks made in an earlier
                // popup are highlighted again in a new one.
                if (selectViews.map { it.text.toString() }.contains(holder.itemView.tv_city.text.toString())) {
                    holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                }
                // Toggle: a selected name is removed (every entry with that text), otherwise this
                // row's TextView is added.
                holder.itemView.setOnClickListener {
                    if (selectViews.map { it.text.toString() }
                            .contains(holder.itemView.tv_city.text.toString())) {
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#FF333333"))
                        selectViews.removeAll {
                            holder.itemView.tv_city.text.toString() == it.text.toString()
                        }
                    } else {
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                        selectViews.add(holder.itemView.tv_city)
                    }
                    // The header mirrors the selection in tap order. For example, picking "A" then
                    // "B" gives "A,B", and emptying the selection restores 福利.
                    if (selectViews.isEmpty()) {
                        tv_sort_treament.setTextColor(Color.parseColor("#FF333333"))
                        tv_sort_treament.text = "福利"
                    } else {
                        tv_sort_treament.setTextColor(Color.parseColor("#46E3BC"))
                        tv_sort_treament.text = selectViews.joinToString(",") {
                            it.text.toString()
                        }
                    }
                }
            }
        }
    }
    /**
     * Chosen benefits as TextViews. Only their texts are read, for matching, the header and the
     * query.
     */
    val selectViews = ArrayList<TextView>()
    /**
     * Rows shown by the list, replaced on refresh and extended on load-more.
     */
    val data = ArrayList<Row>()
    /**
     * Assigned in initData and then replaced in initView, before any request result can use it.
     */
    private lateinit var mAdapter: MyAdapter

    /**
     * Binds one job posting per row, with its tags, a tap that opens the detail screen, and an
     * address tap that offers external map apps.
     */
    inner class MyAdapter(mContext: Context, data: List<Row>) :
        BaseAdapter<Row>(mContext, data) {
        override fun getItemLayoutId() = R.layout.item_zhao_pin

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val row = data[position]
            Glide.with(mContext).load(row.avatar).into(holder.itemView.iv_zhao_cover)
            holder.itemView.tv_zhao_title.text = row.title
            holder.itemView.tv_zhao_salary.text = row.salary
            holder.itemView.text1.text = row.shopType
            // Area gets an m² suffix and the head count a 名 suffix, so 3 becomes "3名".
            holder.itemView.text2.text = "${row.shopArea}m²"
            holder.itemView.text3.text = row.recruitStation as String
            holder.itemView.text4.text = "${row.recruitNumber}名"
            // Only isStick 1 shows the top badge. Any other value hides it, which also resets a
            // reused row.
            if (row.isStick == 1) {
                holder.itemView.tv_zhao_ping_top.visibility = View.VISIBLE
            } else {
                holder.itemView.tv_zhao_ping_top.visibility = View.GONE
            }
            holder.itemView.tv_zhao_address.text = "${row.location}${row.shopAddress}"
            // Cleared first so that rebinding a row does not stack tags from an earlier bind.
            holder.itemView.fl_treatment.removeAllViews()
            // Starts from the flow layout's own params, then sizes each tag at 64x20dp with 5dp
            // left, right and bottom margins. Every tag TextView shares this one object.
            val params =
                FlowLayout.LayoutParams(holder.itemView.fl_treatment.layoutParams)
            params.width = ScaleUtils.dip2px(mContext, 64f)
            params.height = ScaleUtils.dip2px(mContext, 20f)
            params.leftMargin = holder.itemView.context.dip(5)
            params.rightMargin = holder.itemView.context.dip(5)
            params.bottomMargin = holder.itemView.context.dip(5)
            // A null benefit list adds no tags.
            row.socialBenefitList?.forEach {
                val text = TextView(mContext)
                text.layoutParams = params
                text.text = it
                text.gravity = Gravity.CENTER
                text.setTextColor(ContextCompat.getColor(mContext, R.color.b6))
                text.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5))
                holder.itemView.fl_treatment.addView(text)
            }
            holder.itemView.setOnClickListener {
                // The detail screen receives the row's id under the key "id".
                mContext.startActivity<JobDetailActivity>("id" to row.id)
            }
            holder.itemView.tv_zhao_address.setOnClickListener {
                // Chooser with three map apps. The tapped index i follows the order of items.
                mContext.selector(
                    title = null,
                    items = listOf("百度地图", "高德地图", "腾讯地图"),
                    onClick = { _, i ->
                        when (i) {
                            // Each branch checks that its app is installed and shows a toast if it
                            // is not. Only row.location, not the shop address, is URL-encoded into
                            // that app's URI.
                            0 -> {
                                if (PackageManagerUtil.isBaiduMapInstalled()) {
                                    var intent = Intent()
                                    intent.data =
                                        Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=${Uri.encode(row.location)}")
                                    // Launched through the fragment's startActivity.
                                    startActivity(intent)
                                } else {
                                    Toast.makeText(mContext, "尚未安装百度地图", Toast.LENGTH_SHORT).show()
                                }
                            }
                            1 -> {
                                if (PackageManagerUtil.isGdMapInstalled())
                                {
                                    var intent = Intent()
                                    // This app's intent also sets the VIEW action and DEFAULT
                                    // category explicitly, as does the third.
                                    intent.action = "android.intent.action.VIEW"
                                    intent.addCategory("android.intent.category.DEFAULT")
                                    intent.data =
                                        Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=${Uri.encode(row.location)}&style=2")
                                    startActivity(intent)
                                } else {
                                    Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT).show()
                                }
                            }
                            2 -> {
                                // Searches around the current location for the encoded location
                                // text.
                                if (PackageManagerUtil.isTencentMapInstalled()) {
                                    var intent = Intent()
                                    intent.action = "android.intent.action.VIEW"
                                    intent.addCategory("android.intent.category.DEFAULT")
                                    intent.data =
                                        Uri.parse("qqmap://map/search?keyword=${Uri.encode(row.location)}&center=CurrentLocation&radius=1000&referer=YOUR_QQMAP_KEY")
                                    startActivity(intent)
                                } else {
                                    Toast.makeText(mContext, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    })
            }
        }
    }
}
