package app.core;

/**
 * A value loaded from the back end: its status, the data of a successful load, and the error of a
 * failed one (for ERROR its message is the back end's reason).
 */
public class Resource<T> {

    private final ResourceStatus status;
    private final T data;
    private final Throwable error;

    public Resource(ResourceStatus status, T data, Throwable error) {
        this.status = status;
        this.data = data;
        this.error = error;
    }

    public static <T> Resource<T> init() {
        return new Resource<>(ResourceStatus.INIT, null, null);
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(ResourceStatus.LOADING, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(ResourceStatus.ERROR, null, error);
    }

    public static <T> Resource<T> network(Throwable error) {
        return new Resource<>(ResourceStatus.NETWORK, null, error);
    }

    public ResourceStatus getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    /** The data, under the name the Kotlin callers read ({@code resource.resource}). */
    public T getResource() {
        return data;
    }

    public Throwable getError() {
        return error;
    }
}
