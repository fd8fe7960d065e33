/*
 * Minimal tree of Storage Access Framework documents. fromTreeUri turns a tree URI into a
 * TreeDocumentFile for the tree's root document, and findFile searches that document's direct
 * children by display name.
 */
package app.documentfile;

import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

public abstract class DocumentFile {
    public DocumentFile(DocumentFile parent) {
    }

    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        return new TreeDocumentFile(null, context, DocumentsContract.buildDocumentUriUsingTree(treeUri,
                DocumentsContract.getTreeDocumentId(treeUri)));
    }

    public abstract DocumentFile[] listFiles();

    public abstract String getName();

    public abstract boolean isDirectory();

    public abstract Uri getUri();

    /**
     * Scans the children in order and runs one name query per child; it returns the first match or
     * null, and throws NullPointerException if displayName is null.
     */
    public DocumentFile findFile(String displayName) {
        DocumentFile[] files = listFiles();
        for (DocumentFile doc : files) {
            if (displayName.equals(doc.getName())) {
                return doc;
            }
        }
        return null;
    }
}
