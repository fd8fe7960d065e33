// Stand-in for com.github.ihsg:PatternLocker (not served): the colours and line width the cells draw with.
package com.github.ihsg.patternlocker;

public final class DefaultStyleDecorator {
    public int normalColor;
    public int fillColor;
    public int hitColor;
    public int errorColor;
    public float lineWidth;

    public DefaultStyleDecorator(int normalColor, int fillColor, int hitColor, int errorColor, float lineWidth) {
        this.normalColor = normalColor;
        this.fillColor = fillColor;
        this.hitColor = hitColor;
        this.errorColor = errorColor;
        this.lineWidth = lineWidth;
    }

    static DefaultStyleDecorator defaults(float density) {
        return new DefaultStyleDecorator(0xFFB0BEC5, 0xFFFFFFFF, 0xFF2E7D32, 0xFFD32F2F, 2f * density);
    }
}
