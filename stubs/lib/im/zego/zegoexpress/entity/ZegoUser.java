// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): the user who logs into a room.
package im.zego.zegoexpress.entity;

public class ZegoUser {

    public String userID;

    public ZegoUser(String userID) {
        this.userID = userID;
    }
}
