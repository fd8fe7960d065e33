package app.net;

public final class Defaults {

  public static final int ZERO;

  static {
    ZERO = 0;
    // reading the default forces Placeholder to be initialized
    Placeholder placeholder = Placeholder.EMPT_Y;
  }
}
