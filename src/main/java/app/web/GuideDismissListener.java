package app.web;

import com.binioter.guideview.GuideBuilder;
import com.binioter.guideview.c_2;

public class GuideDismissListener implements GuideBuilder.b_2 {

    public final HomeLauncher host;

    public GuideDismissListener(HomeLauncher host) {
        this.host = host;
    }

    @Override
    public void a() {
    }

    @Override
    public void onDismiss() {
        c_2 guide = host.guide;
        if (guide != null && guide.g) {
            host.onGuideDismissed();
        }
    }
}
