/*
 * Hands out one logger per tag; class lookups use the simple class name, and priority changes are
 * ignored by default.
 */
package cn.drasadex.util.log;

public interface ILogProvider<T extends ILog> {
    ILogProvider<ILog> EMPTY = tag -> ILog.EMPTY;

    default T getLogger(Class<?> cls) {
        return getLogger(cls.getSimpleName());
    }

    T getLogger(String tag);

    default void setPriority(int priority) {
    }
}
