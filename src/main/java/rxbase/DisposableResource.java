package rxbase;

import io.reactivex.disposables.Disposable;

/** RxJava's Disposable under the name the app's copies of its internals use. */
public interface DisposableResource extends Disposable {
}
