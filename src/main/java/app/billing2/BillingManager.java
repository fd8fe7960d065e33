/*
 * Keeps one billing client for the app and queues work until that client is connected.
 * executeWhenReady is the single path for this: it calls prepare to create the client if needed
 * and runs the task at once when both the flag and the client say ready. Otherwise it queues the
 * task and starts a connection only for the first task in the queue. When setup finishes, every
 * queued task gets either the client or the error text. Purchase answers go through
 * purchasesUpdatedListener to whatever purchaseCallback holds at that moment; reset and release
 * clear it.
 */
package app.billing2;

import android.content.Context;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.ArrayList;
import java.util.List;

import app.listener.BillingCallback;
import callbacks.PurchaseListener;
import android.util.Log;

/**
 * The app's one billing client: connects on demand, runs the tasks that wait for the connection,
 * queries products, and hands the store's purchase answers to the current purchase callback.
 */
public class BillingManager {

    /**
     * Created lazily by getInstance; because that method is synchronized, concurrent first calls
     * share one instance.
     */
    private static BillingManager instance;

    /** Receives the answer of the purchase flow in progress; cleared by reset. */
    public BillingCallback purchaseCallback;

    private android.support.v4.media.a_2 client;
    /**
     * True only after a setup answer with code 0 for the current client. A disconnect or
     * endConnection sets it false, so the next task reconnects.
     */
    private boolean connected;
    /**
     * Tasks queued while a connection is starting. Its size tells executeWhenReady whether a
     * connection was already started.
     */
    private final List<billinglistener.BillingFlowListener> waiting = new ArrayList<>();

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener = (result, purchases) -> {
        // Reads purchaseCallback once, so the null check and the call use the same callback even
        // if reset runs in between.
        BillingCallback callback = purchaseCallback;
        if (callback == null) {
            Log.i("BillingManager", "purchase answer without a purchase flow: " + result.a);
            return;
        }
        // Code 0 with a non-null list is delivered as purchases. Code 0 with a null list falls to
        // the failure branch, as does any code other than 1; for example, 7 gives "purchase
        // error:7 # ITEM_ALREADY_OWNED".
        if (result.a == 0 && purchases != null) {
            callback.onPurchasesUpdated(purchases);
        } else if (result.a == 1) {
            callback.onWarning("user cancelled");
        } else {
            callback.onFailure("purchase error:" + result.a + " # " + getResponseCodeName(result.a));
        }
    };

    /** Makes sure a client exists; the tag says who asks. */
    public synchronized void prepare(Context context, String tag) {
        log(context, "prepare:" + tag);
        // A client is created only once and later calls keep it; a freshly created client starts
        // unconnected.
        if (client == null) {
            client = new p3.e_2(context, purchasesUpdatedListener);
            connected = false;
        }
    }

    /** Runs a feature check once connected. */
    public synchronized void runWhenReady(Context context, app.billing.BillingFlowListener task) {
        // Wraps the app.billing listener in the queue's listener type, so the ready client is
        // passed to checkFeatureSupport.
        executeWhenReady(context, new billinglistener.BillingFlowListener() {
            @Override
            public void onError(String error) {
                task.onError(error);
            }

            @Override
            public void onClientReady(android.support.v4.media.a_2 readyClient) {
                task.checkFeatureSupport(readyClient);
            }
        });
    }

    /** Runs a purchases query once connected. */
    public synchronized void runWhenConnected(Context context, billing2.BillingQueryRunnable task) {
        executeWhenReady(context, task);
    }

