package app.core;

/** {@link ErrorHandler} under the name some screens call it by. */
public class ResourceErrorHandler extends ErrorHandler {
}
