package app.core;

public abstract class WireInputStream {
    public WireInputStream() {
    }

    public WireInputStream(ParserMarker parserMarker) {
        this();
    }

    public static WireInputStream newInstance(byte[] bArr, int i, int i2, boolean z) {
        ArrayWireInputStream arrayWireInputStream = new ArrayWireInputStream(bArr, i, i2, z, null);
        try {
            // Any InvalidProtocolBufferException from start is rethrown unchecked as
            // IllegalArgumentException.
            arrayWireInputStream.start(i2);
            return arrayWireInputStream;
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static long decodeZigZag64(long j) {
        // Zigzag maps 0, 1, 2, 3 back to 0, -1, 1, -2. The unsigned shift keeps the sign bit from
        // spreading.
        return (-(j & 1)) ^ (j >>> 1);
    }

    public static int decodeZigZag32(int i) {
        return (-(i & 1)) ^ (i >>> 1);
    }
}
