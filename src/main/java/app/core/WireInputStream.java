/*
 * Base class for reading wire-format input. newInstance wraps a byte range in an
 * ArrayWireInputStream and starts it with the given length. The static helpers undo ZigZag
 * encoding of signed integers.
 */
package app.core;

public abstract class WireInputStream {
    public WireInputStream() {
    }

    public WireInputStream(ParserMarker parserMarker) {
        this();
    }

    public static WireInputStream newInstance(byte[] buffer, int offset, int length, boolean bufferIsImmutable) {
        ArrayWireInputStream arrayWireInputStream = new ArrayWireInputStream(buffer, offset, length, bufferIsImmutable, null);
        try {
            arrayWireInputStream.start(length);
            return arrayWireInputStream;
        } catch (InvalidProtocolBufferException e) {
            // A failure during start becomes an unchecked IllegalArgumentException that wraps the
            // original exception.
            throw new IllegalArgumentException(e);
        }
    }

    public static long decodeZigZag64(long n) {
        // Even inputs map to non-negative values and odd inputs to negative ones: 4 gives 2, and 3
        // gives -2.
        return (-(n & 1)) ^ (n >>> 1);
    }

    public static int decodeZigZag32(int n) {
        return (-(n & 1)) ^ (n >>> 1);
    }
}
