package app.util5;

import android.content.Context;

public class PackageQueryProvider {
    public PackageQuery packageQuery = null;

    public static final PackageQueryProvider INSTANCE = new PackageQueryProvider();

    public static PackageQuery getInstance(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.packageQuery == null) {
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }

                INSTANCE.packageQuery = new PackageQuery(context);
            }

            return INSTANCE.packageQuery;
        }
    }
}
