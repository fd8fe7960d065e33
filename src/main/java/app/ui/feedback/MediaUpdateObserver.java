package app.ui.feedback;

import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class MediaUpdateObserver extends app.rx.Observer {
    public final DocumentSavedFileAdapter adapter;
    public final int position;

    public MediaUpdateObserver(DocumentSavedFileAdapter documentSavedFileAdapter, int position) {
        this.adapter = documentSavedFileAdapter;
        this.position = position;
    }

    @Override
    public void onNext(Object result) {
        if (((Boolean) result).booleanValue()) {
            this.adapter.notifyItemChanged(this.position);
            return;
        }
        DocumentSavedFileAdapter documentSavedFileAdapter = this.adapter;
        ToastUtil.showSuccessToast(documentSavedFileAdapter.getContext(), documentSavedFileAdapter.getContext().getString(R.string.deleted_successfully));
    }
}
