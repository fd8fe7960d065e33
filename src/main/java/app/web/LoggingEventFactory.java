package app.web;

/**
 * A tap target of the web screen's guide: who hears the tap (a MultiActionHandler whose target is
 * the HomeLauncher) and the guide it closes (app.ui.support.ControlClickListener, kind 4).
 */
public class LoggingEventFactory {
    public interface Listener {
    }

    public Listener listener;
    public com.binioter.guideview.c_2 guide;
}
