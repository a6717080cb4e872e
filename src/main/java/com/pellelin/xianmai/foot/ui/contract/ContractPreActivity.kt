/*
 * Shows a contract PDF in one of three modes, chosen from the launching intent. An "id" extra
 * loads a stored contract from the server. A JSON "contract" extra previews a filled-in draft that
 * can then be submitted for signing. With neither extra, the blank template asset is shown with a
 * button to start creating a contract. Both filled modes go through pdfView, which stamps entity
 * values into the template's form fields on the IO dispatcher, writes cacheDir/test.pdf and then
 * loads that file into the viewer on the main thread.
 */
package com.pellelin.xianmai.foot.ui.contract

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityPreviewContractBinding
import com.pellelin.xianmai.entity.ContractEntity
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.gson.Gson
import com.itextpdf.text.pdf.BaseFont
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ContractPreActivity : FootBaseActivity() {
    /**
     * Inflated in onCreate before any other method reads it; every mode writes its title, button
     * and page counter through it.
     */
    private lateinit var binding: ActivityPreviewContractBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewContractBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        val param = intent.getStringExtra("contract")
        // -1 is the "no id" sentinel; when an id is present it takes precedence, so any "contract"
        // extra is then ignored.
        val contractId = intent.getIntExtra("id",-1)
        if (contractId!=-1){
            // In the id mode the contract is view-only, so the action button is hidden and no
            // click listener is set.
            binding.createContract.visibility = View.GONE
            binding.titleBar.title.text = "合同详情"
            getContractById(contractId)
        }else{
            if (param!=null){
                sendContractSign(param)
            }else{
                createContract()
            }
        }
    }

    private fun createContract(){
        binding.titleBar.title.text = "预览合同"
        // Shows the unfilled template straight from assets, without going through the stamping
        // step in pdfView.
        binding.pdfView.fromAsset("test.pdf")
            .enableSwipe(true)
            .enableAnnotationRendering(true)
            .spacing(0)
            .pageFitPolicy(FitPolicy.WIDTH)
            .onPageChange { page, pageCount ->
                binding.pageCount.text = "${page + 1}/$pageCount"
            }
            .load()
        // Only opens the creation screen; this activity reads no result back from it.
        binding.createContract.setOnClickListener {
            val intent = Intent(this,ContractCreateActivity::class.java)
            startActivity(intent)
        }
    }

    private fun sendContractSign(param: String){
        binding.titleBar.title.text = "合同详情"
        binding.createContract.text = "发起合同签署"
        // The draft is parsed once, and the same instance feeds both the preview and the later
        // submission in saveContract.
        val contractEntity = Gson().fromJson(param, ContractEntity::class.java)
        pdfView(contractEntity)
        binding.createContract.setOnClickListener {
            saveContract(contractEntity)
        }
    }

    private fun pdfView(contractEntity: ContractEntity){
        lifecycleScope.launch {
        try {
        withContext(Dispatchers.IO) {
        // The embedded font with IDENTITY_H encoding lets the Chinese field values render; the
        // path is resolved on the classpath rather than through AssetManager.
        val bfChinese = BaseFont.createFont("assets/font/simhei.ttf", BaseFont.IDENTITY_H, false)
        // This reads the same template that createContract shows, so the field names below must
        // match that PDF's AcroForm.
        val inputStream = application.classLoader.getResourceAsStream("assets/test.pdf")
        val pdfReader = PdfReader(inputStream)
        // Every call writes the same cache file and overwrites the previous output; the viewer
        // later reads this exact path.
        val pdfStamper = PdfStamper(pdfReader, FileOutputStream(File(cacheDir, "test.pdf")))
        val form = pdfStamper.acroFields
        //组建控件字体
        form.setFieldProperty("fill_1", "textfont", bfChinese, null)
        form.setFieldProperty("fill_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_3", "textfont", bfChinese, null)
        form.setFieldProperty("fill_7", "textfont", bfChinese, null)
        form.setFieldProperty("fill_8", "textfont", bfChinese, null)
        form.setFieldProperty("fill_9", "textfont", bfChinese, null)
        form.setFieldProperty("fill_10", "textfont", bfChinese, null)
        form.setFieldProperty("fill_1_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_2_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_3_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_4_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_5_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_6_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_7_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_4", "textfont", bfChinese, null)
        form.setFieldProperty("fill_5", "textfont", bfChinese, null)
        form.setFieldProperty("fill_6", "textfont", bfChinese, null)
        form.setFieldProperty("fill_8_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_9_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_10_2", "textfont", bfChinese, null)
        form.setFieldProperty("fill_11_2", "textfont", bfChinese, null)
        //表单填充
        form.setField("fill_1", contractEntity.name)
        form.setField("fill_2", contractEntity.cardNumber)
        form.setField("fill_3", contractEntity.phone)
        form.setField("fill_7", contractEntity.storeAddress)
        // Only the value 1 prints "是"; any other value, 0 included, prints "否".
        form.setField("fill_8", if (contractEntity.isGuaranteed==1) "是" else "否")
        // Numeric fields are written with toString, so they appear exactly as Kotlin formats them.
        form.setField("fill_9", contractEntity.guaranteedTime.toString())
        form.setField("fill_10", contractEntity.guaranteedSalary.toString())
        form.setField("fill_1_2", contractEntity.salaryPaymentTime.toString())
        form.setField("fill_2_2", contractEntity.payday.toString())
        form.setField("fill_3_2", contractEntity.restDay.toString())
        form.setField("fill_4_2", contractEntity.departureTime.toString())
        form.setField("fill_5_2", contractEntity.mealsNumber.toString())
        form.setField("fill_6_2", if (contractEntity.isEncapsulation==1) "是" else "否")
        form.setField("fill_7_2", contractEntity.name)
        // The signer block is filled only for signState 1; otherwise those fields stay blank in
        // the flattened output.
        if (contractEntity.signState == 1){
            form.setField("fill_4", contractEntity.signerName)
            form.setField("fill_5", contractEntity.signIDCard)
            form.setField("fill_6", contractEntity.signerPhone)
            form.setField("fill_8_2", contractEntity.signerName)
            // Cuts everything after the first space and splits on dashes. For example, "a-b-c
            // hh:mm" becomes "a-b-c " and then ["a","b","c "], so the day part keeps a trailing
            // space. Fewer than three parts throws, which lands in the catch below.
            val dateList = contractEntity.signDate.replaceAfter(" ","").split("-")
            form.setField("fill_9_2", dateList[0])
            form.setField("fill_10_2", dateList[1])
            form.setField("fill_11_2", dateList[2])
        }
        // Flattening turns the fields into static page content, so the viewer shows the values and
        // they cannot be edited. The stamper must be closed before the file is read, because
        // closing is what writes it.
        pdfStamper.setFormFlattening(true)
        pdfStamper.close()
        pdfReader.close()
        }
        //加载pdf
        binding.pdfView.fromFile(File(cacheDir, "test.pdf"))
            //默认为true, 设置为false禁止滑动
            .enableSwipe(true)
            //启用注释渲染
            .enableAnnotationRendering(true)
            .spacing(0)//页面之间距离
            .pageFitPolicy(FitPolicy.WIDTH)//页面拟合策略,让整个页面显示在屏幕内
            .onPageChange { page, pageCount -> // 监听页面的变化
                binding.pageCount.text = ("${page+1}/$pageCount")
            }
            .load()
        } catch (e: Exception) {
            // This catches failures both from stamping on IO and from loading the viewer, and
            // reports them to the user with the same toast.
            e.printStackTrace()
            Toast.makeText(this@ContractPreActivity, "合同加载失败", Toast.LENGTH_SHORT).show()
        }
        }
    }

    //发起合同签署
    private fun saveContract(contractEntity: ContractEntity){
        // The request runs on IO and the result is handled back on the lifecycle scope's main
        // thread; the coroutine is cancelled if the activity is destroyed.
        lifecycleScope.launch {
            try {
                val baseResponseO = withContext(Dispatchers.IO) {
                    // A new Retrofit service is built for each call; getContractById repeats the
                    // same host and configuration.
                    val service = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.contract-service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(
                            PhoneManagerApi::class.java)
                    service.saveContractInitiator(contractEntity)
                }
                // On code 200, data is taken as the new contract id and is passed with the
                // contract's name to the detail screen. Any other code shows the server message,
                // while exceptions are only logged and no toast is shown.
                if (baseResponseO.code==200){
                    val intent = Intent(this@ContractPreActivity,ContractDetailActivity::class.java)
                    intent.putExtra("contractId",baseResponseO.data)
                    intent.putExtra("name",contractEntity.name)
                    startActivity(intent)
                }else{
                    val toast = Toast.makeText(this@ContractPreActivity, baseResponseO.message, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Fetches a stored contract by id and hands it to pdfView, so a server contract renders
     * exactly like a local draft.
     */
    private fun getContractById(contractId: Int){
        lifecycleScope.launch {
            try {
                val baseResponseO = withContext(Dispatchers.IO) {
                    val service = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.contract-service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(
                            PhoneManagerApi::class.java)
                    service.queryContractInitiatorById(contractId)
                }
                if (baseResponseO.code==200){
                    // data is assumed present on 200; if it is null, the resulting exception is
                    // caught below and shows the load-failure toast.
                    pdfView(baseResponseO.data!!)
                }else{
                    val toast = Toast.makeText(this@ContractPreActivity, baseResponseO.message, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }catch (e: Exception) {
                e.printStackTrace()
                // Unlike saveContract, failures here also tell the user, because otherwise the
                // screen would stay empty.
                Toast.makeText(this@ContractPreActivity, "合同加载失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
