/*
 * Lets the user report a job-seeking resume. The user picks one reason from the tappable tags in
 * flReason and enters a contact phone, and submit posts both with the report id and current user
 * id. selectView holds the chosen tag, which sets both the highlight and the reason text sent. On
 * a 200 response the screen closes and ResumeReportResultActivity opens; otherwise a toast shows
 * the server message or a generic failure.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.core.view.children
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityResumeReportBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.github.customview.MyTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ResumeReportActivity : FootBaseActivity() {

    private lateinit var binding: ActivityResumeReportBinding
    /**
     * The highlighted reason tag, or null before any tap; submit stops with a toast while it is
     * null.
     */
    private var selectView: MyTextView? = null
    /**
     * Id of the reported item, read from the "id" extra; it is 0 when the extra is absent.
     */
    private var id = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        id = intent.getIntExtra("id", 0)
        binding = ActivityResumeReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "举报信息"
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        // Every child of flReason is cast to MyTextView, so a child of another type throws
        // ClassCastException here during onCreate.
        binding.flReason.children.forEach { view ->
            view as MyTextView
            // A tap tints this tag, then sets the previous tag back to white, so only one reason
            // stays highlighted at a time.
            view.setOnClickListener {
                view.apply {
                    solidColor = Color.parseColor("#8C4DE4BE")
                    complete()
                }
                // Reset the previous selection, unless the same reason was tapped again
                selectView?.takeIf { it != view }?.apply {
                    solidColor = Color.parseColor("#FFFFFF")
                    complete()
                }
                selectView = view
            }
        }
        binding.submit.setOnClickListener {
            // The checks run in order: a missing reason is reported before an empty phone, and a
            // request is only made when both pass.
            when {
                selectView == null -> {
                    Toast.makeText(this, "请选择举报原因", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                binding.phone.text.isEmpty() -> {
                    Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                else -> {
                    // The !! cannot throw here, because the first branch returned while selectView
                    // was null.
                    val map = mapOf(
                        "reportId" to id.toString(),
                        "contactPhone" to binding.phone.text.toString(),
                        "reportReason" to selectView!!.text.toString(),
                        "userId" to Constants.userId,
                        "reportType" to "求职"
                    )
                    lifecycleScope.launch {
                        try {
                            // Building the client and making the call run on the IO dispatcher.
                            // The result comes back to lifecycleScope's main-thread context, where
                            // the toasts and navigation happen.
                            val response = withContext(Dispatchers.IO){
                                val retrofit: Retrofit = Retrofit.Builder()
                                    .client(OkHttpManager.getInstance())
                                    .baseUrl("http://api.app.example:5566")
                                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                    .addConverterFactory(GsonConverterFactory.create())
                                    .build()
                                retrofit.create(PhoneManagerApi::class.java).resumeReport(map)
                            }
                            if (response.code == 200){
                                // Finishing before starting the result screen takes the form off
                                // the back stack, so back does not return to it.
                                finish()
                                startActivity<ResumeReportResultActivity>()
                            }else{
                                Toast.makeText(this@ResumeReportActivity, response.message, Toast.LENGTH_SHORT).show()
                            }
                        }catch (e:Exception){
                            // Any exception from building the client or from the call ends here
                            // and shows a generic failure toast instead of crashing.
                            e.printStackTrace()
                            Toast.makeText(this@ResumeReportActivity, "举报提交失败，请稍后重试", Toast.LENGTH_SHORT).show()
                        }
                    }

                }
            }
        }
    }
}
