/*
 * Shows a system notification from WorkManager input data. Both static schedule methods go through
 * enqueue, which builds a one-time request tagged as local or push and gives it an initial delay.
 * When the request runs, doWork reads the title, text, channel, id and purchase id keys and passes
 * them to showNotification. showNotification posts a notification whose tap opens MainActivity
 * with those values as extras. The keys read in doWork must match the ones written by callers such
 * as CloudMessagingService.buildInputData.
 */
package hu.garvolio.mobiljegy.notification;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import hu.garvolio.mobiljegy.ui.main.MainActivity;
import hu.garvolio.mobiljegyapp.R;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import androidx.work.Data;
import androidx.core.app.NotificationCompat;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

public class NotificationWorker extends Worker {

	public NotificationWorker(@NonNull Context context,
	                          @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
	}

	/**
	 * Schedules notification after delay in the given time unit
	 */
	public static void scheduleLocal(long delay, Data inputData, TimeUnit timeUnit) {
		enqueue(delay, inputData, "notification_local_tag", timeUnit);
	}

	/**
	 * Schedules notification after delay milliseconds
	 */
	public static void schedulePush(long delay, Data inputData) {
		enqueue(delay, inputData, "notification_push_tag", TimeUnit.MILLISECONDS);
	}

	@NonNull
	@Override
	public ListenableWorker.Result doWork() {
		String title = getInputData().getString("notification_title");
		String text = getInputData().getString("notification_text");
		String channelId = getInputData().getString("notification_channel");
		// Push data built by CloudMessagingService has no purchase id, so this is null for pushes.
		String purchaseId = getInputData().getString("notification_purchase_id");
		// A missing id falls back to 0, and notifications posted with the same id replace each
		// other.
		int notificationId = getInputData().getInt("notification_id", 0);

		showNotification(title, text, notificationId, channelId, purchaseId);
		// The worker always reports success, so WorkManager never retries the request.
		return ListenableWorker.Result.success();
	}

	public static void enqueue(long delay, Data inputData, String tag, TimeUnit timeUnit) {
		final OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(NotificationWorker.class);
		builder.setInitialDelay(delay, timeUnit);
		builder.addTag(tag);
		builder.setInputData(inputData);
		OneTimeWorkRequest uploadWorkRequest = builder.build();
		// The no-argument getInstance relies on WorkManager already being initialised for the
		// process.
		WorkManager.getInstance().enqueue(uploadWorkRequest);
	}

	public final void showNotification(
			String title,
			String text,
			int notificationId,
			String channelId,
			String purchaseId) {

		Intent deliver = new Intent(getApplicationContext(), MainActivity.class);
		// Clearing the task makes a tap start MainActivity fresh instead of on top of an existing
		// back stack.
		deliver.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		deliver.putExtra("channel_id", channelId);
		deliver.putExtra("title", title);
		deliver.putExtra("text", text);
		deliver.putExtra("purchase_id", purchaseId);

		// Request code 0 with FLAG_UPDATE_CURRENT makes all these notifications share one
		// PendingIntent. Its extras are replaced by the ones from the latest notification posted.
		PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, deliver, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
		// On Android 8 and later the channel id must name an existing channel, or the notification
		// is not shown.
		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), channelId)
				.setContentTitle(title)
				.setContentText(text)
				.setContentIntent(pendingIntent)
				.setSmallIcon(R.drawable.ic_tickets)
				.setAutoCancel(true);

		// requireNonNull turns a missing NotificationManager into an immediate
		// NullPointerException.
		Objects.requireNonNull(manager).notify(notificationId, builder.build());
	}
}
