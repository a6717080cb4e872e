// Stand-in for the JPush SDK (cn.jpush.android): a custom (in-app) message as handed to JPushMessageService.
package cn.jpush.android.api;

public class CustomMessage {

    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
