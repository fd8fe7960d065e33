/*
 * Base ViewPager2 adapter that maps a list of items to fragments and gives each item a stable id
 * from its hash code. The constructors fill itemIds in step with items. They also pre-fill
 * fragmentCache with fragments the fragment manager already holds under the id-based tag, so
 * getFragment works after recreation. createFragment(int) delegates to the subclass and caches the
 * result, while remove drops an entry from items, itemIds and the cache together.
 */
package app.ui.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.LongSparseArray;

public abstract class FragmentPagerAdapterBase<T, F extends Fragment> extends FragmentStateAdapter {

    public final List<T> items;
    /**
     * Parallel to items: itemIds.get(i) is the id of items.get(i), which FragmentStateAdapter uses
     * through getItemId and containsItem.
     */
    public List<Long> itemIds;
    public final LongSparseArray<F> fragmentCache = new LongSparseArray<>(10);


    public FragmentPagerAdapterBase(FragmentActivity activity, List<T> items) {
        super(activity.getSupportFragmentManager(), activity.getLifecycle());
        this.items = items;
        itemIds = new ArrayList<>();
        if (!ij.r.i(items)) {
            for (T item : items) {
                // Equal items share a hash code, so they would share an id and a cache slot.
                long itemId = item.hashCode();
                String tag = androidx.window.layout.d_2.q("Zg==", "KDKdhlXf") + itemId;

                itemIds.add(itemId);

                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
                if (fragment != null) {
                    fragmentCache.put(itemId, (F) fragment);
                }
            }
        }
    }

    /**
     * Same setup for an adapter hosted in a fragment. Here a fragment found by tag is cached only
     * when it is not being removed.
     */
    public FragmentPagerAdapterBase(Fragment fragment, List<T> items) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        this.items = items;
        itemIds = new ArrayList<>();
        if (!ij.r.i(items)) {
            for (T item : items) {
                long itemId = item.hashCode();
                String tag = androidx.window.layout.d_2.q("Zg==", "DxclANhR") + itemId;

                itemIds.add(itemId);

                Fragment f = fragment.getChildFragmentManager().findFragmentByTag(tag);
                if(f != null && !f.isRemoving()) {
                    fragmentCache.put(itemId, (F) f);
                }
            }
        }
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemIds.contains(itemId);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero pages.
        return items == null ? 0 : items.size();
    }

    public abstract F createFragment(T t, int position);

    @Override
    public long getItemId(int position) {
        return itemIds.get(position);
    }

    @Override
    public F createFragment(int position) {
        long itemId = getItemId(position);

        // The subclass builds the fragment from the item, and the base stores it under the item's
        // id so getFragment can return it later.
        F fragment = createFragment(items.get(position), position);

        fragmentCache.put(itemId, fragment);

        return fragment;
    }

    public F getFragment(int position) {
        F fragment = null;
        // A negative position returns null without touching itemIds.
        if (position >= 0) {
            fragment = fragmentCache.get(itemIds.get(position));
        }
        return fragment;
    }

    public T getItem(int position){
        T item = null;
        if (items != null && position<items.size() && position >= 0){
            item = items.get(position);
        }
        return item;
    }

    public void remove(int position){
        if (items != null && position<items.size() && position >= 0){
            // The id is read before removal so that this item's cached fragment is dropped, not a
            // neighbour's.
            long key = itemIds.get(position);
            fragmentCache.remove(key);

            itemIds.remove(position);
            items.remove(position);

            // A full data-set change lets FragmentStateAdapter recheck containsItem for each page
            // and discard the removed item's fragment.
            notifyDataSetChanged();
        }
    }

}
