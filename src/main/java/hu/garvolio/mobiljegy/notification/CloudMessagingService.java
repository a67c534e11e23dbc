/*
 * Receives Firebase Cloud Messaging messages. For each message that carries a notification
 * payload, it copies the title and body into WorkManager input data and passes that data to
 * NotificationWorker.schedulePush with no delay, so NotificationWorker shows the notification
 * rather than this service.
 */
package hu.garvolio.mobiljegy.notification;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.work.Data;
import com.google.firebase.messaging.RemoteMessage;

public class CloudMessagingService extends FirebaseMessagingService {

	public static final String TAG =
			CloudMessagingService.class.getSimpleName();

	/**
	 * Called when message is received.
	 *
	 * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		Log.d(TAG, "From: " + remoteMessage.getFrom());

		// Data-only messages have no notification part, so they are only logged.
		if (remoteMessage.getNotification() != null) {
			NotificationWorker.schedulePush(0, buildInputData(remoteMessage.getNotification()));
		}
	}

	public final Data buildInputData(RemoteMessage.Notification notification) {
		String title = notification.getTitle();
		String text = notification.getBody();
		final String push_notification_channel_id = "push_notification_channel_id";

		Data.Builder builder = new Data.Builder();
		builder.putString("notification_title", title);
		builder.putString("notification_text", text);
		builder.putString("notification_channel", push_notification_channel_id);
		// Every push uses id 1, so a new push replaces any earlier push notification still on
		// screen.
		builder.putInt("notification_id", 1);
		return builder.build();
	}

}
