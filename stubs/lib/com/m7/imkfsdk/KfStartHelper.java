// Stand-in for the 7moor customer service SDK (com.m7.imkfsdk): starts the online service chat.
// No 7moor service is reachable from here, so initSdkChat opens nothing and says so in a toast.
package com.m7.imkfsdk;

import android.app.Activity;
import android.widget.Toast;
import com.moor.imkf.model.entity.CardInfo;

public class KfStartHelper {

    private final Activity activity;
    private CardInfo card;

    public KfStartHelper(Activity activity) {
        this.activity = activity;
    }

    public void setCard(CardInfo card) {
        this.card = card;
    }

    public void initSdkChat(String accessId, String userName, String userId) {
        if (activity == null) return;
        Toast.makeText(activity, "在线客服连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
    }
}
