/*
 * Collects user feedback and hands it to an email app: the user types text, picks reasons from a
 * flexbox list, and attaches images from the gallery or camera. The send button builds a body from
 * the text, the chosen reasons and device details, attaches the images plus a log file, and starts
 * a send intent, with a second intent as fallback. Camera capture goes through a runtime
 * permission request, a file Uri kept in imageUri and imagePath, and the TakePicture launcher.
 * Selected reasons, attachments, the pending camera file, typed text and pendingResume are written
 * in onSaveInstanceState and read back in initViews. Once a send intent has started, onResume
 * shows a FeedbackDialog a single time.
 */
package whatsapp.scan.whatscan.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.flexbox.FlexboxLayoutManager;

import ui.base.BaseMvpActivity;
import interceptor.BackInterceptor;
import app.binding.SearchListBinding;
import app.dialog.ChoiceCameraDialog;
import app.dialog.FeedbackDialog;
import functions.StringMappers;
import app.guide.ui.FeedbackCallback;
import app.guide.ui.FeedbackPermissionListener;
import integrity.SignatureChecker;
import feedback.FeedbackListenerImpl;
import feedback.SwipeRefreshListener;
import logger.FeedbackLoggerHolder;
import app.counter.ShareData;
import observer.SimpleObserver;
import io.reactivex.Observable;
import app.dispatch.TargetDispatcher;
import app.transport.dispatch.ActionDispatcher;
import app.rx.RxSchedulers;
import setup.ActivitySetup;
import app.util2.CommonUtils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import whatsapp.scan.whatscan.ui.adapter.FeedBackImgAdapter;
import whatsapp.scan.whatscan.ui.adapter.FeedbackAdapter;
import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;
import whatsapp.scan.whatscan.util.AppConfig;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.FileUtils;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.PermissionHelper;
import whatsapp.scan.whatscan.util.MmkvStore;
import whatsapp.scan.whatscan.util.StringConstants;
import whatsapp.scan.whatscan.util.ToastUtil;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

/**
 * 反馈页
 */
public class FeedBackActivity extends BaseMvpActivity implements View.OnClickListener, TextWatcher, BackInterceptor {

    public static final int DEFAULT_MODE = 0;

    /**
     * Holds the attached images; created in initViews and read through getImageUris both when
     * sending and when saving state.
     */
    public FeedBackImgAdapter imgAdapter;
    /**
     * Gallery picker whose result goes to a TargetDispatcher built with this activity and 12; it
     * is registered in a field initializer so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    public final androidx.activity.result.ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), new TargetDispatcher(this, 12));
    
    /**
     * Camera capture that writes into the Uri passed to launch; the success result goes to an
     * ActionDispatcher built with this activity and 8.
     */
    public final androidx.activity.result.ActivityResultLauncher<android.net.Uri> takePhotoLauncher =
            registerForActivityResult(new ActivityResultContracts.TakePicture(),
                    new ActionDispatcher(this, 8));

    /**
     * Target of the camera capture in flight, both as a content Uri and as a file path; both are
     * saved with the instance state so that a photo taken while the activity was destroyed can
     * still be attached in initViews.
     */
    public Uri imageUri = null;
    public String imagePath = null;


    /**
     * Set once a send intent has started; onResume clears it and shows the feedback dialog, and it
     * is saved and restored so the dialog still appears after recreation.
     */
    public boolean pendingResume = false;

    public boolean cameraAllowed = true;
    /**
     * Built lazily the first time the camera permission is reported blocked, then reused for later
     * prompts.
     */
    public PermissionRequireDialog permissionDialog;
    /**
     * Reasons list; its selectedItems strings enable the send button, go into the email body and
     * are saved joined by a separator.
     */
    public FeedbackAdapter feedbackAdapter;


    /**
     * Reports cameraAllowed, which starts true and becomes false once openCamera has launched the
     * camera.
     */
    @Override
    public boolean allowOpenAd() {
        return cameraAllowed;
    }


