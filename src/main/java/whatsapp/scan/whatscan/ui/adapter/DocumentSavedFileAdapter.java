/*
 * Renders saved document files as list rows and switches each row between a browse mode and a
 * multi-select edit mode, driven by the inherited editMode flag. createBinding inflates the row
 * layout and gathers its child views into a DocumentSavedFileBinding, failing fast when one is
 * absent. convertBinding fills that binding from a DownloadFileEntity with an icon, a
 * date-and-size caption and click handlers chosen by mode. toggleSelect is the row action: in edit
 * mode it flips the entity's isSelect flag, keeps the inherited selection set in step and repaints
 * the check icon; otherwise it opens the file on disk.
 */
package whatsapp.scan.whatscan.ui.adapter;

import android.text.format.Formatter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.window.layout.d_2;

import app.binding.DocumentSavedFileBinding;

import callback.SaveFilesListener;

import app.util2.CommonUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.ui.feedback.ConsumeLongClickListener;
import app.ui.feedback.DocumentDownloadClickListener;
import app.ui.feedback.DocumentFileClickListener;
import app.ui.feedback.SavedFileOptionsClick;
import app.ui.feedback.TypedClickListener;
import app.ui.feedback.TypedLongClickListener;

import app.settings.ThemeSettings;

import h2.a_2;

import whatsapp.scan.whatscan.base.BaseAdapter;
import whatsapp.scan.whatscan.db.entity.DownloadFileEntity;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.DownloadFileUtils;
import whatsapp.scan.whatscan.util.FileUtils;
import whatsapp.scan.whatscan.util.LanguageUtils;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

public class DocumentSavedFileAdapter extends SaveFilesAdapter {

    /**
     * The listener goes straight to SaveFilesAdapter; this class adds no fields of its own.
     */
    public DocumentSavedFileAdapter(SaveFilesListener listener) {
        super(listener);
    }

