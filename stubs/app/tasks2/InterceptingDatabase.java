/*
 * Stand-in for Room's query-intercepting database (Room 2.3+; the served Room 2.2.5 has none),
 * under the name the app's merged code uses: the callback told of each statement.
 */
package app.tasks2;

import java.util.List;

public class InterceptingDatabase {
    public final QueryCallback queryCallback;

    public InterceptingDatabase(QueryCallback queryCallback) {
        this.queryCallback = queryCallback;
    }

    public interface QueryCallback {
        void onQuery(String sql, List<Object> bindArgs);
    }
}