    /**
     * Request code used by openCamera when asking for permission and matched again in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_ID = 107;

    /**
     * Static entry point for camera capture. Without the permission it only requests it and stamps
     * PermissionRequireDialog.lastRequestTime, and onGranted calls this method again after the
     * grant. With the permission it creates a file name, turns it into a content Uri, stores both
     * on the activity and launches TakePicture.
     */
    public static void openCamera(FeedBackActivity activity) {
        if (ContextCompat.checkSelfPermission(activity,
                androidx.window.layout.d_2.q("D24Xcj5pEy44ZTltOnMVaQhuXUMxTRVSQQ==", "BMKSZMsR")) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{androidx.window.layout.d_2.q("Dm5WchlpXS4CZSRtPXMeaShuXUMOTQxSQQ==", "sTkGBhYP")}, REQUEST_ID);
            PermissionRequireDialog.lastRequestTime = System.currentTimeMillis();
        } else {
            // getExternalFilesDir returns null when shared storage is unavailable, so a directory
            // from FileUtils.getDirectory is used instead.
            File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = FileUtils.getDirectory(activity, androidx.window.layout.d_2.q("CGUWZDNhFGs=", "aOHQwvd9"));
            }
            // The current time in milliseconds sits between a fixed prefix and suffix, so each
            // capture gets a new file name.
            File file = new File(dir.getPath(), androidx.window.layout.d_2.q("CGUWZDNhFGtf", "1sdYa56B")
                    + System.currentTimeMillis() + androidx.window.layout.d_2.q("QGoDZw==", "fv9e5xK3"));
            // Kept on the activity, not in a local variable, so that onSaveInstanceState can
            // persist it while the camera app is in front.
            activity.imageUri = FileUtils.getUriForFile(activity, file);
            // 记录图片的绝对路径
            activity.imagePath = file.getAbsolutePath();
            try {
                // Passes null as launch options.
                activity.takePhotoLauncher.launch(activity.imageUri, null);
                // This is cleared only after the launch did not throw; allowOpenAd reports it.
                activity.cameraAllowed = false;
            } catch (ActivityNotFoundException e) {
                // No app can handle the capture intent, so the user is warned with a toast; other
                // failures on the next branch are only logged.
                AppLog.logError(e.getMessage(), e);
                ToastUtil.showWarningToast(activity, activity.getString(R.string.take_photo_fail));
            } catch (Exception e) {
                AppLog.logError(e.getMessage(), e);
            }
        }
    }

    /**
     * Inflates the layout and looks up each required child in a fixed order, nesting one null
     * check per view. Before each lookup, id is set to the view being looked up, so when a lookup
     * returns null the code drops to the throw below with id naming that view. Only when all nine
     * are found is the SearchListBinding returned.
     */
    @Override
    public ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_feed_back, null, false);
        int id = R.id.cl_edit;
        ConstraintLayout editLayout = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.cl_edit);
        if (editLayout != null) {
            id = R.id.common_title;
            ConstraintLayout titleLayout = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.common_title);
            if (titleLayout != null) {
                id = R.id.et_input;
                EditText input = (EditText) CommonUtils.findChildViewById(view, R.id.et_input);
                if (input != null) {
                    id = R.id.fl_back;
                    FrameLayout backLayout = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_back);
                    if (backLayout != null) {
                        id = R.id.iv_camera;
                        ImageView cameraView = (ImageView) CommonUtils.findChildViewById(view, R.id.iv_camera);
                        if (cameraView != null) {
                            id = R.id.ll_edit;
                            LinearLayoutCompat editContainer = (LinearLayoutCompat) CommonUtils.findChildViewById(view, R.id.ll_edit);
                            if (editContainer != null) {
                                id = R.id.recycler_imgs;
                                RecyclerView imagesRecycler = (RecyclerView) CommonUtils.findChildViewById(view, R.id.recycler_imgs);
                                if (imagesRecycler != null) {
                                    id = R.id.recycler_view;
                                    RecyclerView optionsRecycler = (RecyclerView) CommonUtils.findChildViewById(view, R.id.recycler_view);
                                    if (optionsRecycler != null) {
                                        id = R.id.tv_send;
                                        TextView sendView = (TextView) CommonUtils.findChildViewById(view, R.id.tv_send);
                                        if (sendView != null) {
                                            return new SearchListBinding((ConstraintLayout) view, editLayout, titleLayout,
                                                    input, backLayout, cameraView, editContainer, imagesRecycler,
                                                    optionsRecycler, sendView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the et_input lookup failed, id is still R.id.et_input, and its full
        // resource name is appended to the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException(androidx.window.layout.d_2.q("I2kAczhuECA6ZTp1OnIDZEd2GmUHICdpFmhSSRw6IA==",
                "brXstria").concat(resourceName));
    }

    /**
     * Runs the setup steps in order: activity setup, signature check, status bar, listeners, both
     * lists, a stored timestamp, state restore, a deferred height freeze and an Rx subscription.
     * The listeners are attached before the restore, so restoring the typed text already refreshes
     * the send button.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        ActivitySetup.apply(this);
        // 校验应用签名，不一致时终止运行
        try {
            // Takes the 31 characters at indices 1472 to 1502 of the value from
            // SignatureChecker.getSignature; if the value is shorter, substring throws and the
            // catch below treats that as a failure.
            String signature = SignatureChecker.getSignature(this).substring(1472, 1503);
            byte[] actual = signature.getBytes(StandardCharsets.UTF_8);
            // The expected literal is also 31 characters, matching the length of the slice.
            byte[] expected = "d03c7a7d900aa61cf5a6f5f5afebbbb".getBytes(StandardCharsets.UTF_8);
            // On an even millisecond only a prefix of random length is compared; otherwise the
            // whole byte arrays must be equal.
            if (System.currentTimeMillis() % 2 == 0L) {
                int limit = SignatureChecker.random.nextInt(0, actual.length / 2);
                int index = 0;
                int result;
                // Compares bytes 0 through limit inclusive; if all of them match, result becomes
                // 0x8000000 (134217728), and the first mismatch sets it to 16. For example, with
                // limit 3 and a mismatch at byte 2, result is 16.
                while (true) {
                    if (index > limit) {
                        result = 134217728;
                        break;
                    }
                    if (actual[index] != expected[index]) {
                        result = 16;
                        break;
                    }
                    index++;
                }
                // 0x8000000 XOR 0x8000000 is 0, so a full match passes; 16 XOR 0x8000000 is
                // 134217744, which is nonzero and leads to the failure path.
                if ((result ^ 0x8000000) != 0) {
                    SignatureChecker.fail();
                    // Throwing null raises a NullPointerException.
                    throw null;
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureChecker.fail();
                throw null;
            }
        } catch (Exception e) {
            // The NullPointerException from a failed comparison inside the try is also caught
            // here, so SignatureChecker.fail runs a second time before a new NullPointerException
            // escapes initViews.
            e.printStackTrace();
            SignatureChecker.fail();
            throw null;
        }
        // The translucent flag is cleared first because setStatusBarColor has no visible effect
        // while that flag is set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.feedback_background_color));
        ((SearchListBinding) binding).searchInput.setHint(getString(R.string.mirror1,
                androidx.window.layout.d_2.q("Ng==", "S6BwoOmp")));

        ((SearchListBinding) binding).emptyText.setOnClickListener(this);
        ((SearchListBinding) binding).frame.setOnClickListener(this);
        ((SearchListBinding) binding).searchInput.addTextChangedListener(this);
        ((SearchListBinding) binding).icon.setOnClickListener(new DebouncedClickListener2() {
            // The debounced click opens the camera or gallery choice dialog, with a
            // FeedbackCallback bound to this activity.
            @Override
            public void onDebouncedClick(View v) {
                new ChoiceCameraDialog(FeedBackActivity.this,new FeedbackCallback(FeedBackActivity.this)).show();
            }
        });

        // Display order of the reasons; the same strings are stored in selectedItems, saved in the
        // instance state and written into the email body.
        List<String> feedbackOptions = new ArrayList<>();
        feedbackOptions.add(getString(R.string.no_need_scan));
        feedbackOptions.add(getString(R.string.bad_experience));
        feedbackOptions.add(getString(R.string.unauthorized_access));
        feedbackOptions.add(getString(R.string.feedback_other));
        feedbackOptions.add(getString(R.string.unable_to_connet));

        feedbackAdapter = new FeedbackAdapter();
        feedbackAdapter.setNewData(feedbackOptions);
        ((SearchListBinding) binding).secondRecyclerView.setLayoutManager(new FlexboxLayoutManager(this));
        ((SearchListBinding) binding).secondRecyclerView.setAdapter(feedbackAdapter);
        // The listener gets this activity so that selection changes can reach the send button.
        feedbackAdapter.listener = new SelectListener(this);

        // Attachments scroll in a single horizontal row.
        imgAdapter = new FeedBackImgAdapter(new SwipeRefreshListener(this));
        ((SearchListBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        ((SearchListBinding) binding).recyclerView.setAdapter(imgAdapter);

        // Stores the current time under a fixed key through MmkvStore's putLong2.
        MmkvStore.InstanceHolder.INSTANCE.putLong2(
                androidx.window.layout.d_2.q("PFBtTDdTbV84VRtQC0YoRQNCMkMEXx1JHEU=", "iBjyQXhE"),
                System.currentTimeMillis());
        // Restores each piece written by onSaveInstanceState; every piece is optional, so each is
        // checked before use.
        if (savedInstanceState != null) {
            pendingResume = savedInstanceState.getBoolean(androidx.window.layout.d_2.q("C2FGYQ==", "3gMoI183"), false);
            //这里处理选中的数据
            String selected = savedInstanceState.getString(androidx.window.layout.d_2.q("B3QWbQJlG2UrdHM=", "dJGx0MoY"), "");
            if (!TextUtils.isEmpty(selected)) {
                // String.split treats its argument as a regular expression. For example, a saved
                // value of A, separator, B becomes the list [A, B], which replaces selectedItems,
                // and the list is then redrawn.
                List<String> selectedItems = Arrays.asList(selected.split(androidx.window.layout.d_2.q("MyQ=", "WUR4Qxet")));
                if (CommonUtils.isNonEmpty(selectedItems)) {
                    feedbackAdapter.selectedItems = new ArrayList<>(selectedItems);
                    feedbackAdapter.notifyDataSetChanged();
                }
            }
            ArrayList<Uri> shareContactsList = savedInstanceState.getParcelableArrayList(
                    androidx.window.layout.d_2.q("G3I4cw==", "y9nQuwdZ"));
            // Each saved Uri is wrapped in a new ShareData and appended in its saved order.
            if (CommonUtils.isNonEmpty(shareContactsList)) {
                for (Uri uri : shareContactsList) {
                    ShareData shareData = new ShareData();
                    shareData.uri = uri;
                    imgAdapter.addData(shareData);
                }
            }
            // A saved camera Uri means a capture was in flight. The photo is attached only if the
            // file at the saved path exists and is not empty, since a zero-length file means the
            // camera wrote nothing. imageUri is cleared after attaching so the photo is not saved
            // again as still pending. A missing path makes new File throw, which is caught and
            // logged.
            imageUri = savedInstanceState.getParcelable(androidx.window.layout.d_2.q("G3Jp", "yE51xIfw"));
            if (imageUri != null) {
                String rePath = savedInstanceState.getString(androidx.window.layout.d_2.q("LmFcZRZoHnQgUDd0aA==", "VyZ7FqLJ"));
                try {
                    File file = new File(rePath);
                    boolean exists = file.exists();
                    AppLog.logInfo(androidx.window.layout.d_2.q("GmEYZQFoGHQnVTlpOg==", "awYOFwBe") + exists + "  ");
                    if (exists && file.length() != 0) {
                        ShareData shareData = new ShareData();
                        shareData.uri = imageUri;
                        imageUri = null;
                        imgAdapter.addData(shareData);
                    }
                } catch (Exception e) {
                    AppLog.logError(e.getMessage(), e);
                }
            }
            // setText fires afterTextChanged through the watcher added above, so the send button
            // reflects the restored text.
            String content = savedInstanceState.getString(androidx.window.layout.d_2.q("B24DdSVDGG48ZSV0", "blhe3SU4"), null);
            if (!TextUtils.isEmpty(content)) {
                ((SearchListBinding) binding).searchInput.setText(content);
            }
        }


        ((SearchListBinding) binding).content.postDelayed(new Runnable() {
            // Runs 100 ms after posting, when both views have been measured. Each view's measured
            // height becomes its minimum height, and its sizing switches from weight to
            // wrap_content, so it can grow with its content but never shrinks below its first
            // height. The casts require both parents to be LinearLayouts.
            @Override
            public void run() {
                int measuredHeight = ((SearchListBinding) binding).content.getMeasuredHeight();
                ((SearchListBinding) binding).content.setMinHeight(measuredHeight);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((SearchListBinding) binding).content.getLayoutParams();
                layoutParams.weight = 0;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                int height = ((SearchListBinding) binding).searchInput.getMeasuredHeight();
                ((SearchListBinding) binding).searchInput.setMinHeight(height);
                LinearLayout.LayoutParams ipParams = (LinearLayout.LayoutParams) ((SearchListBinding) binding).searchInput.getLayoutParams();
                ipParams.weight = 0;
                ipParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        }, 100);

        // Emits one empty string through StringMappers.TO_BOOLEAN on the schedulers set by
        // RxSchedulers.applySchedulers; onNext expects that value to be a Boolean.
        RxSchedulers.applySchedulers(Observable.just("").map(StringMappers.TO_BOOLEAN))
                .subscribe(new SimpleObserver() {
                    @Override
                    public void onNext(Object value) {
                        Boolean aBoolean = (Boolean) value;
                    }
                });
    }

    /**
     * The send view builds and starts the feedback email; the back frame closes the page.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (view == ((SearchListBinding) binding).emptyText) {
            String content = ((SearchListBinding) binding).searchInput.getText() == null ? ""
                    : ((SearchListBinding) binding).searchInput.getText().toString();
            // The send view stays clickable even when styled disabled, so this check enforces the
            // rule itself: with no reason selected, abcde (5 characters) returns here and abcdef
            // goes on.
            if (content.length() < 6 && feedbackAdapter.selectedItems.size() <= 0){
                return;
            }
            ArrayList<Uri> list = imgAdapter.getImageUris();
            List<String> selectedItems = feedbackAdapter.selectedItems;

            // The log file is created if it is missing, then shared through a content Uri, which
            // is added to the attachments only when it is not null.
            File logInfo = new File(FeedbackLoggerHolder.getLogDir(), FeedbackLoggerHolder.LOG_FILE_NAME);
            if (!logInfo.exists()) {
                FeedbackLoggerHolder.createLogFile();
            }
            Uri loggerFileUri = FileUtils.getUriForFile(this, logInfo);
            if (loggerFileUri != null) {
                list.add(loggerFileUri);
            }

            // The body is the typed text, a blank line, each selected reason on its own line,
            // another blank line, then one block of device details built from fixed segments.
            StringBuffer desc = new StringBuffer();
            desc.append(content);


            if (CommonUtils.isNonEmpty(selectedItems)) {
                desc.append("\n" + "\n");
                for (String item : selectedItems) {
                    desc.append(item).append("\n");
                }
            }

            desc.append("\n" + "\n");
            desc.append(androidx.window.layout.d_2.q("HXkAdDRtKGkmZm8=", "hv5J8W9E"));

            desc.append(androidx.window.layout.d_2.q("RzEcNFg2", "41FIjuV3"));
            String manufacturer = Build.MANUFACTURER;
            String model = Build.BRAND;
            String deviceName = "";
            // Avoids repeating the name when manufacturer and brand are equal: A and A gives A,
            // while A and B gives A B.
            if (!Objects.equals(manufacturer, model)) {
                deviceName = manufacturer + " " + model;
            } else {
                deviceName = model;
            }

            desc.append(androidx.window.layout.d_2.q("eCA=", "ohTqsCWY") + deviceName);
            desc.append(androidx.window.layout.d_2.q("QyA=", "lNObWpIi") + Build.MODEL);
            desc.append(androidx.window.layout.d_2.q("QyA=", "kZhRVDyV") + Build.VERSION.RELEASE);

            desc.append(androidx.window.layout.d_2.q("dSA7ZSpWW2U4Xw==", "H7YLH2G2"));
            desc.append(MmkvStore.InstanceHolder.INSTANCE.getString2(
                    androidx.window.layout.d_2.q("RmUXXxJpCncQdjNyOmk3bi5uUm1l", "o71uDokg"), ""));

            desc.append(androidx.window.layout.d_2.q("QiA=", "z5ZUIVgh"));
            // Screen size is written as width, separator, height in pixels.
            desc.append(getResources().getDisplayMetrics().widthPixels + androidx.window.layout.d_2.q("eA==", "h0utyzgc")
                    + getResources().getDisplayMetrics().heightPixels);
            desc.append(androidx.window.layout.d_2.q("QiA=", "KSdp8Thq"));
            Configuration configuration = getResources().getConfiguration();
            final Locale locale = configuration.locale;
            desc.append(locale.getLanguage() + androidx.window.layout.d_2.q("T18g", "nVJUyxo4") + locale.getCountry());
            // Both Exception and Error are caught so that a failure reading the time zone only
            // leaves it out of the body.
            try {
                desc.append(androidx.window.layout.d_2.q("QiA=", "0snrvrx7"));
                desc.append(TimeZone.getDefault().getDisplayName());
            } catch (Exception e) {
                e.printStackTrace();
            } catch (Error e) {
                e.printStackTrace();
            }
            desc.append(androidx.window.layout.d_2.q("KQ==", "IhMGgSqv"));

            boolean launched = false;
            try {
                // First attempt: recipient StringConstants.CONFIG_VALUE, subject from
                // R.string.submit_feedback, the body built above and, when present, the attachment
                // list.
                Intent emailIntent = new Intent(androidx.window.layout.d_2.q(
                        "G25QclhpIi4mbiJlJ3R2YRJ0Wm8nLh1FA0QcTW1MMkkqTEU=", "6jz47FQ6"));
                emailIntent.setType(androidx.window.layout.d_2.q("D3ADbDhjFnQhbyUvPGMSZRMtAHQCZTFt", "adFmuUuz"));
                emailIntent.putExtra(androidx.window.layout.d_2.q("D24Xcj5pEy4hbj9lPXRIZR90AWFeRR1BAkw=", "KRflO5kw"),
                        new String[]{StringConstants.CONFIG_VALUE});
                emailIntent.putExtra(androidx.window.layout.d_2.q("WW4schhpDy4mbiJlJ3R2ZQl0QWFnUxtCB0UAVA==", "Le8HwkZw"),
                        getString(R.string.submit_feedback));
                emailIntent.putExtra(androidx.window.layout.d_2.q("D24Xcj5pEy4hbj9lPXRIZR90AWFeVBVYVA==", "kK6hl5wW"),
                        desc.toString());

                if (!list.isEmpty()) {
                    emailIntent.putParcelableArrayListExtra(androidx.window.layout.d_2.q(
                            "Dm5WchlpXS4bbiJlOnRDZT90AWFhUx1SA0FN", "3PCLFvcD"), list);
                }


                // getPackageInfo throws when the package is absent, and the catch leaves pckInfo
                // null. If AppConfig.KEY_PRIMARY is installed, the intent is pinned to one
                // package; otherwise AppConfig.KEY_SECONDARY is checked; if neither is found, the
                // system chooses the handler.
                PackageInfo pckInfo = null;
                try {
                    pckInfo = getPackageManager().getPackageInfo(AppConfig.KEY_PRIMARY, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                } catch (Exception | Error e) {
                    AppLog.logError(e.getMessage(), e);

                }
                if (pckInfo != null) {
                    emailIntent.setPackage(androidx.window.layout.d_2.q("DG9fLhFvVmceZXhhOmQfby5kXWdt", "UysyTv3F"));

                } else {
                    pckInfo = null;
                    try {
                        pckInfo = getPackageManager().getPackageInfo(AppConfig.KEY_SECONDARY, PackageManager.MATCH_UNINSTALLED_PACKAGES);
                    } catch (Exception | Error e) {
                        AppLog.logError(e.getMessage(), e);
                    }
                    if (pckInfo != null) {
                        emailIntent.setPackage(androidx.window.layout.d_2.q("FG8bLg1uPnIgaTIuLG05aWw=", "KEwvlZB9"));
                    }
                }
                // NEW_TASK together with CLEAR_TASK starts the mail app in its own cleared task,
                // separate from this one.
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(emailIntent);
                launched = true;
            } catch (android.content.ActivityNotFoundException e) {
                e.printStackTrace();
                try {
                    Intent emailIntent = new Intent(androidx.window.layout.d_2.q(
                            "MW4-clhpLy4mbiJlJ3R2YRJ0Wm8nLh1FA0QcTW1MMkkATEU=", "GfPZ7KiZ"));
                    emailIntent.setType(androidx.window.layout.d_2.q("DnBCbB9jWHQbbzgvO2MZZTMtAHQ9ZSht", "JWV8oE42"));
                    emailIntent.putExtra(androidx.window.layout.d_2.q("WG4WcippNC4mbiJlJ3R2ZQl0QWFnRQNBBEw=", "K99rEPtZ"),
                            new String[]{StringConstants.CONFIG_VALUE});
                    emailIntent.putExtra(androidx.window.layout.d_2.q("Dm5WchlpXS4bbiJlOnRDZT90AWFhUxxCeEUZVA==", "hRDh2ZRQ"),
                            androidx.window.layout.d_2.q("HWUHdDhuEHMXZi5lN2IHY2s=", "09oUFqYx"));
                    emailIntent.putExtra(androidx.window.layout.d_2.q("D24Xcj5pEy4hbj9lPXRIZR90AWFeVBVYVA==", "YbZ1ccag"),
                            desc.toString());
                    if (!list.isEmpty()) {
                        emailIntent.putParcelableArrayListExtra(androidx.window.layout.d_2.q(
                                "FW5dcgJpXS4mbiJlJ3R2ZQl0QWFnUxpSCEFN", "4zt9m9Zh"), list);
                    }
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    emailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(emailIntent);
                    launched = true;
                } catch (android.content.ActivityNotFoundException again) {
                    again.printStackTrace();
                }
            }
            // When neither intent started, the user is told with a toast.
            if (!launched) {
                ToastUtil.showSuccessToast(this, androidx.window.layout.d_2.q(
                        "HWUdZDhuECAuYSJsNmRKcAtlEnMVIDNoAGMfIAtvIXJOZR5hOGxXYThwLg==", "etrTJ5Xh"));
            }
            // Makes onResume show the feedback dialog when the user comes back from the mail app.
            if (launched) {
                pendingResume = true;
            }
        } else if (view == ((SearchListBinding) binding).frame) {
            finish();
        }
    }

    /** Told by the reasons list when a reason is tapped: the send button follows. */
    public static final class SelectListener implements FeedbackAdapter.OnFeedbackSelectListener {
        public final FeedBackActivity outer;

        /**
         * Receives the activity in initViews, just before it is assigned to
         * feedbackAdapter.listener.
         */
        public SelectListener(FeedBackActivity outer) {
            this.outer = outer;
        }
    }

    /**
     * The send view looks enabled when the trimmed text has at least 6 characters or any reason is
     * selected. For example, a b c with surrounding spaces trims to 5 characters and counts only
     * if a reason is picked. Only the background and text color change here; onClick applies its
     * own check.
     */
    public final void updateSubmitButton() {
        String content = ((SearchListBinding) binding).searchInput.getText() == null ? null
                : ((SearchListBinding) binding).searchInput.getText().toString();
        boolean isContentValid = (content != null && content.trim().length() >= 6) || feedbackAdapter.selectedItems.size() > 0;

        ((SearchListBinding) binding).emptyText.setBackgroundResource(isContentValid ? R.drawable.bg_accent_25dp : R.drawable.bg_feedback_btn_disable);
        ((SearchListBinding) binding).emptyText.setTextColor(ContextCompat.getColor(this,isContentValid ? R.color.white : R.color.color_feedback_submit_disable_text_color));
    }


    /**
     * Only REQUEST_ID is handled, and PermissionHelper sorts the result into granted, blocked or
     * denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_ID:
                PermissionHelper.requestPermission(this,requestCode,
                        androidx.window.layout.d_2.q("Dm5WchlpXS4CZSRtPXMeaShuXUMOTQxSQQ==", "LbWQYiNZ"), grantResults,
                        new PermissionHelper.PermissionCallback(){
                    @Override
                    public void onGranted() {
                        // Calls openCamera again, which now skips the request and starts the
                        // capture, then logs an analytics event.
                        openCamera(FeedBackActivity.this);
                        AnalyticsUtils.logEvent(FeedBackActivity.this,
                                androidx.window.layout.d_2.q("GGhTdAV3XGI=", "DcBb8ewK"),
                                androidx.window.layout.d_2.q("DWEeZSNhKHAtciZpIHMPb24=", "LkMikd5S"));
                    }

                    @Override
                    public void onBlocked() {
                        // Forces the dialog text to the camera-operation string on the CAMERA type
                        // before it is shown.
                        PermissionRequireDialog.PermissionType permErrType = PermissionRequireDialog.PermissionType.CAMERA;
                        permErrType.forceContent = R.string.permission_operation_require__camera;
                        // Built once with a FeedbackPermissionListener and reused for later
                        // prompts.
                        if (permissionDialog == null) {
                            PermissionRequireDialog.Builder builder = new PermissionRequireDialog.Builder(FeedBackActivity.this);
                            builder.listener = new FeedbackPermissionListener(FeedBackActivity.this);
                            permissionDialog = builder.build();
                        }
                        PermissionRequireDialog dialog = permissionDialog;
                        // requestType and permissionType are set before any refresh so the dialog
                        // uses them either way; refreshContent runs only once the dialog already
                        // has a binding.
                        dialog.requestType = 1;
                        dialog.permissionType = permErrType;
                        if (dialog.binding != null) {
                            dialog.refreshContent();
                        }
                        permissionDialog.show();
                    }

                    @Override
                    public void onDenied() {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Shows the feedback dialog once after a send has been started, then hides the soft keyboard
     * and clears focus so the keyboard is not open when the page returns.
     */
    @Override // androidx.appcompat.app.AppCompatActivity
    public void onResume() {
        // 显示嵌入式反馈对话页
        super.onResume();
        if (pendingResume) {
            pendingResume = false;

            new FeedbackDialog(this, new FeedbackListenerImpl(this)).show();
        }

        // The system service name comes from d_2.q and the result is cast to InputMethodManager.
        InputMethodManager imm = (InputMethodManager) getSystemService(
                androidx.window.layout.d_2.q("GG4zdRpfFWU7aDlk", "BOqCnxpG"));
        if (getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);//强制隐藏键盘
            getCurrentFocus().clearFocus();
        }
    }


    /**
     * Writes the state that initViews reads back: pendingResume, joined reasons, attachment Uris,
     * the camera capture in flight and the typed text.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 保存反馈对话页显示状态
        outState.putBoolean(androidx.window.layout.d_2.q("CGEFYQ==", "NqlqYcmi"), pendingResume);
        //记录下选中
        List<String> selectedItems = feedbackAdapter.selectedItems;
        if (CommonUtils.isNonEmpty(selectedItems)) {
            // Puts a separator only between items: [A, B, C] becomes A, separator, B, separator,
            // C, with nothing after C.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selectedItems.size(); i++) {
                sb.append(selectedItems.get(i));
                if (i != selectedItems.size() - 1) {
                    sb.append(androidx.window.layout.d_2.q("JA==", "WVKsXeZz"));
                }
            }
            outState.putString(androidx.window.layout.d_2.q("D3QXbWplKmUsdHM=", "Kefr9FZm"), sb.toString());
        }


        // The attachment list is saved even when it is empty; initViews skips an empty list.
        ArrayList<Uri> imageUris = imgAdapter.getImageUris();
        outState.putParcelableArrayList(androidx.window.layout.d_2.q("G3Iacw==", "x40NiA3q"), imageUris);
        // Uri and path are saved only while a capture is in flight, because initViews expects both
        // together.
        if (imageUri != null) {
            outState.putParcelable(androidx.window.layout.d_2.q("GnJp", "JGXVw6Qd"), imageUri);
            outState.putString(androidx.window.layout.d_2.q("GmEYZQFoGHQnUCp0aA==", "A5irm4Qx"), imagePath);
        }

        Editable content = ((SearchListBinding) binding).searchInput.getText();
        if (content != null) {
            String feedContent = content.toString();
            outState.putString(androidx.window.layout.d_2.q("Bm5CdQJDVm4GZTh0", "tvQChrrZ"), feedContent);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Re-evaluates the send button after every edit, including the setText during restore.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitButton();
    }

}
