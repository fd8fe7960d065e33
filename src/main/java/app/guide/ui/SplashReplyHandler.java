package app.guide.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Reply callback of the splash's reports to Dart: the splash needs nothing back. */
public final class SplashReplyHandler implements Function0<Unit> {
    public static final SplashReplyHandler INSTANCE = new SplashReplyHandler();

    private SplashReplyHandler() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
