/*
 * Checks Logger against DefaultLog by capturing standard output, and against a recording provider
 * that logs each tag it is asked for and each message it receives. Each test starts from the
 * default factory with Logger at ASSERT and DefaultLog at 0, so a message is written only when
 * both thresholds allow it.
 */
package cn.drasadex.util.log;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LoggerTest {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private final List<String> calls = new ArrayList<>();
    /**
     * Records the tag of each logger requested, then each logged call as priority, tag and message
     * joined, e.g. INFO, "T", "m" gives "4Tm".
     */
    private final ILogProvider<ILog> provider = tag -> {
        calls.add(tag);
        return (priority, t, msg, obj) -> calls.add(priority + t + msg);
    };

    @Before
    public void reset() {
        Logger.setLogProvider(DefaultLog.getFactory());
        Logger.setPriority(Logger.ASSERT);
        DefaultLog.getFactory().setPriority(0);
        // Autoflush makes each println reach the buffer before the assertions read it.
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void restore() {
        System.setOut(stdout);
    }

    @Test
    public void writesOneLinePerLoggableMessage() {
        // Dropped: ERROR is below the ASSERT threshold set in reset.
        Logger.e("T", "hidden");
        Logger.setPriority(Logger.VERBOSE);
        Logger.v("T", "v");
        Logger.i("Net", "connected to %s in %d ms", "db1", 42);
        Logger.e("T", "100%");
        Logger.log(Logger.ASSERT, "T", "a");
        // Replacing the platform line separator lets the expected text use plain \n.
        assertEquals("V/T: v\nI/Net: connected to db1 in 42 ms\nE/T: 100%\nA/T: a\n",
                out.toString().replace(System.lineSeparator(), "\n"));
    }

    @Test
    public void bothLoggerAndLogMustAllowThePriority() {
        assertTrue(Logger.isLoggable(Logger.ASSERT));
        assertFalse(Logger.isLoggable(Logger.ERROR));
        assertTrue(Logger.getLog().isLoggable(Logger.VERBOSE));
        Logger.setPriority(Logger.WARN);
        assertFalse(Logger.getLog().isLoggable(Logger.INFO));
        Logger.setPriority(Logger.VERBOSE);
        // Logger allows WARN here, but DefaultLog's own threshold of ERROR rejects it.
        DefaultLog.getFactory().setPriority(Logger.ERROR);
        assertFalse(Logger.isLoggable(Logger.WARN));
    }

    @Test
    public void runnableRunsOnlyWhenLoggable() {
        int[] runs = {0};
        // Not run, since ERROR is below ASSERT; after the threshold is lowered, the second
        // runnable runs once.
        Logger.log(Logger.ERROR, () -> runs[0]++);
        Logger.setPriority(Logger.ERROR);
        Logger.log(Logger.ERROR, () -> runs[0]++);
        assertEquals(1, runs[0]);
    }

    @Test
    public void providerReplacesTheDefaultLog() {
        Logger.setLog(ILog.EMPTY);
        Logger.setLogProvider(provider);
        Logger.setPriority(Logger.INFO);
        Logger.i("T", "m");
        // The "default" entry is the logger the provider was asked for when installed.
        assertEquals("[default, 4Tm]", calls.toString());
        Logger.setLogProvider(ILogProvider.EMPTY);
        assertFalse(Logger.isLoggable(Logger.ASSERT));
        assertEquals("provider can't be null!!!",
                assertThrows(NullPointerException.class, () -> Logger.setLogProvider(null)).getMessage());
    }

    @Test
    public void setLogReplacesTheDefaultLog() {
        ILog log = (priority, tag, msg, obj) -> calls.add(tag + msg);
        Logger.setLog(log);
        assertSame(log, Logger.getLog());
        Logger.log(Logger.ASSERT, "T", "a");
        assertEquals("[Ta]", calls.toString());
        assertEquals("log can't be null!!!",
                assertThrows(NullPointerException.class, () -> Logger.setLog(null)).getMessage());
    }

    @Test
    public void taggedLoggersComeFromTheCurrentProvider() {
        Logger.setLogProvider(provider);
        Logger.getLogger("Net");
        // A class becomes its simple name as the tag.
        Logger.getLogger(LoggerTest.class);
        provider.getLogger(String.class);
        assertEquals("[default, Net, LoggerTest, String]", calls.toString());
    }
}
