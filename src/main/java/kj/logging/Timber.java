/*
 * Static logging front end that fans each debug or error call out to every planted LogTree. plant
 * appends to the trees list under that list's lock and publishes a fresh array snapshot in forest.
 * rootTree iterates forest without locking. Each LogTree formats the message in prepareLog and
 * hands the result to its own log method.
 */
package kj.logging;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;


public final class Timber {
    /**
     * Copy-on-write snapshot that plant replaces whole, so readers can iterate it without holding
     * a lock.
     */
    public static volatile LogTree[] forest = new LogTree[0];
    public static final List<LogTree> trees = new ArrayList<>();
    // Forwards every call to all planted trees.
    public static final LogTree rootTree = new LogTree() {
        @Override
        public void debug(String message, Object... args) {
            for (LogTree logTree : Timber.forest) {
                logTree.debug(message, args);
            }
        }

        @Override
        public void error(Throwable throwable) {
            for (LogTree logTree : Timber.forest) {
                logTree.error(throwable);
            }
        }

        @Override
        public void log(int priority, String tag, String message, Throwable throwable) {
            // Never reached through debug or error, because rootTree overrides both to forward to
            // the planted trees instead of calling prepareLog.
            throw new AssertionError("Missing override for log method.");
        }
    };

    public static void plant(LogTree logTree) {
        if (logTree == rootTree) {
            throw new IllegalArgumentException("Cannot plant Timber into itself.");
        }
        List<LogTree> list = trees;
        // The list is changed and copied under its own lock, so two concurrent plants cannot drop
        // a tree from the snapshot.
        synchronized (list) {
            ((ArrayList) list).add(logTree);
            LogTree[] logTreeArr = (LogTree[]) ((ArrayList) list).toArray(new LogTree[((ArrayList) list).size()]);
            forest = logTreeArr;
        }
    }

    public static void debug(String message, Object... args) {
        rootTree.debug(message, args);
    }

    public static void error(Throwable throwable) {
        rootTree.error(throwable);
    }

    public static abstract class LogTree {
        /**
         * Per-thread one-shot tag: getTag returns it and clears it, so a tag applies to a single
         * log call.
         */
        public final ThreadLocal<String> tag = new ThreadLocal<>();

        public void debug(String message, Object... args) {
            // Debug calls use priority 3 and pass no throwable.
            prepareLog(3, null, message, args);
        }

        public void error(Throwable throwable) {
            // Error calls use priority 6 with no message and no args, so prepareLog turns the
            // throwable's stack trace into the message.
            prepareLog(6, throwable, null, new Object[0]);
        }

        public abstract void log(int priority, String tag, String message, Throwable throwable);

        public final String stackTraceToString(Throwable throwable) {
            StringWriter stringWriter = new StringWriter(256);
            PrintWriter printWriter = new PrintWriter(stringWriter, false);
            throwable.printStackTrace(printWriter);
            printWriter.flush();
            return stringWriter.toString();
        }

        public String getTag() {
            String value = this.tag.get();
            if (value != null) {
                this.tag.remove();
            }
            return value;
        }

        public final void prepareLog(int priority, Throwable throwable, String message, Object... args) {
            String tag = getTag();
            // An empty message is treated the same as a missing one.
            if (message != null && message.length() == 0) {
                message = null;
            }
            if (message != null) {
                // Formatting runs only when args are given, so a lone "100%" is not parsed as a
                // format string, while debug("%d items", 3) yields "3 items".
                if (args != null && args.length > 0) {
                    message = String.format(message, args);
                }
                if (throwable != null) {
                    // When there is both a message and a throwable, the stack trace follows the
                    // message after a newline.
                    StringBuilder builder = new StringBuilder(message).append("\n");
                    builder.append(stackTraceToString(throwable));
                    message = builder.toString();
                }
            } else if (throwable == null) {
                // With neither a message nor a throwable, nothing is logged.
                return;
            } else {
                message = stackTraceToString(throwable);
            }
            log(priority, tag, message, throwable);
        }
    }
}
