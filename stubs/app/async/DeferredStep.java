/*
 * Stand-in for Google Play services' SuccessContinuation (not served), under the name the app's
 * merged dispatcher uses: the step that adds the installation's auth header to a fetch.
 */
package app.async;

import app.tasks.TaskResult;

public interface DeferredStep {
    TaskResult addAuthHeader(Object token);
}