    /**
     * The row is inflated with the parent but not attached, so layout params come from the parent,
     * and it is added by hand only when attachToRoot is true. Before each lookup, missingId is set
     * to the id about to be searched, so a failure names the first absent view: if tv_file_info is
     * missing, the message names tv_file_info even though three earlier views were found.
     */
    @Override
    public a_2 createBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View itemView = inflater.inflate(R.layout.item_saved_files_document, parent, false);
        if (attachToRoot) {
            parent.addView(itemView);
        }
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.fl_edit_or_more;
        FrameLayout actionLayout = (FrameLayout) CommonUtils.findChildViewById(itemView, R.id.fl_edit_or_more);
        if (actionLayout != null) {
            missingId = R.id.iv_edit_or_more;
            ImageView actionIcon = (ImageView) CommonUtils.findChildViewById(itemView, R.id.iv_edit_or_more);
            if (actionIcon != null) {
                missingId = R.id.iv_img;
                ImageView iconView = (ImageView) CommonUtils.findChildViewById(itemView, R.id.iv_img);
                if (iconView != null) {
                    missingId = R.id.tv_file_info;
                    TextView infoText = (TextView) CommonUtils.findChildViewById(itemView, R.id.tv_file_info);
                    if (infoText != null) {
                        missingId = R.id.tv_file_name;
                        TextView nameText = (TextView) CommonUtils.findChildViewById(itemView, R.id.tv_file_name);
                        if (nameText != null) {
                            return new DocumentSavedFileBinding((FrameLayout) itemView, actionLayout, actionIcon, iconView, infoText, nameText);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the recorded id into
        // its full resource name for the exception message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("", "")
                .concat(resourceName));
    }

    @Override
    public void convertBinding(BaseAdapter.BaseBindingViewHolder holder, a_2 viewBinding, Object item) {
        DocumentSavedFileBinding binding = (DocumentSavedFileBinding) viewBinding;
        DownloadFileEntity downloadFileEntity = (DownloadFileEntity) item;
        // The generic image icon is the fallback when the entity is null or nothing below matches.
        int iconRes = R.drawable.ic_img_file;
        if (downloadFileEntity != null) {
            // A known mime type takes priority and supplies its drawable through res; category
            // strings are consulted only when findMimeTypes returns null.
            DownloadFileUtils.MimeTypes mimeTypes = DownloadFileUtils.findMimeTypes(downloadFileEntity);
            if (mimeTypes != null) {
                iconRes = mimeTypes.res;
            } else {
                // Categories are compared in order and the first match wins; an unmatched category
                // keeps the fallback icon.
                String fileCategory = DownloadFileUtils.getFileCategory(downloadFileEntity);
                if (d_2.q("", "").equals(fileCategory)) {
                    iconRes = R.drawable.ic_img_pdf;
                } else if (d_2.q("", "").equals(fileCategory)) {
                    iconRes = R.drawable.ic_img_audio;
                } else if (d_2.q("", "").equals(fileCategory)) {
                    iconRes = R.drawable.ic_img_xls;
                } else if (d_2.q("", "").equals(fileCategory)) {
                    iconRes = R.drawable.ic_img_txt;
                }
            }
        }
        binding.iconView.setImageResource(iconRes);

        // A row tap goes to the selection listener in edit mode and to the download listener
        // otherwise, so the behaviour changes only when the row is rebound after editMode changes.
        if (editMode) {
            binding.root.setOnClickListener(new TypedClickListener(this, holder, binding, downloadFileEntity, 0));
        } else {
            binding.root.setOnClickListener(new DocumentDownloadClickListener(this, holder, binding, downloadFileEntity));
        }

        // The long press is wired in both modes with the same listener type.
        binding.root.setOnLongClickListener(new TypedLongClickListener(this, downloadFileEntity, 0));

        binding.nameText.setText(downloadFileEntity.fileName);

        // Formatter scales the byte count to a unit, so 1536 bytes becomes about "1.5 kB", and the
        // result is upper-cased to "1.5 KB" using the locale from LanguageUtils.
        String fSize = Formatter.formatFileSize(getContext(), downloadFileEntity.fileSize).toUpperCase(LanguageUtils.getCurrentLocale(getContext()));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(d_2.q("", ""), LanguageUtils.getCurrentLocale(getContext()));
        Calendar calendar = Calendar.getInstance();
        // fileDownloadTime is read as epoch milliseconds before it is formatted.
        calendar.setTimeInMillis(downloadFileEntity.fileDownloadTime);
        String date = simpleDateFormat.format(calendar.getTime());

        // The caption is the date, two spaces, then the size.
        binding.infoText.setText(date + "  " + fSize);

        // Name alignment follows AppUtils.isRtlLayout and is reset on each bind, since recycled
        // rows keep the gravity set by their last bind.
        binding.nameText.setGravity(AppUtils.isRtlLayout(getContext()) ? Gravity.RIGHT : Gravity.LEFT);

        // In edit mode the action icon acts as a selection mark, with a separate drawable pair for
        // the light theme; outside edit mode it shows the overflow icon.
        if (editMode) {
            if (ThemeSettings.getInstance(getContext()).isDarkMode()) {
                binding.actionIcon.setImageResource(downloadFileEntity.isSelect ? R.drawable.ic_image_select : R.drawable.ic_image_unselect);
            } else {
                binding.actionIcon.setImageResource(downloadFileEntity.isSelect ? R.drawable.ic_image_select_document : R.drawable.ic_image_unselect_document);
            }
        } else {
            binding.actionIcon.setImageResource(R.drawable.ic_savefiles_more);
        }
        // The action area toggles selection in edit mode and opens the per-file options otherwise.
        if (editMode) {
            binding.actionLayout.setOnClickListener(new DocumentFileClickListener(this, holder, binding, downloadFileEntity));
        } else {
            binding.actionLayout.setOnClickListener(new SavedFileOptionsClick(this, holder, binding, downloadFileEntity));
        }
        // Long presses on the action area get their own shared listener instance, separate from
        // the row's long-click handler.
        binding.actionLayout.setOnLongClickListener(ConsumeLongClickListener.INSTANCE);

        // Only the final row in edit mode gets the cm_dp_72 bottom padding; every other bind
        // resets it to zero so recycled rows lose it. With 5 items, the holder at layout position
        // 4 is the last one.
        boolean isLast = holder.getLayoutPosition() == getData().size() - 1;
        binding.root.setPadding(0, 0, 0, editMode && isLast ? (int) getContext().getResources().getDimension(R.dimen.cm_dp_72) : 0);
    }

    /**
     * The edit branch repaints only this row's icon, using the same theme rule as convertBinding,
     * instead of rebinding it. The browse branch opens filePath through FileUtils.openFile and
     * does nothing for a null entity.
     */
    public void toggleSelect(DocumentSavedFileBinding binding, DownloadFileEntity downloadFileEntity) {
        if (editMode) {
            downloadFileEntity.isSelect = !downloadFileEntity.isSelect;
            if (downloadFileEntity.isSelect) {
                addSelected(downloadFileEntity);
            } else {
                removeSelected(downloadFileEntity);
            }

            if (ThemeSettings.getInstance(getContext()).isDarkMode()) {
                binding.actionIcon.setImageResource(downloadFileEntity.isSelect ? R.drawable.ic_image_select : R.drawable.ic_image_unselect);
            } else {
                binding.actionIcon.setImageResource(downloadFileEntity.isSelect ? R.drawable.ic_image_select_document : R.drawable.ic_image_unselect_document);
            }
        } else {
            if (downloadFileEntity != null) {
                FileUtils.openFile(new File(downloadFileEntity.filePath), getContext());
            }
        }
    }

}
