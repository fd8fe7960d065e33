package app.store;

import java.util.List;

import app.model.ParcelableRecord;

/** Rows that link a downloaded file to the account it was saved from. */
public interface AccountDao {

    boolean saveAll(List<ParcelableRecord> records);
}
