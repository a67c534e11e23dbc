package app.core;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Base for calls that carry a status code and report a result, a failure status or an exception.
 */
public abstract class ResultHolder {
    public final int statusCode;

    public ResultHolder(int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * @throws DeadObjectException if the binder object is dead or not responding
     */
    public abstract void doExecute(ApiClient.Holder<?> holder) throws DeadObjectException;

    public abstract void setFailedResult(Status status);

    public abstract void setFailedException(Exception exception);

    public abstract void setResult(ResultValue result, boolean completed);

    public static Status toStatus(RemoteException e) {
        return statusFromException(e);
    }

    /** Converts a {@link RemoteException} into a status with code 19 naming the exception and its message. */
    public static Status statusFromException(RemoteException e) {
        // For example, a DeadObjectException with message "gone" becomes code 19 with
        // "DeadObjectException: gone". A null message prints as "null".
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }
}
