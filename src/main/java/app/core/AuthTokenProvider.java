package app.core;

import java.util.Set;

/**
 * The device's push-topic subscriptions (TopicSubscriptionManager). The screens use start (after
 * a sign-in), cancel (on the sign-in screen), reset (when the user's tickets are listed) and the
 * marketing consent; the other members are what these are made of.
 */
public interface AuthTokenProvider {

    void start();

    void cancel();

    void reset();

    void showMarketingConsent();

    void hideMarketingConsent();

    void subscribeProdTopic();

    void syncLanguageTopics();

    void subscribeMarketing();

    void unsubscribeMarketing();

    void subscribeNotYetPurchased();

    void onPurchased();

    Set<FirebaseTopic> loadStoredTopics();
}
