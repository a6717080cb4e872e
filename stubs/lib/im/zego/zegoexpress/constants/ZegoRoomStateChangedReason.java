// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): why a room's state changed.
package im.zego.zegoexpress.constants;

public enum ZegoRoomStateChangedReason { LOGINING, LOGINED, LOGOUT }
