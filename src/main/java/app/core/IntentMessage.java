package app.core;

/** The push message the sign-in screen was opened with (its "title" and "body" extras). */
public class IntentMessage extends NotificationMessage {

    public IntentMessage(String title, String body) {
        super(title, body);
    }
}
