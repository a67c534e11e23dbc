/*
 * Keeps Firebase Cloud Messaging topic subscriptions in step with the user's state held by
 * PreferencesProvider. Device topics (prod, the app language) and stored topics are subscribed
 * directly, and their results are not awaited. Marketing and purchase changes go through a queue
 * of ADD and REMOVE events that runs one request at a time. When a queued request succeeds, it
 * updates the in-memory topic set and saves the set's ids back to the provider. Completion or
 * failure then removes the event, clears busy and starts the next event. A provider callback
 * unsubscribes from and clears all recorded topics.
 */
package app.core;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class TopicSubscriptionManager implements AuthTokenProvider {

    /**
     * Source of login state, language and purchases, and the store for the ids of subscribed
     * topics.
     */
    public final PreferencesProvider userManager;

    /**
     * Topics the user is subscribed to. Queued events change this set only on success and persist
     * it through syncTopicIds.
     */
    public final Set<FirebaseTopic> topics;

    /**
     * FIFO queue. The head stays in the list while its request runs, and finishEvent removes it.
     */
    public final List<TopicEvent> pendingEvents;

    /**
     * True from the start of the head event until finishEvent. While it is true, no second request
     * can start.
     */
    public boolean busy;

    public TopicSubscriptionManager(PreferencesProvider userManager) {
        this.userManager = userManager;
        // Loading the stored topics also sends a subscribe request for each one, so construction
        // already contacts Firebase.
        this.topics = this.loadStoredTopics();
        this.pendingEvents = new ArrayList<>();
        // Unsubscribing must happen before the clear, because unsubscribeAll walks the set. Unlike
        // cancel, this leaves the queue and the busy flag as they are.
        this.userManager.addCallback(new Callback() {
            @Override
            public void onChanged() {
                TopicSubscriptionManager.this.unsubscribeAll();
                TopicSubscriptionManager.this.topics.clear();
            }
        });
    }

    /**
     * After a sign-in: the device topics, the user's stored topics, and "not yet purchased" for a
     * user who has not bought yet.
     */
    @Override
    public void start() {
        subscribeProdTopic();
        syncLanguageTopics();
        // loadStoredTopics subscribes to every stored topic again, and the set ignores topics it
        // already holds.
        topics.addAll(loadStoredTopics());
        // The check reads the set after the reload, so a user whose stored topics include
        // purchased is not queued for not-yet-purchased.
        if (!topics.contains(FirebaseTopic.MJ_PURCHASED)) {
            subscribeNotYetPurchased();
        }
    }

    /**
     * With nobody signed in, queued topic changes are dropped and the user topics unsubscribed.
     */
    @Override
    public void cancel() {
        if (!userManager.isLoggedIn()) {
            pendingEvents.clear();
            // Clearing busy lets the next enqueue start at once. If a request was in flight, its
            // later completion calls finishEvent on an event that is no longer queued: the removal
            // does nothing, busy is cleared again and the head is started.
            busy = false;
            unsubscribeAll();
            topics.clear();
        }
    }

    /**
     * Once the signed-in user has stored purchases, moves them to the "purchased" topic.
     */
    @Override
    public void reset() {
        if (userManager.isLoggedIn() && !userManager.getPurchases().isEmpty()) {
            onPurchased();
        }
    }

    @Override
    public void showMarketingConsent() {
        subscribeMarketing();
    }

    @Override
    public void hideMarketingConsent() {
        unsubscribeMarketing();
    }

    /**
     * Subscribes to the "prod" topic; failures are ignored.
     */
    @Override
    public void subscribeProdTopic() {
        try {
            final String prefix = "prod";
            if (prefix != null) {
                this.subscribeTopic(prefix);
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Subscribes to the current application language and
     * un-subscribes from all other languages.
     */
    @Override
    public void syncLanguageTopics() {
        // Languages are compared by identity. If the provider returns null, every language is
        // unsubscribed and none is subscribed.
        final AppLanguage appLang = this.userManager.getApplicationLanguage();
        final AppLanguage[] languages = AppLanguage.values();
        final int count = languages.length;

        // Each language helper catches its own exceptions, so a failure for one language does not
        // stop the loop.
        for (int index = 0; index < count; ++index) {
            final AppLanguage lang = languages[index];
            if (lang == appLang) {
                this.subscribeLanguage(lang);
            } else {
                this.unsubscribeLanguage(lang);
            }
        }
    }

    /**
     * Subscribes to the marketing topic.
     */
    @Override
    public void subscribeMarketing() {
        this.enqueueAdd(FirebaseTopic.MJ_MARKETING);
    }

    /**
     * Unsubscribes from the marketing topic.
     */
    @Override
    public void unsubscribeMarketing() {
        this.enqueueRemove(FirebaseTopic.MJ_MARKETING);
    }

    /**
     * Subscribes to the topic for those that haven't purchased.
     */
    @Override
    public void subscribeNotYetPurchased() {
        this.enqueueAdd(FirebaseTopic.MJ_NOT_YET_PURCHASED);
    }

    /**
     * Subscribes to the purchased topic and unsubscribes from the not-yet-purchased topic.
     */
    @Override
    public void onPurchased() {
        // The ADD is queued first, so the purchased subscription is attempted before the
        // not-yet-purchased removal. The removal still runs if the ADD fails.
        this.enqueueAdd(FirebaseTopic.MJ_PURCHASED);
        this.enqueueRemove(FirebaseTopic.MJ_NOT_YET_PURCHASED);
    }

    @Override
    public Set<FirebaseTopic> loadStoredTopics() {
        // A LinkedHashSet keeps the stored order, and syncTopicIds later writes that order back.
        final Set<FirebaseTopic> topics = new LinkedHashSet<>();
        final Iterable storedIds = this.userManager.loadStoredFirebaseTopics();
        // Stored ids are read as Numbers, so any other element type throws ClassCastException. Ids
        // that fromId does not recognise are skipped.
        for (Number storedId : (Iterable<Number>) storedIds) {
            int id = storedId.intValue();
            FirebaseTopic topic = FirebaseTopic.Companion.fromId(id);
            if (topic != null) {
                topics.add(topic);
                // The topic is subscribed directly rather than queued, and the result is not
                // awaited.
                this.subscribeTopic(topic.getTopicName());
            }
        }

        return topics;
    }

    public final void subscribeLanguage(AppLanguage lang) {
        try {
            final String prefix = lang.getCode();

            FirebaseMessaging.getInstance().subscribeToTopic(prefix);
        } catch (Exception ignore) {
        }
    }

    /**
     * Unlike the language helpers, this does not catch exceptions. subscribeProdTopic catches
     * them, but loadStoredTopics, and so the constructor and start, let them propagate.
     */
    public final void subscribeTopic(String subTopic) {
        FirebaseMessaging.getInstance().subscribeToTopic(subTopic);
    }

    /**
     * Only sends unsubscribe requests. The set itself is left for the caller to clear.
     */
    public void unsubscribeAll() {
        final Iterator<FirebaseTopic> iterator = this.topics.iterator();

        while (iterator.hasNext()) {
            final FirebaseTopic element = iterator.next();
            this.unsubscribeTopic(element.getTopicName());
        }
    }

    public final void unsubscribeLanguage(AppLanguage lang) {
        try {
            final String prefix = lang.getCode();

            FirebaseMessaging.getInstance().unsubscribeFromTopic(prefix);
        } catch (Exception ignore) {
        }
    }

    public final void unsubscribeTopic(String subTopic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(subTopic);
    }

    /**
     * If a request is running, the new event waits in the queue until finishEvent calls
     * processNextEvent. enqueueRemove behaves the same way.
     */
    public final void enqueueAdd(FirebaseTopic topic) {
        this.pendingEvents.add(new TopicEvent(TopicEventType.ADD, topic));
        this.processNextEvent();
    }

    public final void enqueueRemove(FirebaseTopic topic) {
        this.pendingEvents.add(new TopicEvent(TopicEventType.REMOVE, topic));
        this.processNextEvent();
    }

    /**
     * Starts the first pending event unless another one is still running.
     */
    public final void processNextEvent() {
        if (!this.busy) {
            // The head is read without being removed, so once busy is false it is the oldest
            // unfinished event.
            TopicEvent pendingEvent = CollectionsKt.firstOrNull(this.pendingEvents);
            if (pendingEvent != null) {
                this.busy = true;
                switch (pendingEvent.getEvent()) {
                    case ADD:
                        this.processSubscribe(pendingEvent);
                        break;
                    case REMOVE:
                        this.processUnsubscribe(pendingEvent);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public final void processSubscribe(final TopicEvent event) {
        final FirebaseTopic topic = event.getTopic();
        // A topic that is already recorded skips the network and finishes the event at once.
        if (this.isTopicAbsent(topic)) {
            try {
                final String topicName = topic.getTopicName();
                Task<Void> request = FirebaseMessaging.getInstance().subscribeToTopic(topicName);
                request.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public final void onComplete(Task<Void> task) {
                        // Success records the topic and saves the ids. The event finishes exactly
                        // once per outcome. onComplete finishes it only when there is no
                        // exception, which covers success and cancellation. A failure finishes it
                        // through the failure listener. A cancelled task adds no topic.
                        if (task.isSuccessful()) {
                            TopicSubscriptionManager.addTopic(TopicSubscriptionManager.this, topic);
                        }
                        if (task.getException() == null) {
                            TopicSubscriptionManager.finishPendingEvent(TopicSubscriptionManager.this, event);
                        }
                    }
                });
                request.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public final void onFailure(Exception it) {
                        TopicSubscriptionManager.finishPendingEvent(TopicSubscriptionManager.this, event);
                    }
                });
            } catch (IllegalArgumentException | IllegalStateException e) {
                // A synchronous IllegalArgumentException, e.g. for an invalid topic name, still
                // finishes the event so the queue does not stall; so does a process without a
                // push service (no Firebase app: IllegalStateException).
                this.finishEvent(event);
            }
        } else {
            this.finishEvent(event);
        }
    }

    /**
     * There is no presence check here, so a REMOVE for an unrecorded topic still sends an
     * unsubscribe request. On success nothing is removed from the set, but the ids are still
     * saved.
     */
    public final void processUnsubscribe(final TopicEvent event) {
        final FirebaseTopic topic = event.getTopic();
        try {
            final String topicName = topic.getTopicName();
            Task<Void> request = FirebaseMessaging.getInstance().unsubscribeFromTopic(topicName);
            request.addOnCompleteListener(new OnCompleteListener<Void>() {
                @Override
                public final void onComplete(Task<Void> task) {
                    if (task.isSuccessful()) {
                        TopicSubscriptionManager.removeTopic(TopicSubscriptionManager.this, topic);
                    }
                    if (task.getException() == null) {
                        TopicSubscriptionManager.finishPendingEvent(TopicSubscriptionManager.this, event);
                    }
                }
            });
            request.addOnFailureListener(new OnFailureListener() {
                @Override
                public final void onFailure(Exception it) {
                    TopicSubscriptionManager.finishPendingEvent(TopicSubscriptionManager.this, event);
                }
            });
        } catch (IllegalArgumentException | IllegalStateException e) {
            // A synchronous exception ends the event the same way as in processSubscribe.
            this.finishEvent(event);
        }
    }

    /**
     * Compares by reference rather than equals and walks the whole set. An empty set gives true.
     */
    public final boolean isTopicAbsent(FirebaseTopic topic) {
        Iterator<FirebaseTopic> iterator = this.topics.iterator();

        FirebaseTopic found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
        } while ((found = iterator.next()) != topic);

        return found == null;
    }

    public final void addAndSync(FirebaseTopic topic) {
        this.topics.add(topic);
        this.syncTopicIds();
    }

    public final void removeAndSync(FirebaseTopic topic) {
        this.topics.remove(topic);
        this.syncTopicIds();
    }

    public final void removeEvent(TopicEvent event) {
        this.pendingEvents.remove(event);
    }

    /**
     * After each change, rewrites the complete id list in set order, not just the changed id.
     */
    public final void syncTopicIds() {
        List<Integer> idList = new ArrayList<>();
        final Iterator<FirebaseTopic> iterator = this.topics.iterator();

        while (iterator.hasNext()) {
            final FirebaseTopic topic = iterator.next();
            idList.add(topic.getId());
        }

        this.userManager.saveFirebaseTopicIds(idList);
    }

    /**
     * List.remove deletes the first equal event, and TopicEvent equality is by type and topic.
     * With duplicates such as [ADD marketing, ADD marketing], the in-flight head at index 0 is the
     * one removed.
     */
    public final void finishEvent(TopicEvent event) {
        this.removeEvent(event);
        this.busy = false;
        this.processNextEvent();
    }

    public static enum TopicEventType {
        ADD,
        REMOVE;

        private TopicEventType() {
        }
    }

    /**
     * Value object: events with the same type and topic are equal and hash alike, so queued
     * duplicates are interchangeable for removal.
     */
    public static final class TopicEvent {
        public final TopicEventType event;
        public final FirebaseTopic topic;

        public final TopicEventType getEvent() {
            return this.event;
        }

        public final FirebaseTopic getTopic() {
            return this.topic;
        }

        public TopicEvent(TopicEventType event, FirebaseTopic topic) {
            this.event = event;
            this.topic = topic;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof TopicEvent) {
                    TopicEvent otherEvent = (TopicEvent) other;
                    if (Intrinsics.areEqual(this.event, otherEvent.event) && Intrinsics.areEqual(this.topic, otherEvent.topic)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash is 31 × the event hash plus the topic hash, with 0 for a null field, which
            // matches equals on both fields.
            int eventHash = this.event != null ? this.event.hashCode() : 0;
            int result = eventHash * 31;
            FirebaseTopic currentTopic = this.topic;
            return result + (currentTopic != null ? currentTopic.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "FirebaseTopicEventData(event=" + this.event + ", topic=" + this.topic + ")";
        }
    }


    /**
     * Static forwarders called by the anonymous task listeners.
     */
    public static final void addTopic(TopicSubscriptionManager manager, FirebaseTopic topic) {
        manager.addAndSync(topic);
    }

    public static final void removeTopic(TopicSubscriptionManager manager, FirebaseTopic topic) {
        manager.removeAndSync(topic);
    }

    public static final void finishPendingEvent(TopicSubscriptionManager manager, TopicEvent event) {
        manager.finishEvent(event);
    }

}
