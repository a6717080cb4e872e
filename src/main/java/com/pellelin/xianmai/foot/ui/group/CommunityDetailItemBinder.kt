/*
 * Binds one community message row from its MessageVoList model: avatar, nickname, a coloured
 * station/issue-type label, city, content followed by a coloured phone line, and a time string
 * from DateHelper. A click on the row toggles the popup passed in. If the popup is open, the click
 * only closes it. Otherwise the click writes the row's issue id, release type, content, a bitmap
 * of the row and a JSON share payload into the activity, then shows the popup beside the avatar.
 * The payload is a ShareModel built from an ActiveShare for the clicked row and ListItems taken
 * from activity.data, chosen by the row's adapter position.
 */
package com.pellelin.xianmai.foot.ui.group

import android.text.Html
import android.widget.PopupWindow
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.createViewBitmap
import com.pellelin.xianmai.databinding.ItemCommunityDetailBinding
import com.pellelin.xianmai.foot.model.MessageVoList
import com.pellelin.xianmai.foot.utils.DateHelper
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.bumptech.glide.Glide
import com.drake.brv.BindingAdapter
import com.google.gson.Gson

/**
 * Written as a function of a view holder, so an instance can be given to anything that takes a
 * (BindingViewHolder) -> Unit; the activity and popup are held for the binder's whole life.
 */
