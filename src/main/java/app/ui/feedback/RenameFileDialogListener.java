/*
 * Positive-button handler for the rename dialog of a saved document. It reads the typed name and
 * rejects it if it is empty or already taken in the file's folder, keeping the dialog open with an
 * alarm. Otherwise it moves the file in the background through DownloadFileMover, reports to a
 * MediaUpdateObserver for the row, and closes the dialog.
 */
package app.ui.feedback;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import ads2.DownloadFileMover;
import app.binding.CommonFileDialogBinding;
import app.dialog.InputDialog;
import app.rx.RxSchedulers;
import lifecycle2.FragmentManagerProvider;
import androidx.viewbinding.ViewBinding;
import io.reactivex.Observable;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;

public final class RenameFileDialogListener implements DialogInterface.OnClickListener {
    public final DocumentSavedFileAdapter adapter;
    public final DownloadFileEntity fileEntity;
    public final BaseAdapter.BaseBindingViewHolder holder;

    public RenameFileDialogListener(DocumentSavedFileAdapter documentSavedFileAdapter, DownloadFileEntity downloadFileEntity, BaseAdapter.BaseBindingViewHolder baseBindingViewHolder) {
        this.adapter = documentSavedFileAdapter;
        this.fileEntity = downloadFileEntity;
        this.holder = baseBindingViewHolder;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        DocumentSavedFileAdapter documentSavedFileAdapter = this.adapter;
        DownloadFileEntity downloadFileEntity = this.fileEntity;
        RecyclerView.ViewHolder viewHolder = this.holder;
        // Only an InputDialog has the binding and builder used here; any other dialog makes the
        // click do nothing.
        if (dialogInterface instanceof InputDialog) {
            InputDialog inputDialog = (InputDialog) dialogInterface;
            ViewBinding viewBinding = inputDialog.binding;
            // The name is null when the binding or its text is missing, and the empty check below
            // treats that the same as an empty name.
            String inputName = (viewBinding == null || ((CommonFileDialogBinding) viewBinding).inputEditText.getText() == null) ? null : ((CommonFileDialogBinding) inputDialog.binding).inputEditText.getText().toString();
            androidx.fragment.app.m_2.g("AWFfZTo=", "GrCmkvJN", new StringBuilder(), inputName);
            ViewBinding viewBinding2 = inputDialog.binding;
            // 4 is View.INVISIBLE, so an earlier alarm is hidden but keeps its space.
            if (viewBinding2 != null) {
                ((CommonFileDialogBinding) viewBinding2).alarmText.setVisibility(4);
            }
            if (TextUtils.isEmpty(inputName)) {
                inputDialog.showAlarm(documentSavedFileAdapter.getContext().getString(2131886275));
                return;
            }
            // A set extension is appended to the typed name, e.g. "report" and ".pdf" give
            // "report.pdf".
            String fileName = inputDialog.builder.inputHint == null ? inputName : android.support.v4.media.b_2.g(inputName).append(inputDialog.builder.inputHint).toString();
            File file = new File(downloadFileEntity.filePath);
            // The target sits in the same folder as the current file, so only the name changes.
            File file2 = new File(file.getParentFile(), fileName);
            // A name that already exists in that folder is refused rather than overwritten.
            if (file2.exists()) {
                inputDialog.showAlarm(documentSavedFileAdapter.getContext().getString(2131886272));
                return;
            }
            // The position is read now, before the asynchronous work, so the observer updates the
            // row that was shown when the user confirmed.
            int position = viewHolder.getAbsoluteAdapterPosition();
            // The adapter's listener is cast to FragmentManagerProvider for RxSchedulers, so it
            // must implement that interface.
            RxSchedulers.applySchedulersWithCallback(Observable.just(downloadFileEntity).map(new DownloadFileMover(documentSavedFileAdapter, downloadFileEntity, file2)), (FragmentManagerProvider) documentSavedFileAdapter.listener).subscribe(new MediaUpdateObserver(documentSavedFileAdapter, position));
            // The dialog closes right after subscribing, without waiting for the move to finish.
            inputDialog.dismiss();
        }
    }
}
