/*
 * Adapts a StringHandler to the StringSink interface. log passes each string unchanged to the
 * handler's handle method, and wrap is a static factory for the same adapter.
 */
package app.core;

public final class StringSinkAdapter implements StringSink
{
    public final StringHandler delegate;
    public StringSinkAdapter(final StringHandler delegate) {
        super();
        this.delegate = delegate;
    }
    
    public static StringSink wrap(final StringHandler handler) {
        return new StringSinkAdapter(handler);
    }
    
    @Override
    public void log(final String s) {
        this.delegate.handle(s);
    }
}
