// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): room login settings.
package im.zego.zegoexpress.entity;

public class ZegoRoomConfig {

    public boolean isUserStatusNotify;
}
