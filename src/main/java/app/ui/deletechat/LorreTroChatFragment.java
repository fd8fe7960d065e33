/*
 * Shows the chat list in one RecyclerView page and loads it again each time the fragment resumes.
 * createBinding inflates the layout and requires the root ConstraintLayout and the recycler view
 * to exist. initViews installs an empty-state provider and the adapter. onResume maps a trigger
 * value through TargetDispatcher and delivers the result to ChatListObserver, which fills
 * chatAdapter and picks the empty or done state. loadData is empty, so onResume is the only load
 * path here.
 */
package app.ui.deletechat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.window.layout.d_2;

import app.binding.EmptyLorreTroBinding;
import app.binding.PagerListBinding;
import androidx.viewbinding.ViewBinding;
import app.dialog.LorreTroHowItWorkDialog;
import app.dispatch.TargetDispatcher;
import io.reactivex.Observable;
import app.rx.RxSchedulers;
import app.util2.CommonUtils;

import ui.base.BaseHolderFragment;

import whatsapp.scan.whatscan.base.holder.BaseStatusProvider;
import whatsapp.scan.whatscan.ui.adapter.LorreTroChatListAdapter;
import whatsapp.scan.whatscan.view.RecyclerViewAtViewPager2;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class LorreTroChatFragment extends BaseHolderFragment {
    public static final int INITIAL_TAB = 0;
    /**
     * Created in initViews; onResume and ChatListObserver both use it, so initViews must run
     * before the first onResume.
     */
    public LorreTroChatListAdapter chatAdapter;

    @Override
    public View getRootView() {
        return ((PagerListBinding) this.binding).content;
    }

    @Override
    public void loadData() {
    }

    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflaterFrom) {
        final View vInflate = layoutInflaterFrom.inflate(R.layout.fragment_whats_delete_chat, null, false);
        // i holds the id currently being looked up, so the exception below names whichever view
        // was missing first.
        int i = R.id.cl_root;
        ConstraintLayout constraintLayout = (ConstraintLayout) CommonUtils.findViewInChildren(vInflate, R.id.cl_root);
        if (constraintLayout != null) {
            i = R.id.recycler_view;
            RecyclerViewAtViewPager2 recyclerViewAtViewPager2 = (RecyclerViewAtViewPager2) CommonUtils.findViewInChildren(vInflate, R.id.recycler_view);
            if (recyclerViewAtViewPager2 != null) {
                return new PagerListBinding((FrameLayout) vInflate, constraintLayout, recyclerViewAtViewPager2);
            }
        }
        // Reached when either view is absent; the message ends with the resource name of the id
        // that failed.
        throw new NullPointerException(d_2.q("", "").concat(vInflate.getResources().getResourceName(i)));
    }

    @Override
    public void initViews(Bundle bundle) {
        // The provider builds the empty view on demand, inflating a new binding on each call.
        this.holder.setProvider(new BaseStatusProvider() {
            @Override
            public View getEmptyView() {
                EmptyLorreTroBinding emptyLorreTroBindingInflate = EmptyLorreTroBinding.inflate(LorreTroChatFragment.this.getLayoutInflater());
                emptyLorreTroBindingInflate.ivImg.setImageResource(R.drawable.ic_img_deleted_chat);
                emptyLorreTroBindingInflate.tvContent.setText(2131886832);
                emptyLorreTroBindingInflate.flBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The button on the empty view opens the how-it-works dialog on the
                        // hosting activity.
                        new LorreTroHowItWorkDialog(LorreTroChatFragment.this.requireActivity()).show();
                    }
                });
                return emptyLorreTroBindingInflate.rootView;
            }
        });
        this.chatAdapter = new LorreTroChatListAdapter();
        ((PagerListBinding) this.binding).recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
        ((PagerListBinding) this.binding).recyclerView.setAdapter(this.chatAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The emitted empty string only starts the chain; TargetDispatcher's mapped output is what
        // ChatListObserver receives as the chat list.
        Observable<Object> itemList = Observable.just((Object) "");
        // The mapping chain is rebuilt on every resume, so returning to the fragment always
        // reloads the list.
        Observable observableH = itemList.map(new TargetDispatcher(this, 12));
        ChatListObserver chatListObserver = new ChatListObserver(this);
        // Show the progress state only on the first load.
        if (this.chatAdapter.getData().isEmpty() && this.holder.status != 4) {
            RxSchedulers.applySchedulersWithProgress(observableH, this).subscribe(chatListObserver);
        } else {
            RxSchedulers.applySchedulersWithCallback(observableH, this).subscribe(chatListObserver);
        }
    }
}
