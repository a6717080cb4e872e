/*
 * Builds and sends a report about one moment. onCreate wires up the form and then starts two
 * collectors: one hands the server's reason lists to ReportReasonBinder, and the other follows
 * upload results through SubmitProgressCollector. submit checks that a reason was confirmed and
 * gathers the picked photo paths. With no photos it reports at once; otherwise it shows a
 * non-cancellable progress dialog and starts one upload per path. receiptPics is cleared at every
 * submission and copied into the report body.
 */
package com.pellelin.xianmai.foot.ui.home

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.children
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityMomentReportBinding
import com.pellelin.xianmai.databinding.BottomSheetReportReasonBinding
import com.pellelin.xianmai.databinding.DialogSubmitBinding
import com.pellelin.xianmai.databinding.ItemFootReportReasonBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.model.MomentReportDto
import com.pellelin.xianmai.foot.model.ReportViewModel
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.foot.utils.PhoneUtils
import kotlinx.coroutines.launch

/**
 * Reports a moment: a reason from the server's list, a description and up to three photos. The
 * photos are uploaded first; the report goes out once the last upload has returned its address.
 */
class MomentReportActivity : FootBaseActivity() {

    lateinit var binding: ActivityMomentReportBinding
    lateinit var submitBinding: DialogSubmitBinding
    lateinit var submitDialog: Dialog
    private lateinit var viewModel: ReportViewModel

    /** Addresses of the uploaded photos. */
    val receiptPics = mutableListOf<String>()
    /**
     * The number of photos in the current submission, set by submit() before any upload starts.
     */
    var uploadNumber = 0
    /**
     * Reset to 0 by submit(), matching the first figure of the "(0/n)" hint.
     */
    var uploadedNumber = 0

    private var momentId = 0
    private var reasons: List<String> = emptyList()
    /**
     * The index into reasons of the confirmed choice; -1 means none yet, and submit() refuses to
     * send in that state.
     */
    private var selectedReason = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMomentReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ReportViewModel::class.java]
        // Started without an id (from the chat screen) the report concerns moment 0.
        momentId = (intent.getSerializableExtra("id") as? Int) ?: 0
        binding.titleBar.title.text = "举报"
        binding.titleBar.back.setOnClickListener { finish() }
        initSubmitDialog()
        binding.reportDesc.doAfterTextChanged {
            // Shows the typed length against 200, so 37 characters read "37/200"; null text counts
            // as 0.
            binding.reportLength.text = "${it?.length ?: 0}/200"
        }
        binding.reportLayout.setOnClickListener { showReasonSheet() }
        binding.addPhoto.setOnClickListener {
            // The picker allows only what remains of three photos, so with 1 already in the image
            // group it accepts 2 more.
            PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(3 - binding.imageGroup.childCount)
                .forResult(UploadPhotoResultListener(this))
        }
        binding.submit.setOnClickListener { submit() }
        lifecycleScope.launch {
            viewModel.reportReasonList.collect { ReportReasonBinder(this@MomentReportActivity).bind(it) }
        }
        lifecycleScope.launch {
            viewModel.url.collect(SubmitProgressCollector<String>(this@MomentReportActivity))
        }
    }

    private fun initSubmitDialog() {
        submitBinding = DialogSubmitBinding.inflate(layoutInflater)
        submitDialog = Dialog(this)
        submitDialog.setContentView(submitBinding.root)
        submitDialog.setCancelable(false)
        // The dialog width is 0.9 of the screen width, so a 1080 px screen gives 972 px.
        val window = submitDialog.window!!
        val layoutParams = window.attributes
        layoutParams.width = (PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
        window.attributes = layoutParams
    }

    /** The reasons offered in the reason sheet. */
    fun bindReportReason(strings: List<String>) {
        reasons = strings
    }

    private fun showReasonSheet() {
        val sheet = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val sheetBinding = BottomSheetReportReasonBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        // choice is a draft: row taps move it and the marks, and only confirm copies it into
        // selectedReason, so cancelling keeps the earlier choice.
        var choice = selectedReason
        reasons.forEachIndexed { index, reason ->
            val itemBinding = ItemFootReportReasonBinding.inflate(layoutInflater, sheetBinding.reasonLayout, false)
            itemBinding.reason.text = reason
            itemBinding.select.visibility = if (index == choice) View.VISIBLE else View.INVISIBLE
            itemBinding.root.setOnClickListener {
                choice = index
                // Every row in the sheet is re-bound so that only the tapped row shows its mark.
                sheetBinding.reasonLayout.children.forEachIndexed { i, row ->
                    ItemFootReportReasonBinding.bind(row).select.visibility =
                        if (i == index) View.VISIBLE else View.INVISIBLE
                }
            }
            sheetBinding.reasonLayout.addView(itemBinding.root)
        }
        sheetBinding.cancel.setOnClickListener { sheet.dismiss() }
        sheetBinding.confirm.setOnClickListener {
            // Confirming while choice is still -1 just closes the sheet.
            if (choice >= 0) {
                selectedReason = choice
                binding.reportCause.text = reasons[choice]
            }
            sheet.dismiss()
        }
        sheet.show()
    }

    /**
     * Photos, if any, are uploaded one by one; SubmitProgressCollector calls report() after the
     * last one.
     */
    private fun submit() {
        if (selectedReason < 0) {
            Toast.makeText(this, "请选择举报原因", Toast.LENGTH_SHORT).show()
            return
        }
        // The paths come from the image group's child views through TagPathExtractor, in child
        // order.
        val paths = binding.imageGroup.children.map(TagPathExtractor).toList()
        // Clearing this first keeps addresses from an earlier attempt out of this report.
        receiptPics.clear()
        if (paths.isEmpty()) {
            report()
            return
        }
        uploadNumber = paths.size
        uploadedNumber = 0
        // The hint starts at 0 of the photo count, for example "(0/3)" for three photos.
        submitBinding.submitHint.text = "图片上传中(0/${uploadNumber})..."
        submitDialog.show()
        // All uploads start at once; their results arrive on viewModel.url and go to the collector
        // started in onCreate.
        paths.forEach { viewModel.uploadFile(it) }
    }

    fun report() {
        // toList copies receiptPics, so later changes to that list do not alter this body.
        val body = MomentReportDto(
            momentId,
            receiptPics.toList(),
            reasons[selectedReason],
            binding.reportDesc.text.toString()
        )
        viewModel.report(body) {
            // Code 200 counts as success: the server's data text, or a default message, is toasted
            // and the screen closes. Any other code toasts the server message and leaves the form
            // open.
            if (it.code == 200) {
                Toast.makeText(this, it.data ?: "举报成功", Toast.LENGTH_SHORT).show()
                finish()
            } else {
                Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
