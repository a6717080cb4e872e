/*
 * Shows scrolling purchase notices across the view: each item becomes a rounded row of avatar,
 * masked user name and purchase line that slides from the right edge to past the left edge while
 * fading in and out. Items enter through addDanmaku, addDanmakuList (staggered with postDelayed)
 * or resume, and all go through createDanmakuView, which claims one of six vertical tracks, builds
 * the row and starts its animators. A track stays claimed until that row's move animator ends. The
 * generation counter, bumped by clear, lets delayed posts and end listeners scheduled before a
 * clear see that they are stale and do nothing.
 */
package com.pellelin.xianmai.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pellelin.xianmai.entity.goods.DanmakuItem

import kotlin.random.Random

class DanmakuView : RelativeLayout {
    /**
     * Every item added since the last clear; resume replays only the first three of it.
     */
    private val danmakuList = mutableListOf<DanmakuItem>()
    /**
     * Rows currently attached and animating, kept so clear can detach them; each row is also
     * removed when its move animator ends.
     */
    private val activeDanmakuViews = mutableListOf<View>()
    /**
     * Only gates delayed posts; animators already running are not stopped by it.
     */
    private var isPaused = false
    /**
     * Incremented by clear; delayed callbacks and end listeners capture it when scheduled and act
     * only if it is unchanged.
     */
    private var generation = 0
    /**
     * Cached by onSizeChanged, or filled from width and height in createDanmakuView; each row
     * starts its travel at this x.
     */
    private var containerWidth = 0
    private var containerHeight = 0

