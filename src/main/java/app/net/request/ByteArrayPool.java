package app.net.request;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Keeps returned buffers for reuse, up to sizeLimit bytes in total; the least recently returned
 * buffers are dropped first.
 */
public class ByteArrayPool {
    public static final Comparator<byte[]> BUF_COMPARATOR = new LengthComparator();

    /**
     * Both lists hold the same buffers, so every add or remove must touch both.
     */
    public final List<byte[]> buffersByLastUse = new ArrayList<byte[]>();
    public final List<byte[]> buffersBySize = new ArrayList<byte[]>();
    public int currentSize = 0;
    public final int sizeLimit;

    public ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    /**
     * Returns the smallest pooled buffer of at least len bytes, or a new one of exactly len bytes.
     */
    public synchronized byte[] getBuf(int len) {
        // buffersBySize is sorted by ascending length, so the first fit is the smallest.
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buf = buffersBySize.get(i);
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffersBySize.remove(i);
                buffersByLastUse.remove(buf);
                return buf;
            }
        }
        // A new buffer is not counted in currentSize until it is returned.
        return new byte[len];
    }

    /**
     * Ignores null and buffers larger than the whole pool.
     */
    public synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }
        buffersByLastUse.add(buf);
        // With no equal length, binarySearch gives minus the insertion point minus one. For
        // example, -3 means insert at index 2.
        int pos = Collections.binarySearch(buffersBySize, buf, BUF_COMPARATOR);
        if (pos < 0) {
            pos = -pos - 1;
        }
        buffersBySize.add(pos, buf);
        currentSize += buf.length;
        // The buffer just added is last by use and at most sizeLimit, so it is never the one
        // evicted.
        while (currentSize > sizeLimit) {
            byte[] oldest = buffersByLastUse.remove(0);
            buffersBySize.remove(oldest);
            currentSize -= oldest.length;
        }
    }

    public static class LengthComparator implements Comparator<byte[]> {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            // Lengths are never negative, so the difference cannot overflow.
            return lhs.length - rhs.length;
        }
    }
}
