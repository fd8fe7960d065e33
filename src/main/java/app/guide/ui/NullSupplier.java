package app.guide.ui;

/**
 * This class is stateless, so one INSTANCE is shared. invoke() always returns null.
 */
public final class NullSupplier implements gi.a_2 {

    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object invoke() {
        return null;
    }
}
