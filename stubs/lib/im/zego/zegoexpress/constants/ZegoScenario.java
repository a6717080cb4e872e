// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): the call scenario an engine is set up for.
package im.zego.zegoexpress.constants;

public enum ZegoScenario { STANDARD_VIDEO_CALL }
