package crash;

/** Shortens a stack trace before it is reported (CommonUtils keeps at most 10 repeats of a cycle). */
public interface StackTraceCollapser {
    StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] input);
}
