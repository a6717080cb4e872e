/*
 * Receives WeChat callbacks through the Umeng callback activity, passes responses to its parent,
 * and ignores activity results.
 */
package com.pellelin.xianmai.wxapi

import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity() {
    override fun onResp(baseResp: BaseResp?) {
        super.onResp(baseResp)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

}
