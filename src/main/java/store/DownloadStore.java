package store;

import app.store.AccountDao;

/** The account database's download-link table. */
public interface DownloadStore extends AccountDao {
}
