/*
 * Links each frame to its caller's frame, or null when none.
 */
package app.frame

interface CallerFrameNode {
    val callerFrame: CallerFrameNode?
}
