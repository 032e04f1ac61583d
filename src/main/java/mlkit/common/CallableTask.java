/*
 * Runs one of three background jobs chosen by kind, each reading its input from target. Kind 0
 * resolves and caches a library version string, kind 1 reads or creates a stored random instance
 * id, and any other kind runs a list-producing job with priority and completion bookkeeping.
 * CommonComponent creates the kind 0 and kind 1 tasks and hands them to an executor. The type of
 * target must match the kind, or the cast in call() throws ClassCastException.
 */
package mlkit.common;

import android.os.Binder;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public final class CallableTask implements Callable {
    /**
     * Selects the branch in call(); target is cast to the type that branch expects.
     */
    public final int kind;
    public final Object target;

    public CallableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object call() throws Exception {
        switch (kind){
            case 0:
                // Looks up the library version, reading it from "/<libraryName>.properties" once and caching it
                CommonComponent component = (CommonComponent)target;
                b6.i_2 libraryVersion = b6.i_2.c;
                String libraryName = component.libraryName;
                libraryVersion.getClass();
                b6.g_2 logger = b6.i_2.b;
                // TextUtils.isEmpty is true for null and "", so a bad name throws before the cache
                // is read and never becomes a key.
                if (TextUtils.isEmpty(libraryName)) {
                    throw new IllegalArgumentException("Please provide a valid libraryName");
                } else {
                    ConcurrentHashMap versions = libraryVersion.a;
                    // A cache hit returns at once without opening a resource; two threads that
                    // both miss will each read the file and each put a value.
                    if (versions.containsKey(libraryName)) {
                        return (String) versions.get(libraryName);
                    }
                    Properties properties = new Properties();
                    String version = null;
                    InputStream stream = null;
                    try {
                        // Example: libraryName "common" loads the classpath resource
                        // "/common.properties"; the leading slash makes the path absolute instead
                        // of relative to the package of the class.
                        stream = b6.i_2.class.getResourceAsStream("/" + libraryName + ".properties");
                        if (stream != null) {
                            properties.load(stream);
                            // A file without a version key leaves version null, which falls
                            // through to the UNKNOWN default below.
                            version = properties.getProperty("version", null);
                            String message = libraryName + " version is " + version;
                            // Levels 2, 5, 6 and 3 are Log.VERBOSE, WARN, ERROR and DEBUG; each
                            // message gets logger.c as a prefix when that is non-null.
                            if (Log.isLoggable(logger.b, 2)) {
                                String prefix = logger.c;
                                Log.v("LibraryVersion", prefix != null ? prefix.concat(message) : message);
                            }
                        } else {
                            String message = "Failed to get app version for libraryName: " + libraryName;
                            if (Log.isLoggable(logger.b, 5)) {
                                String prefix = logger.c;
                                Log.w("LibraryVersion", prefix != null ? prefix.concat(message) : message);
                            }
                        }
                    } catch (IOException e) {
                        String message = "Failed to get app version for libraryName: " + libraryName;
                        if (Log.isLoggable(logger.b, 6)) {
                            String prefix = logger.c;
                            Log.e("LibraryVersion", prefix != null ? prefix.concat(message) : message, e);
                        }
                    } finally {
                        // The stream is closed on every path, and a failing close is ignored.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException ignored) {
                            }
                        }
                    }
                    if (version == null) {
                        String message = ".properties file is dropped during release process. Failure to read app version is expected during Google internal testing where locally-built libraries are used";
                        if (Log.isLoggable(logger.b, 3)) {
                            String prefix = logger.c;
                            Log.d("LibraryVersion", prefix != null ? prefix.concat(message) : message);
                        }
                        // UNKNOWN is cached as well, so a missing or unreadable file is looked up
                        // only once per name.
                        version = "UNKNOWN";
                    }
                    versions.put(libraryName, version);
                    return version;
                }

            case 1:
                // Returns the stored instance id, creating and saving a new one on first use
                u8.h prefs = (u8.h) target;
                // Locking on prefs makes the read-then-create step atomic for callers sharing this
                // object, so concurrent first calls produce one id; apply() updates the in-memory
                // preferences at once, so the next caller inside the lock reads the stored id.
                synchronized (prefs) {
                    String string = prefs.a.getSharedPreferences("com.google.mlkit.internal", 0).getString(
                            "ml_sdk_instance_id", null);
                    if (string == null) {
                        string = UUID.randomUUID().toString();
                        prefs.a.getSharedPreferences("com.google.mlkit.internal", 0).edit()
                                .putString("ml_sdk_instance_id", string).apply();
                    }
                    return string;
                }

            default:s1.a_2 task = (s1.a_2) target;

                // The m flag is set before any work starts.
                task.m.set(true);

                List list = null;
                try {
                    // 10 is Process.THREAD_PRIORITY_BACKGROUND, applied to the thread running this
                    // job.
                    Process.setThreadPriority(10);
                    list = task.o.e();
                    Binder.flushPendingCommands();

                } catch (Throwable th) {

                    // On failure the l flag is set and the original throwable is rethrown.
                    task.l.set(true);
                    throw th;
                }finally {
                    // Runs on success and on failure; list is still null whenever o.e() threw.
                    task.a(list);
                }

                return list;
        }
    }

}
