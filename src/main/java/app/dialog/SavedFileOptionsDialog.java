package app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.window.layout.d_2;

import databinding.DialogSavedFilesBinding;

import java.io.File;

import action.AdapterItemAction;
import app.system.SystemUtil;
import app.ui.feedback.DismissDialogListener;
import app.ui.feedback.FileActionCallback;
import app.ui.feedback.RenameFileDialogListener;
import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.ui.adapter.DocumentSavedFileAdapter;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.DownloadFileUtils;
import whatsapp.scan.whatscan.util.FileUtils;
import whatsapp.scan.whatscan.util.ShareUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * File Options Dialog Box
 */
public class SavedFileOptionsDialog extends BindingDialog {
    public OptionsListener listener;
    public DownloadFileEntity downloadFile;

    public SavedFileOptionsDialog(Context context, DownloadFileEntity entity, OptionsListener listener) {
        super(context);
        this.listener = listener;
        downloadFile = entity;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.dialog_saved_files, null, false);
        int id = R.id.iv_type;
        ImageView ivType = ViewBindings.findChildViewById(view, R.id.iv_type);
        if (ivType != null) {
            id = R.id.tv_delete;
            TextView tvDelete = ViewBindings.findChildViewById(view, R.id.tv_delete);
            if (tvDelete != null) {
                id = R.id.tv_file_name;
                TextView tvFileName = ViewBindings.findChildViewById(view, R.id.tv_file_name);
                if (tvFileName != null) {
                    id = R.id.tv_open;
                    TextView tvOpen = ViewBindings.findChildViewById(view, R.id.tv_open);
                    if (tvOpen != null) {
                        id = R.id.tv_rename;
                        TextView tvRename = ViewBindings.findChildViewById(view, R.id.tv_rename);
                        if (tvRename != null) {
                            id = R.id.tv_share;
                            TextView tvShare = ViewBindings.findChildViewById(view, R.id.tv_share);
                            if (tvShare != null) {
                                return new DialogSavedFilesBinding((NestedScrollView) view, ivType, tvDelete, tvFileName,
                                        tvOpen, tvRename, tvShare);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(d_2.q("",
                "").concat(resourceName));
    }

    @Override
    public void setupContent() {
        ((DialogSavedFilesBinding) binding).tvFileName.setText(downloadFile.fileName);

        // Setup file type icon
        ImageView iv_type = ((DialogSavedFilesBinding) binding).ivType;
        DownloadFileUtils.MimeTypes mimeType = null;
        String type = null;
        int typeID = R.drawable.ic_img_file;
        if (downloadFile != null) {
            mimeType = DownloadFileUtils.getMimeType(downloadFile);
            type = DownloadFileUtils.getExtension(downloadFile);
            if (d_2.q("", "").equals(type) || DownloadFileUtils.MimeTypes.PDF == mimeType) {
                typeID = R.drawable.ic_img_pdf;
            } else if (d_2.q("", "").equals(type)) {
                typeID = R.drawable.ic_img_audio;
            } else if (d_2.q("", "").equals(type) || DownloadFileUtils.MimeTypes.XLS == mimeType) {
                typeID = R.drawable.ic_img_xls;
            } else if (d_2.q("", "").equals(type)) {
                typeID = R.drawable.ic_img_txt;
            }
        }
        iv_type.setImageResource(typeID);

        ((DialogSavedFilesBinding) binding).tvDelete.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != listener) {
                    FileActionCallback callback = (FileActionCallback) listener;
                    dismiss();
                    DocumentSavedFileAdapter adapter = callback.adapter;
                    BaseAdapter.BaseBindingViewHolder holder = callback.holder;
                    DownloadFileEntity entity = callback.entity;
                    Context adapterContext = adapter.getContext();
                    CommonDialog.CommonDialogParams builder = new CommonDialog.CommonDialogParams(adapterContext);
                    builder.title = adapterContext.getString(2131886838);
                    builder.leftText = adapter.getContext().getString(2131886112);
                    String positiveText = adapter.getContext().getString(2131886193);
                    AdapterItemAction action = new AdapterItemAction(adapter, holder, entity, 1);
                    builder.rightText = positiveText;
                    builder.clickListener = action;
                    new CommonDialog(builder).show();
                }
            }
        });

        ((DialogSavedFilesBinding) binding).tvOpen.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != listener) {
                    FileActionCallback callback = (FileActionCallback) listener;
                    dismiss();
                    Context adapterContext = callback.adapter.getContext();
                    DownloadFileEntity entity = callback.entity;
                    if (entity != null) {
                        FileUtils.openFile(new File(entity.filePath), adapterContext);
                    }
                }
            }
        });

        ((DialogSavedFilesBinding) binding).tvRename.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != listener) {
                    FileActionCallback callback = (FileActionCallback) listener;
                    dismiss();
                    DocumentSavedFileAdapter adapter = callback.adapter;
                    BaseAdapter.BaseBindingViewHolder holder = callback.holder;
                    DownloadFileEntity entity = callback.entity;
                    Context adapterContext = adapter.getContext();
                    InputDialog.Builder builder = new InputDialog.Builder(adapterContext);
                    builder.title = adapterContext.getString(2131886511);
                    // Prefill the input with the file name without its extension
                    String fileName = entity.fileName;
                    int lastIndexOf = fileName.lastIndexOf(d_2.q("", ""));
                    String baseName = null;
                    if (lastIndexOf != -1) {
                        try {
                            baseName = fileName.substring(0, lastIndexOf);
                        } catch (StringIndexOutOfBoundsException e) {
                            AppLog.error(e.getMessage(), e);
                        }
                    }
                    builder.inputText = baseName;
                    builder.inputHint = DownloadFileUtils.getExtension(entity);
                    builder.showKeyboard = true;
                    String positiveText = adapter.getContext().getString(2131886114);
                    RenameFileDialogListener renameListener = new RenameFileDialogListener(adapter, entity, holder);
                    builder.hint = positiveText;
                    builder.positiveListener = renameListener;
                    String negativeText = adapter.getContext().getString(2131886112);
                    DismissDialogListener dismissListener = DismissDialogListener.INSTANCE;
                    builder.message = negativeText;
                    builder.negativeListener = dismissListener;
                    new InputDialog(builder).show();
                    AnalyticsUtils.logEvent(adapter.getContext(),
                            d_2.q("", ""),
                            d_2.q("", ""));
                }
            }
        });

        ((DialogSavedFilesBinding) binding).tvShare.setOnClickListener(new DebouncedClickListener2() {
            @Override
            public void onDebouncedClick(View v) {
                if (null != listener) {
                    FileActionCallback callback = (FileActionCallback) listener;
                    dismiss();
                    DocumentSavedFileAdapter adapter = callback.adapter;
                    DownloadFileEntity entity = callback.entity;
                    ShareUtil.shareFile(adapter.getContext(), new File(entity.filePath));
                    AnalyticsUtils.logEvent(adapter.getContext(),
                            d_2.q("", ""),
                            d_2.q("", ""));
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        SystemUtil.setThemeTransparent(this, AppUtils.isLandscape(context));
    }

    public interface OptionsListener {

    }
}
