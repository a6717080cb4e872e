// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): told when an engine is destroyed.
package im.zego.zegoexpress.callback;

public interface IZegoDestroyCompletionCallback {

    void onDestroyCompletion();
}
