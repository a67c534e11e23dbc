/*
 * Declares start and stop alongside calls that read a name and bytes and send a number with text.
 */
package app.core;

public interface Transport
{
    String readName();

    byte[] readBytes();

    void start();

    void send(long value, String text);

    void stop();
}