    // 轨道管理
    private val trackCount = 6 // 6条轨道
    /**
     * Indexed by track; a slot is set when a row is created and cleared when that row's move
     * animator ends or by clear.
     */
    private val trackUsage = IntArray(trackCount) { 0 } // 0表示空闲，1表示占用
    private val danmakuHeight = 35.dp // 弹幕高度
    private val trackMargin = 10.dp // 轨道间距

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Gives the view full-size layout params when none were set, so it fills its parent when added
     * from code.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        if (layoutParams == null) {
            layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Palette from which createDanmakuFromApiData picks a random color for each item.
     */
    private val colors = intArrayOf(
        0xFFFFFFFF.toInt(), // 白色
        0xFFFFFF00.toInt(), // 黄色
        Color.parseColor("#00FF00"), // 绿色
        Color.parseColor("#FF69B4"), // 粉色
        Color.parseColor("#00BFFF"), // 蓝色
        Color.parseColor("#FFA500"), // 橙色
        Color.parseColor("#FF6347")  // 红色
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        containerWidth = w
        containerHeight = h
    }

    /**
     * Shows the item at once, without the pause and generation checks that addDanmakuList applies;
     * it is also stored for resume.
     */
    fun addDanmaku(danmaku: DanmakuItem) {
        danmakuList.add(danmaku)
        createDanmakuView(danmaku)
    }

    fun addDanmakuList(list: List<DanmakuItem>) {
        danmakuList.addAll(list)

        // 逐个添加，每隔1.5秒添加一条
        val gen = generation
        // Item i is posted i × 1500 ms later, so index 3 appears after 4500 ms; an item whose time
        // comes while paused or after a clear is skipped, not retried.
        list.forEachIndexed { index, danmaku ->
            postDelayed({
                if (!isPaused && gen == generation) {
                    createDanmakuView(danmaku)
                }
            }, index * 1500L) // 1.5秒间隔
        }
    }

    /**
     * Scans from track 0 upward, so the top-most free track is chosen; null means all six are busy
     * and the caller drops the item.
     */
    private fun getAvailableTrack(): Int? {
        for (i in 0 until trackCount) {
            if (trackUsage[i] == 0) {
                return i
            }
        }
        return null // 所有轨道都被占用
    }

    /**
     * Out-of-range indexes are ignored, here and in occupyTrack.
     */
    private fun releaseTrack(trackIndex: Int) {
        if (trackIndex in 0 until trackCount) {
            trackUsage[trackIndex] = 0
        }
    }

    private fun occupyTrack(trackIndex: Int) {
        if (trackIndex in 0 until trackCount) {
            trackUsage[trackIndex] = 1
        }
    }

    private fun createDanmakuView(danmaku: DanmakuItem) {
        try {
            // 获取可用轨道
            val trackIndex = getAvailableTrack() ?: return // 没有可用轨道则不添加

            // 确保容器尺寸已设置
            if (containerWidth <= 0) containerWidth = width
            if (containerHeight <= 0) containerHeight = height
            // This check comes before occupyTrack, so an item dropped for lack of size leaves no
            // track claimed; before the first layout nothing is shown.
            if (containerWidth <= 0 || containerHeight <= 0) return

            // 占用轨道
            occupyTrack(trackIndex)

            // 创建弹幕容器
            val danmakuContainer = android.widget.LinearLayout(context).apply {
                orientation = android.widget.LinearLayout.HORIZONTAL
                gravity = android.view.Gravity.CENTER_VERTICAL
                background = createBackground()
                setPadding(2.dp, 2.dp, 2.dp, 2.dp)
            }

            // 用户头像
            val avatarView = ImageView(context).apply {
                val size = 25.dp
                layoutParams = android.widget.LinearLayout.LayoutParams(size, size).apply {
                    marginEnd = 8.dp
                }
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            // 使用头像URL加载（可选）
            try {
                // Glide shows an oval placeholder while loading and the same drawable on error;
                // the catch only covers exceptions thrown while setting up the request.
                com.bumptech.glide.Glide.with(avatarView.context)
                    .load(danmaku.avatar)
                    .placeholder(createDefaultAvatar())
                    .error(createDefaultAvatar())
                    .circleCrop()
                    .into(avatarView)
            } catch (e: Exception) {
                // 如果加载失败，使用默认头像
                avatarView.setImageDrawable(createDefaultAvatar())
            }

            // 用户名
            val userNameView = TextView(context).apply {
                text = maskUsername(danmaku.user)
                setTextColor(Color.parseColor("#FFFFFF"))
                textSize = 12f
                paintFlags = this.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
                layoutParams = android.widget.LinearLayout.LayoutParams(
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    marginEnd = 8.dp
                }
            }

            // 购买信息
            val orderInfoView = TextView(context).apply {
                text = "过去${danmaku.time}刚刚购买了这个商品~"
                setTextColor(Color.parseColor("#FFFFFF"))
                textSize = 12f
                paintFlags = this.paintFlags or Paint.FAKE_BOLD_TEXT_FLAG
            }

            danmakuContainer.addView(avatarView)
            danmakuContainer.addView(userNameView)
            danmakuContainer.addView(orderInfoView)

            // 设置容器参数
            val containerParams = LayoutParams(
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // 根据轨道分配不同的Y位置
                val topMarginBase = 60.dp
                // Rows are spaced by 35dp height plus a 10dp gap below a 60dp offset; at density
                // 2, track 2 gets 120 + 2 × (70 + 20) = 300 px.
                topMargin = topMarginBase + trackIndex * (danmakuHeight + trackMargin)
            }

            // The row must be attached before the animators start; translationX then moves it,
            // while its layout position stays at the left edge.
            addView(danmakuContainer, containerParams)
            activeDanmakuViews.add(danmakuContainer)

            // 开始动画
            animateDanmakuWithTrack(danmakuContainer, danmaku, trackIndex)

        } catch (e: Exception) {
            // 捕获异常，避免崩溃
        }
    }

    /**
     * Measures the row the same way as animateDanmakuWithTrack, but the animation it starts
     * neither reads nor releases a track.
     */
    private fun animateDanmaku(danmakuView: android.widget.LinearLayout, danmaku: DanmakuItem) {
        try {
            // 先测量宽度（不改布局参数）
            danmakuView.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            val textWidth = danmakuView.measuredWidth
            if (textWidth <= 0) return

            animateDanmakuInternalWithoutTrack(danmakuView, danmaku, textWidth)

        } catch (e: Exception) {
            // 捕获异常，避免崩溃
        }
    }

    /**
     * Measures the row with unbounded specs to get its natural width, which sets how far it must
     * travel to clear the left edge; on an exception the track claimed in createDanmakuView is
     * freed here.
     */
    private fun animateDanmakuWithTrack(danmakuView: android.widget.LinearLayout, danmaku: DanmakuItem, trackIndex: Int) {
        try {
            // 先测量宽度（不改布局参数）
            danmakuView.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            val textWidth = danmakuView.measuredWidth
            if (textWidth <= 0) return

            // 开始动画
            animateDanmakuInternalWithTrack(danmakuView, danmaku, textWidth, trackIndex)

        } catch (e: Exception) {
            // 捕获异常，避免崩溃
            releaseTrack(trackIndex)
        }
    }

    private fun animateDanmakuInternalWithTrack(danmakuView: android.widget.LinearLayout, danmaku: DanmakuItem, textWidth: Int, trackIndex: Int) {
        // 计算移动参数
        val startX = containerWidth.toFloat()
        val endX = -textWidth.toFloat()
        // Duration is distance / (15 × speed) ms with a floor of 12000 ms: at 1080 px width, a 400
        // px row and speed 1.0, 1480 / 15 ≈ 98, so the floor applies.
        val distance = containerWidth + textWidth

        // 根据速度计算时长：速度越快时长越短
        val duration = (distance / (15 * danmaku.speed)).toLong().coerceAtLeast(12000L)

        // 初始位置在屏幕右侧外
        danmakuView.translationX = startX
        danmakuView.visibility = VISIBLE
        danmakuView.alpha = 0f // 从透明开始，快速显示

        // 透明度动画：淡入淡出
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f, 1f, 0f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            // Alpha is computed from play time, not the animator's value: at 5% it is 0.5, from
            // 10% to 90% it is 1, and at 95% it is 0.5 again.
            addUpdateListener { animator ->
                val currentProgress = animator.currentPlayTime.toFloat() / duration

                // 只在进度10%-90%之间保持完全不透明，其他时间渐变
                danmakuView.alpha = when {
                    currentProgress < 0.1f -> currentProgress / 0.1f // 前10%快速从透明到不透明
                    currentProgress > 0.9f -> (1f - currentProgress) / 0.1f // 后10%从不透明到透明
                    else -> 1f // 中间保持完全不透明
                }
            }
        }

        // 位移动画
        val moveAnimator = ValueAnimator.ofFloat(startX, endX).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                danmakuView.translationX = progress
            }
        }

