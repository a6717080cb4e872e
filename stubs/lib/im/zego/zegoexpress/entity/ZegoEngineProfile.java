// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): what an engine is created with.
package im.zego.zegoexpress.entity;

import android.app.Application;
import im.zego.zegoexpress.constants.ZegoScenario;

public class ZegoEngineProfile {

    public long appID;
    public String appSign;
    public ZegoScenario scenario;
    public Application application;
}
