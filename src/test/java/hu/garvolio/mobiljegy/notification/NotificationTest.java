/*
 * Checks that a push message received by the messaging service is queued as WorkManager work, and
 * that NotificationWorker, run directly, posts notifications through the NotificationManager. The
 * worker is built by hand with WorkerParameters that run on the calling thread, so doWork
 * completes before the shadow NotificationManager is read. The first test feeds the worker the
 * data the service builds from the push; the second gives it the input keys of a scheduled
 * notification and follows the content intent to MainActivity.
 */
package hu.garvolio.mobiljegy.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import hu.garvolio.mobiljegy.ui.main.MainActivity;

/**
 * A push message is scheduled as a notification and shows on a channel the application made, with
 * no main screen opened; a scheduled one shows and opens the app.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** The worker as WorkManager runs it, on the data a request carries. */
    private NotificationWorker worker(Data input) {
        // Runs each task on the calling thread, so nothing is left running on another executor
        // when doWork returns.
        Executor direct = Runnable::run;
        return new NotificationWorker(context, new WorkerParameters(UUID.randomUUID(), input, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null));
    }

    @Test
    public void pushWithNoMainScreenOpenedShowsOnAnExistingChannel() throws Exception {
        try {
            WorkManager.getInstance(context);
        } catch (IllegalStateException notYet) {
            // WorkManager is process-wide: the first test that needs it sets it up.
            WorkManager.initialize(context, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        }
        Bundle push = new Bundle();
        // gcm.n.title and gcm.n.body are the notification's title and body as
        // RemoteMessage.getNotification reads them; gcm.n.e set to 1 marks the bundle as a
        // notification message.
        push.putString("gcm.n.e", "1");
        push.putString("gcm.n.title", "Hír");
        push.putString("gcm.n.body", "Új bérlet");
        RemoteMessage message = new RemoteMessage(push);
        // setupService creates the service through Robolectric without starting any activity.
        CloudMessagingService service = Robolectric.setupService(CloudMessagingService.class);
        service.onMessageReceived(message);

        // The future's get blocks until WorkManager answers, and exactly one request under the tag
        // must exist.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag("notification_push_tag").get();
        assertEquals(1, work.size());
        // WorkManager is process-wide (an earlier test's application may hold it): the request's worker runs here.
        assertEquals(ListenableWorker.Result.success(), worker(service.buildInputData(message.getNotification())).doWork());
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The push is looked up under id 1, whereas the scheduled notification takes its id from
        // its input.
        Notification shown = shadowOf(manager).getNotification(1);
        assertEquals("Hír", shown.extras.getString(Notification.EXTRA_TITLE));
        // The channel the notification names must already be registered with the manager.
        assertNotNull(manager.getNotificationChannel(shown.getChannelId()));
    }

    @Test
    public void scheduledNotificationShowsAndOpensTheApp() {
        Data input = new Data.Builder()
                .putString("notification_title", "Lejáró jegy")
                .putString("notification_text", "A jegye hamarosan lejár")
                .putString("notification_channel", "local_notification_channel_id")
                .putString("notification_purchase_id", "P-1")
                .putInt("notification_id", 42)
                .build();

        assertEquals(ListenableWorker.Result.success(), worker(input).doWork());
        // The notification_id of 42 in the input is the id the notification is posted under.
        Notification shown = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(42);
        assertEquals("Lejáró jegy", shown.extras.getString(Notification.EXTRA_TITLE));
        // The shadow of the content PendingIntent gives back the intent it was made from.
        Intent opens = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // The notification_purchase_id input reaches MainActivity as the purchase_id extra.
        assertEquals("P-1", opens.getStringExtra("purchase_id"));
    }
}
