package app.core;

import java.security.SecureRandom;

/** A new id for a back-end request that asks for one (the document calls): a random number below a bound. */
public final class RequestIdGenerator {

    private static final SecureRandom RANDOM = new SecureRandom();

    public final int value;

    private RequestIdGenerator(int value) {
        this.value = value;
    }

    public static RequestIdGenerator next(int bound) {
        return new RequestIdGenerator(RANDOM.nextInt(bound));
    }
}
