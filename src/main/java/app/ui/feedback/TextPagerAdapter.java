/*
 * Pager adapter that builds one SavedStatusFragment per page and passes the page position as its
 * type argument; the string item itself is not put in the arguments.
 */
package app.ui.feedback;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import app.statussaver.SavedStatusFragment;

public class TextPagerAdapter extends FragmentPagerAdapterBase<String, SavedStatusFragment> {

    public TextPagerAdapter(FragmentActivity activity, List<String> items) {
        super(activity, items);
    }

    @Override
    public SavedStatusFragment createFragment(String s, int position) {
        Bundle bundle = new Bundle();
        SavedStatusFragment fragment = new SavedStatusFragment();
        // The type follows the position, so page 0 gets type 0 and page 1 gets type 1.
        bundle.putInt(SavedStatusFragment.TYPE_ARG_KEY, position);
        fragment.setArguments(bundle);
        return fragment;
    }

}
