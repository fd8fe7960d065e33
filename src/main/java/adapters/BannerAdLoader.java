package adapters;

/** Base of the adapters that load a banner view. */
public abstract class BannerAdLoader extends AdController {
}
