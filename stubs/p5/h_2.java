// Stand-in for com.github.ihsg:PatternLocker (not served), under the minified name the app calls:
// OnPatternChangeListener of PatternLockerView.
package p5;

import com.github.ihsg.patternlocker.PatternLockerView;

import java.util.List;

public interface h_2 {
    /** onComplete: the finger was lifted; hitIndexList holds the cells crossed, in order. */
    void a(PatternLockerView view, List<Integer> hitIndexList);

    /** onStart: a touch began. */
    void b(PatternLockerView view);

    /** onChange: a new cell was crossed. */
    void c(PatternLockerView view, List<Integer> hitIndexList);

    /** onClear: the pattern was cleared. */
    void d(PatternLockerView view);
}
