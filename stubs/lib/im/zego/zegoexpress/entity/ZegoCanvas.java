// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): the view a video is drawn in.
package im.zego.zegoexpress.entity;

import android.view.View;
import im.zego.zegoexpress.constants.ZegoViewMode;

public class ZegoCanvas {

    public View view;
    public ZegoViewMode viewMode;

    public ZegoCanvas(View view) {
        this.view = view;
    }
}
