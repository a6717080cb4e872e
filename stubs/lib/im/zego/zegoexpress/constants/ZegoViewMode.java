// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): how a video fills its view.
package im.zego.zegoexpress.constants;

public enum ZegoViewMode { ASPECT_FILL }
