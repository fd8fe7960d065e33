/*
 * Wraps a non-null Observables and bases equals, hashCode and toString on it alone. Two
 * transformers built on equal observables therefore compare equal and hash alike.
 */
package lifecycle;

import stream.Observables;
import stream.StreamTransformer;

import java.util.Objects;

public final class LifecycleTransformer<T> implements StreamTransformer<T, T> {
    public final Observables<?> observable;

        public LifecycleTransformer(Observables<?> observable) {
            // Rejecting null here lets equals and hashCode call observable methods without checks.
            Objects.requireNonNull(observable, "observable == null");
            this.observable = observable;
        }

    @Override public boolean equals(Object o) {
            if (this == o) return true;
            // An exact class match rather than instanceof keeps equals symmetric.
            return o != null && LifecycleTransformer.class == o.getClass() &&
                    observable.equals(((LifecycleTransformer<?>) o).observable);
        }

        @Override public int hashCode() {
            return observable.hashCode();
        }

        @Override public String toString() {
            return "LifecycleTransformer{" + "observable=" + observable + '}';
        }
}
