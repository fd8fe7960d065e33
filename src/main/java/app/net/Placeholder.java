package app.net;

import app.ads.Constants;

public interface Placeholder {
    Placeholder EMPT_Y = Constants.DEFAULT;
}
