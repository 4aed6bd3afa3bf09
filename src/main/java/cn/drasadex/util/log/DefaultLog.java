/*
 * Prints each message to standard output as a priority letter, tag and text, and hands out
 * instances through a provider whose static threshold all of them share.
 */
package cn.drasadex.util.log;

/**
 * Writes each message as one line to standard output, e.g. "I/Net: connected".
 */
public class DefaultLog implements ILog {
    /**
     * Indexed by priority minus Logger.VERBOSE, so a priority outside this six-letter range makes
     * charAt throw.
     */
    private static final String LETTERS = "VDIWEA";
    // Set through the factory; 0 lets every priority through.
    private static int priority;

    private static final ILogProvider<DefaultLog> FACTORY = new ILogProvider<DefaultLog>() {
        @Override
        public DefaultLog getLogger(String tag) {
            return new DefaultLog();
        }

        @Override
        public void setPriority(int priority) {
            DefaultLog.priority = priority;
        }
    };

    public static ILogProvider<DefaultLog> getFactory() {
        return FACTORY;
    }

    @Override
    public boolean isLoggable(int priority) {
        return priority >= DefaultLog.priority;
    }

    @Override
    public void log(int priority, String tag, String msg, Object... obj) {
        // Formatting only when arguments are given keeps a bare "100%" printed as is.
        String text = obj.length == 0 ? msg : String.format(msg, obj);
        System.out.println(LETTERS.charAt(priority - Logger.VERBOSE) + "/" + tag + ": " + text);
    }
}
