/*
 * Stores cache entries one file per key. put writes the fields with DataOutputStream and get reads
 * them back with DataInputStream in the same order: key, etag, server date, last-modified, ttl,
 * soft ttl, header count and pairs, then body length and bytes. Both methods are synchronized on
 * the instance, so a read and a write of the same cache never interleave.
 */
package app.net.request;

import app.net.http.Cache;
import app.net.http.VolleyLog;
import app.util.AdUtil;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Keeps each entry in its own file under rootDirectory. The file starts with the key, so an
 * entry whose file name collides with another key's is not returned. notModified is not stored.
 */
public class DiskBasedCache implements Cache {
    public final File rootDirectory;

    public DiskBasedCache(File rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    /**
     * A missing or unreadable file gives null; an unreadable one is deleted.
     */
    @Override
    public synchronized Entry get(String key) {
        File file = getFileForKey(key);
        DataInputStream in = null;
        try {
            in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
            // A file holding a different key belongs to another key with the same file name. It is
            // left in place and a miss is returned.
            if (!key.equals(in.readUTF())) {
                return null;
            }
            Entry entry = new Entry();
            String etag = in.readUTF();
            // put writes a null etag as an empty string, so an empty value read back means there
            // is no etag.
            entry.etag = etag.isEmpty() ? null : etag;
            entry.serverDate = in.readLong();
            entry.lastModified = in.readLong();
            entry.ttl = in.readLong();
            entry.softTtl = in.readLong();
            int headerCount = in.readInt();
            // The headers are rebuilt in a case-insensitive map, whatever map type was written.
            entry.responseHeaders = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            for (int i = 0; i < headerCount; i++) {
                entry.responseHeaders.put(in.readUTF(), in.readUTF());
            }
            // The length prefix written by put lets readFully read exactly the body. A truncated
            // file throws EOFException, which is an IOException, so the file is deleted below.
            entry.data = new byte[in.readInt()];
            in.readFully(entry.data);
            return entry;
        } catch (IOException e) {
            // After the unreadable file is deleted, the next lookup for this key is a plain miss
            // rather than a repeated failure.
            file.delete();
            return null;
        } finally {
            AdUtil.closeQuietly(in);
        }
    }

    @Override
    public synchronized void put(String key, Entry entry) {
        // Creates the cache directory on the first write; later calls find it already there.
        rootDirectory.mkdirs();
        File file = getFileForKey(key);
        DataOutputStream out = null;
        try {
            out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)));
            out.writeUTF(key);
            out.writeUTF(entry.etag == null ? "" : entry.etag);
            out.writeLong(entry.serverDate);
            out.writeLong(entry.lastModified);
            out.writeLong(entry.ttl);
            out.writeLong(entry.softTtl);
            out.writeInt(entry.responseHeaders.size());
            for (Map.Entry<String, String> header : entry.responseHeaders.entrySet()) {
                out.writeUTF(header.getKey());
                out.writeUTF(header.getValue());
            }
            out.writeInt(entry.data.length);
            out.write(entry.data);
            // Closing flushes the buffered stream. A failure during that flush still reaches the
            // catch and deletes the partial file.
            out.close();
        } catch (IOException e) {
            AdUtil.closeQuietly(out);
            // The half-written file is removed so that get never reads it. The failure is only
            // logged, and put returns normally.
            file.delete();
            Log.e(VolleyLog.TAG, VolleyLog.formatMessage("Could not write cache file %s", file.getAbsolutePath()), e);
        }
    }

    /**
     * Joins the hash codes of the key's two halves, which spreads long URLs better than one hash.
     */
    public File getFileForKey(String key) {
        int half = key.length() / 2;
        // Example: for key "abcd", half is 2, "ab".hashCode() is 3105 and "cd".hashCode() is 3169,
        // so the file is named "31053169". For an odd length the second half is longer, and
        // negative hashes keep their minus sign.
        String name = String.valueOf(key.substring(0, half).hashCode()) + key.substring(half).hashCode();
        return new File(rootDirectory, name);
    }
}
