// Stand-in for com.github.ihsg:PatternLocker (not served): one cell of the 3x3 grid.
package com.github.ihsg.patternlocker;

public final class CellBean {
    public final int id;
    public final float x;
    public final float y;
    public final float radius;
    public boolean isHit;

    public CellBean(int id, float x, float y, float radius) {
        this.id = id;
        this.x = x;
        this.y = y;
        this.radius = radius;
    }

    public boolean contains(float px, float py) {
        float dx = px - x;
        float dy = py - y;
        return dx * dx + dy * dy <= radius * radius;
    }

    /** Lays out 3x3 cells centred in a width x height area. */
    static java.util.List<CellBean> grid(int width, int height) {
        java.util.List<CellBean> cells = new java.util.ArrayList<>();
        float side = Math.min(width, height);
        float step = side / 3f;
        float left = (width - side) / 2f;
        float top = (height - side) / 2f;
        for (int i = 0; i < 9; i++) {
            cells.add(new CellBean(i, left + step * (i % 3) + step / 2f, top + step * (i / 3) + step / 2f, step / 3f));
        }
        return cells;
    }
}
