package androidx.emoji2.text;

import lorretro.LorreTroPermissionFragment;

/**
 * Kind 6: shortly after the permission page has refreshed on coming back from a settings screen,
 * the app-open ad may show over it again.
 */
public final class l_2 implements Runnable {
    public final LorreTroPermissionFragment fragment;
    public final int kind;

    public l_2(LorreTroPermissionFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        fragment.isAllowed = true;
    }
}
