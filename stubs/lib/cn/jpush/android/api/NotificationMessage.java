// Stand-in for the JPush SDK (cn.jpush.android): a notification as handed to JPushMessageService.
package cn.jpush.android.api;

public class NotificationMessage {

    /** The notification's extras, a JSON object as text. */
    public String notificationExtras;
}
