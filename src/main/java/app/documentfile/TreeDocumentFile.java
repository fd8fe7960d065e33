/*
 * A document inside a Storage Access Framework tree, identified by its document URI. listFiles
 * queries the tree for child document IDs and wraps each one as a new TreeDocumentFile with the
 * same Context. getName and isDirectory each run a fresh single-column query through
 * DocumentQueries, so no metadata is cached between calls.
 */
package app.documentfile;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;

import java.util.ArrayList;

public class TreeDocumentFile extends DocumentFile {
    public Context context;
    public Uri uri;

    public TreeDocumentFile(DocumentFile parent, Context context, Uri uri) {
        super(parent);
        this.context = context;
        this.uri = uri;
    }

    /**
     * Same rule as DocumentQueries.closeQuietly: runtime exceptions propagate and checked ones are
     * swallowed.
     */
    public static void closeQuietly(AutoCloseable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public DocumentFile[] listFiles() {
        final ContentResolver resolver = context.getContentResolver();

        // Children are resolved from this document's ID within the same tree URI, so only direct
        // children are listed.
        final Uri childrenUri = DocumentsContract.buildChildDocumentsUriUsingTree(uri,
                DocumentsContract.getDocumentId(uri));
        final ArrayList<Uri> results = new ArrayList<Uri>();
        Cursor cursor = null;
        try {
            // Only the ID column is requested; names and types are looked up later, one query per
            // child.
            cursor = resolver.query(childrenUri, new String[]{
                            DocumentsContract.Document.COLUMN_DOCUMENT_ID
                    },
                    null,
                    null,
                    null);
            while (cursor.moveToNext()) {
                final String documentId = cursor.getString(0);
                final Uri documentUri = DocumentsContract.buildDocumentUriUsingTree(uri,
                        documentId);
                results.add(documentUri);
            }
        } catch (Exception e) {
            // A failed query is logged, and any IDs collected before the failure are still
            // returned, so an error gives an empty or partial array instead of an exception.
            Log.w("DocumentFile", "Failed query: " + e);
        } finally {
            closeQuietly(cursor);
        }

        Uri[] result = results.toArray(new Uri[results.size()]);

        DocumentFile[] resultFiles = new DocumentFile[result.length];
        for (int i = 0; i < result.length; i++) {
            resultFiles[i] = new TreeDocumentFile(this, context, result[i]);
        }
        return resultFiles;
    }

    @Override
    public String getName() {
        return DocumentQueries.queryColumn(context, uri, DocumentsContract.Document.COLUMN_DISPLAY_NAME, null);
    }

    @Override
    public boolean isDirectory() {
        String mimeType = DocumentQueries.queryColumn(context, uri, DocumentsContract.Document.COLUMN_MIME_TYPE, null);
        // A failed query gives a null MIME type, which reports false instead of throwing.
        return DocumentsContract.Document.MIME_TYPE_DIR.equals(mimeType);
    }

    @Override
    public Uri getUri() {
        return uri;
    }
}
