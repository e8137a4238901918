/*
 * Resolves a data file and its companion .lock file in a fast_sp folder under the app's files
 * directory, and creates that folder on construction. FileLockHolder guards the lock file at two
 * levels. A ReentrantLock shared by all holders of the same path serializes threads in this
 * process, and a FileChannel lock excludes other processes. acquire takes the thread lock before
 * the file lock and release drops them in reverse order, so one thread must pair each acquire with
 * one release.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class FastSpStore {

    private static final String DEFAULT_STORE_FOLDER = "fast_sp";
    public String dataPath;
    public String lockPath;


    public FastSpStore(Context context, String fileName) {
        this.dataPath = buildPath(context, fileName);
        this.lockPath = buildPath(context, fileName + ".lock");
        ensureParentDir();
    }


    /**
     * Example: fileName "cfg" gives <filesDir>/fast_sp/cfg.
     */
    public static String buildPath(Context context, String fileName) {
        return context.getFilesDir().getAbsolutePath() + File.separator + DEFAULT_STORE_FOLDER + File
                .separator + fileName;
    }

    public final void ensureParentDir() {
        File dir = new File(dataPath);
        File parent = dir.getParentFile();
        // Only the fast_sp folder is created; the data file itself is not.
        if (!parent.exists()) {
            parent.mkdirs();
        }
    }

    public static class FileLockHolder {

        public static final Map<String, ReentrantLock> reentrantLocks = new HashMap<>();

        /**
         * Checks and inserts inside the map's monitor, so every caller for one path gets the same
         * lock instance; locks are kept for the life of the process.
         */
        public static ReentrantLock lockFor(String path) {
            synchronized (reentrantLocks) {
                if (!reentrantLocks.containsKey(path)) {
                    ReentrantLock lock = new ReentrantLock();
                    reentrantLocks.put(path, lock);
                }
                return reentrantLocks.get(path);
            }
        }

        public final String path;
        public FileOutputStream outputStream;
        public FileLock fileLock;
        public FileChannel channel;
        public ReentrantLock threadLock;


        /**
         * Creates the lock file up front if it is missing; a creation failure is only printed.
         */
        public FileLockHolder(final String lockPath) {
            this.path = lockPath;
            this.threadLock = lockFor(lockPath);
            //如果不存在则创建一个
            final File file = new File(path);
            if (!file.exists()) {
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        public void release() {
            if (null != fileLock) {
                try {
                    fileLock.release();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            AdUtil.closeQuietly(channel);
            AdUtil.closeQuietly(outputStream);
            // Unlocked last, so another thread cannot get past acquire until the file lock and
            // streams are closed. It must run on the thread that called acquire, or ReentrantLock
            // throws IllegalMonitorStateException.
            threadLock.unlock();
        }

        public FileLockHolder acquire() throws IOException {
            // The thread lock comes first because a second channel lock on the same file within
            // one JVM throws OverlappingFileLockException instead of waiting.
            threadLock.lock();
            // Opening the stream truncates the lock file, which holds no data; channel.lock then
            // blocks until no other process holds the lock.
            outputStream = new FileOutputStream(path);
            channel = outputStream.getChannel();
            fileLock = channel.lock();
            return this;
        }
    }


}
