/*
 * Defines a stream contract built on ByteBuffers: input is fed in as buffers, and state and output
 * are exposed through query methods. Only readInto declares the checked StreamConfigException.
 */
package app.ads.signals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public interface NativeBufferStream {

    // Shared empty direct buffer in native byte order.
    public static final ByteBuffer EMPTY_DIRECT_BUFFER = ByteBuffer.allocateDirect(0).order(ByteOrder.nativeOrder());

    public void close();

    public void flush();

    public void reset();

    void feed(ByteBuffer buffer);

    boolean isReady();

    boolean readInto(int position, int limit, int offset) throws StreamConfigException;

    boolean isDone();

    int position();

    int available();

    ByteBuffer buffer();

}
