/*
 * Stand-in for the Play in-app update task of the update info (not served in this build).
 */
package task;

public class UpdateTask extends ca.g {
}
