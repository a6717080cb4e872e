/*
 * Builds a product search screen. On load it fetches recent and hot search terms and shows each
 * one as a tappable chip. Typing in the title field asks the server for suggestions and swaps the
 * hot-terms area for a suggestion list. Every route to a search (the keyboard search action, the
 * search button, a chip tap or a suggestion tap) starts SearchResultActivity with the chosen text
 * under the "keyWords" extra. Each request is signed by GetSign over its own parameters and bound
 * to the activity lifecycle. The error callbacks are empty, so a failed call leaves the views as
 * they were.
 */
package com.pellelin.xianmai.view.goods

import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.github.customview.FlowLayout
import com.github.customview.MyTextView
import kotlinx.android.synthetic.main.act_search_goods.*
import org.jetbrains.anko.startActivity

/**
 * 搜索商品
 */
class SearchActivity : BaseActivity() {
    /**
     * Both flow layouts are emptied before the refetch, so calling loadData again does not stack
     * duplicate chips.
     */
    override fun loadData() {
        fl_search_history.removeAllViews()
        fl_search_hot.removeAllViews()
        getSearchData()
    }

    override fun getLayoutId(): Int = R.layout.act_search_goods

    override fun initView() {
        // Making the field focusable and requesting focus, together with SOFT_INPUT_STATE_VISIBLE
        // below, brings up the keyboard when the screen opens.
        tv_search_title.isFocusable = true
        tv_search_title.isFocusableInTouchMode = true
        tv_search_title.requestFocus()
        window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        )
        tv_search_title.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keywords = tv_search_title.text.toString()
                // Only emptiness is checked, so a whitespace-only entry is still sent as a
                // keyword; an empty field shows a toast instead of navigating.
                if (keywords.isNotEmpty()) {
                    startActivity<SearchResultActivity>("keyWords" to keywords)
                } else {
                    val toast = Toast.makeText(this, "请输入要搜索的关键词", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
            // Returning false reports the editor action as not handled, so the editor's default
            // handling still runs after this listener.
            false
        }
        tv_search.setOnClickListener {
            val keywords = tv_search_title.text.toString()
            if (keywords.isNotEmpty()) {
                startActivity<SearchResultActivity>("keyWords" to keywords)
            } else {
                val toast = Toast.makeText(this, "请输入要搜索的关键词", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
        tv_search_delete.setOnClickListener {
            deleteKeyWords()
        }
        back.setOnClickListener {
            finish()
        }
        tv_search_title.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every change to non-empty text fires a suggestion request. Clearing the field
            // removes the old rows and shows the hot section again.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!s.isNullOrEmpty()) {
                    getSuggestion(s.toString())
                } else {
                    ll_suggestion.removeAllViews()
                    ll_hot.visibility = View.VISIBLE
                    ll_suggestion.visibility = View.GONE
                }
            }

        })
        // A tap on the already-focused field asks again for non-blank text, which brings the list
        // back after a suggestion tap has hidden it.
        tv_search_title.setOnClickListener {
            if (tv_search_title.isFocused) {
                if (tv_search_title.text.isNotBlank()) {
                    getSuggestion(tv_search_title.text.toString())
                }
            }
        }
    }

    /**
     * Loads both chip groups from one response. An empty list leaves its layout untouched.
     */
    private fun getSearchData() {
        // Not logged in: query with user id 0
        val userId = if (getUserId(this).isEmpty()) {
            0
        } else {
            getUserId(this).toInt()
        }
        // The sign is computed over user_id as a string, the same value that is sent as the
        // request parameter.
        val sign = GetSign.getSign(mapOf("user_id" to userId.toString()))
        RetrofitHelper.getService(HomeService::class.java)
                .getHottestSearch(userId, sign)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // Each recent term becomes a MyTextView chip with 12dp side padding, a 35dp
                    // minimum height, a light grey fill, a 3dp radius and 10dp right and bottom
                    // margins, so chips wrap in the FlowLayout with gaps. complete() runs after
                    // the style setters and before the chip is added.
                    if (it.response.recently_list.isNotEmpty()) {
                        it.response.recently_list.forEach { hotSearchListBean ->
                            val view = MyTextView(mContext)
                            view.text = hotSearchListBean.search_term
                            view.setPadding(PhoneUtils.dip2px(mContext, 12f), 0, PhoneUtils.dip2px(mContext, 12f), 0)
                            view.gravity = Gravity.CENTER
                            view.minHeight = PhoneUtils.dip2px(mContext, 35f)
                            view.setSolidColor(Color.parseColor("#f5f5f5"))
                            val params = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT)
                            params.setMargins(0, 0, PhoneUtils.dip2px(mContext, 10f), PhoneUtils.dip2px(mContext, 10f))
                            view.layoutParams = params
                            view.setRadius(PhoneUtils.dip2px(mContext, 3f))
                            view.complete()
                            fl_search_history.addView(view)
                            view.setOnClickListener {
                                // The chip's own text is passed as the keyword, so the search uses
                                // exactly the term that is shown.
                                startActivity<SearchResultActivity>("keyWords" to view.text)
                            }
                        }
                    }
                    // Hot terms are built with the same chip styling as recent terms, but go into
                    // fl_search_hot.
                    if (it.response.hottest_list.isNotEmpty()) {
                        it.response.hottest_list.forEach { hotSearchListBean ->
                            val view = MyTextView(mContext)
                            view.text = hotSearchListBean.search_term
                            view.setPadding(PhoneUtils.dip2px(mContext, 12f), 0, PhoneUtils.dip2px(mContext, 12f), 0)
                            view.gravity = Gravity.CENTER
                            view.minHeight = PhoneUtils.dip2px(mContext, 35f)
                            view.setSolidColor(Color.parseColor("#f5f5f5"))
                            val params = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT)
                            params.setMargins(0, 0, PhoneUtils.dip2px(mContext, 10f), PhoneUtils.dip2px(mContext, 10f))
                            view.layoutParams = params
                            view.setRadius(PhoneUtils.dip2px(mContext, 3f))
                            view.complete()
                            fl_search_hot.addView(view)
                            view.setOnClickListener {
                                startActivity<SearchResultActivity>("keyWords" to view.text)
                            }
                        }
                    }

                }, {
                })
    }

    /**
     * The sign covers only the query, matching the single parameter sent.
     */
    private fun getSuggestion(query: String) {
        RetrofitHelper.getService(HomeService::class.java)
                .getSearchGoodsSuggestion(query, GetSign.getSign(mapOf("query" to query)))
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // The rows are rebuilt only if the reply is non-empty and the field is still
                    // non-blank at arrival. A reply that comes after the user has cleared the
                    // field therefore does not reopen the list. An empty reply keeps whatever list
                    // is showing.
                    if ((it.response as List<Map<String, Any>>).isNotEmpty() && tv_search_title.text.toString().isNotBlank()) {
                        ll_suggestion.removeAllViews()
                        ll_hot.visibility = View.GONE
                        ll_suggestion.visibility = View.VISIBLE
                        (it.response as List<Map<String, Any>>).forEach { map ->
                            val view = layoutInflater.inflate(R.layout.item_search_suggestion, ll_suggestion, false)
                            // Highlight the typed prefix of the suggestion
                            if ((map["suggestion"] as String).startsWith(query.trim())) {
                                // For query "ph" and suggestion "phone", the token is "<font
                                // color='#18CB6D'>ph</font>one", which renders with the typed part
                                // in green. replace removes every occurrence of the query from the
                                // suggestion, not only the leading one.
                                val token = "<font color='#18CB6D'>$query</font>" + (map["suggestion"] as String).replace(query, "")
                                view.findViewById<TextView>(R.id.title).text = Html.fromHtml(token)
                            } else {
                                // A suggestion that does not begin with the typed text is shown
                                // plain, without highlighting.
                                view.findViewById<TextView>(R.id.title).text = (map["suggestion"] as String)

                            }
                            view.setOnClickListener {
                                ll_suggestion.removeAllViews()
                                ll_hot.visibility = View.VISIBLE
                                ll_suggestion.visibility = View.GONE
                                // The list is hidden and the hot section restored before
                                // navigating, so the screen is back in its default state on
                                // return. Because Html.fromHtml rendered the text, toString yields
                                // the visible words without the font markup.
                                startActivity<SearchResultActivity>("keyWords" to view.findViewById<TextView>(R.id.title).text.toString())
                            }
                            ll_suggestion.addView(view)
                        }
                    }
                }, {

                })
    }

    /**
     * Clears the server-side recent-search list. With no stored user id the method returns at once
     * and sends no request.
     */
    private fun deleteKeyWords() {
        val userId = getUserId(this)
        if (userId.isEmpty()) {
            return
        }
        val sign = GetSign.getSign(mapOf("user_id" to userId))
        RetrofitHelper.getService(HomeService::class.java)
                .getDelRecentlySearch(userId.toInt(), sign)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // Only errCode 0 removes the history chips, but the server's errMsg is shown
                    // as a toast whether or not the delete succeeded.
                    if (it.errCode == 0) {
                        fl_search_history.removeAllViews()
                    }
                    val toast = Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT)
                    toast.show()

                }, {
                })
    }
}
