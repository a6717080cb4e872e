// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): a room's connection state.
package im.zego.zegoexpress.constants;

public enum ZegoRoomState { DISCONNECTED, CONNECTING, CONNECTED }
