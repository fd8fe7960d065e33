package app.debug

import observer.BaseObserver

class BooleanObserver : BaseObserver<Boolean>() {
    // Emitted values are ignored.
    override fun onNext(value: Boolean) {}
}
