package app.ads.loader;

public class DefaultLoader extends InterstitialLoader {

}
