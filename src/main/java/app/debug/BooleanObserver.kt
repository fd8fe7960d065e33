package app.debug

import observer.SimpleObserver

class BooleanObserver : SimpleObserver<Boolean>() {
    // Emitted values are ignored.
    override fun onNext(value: Boolean) {}
}
