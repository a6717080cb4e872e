// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): a stream published in a room.
package im.zego.zegoexpress.entity;

public class ZegoStream {

    public String streamID;
}
