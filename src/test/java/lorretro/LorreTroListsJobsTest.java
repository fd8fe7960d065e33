/*
 * Robolectric tests of the deleted-message list adapters and the save step for recovered media.
 * They bind a chat-list row and check its name, last text and unread count. They check that
 * leaving select mode in the detail and media adapters clears both the per-item flag and the
 * adapter's selection list. A final test runs SaveDeletedMediaFunction and expects a copy in the
 * cache directory, with the bean marked saved.
 */
package lorretro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.monitor.FileWatcher;
import tasks.SaveDeletedMediaFunction;
import whatsapp.scan.whatscan.bean.ChatGroupBean;
import whatsapp.scan.whatscan.bean.LorreTroMediaBean;
import whatsapp.scan.whatscan.db.entity.ChatMessage;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.LorreTroChatDetailListAdapter;
import whatsapp.scan.whatscan.ui.adapter.LorreTroChatListAdapter;
import whatsapp.scan.whatscan.ui.adapter.LorreTroMediaListAdapter;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/** Deleted-message screens behind the paywall: the chat list row and the select modes of detail and media. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LorreTroListsJobsTest {
    /**
     * The application context is enough here: adapters are driven directly and need no activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A bare message with only text and a current send time, enough for the list rows under test.
     */
    private static ChatMessage message(String text) {
        ChatMessage message = new ChatMessage();
        message.senderContent = text;
        message.sendTime = System.currentTimeMillis();
        return message;
    }

    @Test
    public void chatListRowShowsNameLastTextAndUnreadCount() {
        ChatGroupBean chat = new ChatGroupBean();
        chat.groupName = "Ann";
        chat.unReadCount = 2;
        chat.lastChatMessage = message("see you");
        // The adapter is attached to a laid-out RecyclerView so the holder is inflated with a real
        // parent; creating and binding view type 0 by hand avoids waiting for a layout pass.
        LorreTroChatListAdapter adapter = new LorreTroChatListAdapter();
        adapter.setNewInstance(new ArrayList<>(Arrays.asList(chat)));
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
        BaseViewHolder holder = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(holder, 0);

        View row = holder.itemView;
        assertEquals("Ann", ((TextView) row.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("see you", ((TextView) row.findViewById(R.id.tv_message)).getText().toString());
        // An unread count of 2 is shown as the text "2", and the badge must be visible.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_unread_count)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_unread_count).getVisibility());
    }

    @Test
    public void leavingSelectModeInTheDetailClearsTheSelection() {
        // The edit-mode callback does nothing; the test only checks the adapter's own state.
        LorreTroChatDetailListAdapter adapter = new LorreTroChatDetailListAdapter(editMode -> { }, 400);
        ChatMessage first = message("a");
        ChatMessage second = message("b");
        adapter.setNewInstance(new ArrayList<>(Arrays.asList(first, second)));
        // Selection lives in two places, the message's isSelect flag and the adapter's
        // selectedMessages list, so both are set here and both must be cleared.
        first.isSelect = true;
        adapter.selectedMessages.add(first);

        adapter.setEditMode(false);

        assertFalse(first.isSelect);
        assertTrue(adapter.selectedMessages.isEmpty());
    }

    @Test
    public void leavingSelectModeInTheMediaTabClearsTheSelection() {
        LorreTroMediaListAdapter adapter = new LorreTroMediaListAdapter();
        // A bean of item type 0 around an empty entity; no file is needed to test the selection
        // state.
        LorreTroMediaBean image = new LorreTroMediaBean(new DownloadFileEntity(), 0);
        List<LorreTroMediaBean> beans = new ArrayList<>(Arrays.asList(image));
        adapter.setNewInstance(beans);
        // Select mode is entered first, so the false call below is a real exit from it.
        adapter.setSelectMode(true);
        image.selected = true;
        adapter.selectedBeans.add(image);

        adapter.setSelectMode(false);

        assertFalse(adapter.selectMode);
        assertFalse(image.selected);
        assertTrue(adapter.selectedBeans.isEmpty());
    }

    @Test
    public void savingARecoveredMediumCopiesItAndMarksItSaved() throws Exception {
        // The recovered file is written into the download directory, where backed-up media are
        // kept.
        File recovered = new File(FileWatcher.getDownloadDirectory(context), "IMG-1.jpg");
        try (FileOutputStream out = new FileOutputStream(recovered)) {
            out.write(new byte[]{1, 2, 3});
        }
        LorreTroMediaBean bean = new LorreTroMediaBean(
                DownloadFileEntity.createFromFile(recovered, "IMG-1.jpg", DownloadFileEntity.FROM_DELETE), 0);

        // apply runs synchronously here, so the copy can be checked right after it returns.
        new SaveDeletedMediaFunction(context, bean).apply("");

        // The saved copy keeps its name and its 3-byte length and lands in the cache directory,
        // not the download directory.
        File copy = new File(FileWatcher.getCacheDirectory(context), "IMG-1.jpg");
        assertTrue(copy.exists());
        assertEquals(3, copy.length());
        assertTrue(bean.saved);
    }
}
