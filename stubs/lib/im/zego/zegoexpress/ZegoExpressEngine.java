// Stand-in for the ZEGO Express RTC SDK (im.zego.zegoexpress): the engine. There is no ZEGO server,
// camera or microphone here, so a call connects to nobody: creating the engine, logging into a room
// and publishing succeed locally, and the event handler hears what the real engine reports for a
// room nobody else is in (CONNECTING then CONNECTED on login, DISCONNECTED on logout, never a remote
// stream). Callbacks run on the main thread; destroyEngine drops those not yet delivered.
package im.zego.zegoexpress;

import android.os.Handler;
import android.os.Looper;
import im.zego.zegoexpress.callback.IZegoDestroyCompletionCallback;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.callback.IZegoRoomLoginCallback;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoRoomStateChangedReason;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoEngineProfile;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoUser;
import org.json.JSONObject;

public class ZegoExpressEngine {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static ZegoExpressEngine instance;

    private IZegoEventHandler eventHandler;
    private String roomID;
    private boolean destroyed;

    private ZegoExpressEngine() {
    }

    public static synchronized ZegoExpressEngine createEngine(ZegoEngineProfile profile, IZegoEventHandler handler) {
        if (instance == null) instance = new ZegoExpressEngine();
        instance.eventHandler = handler;
        return instance;
    }

    public static synchronized void destroyEngine(final IZegoDestroyCompletionCallback callback) {
        if (instance != null) {
            instance.destroyed = true;
            instance.eventHandler = null;
            instance = null;
            MAIN.removeCallbacksAndMessages(null);
        }
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onDestroyCompletion();
                }
            });
        }
    }

    public void setEventHandler(IZegoEventHandler handler) {
        if (!destroyed) eventHandler = handler;
    }

    public void loginRoom(final String roomID, ZegoUser user, ZegoRoomConfig config,
            final IZegoRoomLoginCallback callback) {
        if (destroyed) return;
        this.roomID = roomID;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                roomState(roomID, ZegoRoomState.CONNECTING, ZegoRoomStateChangedReason.LOGINING);
                roomState(roomID, ZegoRoomState.CONNECTED, ZegoRoomStateChangedReason.LOGINED);
                if (callback != null) callback.onRoomLoginResult(0, new JSONObject());
            }
        });
    }

    public void logoutRoom() {
        final String room = roomID;
        if (destroyed || room == null) return;
        roomID = null;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                roomState(room, ZegoRoomState.DISCONNECTED, ZegoRoomStateChangedReason.LOGOUT);
            }
        });
    }

    private void roomState(String room, ZegoRoomState state, ZegoRoomStateChangedReason reason) {
        IZegoEventHandler handler = eventHandler;
        if (destroyed || handler == null) return;
        handler.onRoomStateChanged(room, reason, 0, new JSONObject());
        handler.onRoomStateUpdate(room, state, 0, new JSONObject());
    }

    // Local media: no camera, microphone or speaker to drive, and nobody to send to.

    public void setAudioRouteToSpeaker(boolean enable) {
    }

    public void muteMicrophone(boolean mute) {
    }

    public void useFrontCamera(boolean enable) {
    }

    public void startPreview(ZegoCanvas canvas) {
    }

    public void stopPreview() {
    }

    public void startPublishingStream(String streamID) {
    }

    public void stopPublishingStream() {
    }

    public void startPlayingStream(String streamID, ZegoCanvas canvas) {
    }

    public void stopPlayingStream(String streamID) {
    }
}
