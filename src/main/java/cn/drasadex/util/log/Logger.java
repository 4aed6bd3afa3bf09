/*
 * Static logging front end: each call passes a shared threshold and then the current log's own
 * check before reaching the log installed by setLogProvider or setLog. Loggers obtained through
 * getLogger come straight from the provider and skip this threshold.
 */
package cn.drasadex.util.log;

import java.util.Objects;

@SuppressWarnings("unused")
public final class Logger {
    public static final int VERBOSE = 2;
    public static final int DEBUG = 3;
    public static final int INFO = 4;
    public static final int WARN = 5;
    public static final int ERROR = 6;
    public static final int ASSERT = 7;

    private static ILog log;
    private static ILogProvider<?> provider;
    private static int priority;

    static {
        setLogProvider(DefaultLog.getFactory());
        // The provider is set first so that later setPriority calls can forward to it. The
        // threshold starts at ASSERT, so v through e calls are dropped until it is lowered: ERROR
        // is 6, which is below 7.
        priority = ASSERT;
    }

    private Logger() {
    }

    public static void setLogProvider(ILogProvider<?> provider) {
        Objects.requireNonNull(provider, "provider can't be null!!!");
        Logger.provider = provider;
        // Replacing the provider also replaces the log with the provider's "default" logger,
        // discarding any log passed earlier to setLog.
        setLog(provider.getLogger("default"));
    }

    public static void setLog(ILog log) {
        Objects.requireNonNull(log, "log can't be null!!!");
        Logger.log = log;
    }

    public static void setPriority(int priority) {
        Logger.priority = priority;
        // The provider hears of the change too, though the interface's default method ignores it.
        provider.setPriority(priority);
    }

    public static ILog getLog() {
        return log;
    }

    public static ILog getLogger(Class<?> cls) {
        return getLogger(cls.getSimpleName());
    }

    public static ILog getLogger(String tag) {
        return provider.getLogger(tag);
    }

    public static boolean isLoggable(int priority) {
        // Both checks must pass. With the threshold at DEBUG (3), INFO (4) is logged only if the
        // log also accepts it.
        return priority >= Logger.priority && log.isLoggable(priority);
    }

    public static void v(String tag, String msg, Object... obj) {
        log(VERBOSE, tag, msg, obj);
    }

    public static void d(String tag, String msg, Object... obj) {
        log(DEBUG, tag, msg, obj);
    }

    public static void i(String tag, String msg, Object... obj) {
        log(INFO, tag, msg, obj);
    }

    public static void w(String tag, String msg, Object... obj) {
        log(WARN, tag, msg, obj);
    }

    public static void e(String tag, String msg, Object... obj) {
        log(ERROR, tag, msg, obj);
    }

    /**
     * The work runs only when the level is enabled, so costly message building is skipped
     * otherwise.
     */
    public static void log(int priority, Runnable runnable) {
        if (isLoggable(priority)) {
            runnable.run();
        }
    }

    public static void log(int priority, String tag, String msg, Object... obj) {
        if (!isLoggable(priority)) {
            return;
        }
        log.log(priority, tag, msg, obj);
    }
}
