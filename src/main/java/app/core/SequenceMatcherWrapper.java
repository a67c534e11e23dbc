/*
 * Adapts a Matcher2 to Parser, forwarding length and parse calls to the wrapped matcher with the
 * text converted to a String.
 */
package app.core;

public class SequenceMatcherWrapper implements Parser {
    public final Matcher2 delegate;

    public SequenceMatcherWrapper(Matcher2 c) {
        this.delegate = c;
    }

    public static Parser wrap(Matcher2 c) {
        // ParserImpl instances come back cast and null stays null; only other matchers get
        // wrapped.
        return c instanceof ParserImpl
                ? (Parser) c
                : c == null ? null : new SequenceMatcherWrapper(c);
    }

    @Override
    public int getLength() {
        return delegate.getLength();
    }

    public Matcher2 getDelegate() {
        return delegate;
    }

    @Override
    public int parseAt(ParseContext p, CharSequence text, int offset) {
        return delegate.parseAt(p, text.toString(), offset);
    }
}
