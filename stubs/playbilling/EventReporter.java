/* Stand-in for Play Billing's internal event reporter type. */
package playbilling;

public interface EventReporter {
}
