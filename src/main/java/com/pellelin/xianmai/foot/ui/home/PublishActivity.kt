/*
 * Lets the user compose a moment of text plus images or one video, attach topics, a group and a
 * nearby place, then submit it through PublishViewModel. Images are uploaded only when publish is
 * tapped, behind a blocking progress dialog; uploadSuccess calls publish once every upload has
 * reported back. A video is uploaded as soon as it is picked, and publishing is refused until its
 * url is in selectPics. Video covers arrive over RxBus, either as a url that is cropped and
 * uploaded at once, or as a bitmap uploaded at publish time. Location goes through a consent
 * dialog, a runtime permission request and a one-shot Baidu fix whose POI list fills a picker
 * dialog.
 */
package com.pellelin.xianmai.foot.ui.home

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import cn.jzvd.JzvdStd

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.AliYunOSSCommon
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.databinding.ActivityFootPublishBinding
import com.pellelin.xianmai.databinding.DialogPoiAddressBinding
import com.pellelin.xianmai.databinding.DialogPublishNoteBinding
import com.pellelin.xianmai.databinding.DialogRequestLocationBinding
import com.pellelin.xianmai.databinding.DialogSubmitBinding
import com.pellelin.xianmai.databinding.ItemFootUploadImageBinding
import com.pellelin.xianmai.databinding.ItemPoiAddressBinding
import com.pellelin.xianmai.databinding.VideoPaySelectBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.model.MomentGroup
import com.pellelin.xianmai.foot.model.Topic
import com.pellelin.xianmai.foot.ui.view.PhotoViewDialogFragment
import com.pellelin.xianmai.foot.ui.viewmodel.PublishViewModel
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.foot.utils.VideoUtils
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.customview.MyImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.mmkv.MMKV
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.annotations.AfterPermissionGranted
import com.vmadalin.easypermissions.models.PermissionRequest

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.Serializable
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class PublishActivity : FootBaseActivity() {
    lateinit var binding : ActivityFootPublishBinding
    private lateinit var viewModel: PublishViewModel
    /**
     * Group chosen in MomentGroupActivity; when set, its name, image and member count replace the
     * values read from the intent in publish.
     */
    private var selectGroup: MomentGroup? = null
    private var groupName = ""
    private var groupImage = ""
    private var groupNumber: Int = 0
    /**
     * Read from the intent. "group" shows the passed group name up front, "topic" preselects the
     * passed topic, and any non-null value makes the add-photo button ask whether to pick images
     * or a video.
     */
    private var fromPage: String? = null
    // Cover uploads run one at a time, in the order they are started, so the last crop's url stays.
    private val coverUploads = Dispatchers.IO.limitedParallelism(1)
    private var topicId:Int = 0
    private var topicName = ""
    /**
     * Topics shown as chips in topicLit; replaced wholesale by TopicAddActivity's result and sent
     * to publish as comma-joined ids and names.
     */
    private var selectedTopicList: MutableList<Topic> = mutableListOf()
    /**
     * Uploaded urls in upload order. For images it is cleared and refilled on each publish tap;
     * for video it holds the single mp4 url, and while it is empty publishing is blocked.
     */
    private val selectPics: MutableList<String> = mutableListOf()
    private lateinit var submitBinding:DialogSubmitBinding
    lateinit var submitDialog: Dialog
    /**
     * Set when a Bitmap arrives on RxBus; if present at publish time it is uploaded first and its
     * url overwrites videoCoverUrl.
     */
    var coverBitmap: Bitmap? = null
    private var videoPath = ""
    /**
     * Written by uploadVideoCover and sent as the moment's coverUrl; stays empty when no cover was
     * ever uploaded.
     */
    private var videoCoverUrl = ""
    /**
     * 0 for images, 1 for video; starts from the intent extra and can be switched by the
     * image/video chooser before the gallery opens.
     */
    var uploadType = 0
    /**
     * Set from the number of files on each publish tap; uploadSuccess compares its own count
     * against it to know when the last file is done.
     */
    private var uploadNumber = 0 //上传数量
    private var uploadedNumber = 0 //上传成功数量
    private var taskType: String? = null //任务类型，非空为任务
    private var groupId = 0
    /**
     * Becomes 1 only by confirming the pay sheet and 0 again by cancelling it; while it is 1
     * publish also forces the moment into group 165.
     */
    private var isPayPlay = 0 //是否是付费视频
    var payMoney = 0.0 // 付费观看金额
    /**
     * Extras are read before selectTopic and selectGroup because both branch on fromPage and reuse
     * the topic and group values. Both also register activity-result launchers, which is only
     * allowed this early, before the activity is started.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFootPublishBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this)[PublishViewModel::class.java]
        uploadType = intent.getIntExtra("uploadType",0)
        taskType = intent.getStringExtra("taskType")
        fromPage = intent.getStringExtra("fromPage")
        groupId = intent.getIntExtra("groupId",0)
        groupImage = intent.getStringExtra("groupImage") ?: ""
        groupNumber = intent.getIntExtra("groupNumber",0)
        groupName = intent.getStringExtra("groupName") ?: ""
        topicName = intent.getStringExtra("topicName") ?: ""
        topicId = intent.getIntExtra("topicId",0)
        setContentView(binding.root)
        // Runs first because submitBinding and submitDialog are lateinit and are used by the
        // publish button and by uploadSuccess.
        initSubmitDialog()
        selectTopic()
        selectGroup()
        setUploadPhoto()
        showNote()
        // Collects for the activity's lifetime, showing each message the view model emits as a
        // toast.
        lifecycleScope.launch {
            viewModel.message.collect { message ->
                Toast.makeText(this@PublishActivity, message, Toast.LENGTH_SHORT).show()
            }
        }
        // In video mode the cover subscription starts here; in image mode the player and pay entry
        // stay hidden until the chooser switches to video.
        if (uploadType == 1){
            binding.videoPay.visibility = View.VISIBLE
            bindVideoCover()
        }else{
            binding.videoPay.visibility = View.GONE
            binding.player.visibility = View.GONE
        }
        onClick()
    }

    /**
     * Subscribes to RxBus for the video cover. A String starting with "url" is treated as a remote
     * image: the "url:" prefix is stripped, the image is loaded with Glide, cropped against the
     * size of videoCover, and the crop is uploaded in the background. A Bitmap is shown directly
     * and kept in coverBitmap for upload at publish. Other message types are ignored.
     */
    private fun bindVideoCover() {
        try{
            val coverSubscription = RxBus.getInstance().toObservable().subscribe { message ->
                if (message is String){
                    if (message.startsWith("url")){
                        Glide.with(this).asBitmap().load(message.replace("url:","")).into(object : CustomViewTarget<MyImageView, Bitmap>(binding.videoCover){
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                //判断视频截取的宽度和高度
                                val width = resource.width
                                val height = resource.height
                                //如果实际宽度大于显示的宽度，则需要裁剪
                                if (binding.videoCover.width > 0 && binding.videoCover.height > 0){
                                    // Cropping happens only once the view has been laid out;
                                    // before that its size is 0, so nothing from this load is
                                    // shown or uploaded.
                                    val imageWidth = binding.videoCover.width
                                    val imageHeight = binding.videoCover.height
                                    // Trims only the bottom, by a height proportional to the width
                                    // excess. Example: an 800x400 image in a 600x450 view gives a
                                    // difference of 200 and y = 400*200/800 = 100, so the crop
                                    // keeps the top-left 800x300.
                                    if (width > imageWidth){
                                        //计算宽度差值
                                        val subdifference = width - imageWidth
                                        val y = resource.height * subdifference / width
                                        val newBitmap = Bitmap.createBitmap(resource,0,0,width,height - y)
                                        if (newBitmap != null){
                                            binding.videoCover.setImageBitmap(newBitmap)
                                            // Runs on the single-slot IO dispatcher so the
                                            // blocking upload stays off the main thread.
                                            lifecycleScope.launch(coverUploads) { uploadVideoCover(newBitmap) }
                                        }
                                    }
                                    // Trims the right side by a width proportional to the height
                                    // excess. Both branches can run for one image, each showing
                                    // and uploading its own crop. Example: a 400x800 image in a
                                    // 450x600 view gives a difference of 200 and x = 400*200/800 =
                                    // 100, so the crop keeps 300x800.
                                    if (height > imageHeight){
                                        //计算高度差值
                                        val subdifference = height - imageHeight
                                        val x = resource.width * subdifference / height
                                        val newBitmap = Bitmap.createBitmap(resource,0,0,width - x,height)
                                        binding.videoCover.setImageBitmap(newBitmap)
                                        lifecycleScope.launch(coverUploads) { uploadVideoCover(newBitmap) }
                                    }
                                }
                            }
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                            }
                            override fun onResourceCleared(placeholder: Drawable?) {
                            }

                        })
                    }
                }else if (message is Bitmap){
                    binding.videoCover.let {
                        Glide.with(this).load(message).into(it)
                    }
                    coverBitmap = message
                }
            }
            // Disposing at ON_DESTROY stops later RxBus messages from touching the destroyed
            // views.
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) coverSubscription.dispose()
            })
        }catch (e:java.lang.Exception){
        }
    }

    /**
     * Called on the main thread once per finished upload. In video mode it only records the url,
     * because the dialog and publish are driven from the publish button instead. In image mode it
     * updates the progress text and calls publish after the last file; with 3 files the hint goes
     * 1/3, 2/3, 3/3 and then publish runs.
     */
    internal fun uploadSuccess(path:String){
        if (uploadType == 1){
            //视频取mp4地址
            val uploadFiles = path.split(",").firstOrNull {it.endsWith("mp4")}
            // The upload result may be a comma list. Only the first part ending in mp4 is kept, so
            // "a.jpg,b.mp4" yields "b.mp4", and a result with no mp4 part adds an empty string.
            selectPics.add(uploadFiles ?: "")
        }else{
            selectPics.add(path)
        }
        uploadedNumber++
        if (uploadType == 0){
            submitBinding.submitHint.text = "图片上传中(${uploadedNumber}/${uploadNumber})..."
            // Resetting uploadedNumber here lets a later publish tap count again from zero.
            if (uploadNumber == uploadedNumber){
                submitDialog.dismiss()
                //上传成功，重置上传成功数量
                uploadedNumber = 0
                publish()
            }
        }
    }

    private fun uploadFile(filePaths: List<String>) {
        // Files upload one after another. Each upload runs on IO, the file streamed rather than read
        // whole, then uploadSuccess runs back on the main thread. So selectPics keeps the order of
        // filePaths.
        lifecycleScope.launch {
            filePaths.forEach { path ->
                val url = withContext(Dispatchers.IO) {
                    AliYunOSSCommon.uploadFile(applicationContext, path)
                }
                uploadSuccess(url)
            }
        }
    }

    /**
     * 上传视频封面
     */
    internal fun uploadVideoCover(bitmap: Bitmap){
        // Writes the bitmap as a quality-100 JPEG to picture/<millis>.jpg under the external
        // cache, reads the bytes back and uploads them. The returned url is stored in
        // videoCoverUrl for publish, and the temp file is deleted in finally whether the upload
        // succeeds or throws.
        val path = externalCacheDir!!.absolutePath+"/picture"
        val file = File(path+"/${System.currentTimeMillis()}.jpg")
        val fileTemp = File(path)
        if (!fileTemp.exists()){
            fileTemp.mkdirs()
        }
        // Opening the output stream creates the file, so the input stream opened next finds it;
        // the bytes are read only after compress has written them.
        val fs = FileOutputStream(file)
        val fi = FileInputStream(file)
        // Compressing a copy leaves the caller's bitmap untouched, even while it is still on
        // screen.
        val copy = bitmap.copy(Bitmap.Config.ARGB_8888, false)
        try {
            copy.compress(Bitmap.CompressFormat.JPEG, 100,fs) //将bitmap压缩到达一个文件中
            //读取
            val data: ByteArray = fi.readBytes()
            // This blocks until the upload finishes. Callers run it on Dispatchers.IO.
            videoCoverUrl = AliYunOSSCommon.uploadFileByteArray(applicationContext,data) { _, _ -> }
        } finally {
            file.delete()
            // Only a private copy is recycled here, so callers may keep drawing and reusing the bitmap.
            copy?.recycle()
            fs.close()
            fi.close()
        }
    }
    private fun onClick(){
        // Image mode collects the path tags of the rows in imageGroup; video mode uses videoPath,
        // which is set when a video is picked.
        binding.publish.setOnClickListener {
            val filePaths:List<String> = if (uploadType == 0){
                binding.imageGroup.children.map { it.tag as String }.toList()
            }else{
                if (videoPath.isEmpty()) emptyList() else {
                    listOf(videoPath)
                }
            }

            // With image paths: show the progress dialog, clear old urls and upload; publish
            // follows from uploadSuccess after the last file.
            uploadNumber = filePaths.size
            if (filePaths.isNotEmpty()){
                if (uploadType == 0){
                    submitDialog.show()
                    submitBinding.submitHint.text = "图片上传中(0/${uploadNumber})..."
                    // Cleared so that urls from an earlier attempt are not sent twice.
                    selectPics.clear()
                    uploadFile(filePaths)
                }else{
                    // The video was uploaded when it was picked. An empty list means that upload
                    // has not reported back or the video was deleted, so publishing waits.
                    if (selectPics.isEmpty()){
                        Toast.makeText(this,"视频还未上传完成，请上传完成后发布",Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }else{
                        submitDialog.show()
                        //判断是否获取到视频封面
                        when(coverBitmap){
                            null -> publish()
                            else -> {
                                // The cover upload blocks, so it runs on IO; publish then runs
                                // back on the main thread with videoCoverUrl already set.
                                lifecycleScope.launch {
                                    withContext(Dispatchers.IO) {
                                        uploadVideoCover(coverBitmap!!)
                                    }
                                    publish()
                                }
                            }
                        }
                    }
                }
            }else{
                // With no files, video mode refuses. Image mode publishes text only, which publish
                // still rejects when the text is empty too.
                if (uploadType == 1){
                    Toast.makeText(this,"请选择要发布的视频",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }else{
                    publish()
                }
            }
        }
        // Explains the location request first; only the yes button goes on to the permission check
        // in getLocation.
        binding.llLocation.setOnClickListener {
            val dialog = Dialog(this)
            val dialogBinding = DialogRequestLocationBinding.inflate(LayoutInflater.from(this))
            dialog.setContentView(dialogBinding.root)
            dialogBinding.title.text = "访问定位权限"
            dialogBinding.note.text = "是否允许发布动态访问定位权限,以便通过位置获取推荐的社区内容"
            dialogBinding.no.text = "否"
            dialogBinding.yes.text = "是"
            dialogBinding.no.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.yes.setOnClickListener {
                dialog.dismiss()
                getLocation()
            }
            val window = dialog.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.width = (PhoneUtils.getPhoneWidth(this)*0.8).toInt()
            window.attributes = layoutParams
            dialog.show()
        }
        binding.videoPay.setOnClickListener {
            if (videoPath.isEmpty()){
                Toast.makeText(this,"请先选择要发布的视频",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }else{
                // The duration comes in milliseconds and is cut to whole seconds, so a 30.9 s
                // video gives 30 and is refused; a paid video must reach 31 s.
                val videoDuration = VideoUtils.getDuration(videoPath) / 1000
                if (videoDuration <= 30){
                    Toast.makeText(this,"付费视频时长必须大于30秒",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }else{
                    videoPay()
                }
            }
        }
    }
    /**
     * 显示功能说明
     */
    private fun showNote(){
        // Shown only when the intent carries the workCap task type.
        if (taskType == "workCap"){
            val binding = DialogPublishNoteBinding.inflate(layoutInflater)
            val dialog = Dialog(this)
            dialog.setContentView(binding.root)
            val window = dialog.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.width = (PhoneUtils.getPhoneWidth(this)*0.8).toInt()
            window.attributes = layoutParams
            dialog.show()
            binding.sure.setOnClickListener {
                dialog.dismiss()
            }
        }

    }
    /**
     * A lazy single instance, so initBaiduLocation and onDestroy unregister the same listener
     * object that was registered.
     */
    private val myListener by lazy {
        object : BDAbstractLocationListener() {
            override fun onReceiveLocation(location: BDLocation?) {
                // Stops after the first fix, making each request one-shot; a fix without POIs
                // shows nothing.
                mLocationClient?.stop()
                val poiList = location?.poiList
                if (!poiList.isNullOrEmpty()) {
                    showAddressDialog(poiList)
                }
            }
        }
    }
    /**
     * Tears down any earlier client before creating a new one, so repeated taps do not leave
     * several clients or listeners running. The option asks for the address and nearby POIs in
     * battery-saving mode; getLocation starts the client.
     */
    private fun initBaiduLocation() {
        LocationClient.setAgreePrivacy(true)
        mLocationClient?.unRegisterLocationListener(myListener)
        mLocationClient?.stop()
        mLocationClient = LocationClient(this)
        mLocationClient!!.registerLocationListener(myListener)
        val option = LocationClientOption()
        option.isNeedLocationPoiList = true
        option.isNeedAddress = true
        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        mLocationClient?.locOption = option
    }
    private var mLocationClient : LocationClient? = null

    /**
     * Releases the location client so that no fix arrives after the activity is gone.
     */
    override fun onDestroy() {
        mLocationClient?.unRegisterLocationListener(myListener)
        mLocationClient?.stop()
        super.onDestroy()
    }

    /**
     * Non-cancelable so the user cannot dismiss the progress dialog while uploads run. The publish
     * button shows it, and uploadSuccess or the publish callback dismisses it.
     */
    private fun initSubmitDialog() {
        submitBinding = DialogSubmitBinding.inflate(layoutInflater)
        submitDialog = Dialog(this)
        submitDialog.setContentView(submitBinding.root)
        submitDialog.setCancelable(false)
        val window = submitDialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = (PhoneUtils.getPhoneWidth(this)*0.9).toInt()
        window.attributes = layoutParams
    }

    /**
     * Builds the Moment from the current screen state and saves it through the view model. It
     * rejects only when both the text and selectPics are empty, so an image or video post may have
     * no text.
     */
    internal fun publish(){

        if (binding.content.text.toString().isEmpty() && selectPics.isEmpty()){
            Toast.makeText(this,"请填写文字或选择图片",Toast.LENGTH_SHORT).show()
            return
        }

        // The group id is chosen in this order: 165 for a paid video, then the intent's groupId if
        // nonzero, then the picked group's id, else 54. Example: groupId 0 and no picked group
        // gives 54. Position is empty while the location label still holds its initial text, and
        // topics go out as comma lists such as "3,7".
        val moment = Moment(
            content = binding.content.text.toString(),
            coverUrl = videoCoverUrl,
            createDate = Date().toString(),
            groupImage = selectGroup?.image ?: groupImage,
            groupName = selectGroup?.name ?: groupName,
            groupPeopleNumber = selectGroup?.attentionNumber ?: groupNumber,
            images = if (selectPics.isEmpty()) "" else selectPics.joinToString(separator = ","),
            momentsGroupId = if (isPayPlay == 1) 165 else if (groupId != 0) groupId else selectGroup?.id ?: 54,
            position = if (binding.location.text.toString() == "你在哪里") "" else binding.location.text.toString(),
            topicId = if (selectedTopicList.isEmpty()) "" else selectedTopicList.map {topic -> topic.id }.joinToString(","),
            topicName = if (selectedTopicList.isEmpty()) "" else selectedTopicList.map { topic -> topic.topicName }.joinToString(","),
            type = uploadType,
            avatar = Constants.avatar, nickName = Constants.nickName, id = null,
            praiseNumber = 0, commentNumber = 0, collectionNumber = 0, transpondNumber = 0,
            isPraise = false, isCollected = false, isFollowed = false,
            userId = Constants.userId.toInt(),
            taskType = taskType,
            isPayPlay = isPayPlay,
            payMoney = payMoney,
        )
        // On code 200 the topics are saved to local history. A task post then records the task and
        // finishes without setting a result, while any other post returns RESULT_OK. On other
        // codes the screen stays open for another try.
        viewModel.savaMoment(moment){
            submitDialog.dismiss()
            if (it.code == 200){
                Toast.makeText(this,"发布成功",Toast.LENGTH_SHORT).show()
                saveSelectedTopic()
                //保存用户完成任务状态
                if (taskType != null){
                    saveUserDoTaskRecord()
                }else{
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }else{
                Toast.makeText(this,"发布失败",Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Finishes whether the record request succeeds or throws; failures are only printed.
     */
    private fun saveUserDoTaskRecord(){
        lifecycleScope.launch {
            val params = mapOf("taskType" to taskType!!, "userId" to Constants.userId)
            try {
                val repository = MomentsRepository(MomentsService.create())
                repository.saveUserDoTaskRecord(params)
            }catch (e:Exception){
                e.printStackTrace()
            }
            finish()
        }
    }

    /**
     * 保存话题到本地历史记录
     */
    private fun saveSelectedTopic(){
        // Merges the chosen topics into the history stored in MMKV under historyTopicList.
        // distinctBy keeps the first occurrence, so an id already in history keeps its stored
        // entry: stored [1,2] plus chosen [2,5] saves [1,2,5] with the old topic 2.
        if (selectedTopicList.isNotEmpty()){
            val json = MMKV.defaultMMKV().getString("historyTopicList","")
            if (json.isNullOrBlank()){
                val newJson = Gson().toJson(selectedTopicList)
                MMKV.defaultMMKV().putString("historyTopicList",newJson)
            }else{
                val type = object : TypeToken<MutableList<Topic>>() {}.type
                val list = Gson().fromJson<MutableList<Topic>>(json, type)
                list.addAll(selectedTopicList)
                val resultTopicList = list.distinctBy { it.id }
                val newJson = Gson().toJson(resultTopicList)
                MMKV.defaultMMKV().putString("historyTopicList",newJson)
            }
        }
    }

    /**
     * 选择圈子
     */
    private fun selectGroup(){
        // Coming from a group page, only the group name is shown and selectGroup stays null;
        // publish then falls back to the intent's name, image and count.
        if (fromPage == "group"){
            binding.publishGroup.text = groupName
        }
        // Any result replaces selectGroup, with null when it carries no MomentGroup; the label
        // changes only for a non-null group.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
            selectGroup = result.data?.getSerializableExtra("group") as? MomentGroup
            if (selectGroup != null){
                binding.publishGroup.text = selectGroup!!.name
            }
        }
        binding.publishGroupLayout.setOnClickListener { // 不点击圈子则为默认圈子
            val intent = Intent(this,MomentGroupActivity::class.java)
            intent.putExtra("fromPublish","fromPublish") //用来区分从发布页面进入
            launcher.launch(intent)
        }
    }
    /**
     * 选择话题标签
     */
    private fun selectTopic(){
        // The preselected topic is built from the intent's id and name; its other fields are left
        // empty or zero.
        if (fromPage == "topic"){
            selectedTopicList.add(Topic("", "", topicId, 0, 0, topicName, topicName, "", 0))
            selectedTopicList.forEach {
                setSelectedTopic(it)
            }
        }
        // The chips are cleared before the returned list is drawn again, so after a valid result
        // the row matches selectedTopicList.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result->
            result.data?.let {
                binding.topicLit.removeAllViews()
                selectedTopicList = it.getSerializableExtra("topic") as? MutableList<Topic> ?: return@let
                selectedTopicList.forEach{topic->
                    setSelectedTopic(topic)
                }
            }
        }
        binding.addTopic.setOnClickListener {
            val intent = Intent(this,TopicAddActivity::class.java)
            if (selectedTopicList.isNotEmpty()){
                // The current list is passed along so that TopicAddActivity can start from it.
                intent.putExtra("topic",selectedTopicList as Serializable)
            }
            launcher.launch(intent)
        }
        binding.back.setOnClickListener {
            finish()
        }
    }

    /**
     * Adds one chip with 5 dp horizontal and 4 dp vertical padding and a 10 dp end margin; it does
     * not clear earlier chips, which is left to callers.
     */
    private fun setSelectedTopic(topic: Topic) {
        val textView = TextView(this)
        textView.setTextColor(Color.parseColor("#333333"))
        textView.textSize = 12f
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        textView.setPadding(PhoneUtils.dip2px(this,5f),PhoneUtils.dip2px(this,4f),PhoneUtils.dip2px(this,5f),PhoneUtils.dip2px(this,4f))
        layoutParams.marginEnd = PhoneUtils.dip2px(this,10f)
        textView.layoutParams = layoutParams
        textView.text = "# ${topic.topicName}"
        textView.setBackgroundResource(R.drawable.shape_topic_name)
        binding.topicLit.addView(textView)
    }

    /**
     * Both pickers need consent first. When fromPage is set the user also chooses images (0) or
     * video (1), and that index becomes uploadType.
     */
    private fun setUploadPhoto() {
        binding.addPhoto.setOnClickListener {
            val dialog = Dialog(this)
            val dialogBinding = DialogRequestLocationBinding.inflate(LayoutInflater.from(this))
            dialog.setContentView(dialogBinding.root)
            dialogBinding.title.text = "访问存储和相机权限"
            dialogBinding.note.text = "是否允许发布动态获取存储/相机权限 ,以便获取图片及视频用户社区服务"
            dialogBinding.no.text = "否"
            dialogBinding.yes.text = "是"
            dialogBinding.no.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.yes.setOnClickListener {
                dialog.dismiss()
                if (fromPage != null){
                    //来自圈子话题就选择上传类型，否则就不需要，直接上传
                    val items = arrayOf<CharSequence>("图文","视频")
                    AlertDialog.Builder(this).setItems(items){_,position ->
                        if (position == 1 && binding.videoPay.visibility != View.VISIBLE){
                            // The visibility check keeps bindVideoCover from subscribing twice
                            // when video is chosen again.
                            binding.videoPay.visibility = View.VISIBLE
                            bindVideoCover()
                        }
                        uploadType = position
                        pictureSelect()
                    }.show()
                }else{
                    pictureSelect()
                }
            }
            val window = dialog.window!!
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = window.attributes
            layoutParams.width = (PhoneUtils.getPhoneWidth(this)*0.8).toInt()
            window.attributes = layoutParams
            dialog.show()
        }
        // Clearing selectPics makes the publish button refuse until another video is uploaded;
        // videoPath is left as it was.
        binding.deleteVideo.setOnClickListener {
            JzvdStd.goOnPlayOnPause()
            binding.addPhoto.visibility = View.VISIBLE
            binding.player.visibility = View.GONE
            selectPics.clear()
        }
    }

    /**
     * Opens the gallery for up to 3 images or 1 video. Luban compresses picked images and skips
     * files under 100 KB; on a compression error the callback gets a null path. A picked video is
     * uploaded at once unless it reaches 5 minutes (300000 ms), and each image becomes a row
     * tagged with its path for the publish button.
     */
    private fun pictureSelect() {
        PictureSelector.create(this).openGallery(if (uploadType == 1) SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()).setMaxSelectNum(if (uploadType == 0) 3 else 1)
            .setCompressEngine { context, source, call ->
                Luban.with(this@PublishActivity).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onSuccess(source: String, compressFile: File) {
                            call.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            call.onCallback(source, null)
                        }
                        override fun onStart() {
                        }
                    }).launch()
            }
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (i in result) {
                        if (uploadType == 1){
                            binding.addPhoto.visibility = View.GONE
                            binding.player.visibility = View.VISIBLE
                            // videoPath is set before the length check. A too-long video therefore
                            // stays in videoPath, but nothing is uploaded and publishing is
                            // refused.
                            videoPath = i.realPath
                            val duration = VideoUtils.getDuration(videoPath)
                            if (duration >= 5*60*1000 ){
                                Toast.makeText(this@PublishActivity,"视频时长必须小于5分钟",Toast.LENGTH_SHORT).show()
                            }else{
                                binding.videoUploadProgress.visibility = View.VISIBLE
                                uploadFile(listOf(videoPath))
                            }
                        }else{
                            val root = ItemFootUploadImageBinding.inflate(layoutInflater, binding.imageGroup, false)
                            // The compressed file is used when compression produced one.
                            val compressPath = if (i.isCompressed) i.compressPath else i.realPath
                            loadImage(this@PublishActivity,compressPath,root.image)
                            root.root.tag = compressPath
                            binding.imageGroup.addView(root.root)
                            // Removing a row also drops its tag from the next publish's file list
                            // and brings back the add button.
                            root.delete.setOnClickListener {
                                binding.addPhoto.visibility = View.VISIBLE
                                binding.imageGroup.removeView(root.root)
                            }
                        }
                        // Compares the total number of image rows.
                        if (binding.imageGroup.childCount >= 3) binding.addPhoto.visibility = View.GONE
                        // The listener is set again for every item of every pick. Tapping the
                        // group opens the preview at the first image, with all current paths.
                        binding.imageGroup.setOnClickListener {
                            PhotoViewDialogFragment.newInstance(0, ArrayList(binding.imageGroup.children.map { it.tag as String }.toList()))
                                .show(supportFragmentManager, "PhotoViewDialogFragment")
                        }
                    }
                }

                override fun onCancel() {}
            })
    }
    /**
     * Confirming marks the video as paid and shows the amount in whole yuan; if payMoney is still
     * 0.0 it becomes 1.0 and the label reads 1元. Cancelling resets both fields to unpaid, and taps
     * outside do not dismiss the sheet.
     */
    private fun videoPay(){
        val dialog = BottomSheetDialog(this)
        val binding = VideoPaySelectBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.show()
        dialog.setCanceledOnTouchOutside(false)
        binding.cancel.setOnClickListener {
            dialog.dismiss()
            isPayPlay = 0
            payMoney = 0.0
        }
        binding.sure.setOnClickListener {
            dialog.dismiss()
            isPayPlay = 1
            if (payMoney == 0.0) payMoney = 1.0
            this@PublishActivity.binding.videoPayMoney.text = "${payMoney.toInt()}元"
        }
        viewModel.getMaxPlayNumber { }
    }

    /**
     * Runs again through EasyPermissions once the permission is granted, because
     * onRequestPermissionsResult forwards the result there; when granted, a fresh client is built
     * and started.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_CODE)
    fun getLocation() {
        if (EasyPermissions.hasPermissions(this,Manifest.permission.ACCESS_FINE_LOCATION)) {
            initBaiduLocation()
            mLocationClient?.start()
        }else {
            EasyPermissions.requestPermissions(this,PermissionRequest.Builder(this)
                .code(LOCATION_PERMISSION_CODE)
                .perms(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                .build()
            )
        }
    }
    companion object{
        const val LOCATION_PERMISSION_CODE = 1000
    }

    /**
     * 权限回调
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result here is what lets EasyPermissions call the @AfterPermissionGranted
        // method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
    /**
     * Lists each POI as a row with its name and address. Tapping one writes its name into the
     * location label, which publish sends as position. The dialog takes 80% of the screen width
     * and 50% of its height.
     */
    internal fun showAddressDialog(poiList:List<Poi>){
        val dialog = Dialog(this,R.style.Dialog)
        val binding = DialogPoiAddressBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.show()
        val window = dialog.window!!
        val attributes = window.attributes
        attributes.width = (PhoneUtils.getPhoneWidth(this) * 0.8).toInt()
        attributes.height = (PhoneUtils.getPhoneHeight(this) * 0.5).toInt()
        window.attributes = attributes
        poiList.forEach {
            val root = ItemPoiAddressBinding.inflate(layoutInflater, binding.llPoiAddress, false)
            root.tvAddressTitle.text = it.name
            root.tvAddressDetail.text = it.addr
            binding.llPoiAddress.addView(root.root)
            root.root.setOnClickListener {poi->
                this@PublishActivity.binding.location.text = it.name
                dialog.dismiss()
            }
        }
        binding.ivBack.setOnClickListener {
            dialog.dismiss()
        }
    }
}
