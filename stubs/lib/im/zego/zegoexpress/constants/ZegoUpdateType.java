// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): whether streams were added to or removed from a room.
package im.zego.zegoexpress.constants;

public enum ZegoUpdateType { ADD, DELETE }
