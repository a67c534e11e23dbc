package app.core;

/**
 * Analytics event: a product tag (category) chosen on the city screen.
 */
public final class TagEvent {

    public static final String EVENT_NAME = "tag_selected";

    public static final class Params {
        public static final String NAME = "tag_name";
    }
}
