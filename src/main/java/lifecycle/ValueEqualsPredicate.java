/*
 * Condition that is true when the tested object equals the stored value.
 */
package lifecycle;

import filter.Condition;

public final class ValueEqualsPredicate implements Condition<Object> {
    public final Object value;

        public ValueEqualsPredicate(Object value) {
            this.value = value;
        }

    @Override public boolean test(Object other) throws Exception {
        // Calls equals on the argument, so a null argument throws NullPointerException.
        return other.equals(value);
    }
}
