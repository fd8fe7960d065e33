/* Stand-in for Firebase encoders' DataEncoder (not served), under the name the app's code uses. */
package descriptors;

public interface Encoder {
}