    /** Runs the task on the connected client, connecting first when needed. */
    public synchronized void executeWhenReady(Context context, billinglistener.BillingFlowListener task) {
        prepare(context, "executeWhenReady");
        // Both checks must pass. If connected is still true but the client reports not ready, the
        // task is queued and, when the queue was empty, a new connection starts.
        if (connected && client.isReady()) {
            task.onClientReady(client);
            return;
        }
        waiting.add(task);
        // A second or later task only joins the queue; the connection already started for the
        // first task will run it.
        if (waiting.size() > 1) {
            return;
        }
        // Captured so the setup answer can tell whether the client was replaced while connecting,
        // for example by endConnection followed by prepare. An answer for a replaced client leaves
        // connected false.
        final android.support.v4.media.a_2 connecting = client;
        connecting.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(p3.h_2 result) {
                List<billinglistener.BillingFlowListener> tasks;
                synchronized (BillingManager.this) {
                    // The queue is copied and emptied under the lock, then the tasks run outside
                    // it. Tasks added meanwhile start a new queue and a new connection.
                    tasks = new ArrayList<>(waiting);
                    waiting.clear();
                    connected = result.a == 0 && client == connecting;
                }
                // The error text is always built, but it is logged and passed on only when
                // connected is false.
                String error = "init billing client error:" + result.a + " # " + getResponseCodeName(result.a);
                log(context, connected ? "init billing client OK" : error);
                for (billinglistener.BillingFlowListener waitingTask : tasks) {
                    // Each waiting task gets the client that was connecting, not whatever the
                    // field holds now.
                    if (connected) {
                        waitingTask.onClientReady(connecting);
                    } else {
                        waitingTask.onError(error);
                    }
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                synchronized (BillingManager.this) {
                    // Only the flag is reset and the client is kept, so the next executeWhenReady
                    // reconnects that same client.
                    connected = false;
                }
                log(context, "billing service disconnected");
            }
        });
    }

    /** Asks the store for the details of these products. */
    public void queryProductDetails(Context context, List<String> productIds, String productType,
                                    PurchaseListener listener) {
        executeWhenReady(context, new billinglistener.BillingFlowListener() {
            @Override
            public void onError(String error) {
                listener.onFailure(error);
            }

            @Override
            public void onClientReady(android.support.v4.media.a_2 readyClient) {
                // Called only once connected; a connection failure reaches listener.onFailure
                // instead. In the store's answer, code 0 calls onProductDetailsQueried and any
                // other code calls onError with the named code.
                readyClient.queryProductDetailsAsync(productIds, productType, (result, details) -> {
                    if (result.a == 0) {
                        log(context, "queryProductDetails OK");
                        listener.onProductDetailsQueried(details);
                    } else {
                        String message = "queryProductDetails error:" + result.a + " # " + getResponseCodeName(result.a);
                        log(context, message);
                        listener.onError(message);
                    }
                });
            }
        });
    }

    /** The purchase flow is over: its callback no longer receives answers. */
    public synchronized void reset() {
        purchaseCallback = null;
    }

    /**
     * Drops the client so the next prepare builds a new one, and does nothing when there is no
     * client. Waiting tasks stay queued; release clears them too.
     */
    public synchronized void endConnection() {
        if (client != null) {
            client.endConnection();
        }
        client = null;
        connected = false;
    }

    /** Closes the client and drops every waiting task and the purchase callback. */
    public synchronized void release() {
        endConnection();
        waiting.clear();
        purchaseCallback = null;
    }

    /**
     * Writes every message to the Android log under the BillingManager tag.
     */
    public void log(Context context, String message) {
        Log.i("BillingManager", message);
    }

    public void report(Context context, String message) {
        log(context, message);
    }

    /**
     * Maps a store response code to its name for messages; for example, 12 gives NETWORK_ERROR,
     * and codes with no case, such as 9 or 13, give UNKNOWN.
     */
    public static String getResponseCodeName(int code) {
        switch (code) {
            case -3: return "SERVICE_TIMEOUT";
            case -2: return "FEATURE_NOT_SUPPORTED";
            case -1: return "SERVICE_DISCONNECTED";
            case 0: return "OK";
            case 1: return "USER_CANCELED";
            case 2: return "SERVICE_UNAVAILABLE";
            case 3: return "BILLING_UNAVAILABLE";
            case 4: return "ITEM_UNAVAILABLE";
            case 5: return "DEVELOPER_ERROR";
            case 6: return "ERROR";
            case 7: return "ITEM_ALREADY_OWNED";
            case 8: return "ITEM_NOT_OWNED";
            case 12: return "NETWORK_ERROR";
            default: return "UNKNOWN";
        }
    }

    public static String describeResponseCode(int code) {
        return getResponseCodeName(code);
    }
}