        // 动画完成监听
        val gen = generation
        moveAnimator.addListener(object : AnimatorListenerAdapter() {
            // The track is freed in both branches, so a failed removal still makes the track
            // available again, unless clear() has run since the item started.
            override fun onAnimationEnd(animation: Animator) {
                try {
                    removeView(danmakuView)
                    activeDanmakuViews.remove(danmakuView)
                    // 释放轨道
                    if (gen == generation) releaseTrack(trackIndex)
                } catch (e: Exception) {
                    // 捕获异常，避免崩溃
                    if (gen == generation) releaseTrack(trackIndex)
                }
            }
        })

        // 同时开始两个动画
        alphaAnimator.start()
        // Both animators share the same duration and linear interpolator, so the fade stays in
        // step with the travel.
        moveAnimator.start()
    }

    /**
     * Same motion and fade as the tracked version; its end listener only detaches the row.
     */
    private fun animateDanmakuInternalWithoutTrack(danmakuView: android.widget.LinearLayout, danmaku: DanmakuItem, textWidth: Int) {
        // 计算移动参数
        val startX = containerWidth.toFloat()
        val endX = -textWidth.toFloat()
        val distance = containerWidth + textWidth

        // 根据速度计算时长：速度越快时长越短
        val duration = (distance / (15 * danmaku.speed)).toLong().coerceAtLeast(12000L)

        // 初始位置在屏幕右侧外
        danmakuView.translationX = startX
        danmakuView.visibility = VISIBLE
        danmakuView.alpha = 0f // 从透明开始，快速显示

        // 透明度动画：淡入淡出
        val alphaAnimator = ValueAnimator.ofFloat(0f, 1f, 1f, 0f).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val currentProgress = animator.currentPlayTime.toFloat() / duration

                // 只在进度10%-90%之间保持完全不透明，其他时间渐变
                danmakuView.alpha = when {
                    currentProgress < 0.1f -> currentProgress / 0.1f // 前10%快速从透明到不透明
                    currentProgress > 0.9f -> (1f - currentProgress) / 0.1f // 后10%从不透明到透明
                    else -> 1f // 中间保持完全不透明
                }
            }
        }

        // 位移动画
        val moveAnimator = ValueAnimator.ofFloat(startX, endX).apply {
            this.duration = duration
            interpolator = LinearInterpolator()
            addUpdateListener { animator ->
                val progress = animator.animatedValue as Float
                danmakuView.translationX = progress
            }
        }

        // 动画完成监听
        moveAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                try {
                    removeView(danmakuView)
                    activeDanmakuViews.remove(danmakuView)
                } catch (e: Exception) {
                    // 捕获异常，避免崩溃
                }
            }
        })

        // 同时开始两个动画
        alphaAnimator.start()
        moveAnimator.start()
    }

    /**
     * Converts dp to px by truncating: 25 at density 2.75 is 68.75, giving 68.
     */
    private val Int.dp: Int
        get() = (this * resources.displayMetrics.density).toInt()

    // 弹幕背景
    private fun createBackground(): android.graphics.drawable.Drawable {
        // A new drawable is built for each row, so rows do not share background state.
        val drawable = android.graphics.drawable.GradientDrawable().apply {
            setColor(Color.parseColor("#80000000")) // 半透明黑色背景
            cornerRadius = 20.dp.toFloat()
        }
        return drawable
    }

    // 创建默认头像
    private fun createDefaultAvatar(): android.graphics.drawable.Drawable {
        // Called twice per row, so placeholder and error each get their own instance.
        val drawable = android.graphics.drawable.GradientDrawable().apply {
            setColor(Color.parseColor("#FF6B6B")) // 默认头像背景色
            shape = android.graphics.drawable.GradientDrawable.OVAL
        }
        return drawable
    }

    // 用户名脱敏处理：中间用**
    private fun maskUsername(username: String): String {
        // Names up to four characters pass unchanged; longer ones keep two characters at each end
        // with ** between, so abcdefg becomes ab**fg and abcde becomes ab**de.
        return when {
            username.length <= 4 -> username
            username.length == 5 -> "${username.take(2)}**${username.takeLast(2)}"
            username.length >= 6 -> "${username.take(2)}**${username.takeLast(2)}"
            else -> username
        }
    }

    /**
     * Only stops pending delayed items from being created; rows already moving keep animating.
     */
    fun pause() {
        isPaused = true
    }

    /**
     * Replays at most the first three stored items, each after a random 500 to 1999 ms delay;
     * returns early with nothing scheduled when the view has no width yet.
     */
    fun resume() {
        isPaused = false
        // 确保尺寸已设置
        if (containerWidth <= 0 || width <= 0) {
            return
        }

        // 重新开始播放弹幕（延迟发射，避免同时出现）
        val gen = generation
        danmakuList.take(3).forEach { danmaku ->
            postDelayed({
                if (!isPaused && gen == generation && containerWidth > 0 && width > 0) {
                    // The copy gets the current time appended to its id, so a replayed item
                    // differs from the stored one.
                    createDanmakuView(danmaku.copy(id = "${danmaku.id}_${System.currentTimeMillis()}"))
                }
            }, Random.nextLong(500, 2000))
        }
    }

    fun clear() {
        // Bumped first so pending posts and old end listeners leave the tracks alone, since all
        // tracks are reset below and may be reclaimed by new rows.
        generation++
        activeDanmakuViews.forEach { view ->
            removeView(view)
        }
        activeDanmakuViews.clear()
        danmakuList.clear()

        // 清理所有轨道状态
        for (i in 0 until trackCount) {
            trackUsage[i] = 0
        }
    }

    // 重新启动弹幕（用于API数据更新后）
    fun restartDanmakuWithApiData(apiData: List<Map<String, String>>) {
        // clear runs first so rows and pending posts from the old list do not mix with the new
        // one.
        clear()
        val newDanmakuList = createDanmakuFromApiData(apiData)
        addDanmakuList(newDanmakuList)
    }

    fun createDanmakuFromApiData(apiData: List<Map<String, String>>): List<DanmakuItem> {
        // Missing keys fall back to the defaults below; ids are order_ plus the list index, so
        // separate calls can repeat ids, and color, text size (13 to 16) and speed (0.9 to 1.2)
        // are random per item.
        return apiData.mapIndexed { index, data ->
            val user = data["user"] ?: "匿名用户"
            val avatar = data["avatar"] ?: ""
            val time = data["time"] ?: "刚刚"

            DanmakuItem(
                id = "order_$index",
                user = user,
                avatar = avatar,
                time = time,
                textColor = colors[Random.nextInt(colors.size)],
                textSize = 13f + Random.nextFloat() * 3f, // 13-16sp
                speed = 0.9f + Random.nextFloat() * 0.3f, // 0.9-1.2x速度
            )
        }
    }
}
