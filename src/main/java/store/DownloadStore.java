package store;

import java.util.List;

import app.store.AccountDao;

/** The account database's download-link table. */
public interface DownloadStore extends AccountDao {

    /** Removes the link rows of these download ids. */
    boolean deleteLinks(List<Long> downloadIds);
}
