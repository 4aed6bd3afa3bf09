/*
 * Defines a log sink that filters by priority and writes formatted messages, plus a shared no-op
 * instance.
 */
package cn.drasadex.util.log;

public interface ILog {
    /**
     * Shared no-op log: writes nothing, and no priority is loggable.
     */
    ILog EMPTY = new ILog() {
        @Override
        public boolean isLoggable(int priority) {
            return false;
        }

        @Override
        public void log(int priority, String tag, String msg, Object... obj) {
        }
    };

    /**
     * Sinks that don't override this accept every priority.
     */
    default boolean isLoggable(int priority) {
        return true;
    }

    void log(int priority, String tag, String msg, Object... obj);
}
