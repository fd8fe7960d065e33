/*
 * Mutable holder for a single float dimension value.
 */
package kg.ui.resources;

public class DimenValue {

    public float value;

    public DimenValue(float value) {
        this.value = value;
    }

}
