/*
 * A byte output stream whose backing array is taken from a ByteArrayPool and handed back to it
 * when the stream grows or closes.
 */
package app.net.request;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 利用ByteArrayPool实现的ByteArrayOutputStream
 */
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool bufferPool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        super();
        bufferPool = pool;
        // Asks for at least 256 bytes, so a requested size of 0 still gets a 256-byte buffer.
        this.buf = bufferPool.getBuf(Math.max(size,256));
    }

    public final void ensureCapacity(int len) {
        int newCount = this.count+len;
        if (newCount > buf.length) {
            // Requests double the needed size. With 300 bytes written, 100 more arriving and a
            // 256-byte buffer, 800 bytes are requested. The 300 bytes are copied over and the old
            // array is returned to the pool.
            byte[] newBuf = bufferPool.getBuf(newCount * 2);
            System.arraycopy(buf, 0, newBuf, 0, count);
            bufferPool.returnBuf(buf);
            buf = newBuf;
        }
    }

    @Override
    public void close() throws IOException {
        bufferPool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        bufferPool.returnBuf(buf);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Growing first means the superclass never has to enlarge buf itself with an array from
        // outside the pool.
        ensureCapacity(len);
        super.write(buffer,offset,len);
    }

    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
}
