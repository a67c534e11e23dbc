package app.core;

/** The push topics a signed-in user is subscribed to, stored by id. */
public enum FirebaseTopic {
    MJ_MARKETING(1, "MJ_MARKETING"),
    MJ_NOT_YET_PURCHASED(2, "MJ_NOT_YET_PURCHASED"),
    MJ_PURCHASED(3, "MJ_PURCHASED");

    public static final Companion Companion = new Companion();

    private final int id;
    private final String topicName;

    FirebaseTopic(int id, String topicName) {
        this.id = id;
        this.topicName = topicName;
    }

    public int getId() {
        return id;
    }

    public String getTopicName() {
        return topicName;
    }

    public static final class Companion {

        private Companion() {
        }

        /** The topic of a stored id, or null. */
        public FirebaseTopic fromId(int id) {
            for (FirebaseTopic topic : values()) {
                if (topic.id == id) {
                    return topic;
                }
            }
            return null;
        }
    }
}
