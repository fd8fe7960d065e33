/*
 * Fans each log call out to every added Tree in insertion order. With no trees, a message goes
 * nowhere.
 */
package logging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands each log message to the planted trees. */
public final class LogDispatcher {
    public interface Tree {
        void log(int priority, String tag, String message);
    }

    /**
     * Copy-on-write, so addTree during a log loop neither throws nor changes the loop in progress.
     */
    private static final List<Tree> trees = new CopyOnWriteArrayList<>();

    private LogDispatcher() {
    }

    public static void addTree(Tree tree) {
        trees.add(tree);
    }

    public static void log(int priority, String tag, String message) {
        for (Tree tree : trees) {
            tree.log(priority, tag, message);
        }
    }
}
