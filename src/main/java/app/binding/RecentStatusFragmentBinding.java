/*
 * Inflates a pull-to-refresh list layout and binds its two children. It passes each child id to
 * ij.r.d and null-checks the result, throwing a NullPointerException that names the first id that
 * came back null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import h2.a_2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** fragment_recent_status: a pull-to-refresh status grid. */
public final class RecentStatusFragmentBinding implements a_2 {
    public final FrameLayout root;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;

    public RecentStatusFragmentBinding(FrameLayout root, SwipeRefreshLayout swipeRefresh, RecyclerView recyclerView) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = recyclerView;
    }

    @Override
    public View b() {
        return root;
    }

    /**
     * Inflates with a null parent and attachToRoot false, so the returned root is not in any
     * hierarchy; the caller must add b() to a container itself.
     */
    public static RecentStatusFragmentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.fragment_recent_status, null, false);
        // id always holds the id of the latest ij.r.d call, so the throw below names exactly the
        // view that came back null. For example, a null for recycler_view reports recycler_view,
        // not swipe_refresh.
        int id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ij.r.d(root, id);
        if (swipeRefresh != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ij.r.d(root, id);
            if (recyclerView != null) {
                // The root is cast to FrameLayout, so the layout's top-level element must be one,
                // or this line throws ClassCastException.
                return new RecentStatusFragmentBinding((FrameLayout) root, swipeRefresh, recyclerView);
            }
        }
        // Reached only when one of the two results was null. The message is the result of the q
        // call joined to the resource name of that id.
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpPWhuSQo6IA==", "INNBCx0o").concat(root.getResources().getResourceName(id)));
    }
}
