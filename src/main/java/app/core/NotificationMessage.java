package app.core;

/** A push message's title and text, kept until the main screen is opened to show it. */
public class NotificationMessage {

    private final String title;
    private final String text;

    public NotificationMessage(String title, String text) {
        this.title = title;
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
