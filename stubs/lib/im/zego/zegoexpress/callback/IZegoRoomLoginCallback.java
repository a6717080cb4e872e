// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): the answer to loginRoom.
package im.zego.zegoexpress.callback;

import org.json.JSONObject;

public interface IZegoRoomLoginCallback {

    void onRoomLoginResult(int errorCode, JSONObject extendedData);
}