class CommunityDetailItemBinder(
    private val activity: CommunityGroupDetailActivity,
    private val popupWindow: PopupWindow
) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val viewBinding = ItemCommunityDetailBinding.bind(holder.itemView)
        // The holder's model is read as a MessageVoList; binding a row whose model is another type
        // fails at this call.
        val bean = holder.getModel<MessageVoList>()
        // Glide shows default_avatar when the avatar load fails.
        Glide.with(activity)
            .load(bean.avatar)
            .error(R.drawable.default_avatar)
            .into(viewBinding.avatar)
        viewBinding.nickName.text = bean.nickName
        // Only the issue type sits inside the coloured font tag, so the label reads
        // "[station/issueType] " with just the part after the slash coloured.
        viewBinding.station.text = Html.fromHtml("[" + bean.station + "/" + "<font color='#25C2C0'>" + bean.issueType + "</font>] ")
        viewBinding.city.text = bean.city
        // The phone number comes right after the content with a fixed label, and both the label
        // and the number are coloured.
        viewBinding.desc.text =
            Html.fromHtml(bean.content + "<font color='#25C2C0'>" + "电话：" + bean.phone + "</font>")
        viewBinding.time.text = DateHelper.getPastTime(bean.auditDate)
        viewBinding.root.setOnClickListener {
            // A click while the popup is open changes none of the activity fields below.
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            } else {
                // These fields are written before the popup is shown, replacing whatever an
                // earlier click left there.
                activity.id = bean.issueId
                activity.releaseType = bean.releaseType
                activity.shareTitle = bean.content
                // The bitmap is taken from the row's view as it is drawn at click time.
                activity.bitmap =
                    activity.createViewBitmap(holder.itemView)
                // Share payload: the clicked item together with four neighbouring items
                if (holder.bindingAdapterPosition > 1 &&
                    activity.data.size - holder.bindingAdapterPosition > 2
                ) {
                    // Covers positions 2 through size-3. For example, size 7 and position 3 give
                    // indices 5, 4, 3, 1, 0: the two rows after the click, the clicked row, then
                    // the first two rows. When size is over four, positions 0, 1, 2..size-3,
                    // size-2 and size-1 each match exactly one branch, so the final else runs only
                    // for four rows or fewer.
                    val activeShare = ActiveShare(bean.issueId, bean.issueType)
                    // Every entry read from data must be a MessageVoList, or reading it throws.
                    val listItem1 = ListItem(
                        activity.data[holder.bindingAdapterPosition + 2].issueId,
                        activity.data[holder.bindingAdapterPosition + 2].issueType
                    )
                    val listItem2 = ListItem(
                        activity.data[holder.bindingAdapterPosition + 1].issueId,
                        activity.data[holder.bindingAdapterPosition + 1].issueType
                    )
                    val listItem3 = ListItem(bean.issueId, bean.issueType)
                    val listItem4 = ListItem(
                        activity.data[1].issueId,
                        activity.data[1].issueType
                    )
                    val listItem5 = ListItem(
                        activity.data[0].issueId,
                        activity.data[0].issueType
                    )
                    val list: MutableList<ListItem> = ArrayList()
                    list.add(listItem1)
                    list.add(listItem2)
                    list.add(listItem3)
                    list.add(listItem4)
                    list.add(listItem5)
                    val shareModel = ShareModel(list, activeShare)
                    // Each branch overwrites shareJson, so it always reflects the latest click.
                    activity.shareJson = Gson().toJson(shareModel)
                } else if (holder.bindingAdapterPosition == 0 && activity.data.size > 4) {
                    // Position 0 with at least five rows gives indices 4, 3, 2, 1, then the
                    // clicked row 0.
                    val activeShare = ActiveShare(bean.issueId, bean.issueType)
                    val listItem1 = ListItem(
                        activity.data[4].issueId,
                        activity.data[4].issueType
                    )
                    val listItem2 = ListItem(
                        activity.data[3].issueId,
                        activity.data[3].issueType
                    )
                    val listItem3 = ListItem(
                        activity.data[2].issueId,
                        activity.data[2].issueType
                    )
                    val listItem4 = ListItem(
                        activity.data[1].issueId,
                        activity.data[1].issueType
                    )
                    val listItem5 = ListItem(bean.issueId, bean.issueType)
                    val list: MutableList<ListItem> = ArrayList()
                    list.add(listItem1)
                    list.add(listItem2)
                    list.add(listItem3)
                    list.add(listItem4)
                    list.add(listItem5)
                    val shareModel = ShareModel(list, activeShare)
                    activity.shareJson = Gson().toJson(shareModel)
                } else if (holder.bindingAdapterPosition == 1 && activity.data.size > 4) {
                    // Position 1 gives indices 4, 3, 2, then the clicked row 1, then 0.
                    val activeShare = ActiveShare(bean.issueId, bean.issueType)
                    val listItem1 = ListItem(
                        activity.data[4].issueId,
                        activity.data[4].issueType
                    )
                    val listItem2 = ListItem(
                        activity.data[3].issueId,
                        activity.data[3].issueType
                    )
                    val listItem3 = ListItem(
                        activity.data[2].issueId,
                        activity.data[2].issueType
                    )
                    val listItem4 = ListItem(bean.issueId, bean.issueType)
                    val listItem5 = ListItem(
                        activity.data[0].issueId,
                        activity.data[0].issueType
                    )
                    val list: MutableList<ListItem> = ArrayList()
                    list.add(listItem1)
                    list.add(listItem2)
                    list.add(listItem3)
                    list.add(listItem4)
                    list.add(listItem5)
                    val shareModel = ShareModel(list, activeShare)
                    activity.shareJson = Gson().toJson(shareModel)
                } else if (activity.data.size - 1 == holder.bindingAdapterPosition && activity.data.size > 4) {
                    // Last row: the clicked row comes first, then indices 3, 2, 1, 0. Size 5 gives
                    // 4, 3, 2, 1, 0, while size 7 gives 6, 3, 2, 1, 0.
                    val activeShare = ActiveShare(bean.issueId, bean.issueType)
                    val listItem1 = ListItem(bean.issueId, bean.issueType)
                    val listItem2 = ListItem(
                        activity.data[3].issueId,
                        activity.data[3].issueType
                    )
                    val listItem3 = ListItem(
                        activity.data[2].issueId,
                        activity.data[2].issueType
                    )
                    val listItem4 = ListItem(
                        activity.data[1].issueId,
                        activity.data[1].issueType
                    )
                    val listItem5 = ListItem(
                        activity.data[0].issueId,
                        activity.data[0].issueType
                    )
                    val list: MutableList<ListItem> = ArrayList()
                    list.add(listItem1)
                    list.add(listItem2)
                    list.add(listItem3)
                    list.add(listItem4)
                    list.add(listItem5)
                    val shareModel = ShareModel(list, activeShare)
                    activity.shareJson = Gson().toJson(shareModel)
                } else if (activity.data.size - 2 == holder.bindingAdapterPosition && activity.data.size > 4) {
                    // Second-to-last item clicked: position+1, the clicked item, position-1, 1, 0;
                    // with size 5 this is 4, 3, 2, 1, 0.
                    val activeShare = ActiveShare(bean.issueId, bean.issueType)
                    val listItem1 = ListItem(
                        activity.data[holder.bindingAdapterPosition + 1].issueId,
                        activity.data[holder.bindingAdapterPosition + 1].issueType
                    )
                    val listItem2 = ListItem(bean.issueId, bean.issueType)
                    val listItem3 = ListItem(
                        activity.data[holder.bindingAdapterPosition - 1].issueId,
                        activity.data[holder.bindingAdapterPosition - 1].issueType
                    )
                    val listItem4 = ListItem(
                        activity.data[1].issueId,
                        activity.data[1].issueType
                    )
                    val listItem5 = ListItem(
                        activity.data[0].issueId,
                        activity.data[0].issueType
                    )
                    val list: MutableList<ListItem> = ArrayList()
                    list.add(listItem1)
                    list.add(listItem2)
                    list.add(listItem3)
                    list.add(listItem4)
                    list.add(listItem5)
                    val shareModel = ShareModel(list, activeShare)
                    activity.shareJson = Gson().toJson(shareModel)
                } else {
                    // Fewer than five items: all of them, last first, the clicked one among them.
                    val activeShare = ActiveShare(bean.issueId, bean.issueType)
                    // The payload has one entry per row of activity.data, from highest index to
                    // lowest; for example, three rows give 2, 1, 0.
                    val list = activity.data.reversed().map { ListItem(it.issueId, it.issueType) }
                    activity.shareJson = Gson().toJson(ShareModel(list, activeShare))
                }
                // Both offsets go through PhoneUtils.dip2px. The negative y offset moves the popup
                // upward from where showAsDropDown would place it, just under the avatar.
                val x = PhoneUtils.dip2px(activity, 50f)
                popupWindow.showAsDropDown(viewBinding.avatar, x, -PhoneUtils.dip2px(activity, 180f))
            }

        }
    }
}
