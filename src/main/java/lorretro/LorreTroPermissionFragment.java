package lorretro;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.l_2;
import androidx.window.layout.d_2;

import app.ui.support.ButtonClickListener;

import app.binding.LorreTroPermissionBinding;

import reporting.ExceptionReporter;

import app.backup.BackupFiles;

import app.ads.util.AdsUtils;

import app.monitor.ScanServiceHelper;

import app.settings.ThemeSettings;

import h2.a_2;

import java.util.Objects;

import interceptor.BackInterceptor;

import ui.base.BaseMvpFragment;

import app.util2.CommonUtils;

import whatsapp.scan.whatscan.MyApp;
import whatsapp.scan.whatscan.ui.activity.guide.GuideNotificationActivity;
import whatsapp.scan.whatscan.ui.activity.lorretro.LorreTroActivity;
import whatsapp.scan.whatscan.ui.dialog.PermissionRequireDialog;
import whatsapp.scan.whatscan.util.AppLog;
import whatsapp.scan.whatscan.util.AppUtils;
import whatsapp.scan.whatscan.util.AnalyticsUtils;
import whatsapp.scan.whatscan.util.DebouncedClickListener2;
import whatsapp.scan.whatscan.util.PermissionHelper;
import whatsapp.web.whatscan.whatsweb.qrscan.R;

import launch.NoOpDismissListener;

public class LorreTroPermissionFragment extends BaseMvpFragment
    implements BackInterceptor
{
    public static final int ZERO;

    static
    {
        ZERO = 0;
    }

    public boolean isAllowed = true;

    @Override
    public boolean allowOpenAd()
    {
        return isAllowed;
    }

    @Override
    public a_2 createBinding(LayoutInflater inflater)
    {
        View view = inflater.inflate(R.layout.fragment_whats_delete_permission, null, false);

        // Tracks the id being looked up so a missing view can be reported by name
        int missingId = R.id.cl_notification;
        ConstraintLayout notificationLayout = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.cl_notification);
        if (notificationLayout != null)
        {
            missingId = R.id.cl_storage;
            ConstraintLayout storageLayout = (ConstraintLayout) CommonUtils.findChildViewById(view, R.id.cl_storage);
            if (storageLayout != null)
            {
                missingId = R.id.fl_next;
                FrameLayout nextButton = (FrameLayout) CommonUtils.findChildViewById(view, R.id.fl_next);
                if (nextButton != null)
                {
                    missingId = R.id.iv_next;
                    AppCompatImageView nextIcon = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_next);
                    if (nextIcon != null)
                    {
                        missingId = R.id.iv_notification_toggle;
                        AppCompatImageView notificationToggle = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_notification_toggle);
                        if (notificationToggle != null)
                        {
                            missingId = R.id.iv_permission_notification;
                            AppCompatImageView notificationIcon = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_permission_notification);
                            if (notificationIcon != null)
                            {
                                missingId = R.id.iv_permission_storage;
                                AppCompatImageView storageIcon = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_permission_storage);
                                if (storageIcon != null)
                                {
                                    missingId = R.id.iv_storage_toggle;
                                    AppCompatImageView storageToggle = (AppCompatImageView) CommonUtils.findChildViewById(view, R.id.iv_storage_toggle);
                                    if (storageToggle != null)
                                    {
                                        missingId = R.id.top_toast;
                                        LinearLayout topToast = (LinearLayout) CommonUtils.findChildViewById(view, R.id.top_toast);
                                        if (topToast != null)
                                        {
                                            missingId = R.id.tv_notification;
                                            AppCompatTextView notificationText = (AppCompatTextView) CommonUtils.findChildViewById(view, R.id.tv_notification);
                                            if (notificationText != null)
                                            {
                                                missingId = R.id.tv_storage;
                                                AppCompatTextView storageText = (AppCompatTextView) CommonUtils.findChildViewById(view, R.id.tv_storage);
                                                if (storageText != null)
                                                {
                                                    missingId = R.id.tv_toast;
                                                    TextView toastText = (TextView) CommonUtils.findChildViewById(view, R.id.tv_toast);
                                                    if (toastText != null)
                                                    {
                                                        return new LorreTroPermissionBinding((ConstraintLayout) view, notificationLayout,
                                                                storageLayout, nextButton, nextIcon, notificationToggle, notificationIcon,
                                                                storageIcon, storageToggle, topToast, notificationText, storageText, toastText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(d_2.q("", "").concat(resourceName));
    }

    public boolean storageGranted = true;
    public boolean notificationGranted = true;


    public boolean stateRestored = false;
    public boolean settingsPrompted = false;

    @Override
    public void initViews(Bundle savedInstanceState)
    {
        if (savedInstanceState != null)
        {
            stateRestored = savedInstanceState.getBoolean(d_2.q("", ""), stateRestored);

            notificationGranted = savedInstanceState.getBoolean(d_2.q("", ""), notificationGranted);

            storageGranted = savedInstanceState.getBoolean(d_2.q("", ""), storageGranted);

        }

        boolean ii= AppUtils.isRtlLayout(requireActivity());
        ((LorreTroPermissionBinding) binding).ivNext.setScaleX(ii?-1:1);

        ((LorreTroPermissionBinding) binding).clStorage.setOnClickListener(new DebouncedClickListener2()
        {
            public void a(View v)
            {
                onDebouncedClick(v);
            }

            @Override
            public void onDebouncedClick(View v)
            {
                if (BackupFiles.hasStoragePermission(requireActivity()))
                {
                    return;
                }

                isAllowed=false;

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                {
                    String modifiedTag = BackupFiles.getStorageDirIfPresent();
                    if (!TextUtils.isEmpty(modifiedTag))
                    {
                        Intent intent = BackupFiles.createOpenTreeIntent(requireContext(), modifiedTag);
                        if (AppUtils.canResolveIntent(requireContext(), intent))
                        {
                            startActivityForResult(intent, 102);
                        }
                    }
                } else
                {
                    String[] permissions = {d_2.q("", ""),
                            d_2.q("", "")};

                    // Runtime permission request through the fragment manager's launcher
                    requestPermissions(permissions, 102);
                    PermissionRequireDialog.lastRequestTime = System.currentTimeMillis();
                }
            }
        });

        ((LorreTroPermissionBinding) binding).clNotification.setOnClickListener(new DebouncedClickListener2()
        {
            @Override
            public void onDebouncedClick(View v)
            {
                if (ScanServiceHelper.isNotificationListenerEnabled(requireActivity()))
                {
                    return;
                }

                isAllowed=false;

                ScanServiceHelper.openNotificationSettings(LorreTroPermissionFragment.this, 10010);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
                {
                    new Handler(Looper.getMainLooper()).postDelayed(new NoOpDismissListener(requireActivity(), GuideNotificationActivity.class), 200);
                }
            }
        });

        ((LorreTroPermissionBinding) binding).flNext.setOnClickListener(new ButtonClickListener(this, 5));

        updateUi(!stateRestored);
    }

    @Override
    public void loadData()
    {
        AnalyticsUtils.logEvent(requireActivity(), d_2.q("", ""), d_2.q("", ""));
    }

    public final void updateUi(boolean is)
    {
        boolean hasStoragePermission = BackupFiles.hasStoragePermission(requireActivity());
        boolean isNotificationAccessEnabled = ScanServiceHelper.isNotificationListenerEnabled(requireActivity());

        ((LorreTroPermissionBinding) binding).ivNotificationToggle.setImageResource(isNotificationAccessEnabled ? R.drawable.ic_whats_delete_toggle_open : R.drawable.ic_whats_delete_toggle);
        ((LorreTroPermissionBinding) binding).ivStorageToggle.setImageResource(!hasStoragePermission?R.drawable.ic_whats_delete_toggle:R.drawable.ic_whats_delete_toggle_open);

        if (is)
        {
            stateRestored=true;
            notificationGranted = !isNotificationAccessEnabled;
            storageGranted = !hasStoragePermission;
        }

        ((LorreTroPermissionBinding) binding).clNotification.setVisibility(notificationGranted ? View.VISIBLE : View.GONE);
        ((LorreTroPermissionBinding) binding).clStorage.setVisibility(storageGranted?View.VISIBLE:View.GONE);

        if (hasStoragePermission && isNotificationAccessEnabled)
        {
            ((LorreTroPermissionBinding) binding).flNext.setBackgroundResource(R.drawable.bg_accent_25dp);
            ((LorreTroPermissionBinding) binding).ivNext.setImageResource(R.drawable.ic_arrow_right_next);

            if(requireActivity() instanceof LorreTroActivity)
            {
                ((LorreTroActivity)requireActivity()).advancePage();
            }
        } else
        {
            ((LorreTroPermissionBinding) binding).flNext.setBackgroundResource(R.drawable.bg_no_permission_next_bg_25dp);

            if (ThemeSettings.getInstance(requireActivity()).isDarkMode())
            {
                ((LorreTroPermissionBinding) binding).ivNext.setImageResource(R.drawable.ic_no_permission_next);
            } else
            {
                ((LorreTroPermissionBinding) binding).ivNext.setImageResource(R.drawable.ic_arrow_right_next);
            }
        }

        ((LorreTroPermissionBinding) binding).root.postDelayed(new l_2(this, 6), 500L);
    }

    public final Runnable hideToastTask = new k_2(this,8);

    @Override
    @SuppressLint("WrongConstant")
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 102)
        {
            if (data != null && data.getData() != null)
            {
                ContentResolver contentResolver = MyApp.instance.getContentResolver();

                int takeFlags = data.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                AppLog.logPair(d_2.q("", ""), d_2.q("", "") + data.getData());

                try
                {
                    String info = d_2.q("", "") + data.getData();

                    try
                    {
                        AppLog.logInternal(info);

                        ExceptionReporter.getInstance().log(info);
                    } catch (Exception e)
                    {
                        e.printStackTrace();
                    }

                    contentResolver.takePersistableUriPermission(data.getData(), takeFlags);
                } catch (Exception e)
                {
                    AppLog.logException(e);
                }

                updateUi(false);
            }
        } else if (requestCode == 10010)
        {
            updateUi(false);
        }else if (requestCode == 1028)
        {
            if (BackupFiles.hasStoragePermission(requireActivity()))
            {
                updateUi(false);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        if (requestCode == 102)
        {
            PermissionHelper.requestPermission(requireActivity(), requestCode, d_2.q("", ""), grantResults, new PermissionHelper.PermissionCallback()
            {
                @Override
                public void onGranted()
                {
                    int zero = LorreTroPermissionFragment.ZERO;
                    updateUi(false);
                }

                @Override
                public void onDenied()
                {
                    int zero = LorreTroPermissionFragment.ZERO;
                    updateUi(false);
                }

                @Override
                public void onBlocked()
                {
                    int zero = LorreTroPermissionFragment.ZERO;
                    updateUi(false);

                    LorreTroPermissionFragment fragment = LorreTroPermissionFragment.this;
                    // Second refusal: send the user to the app's settings page
                    if (fragment.settingsPrompted)
                    {
                        fragment.isAllowed=false;

                        Intent intent;
                        try
                        {
                            intent = new Intent(d_2.q("", ""));
                            intent.setData(Uri.fromParts(d_2.q("", ""), d_2.q("", ""), null));
                            if (fragment == null)
                            {
                                return;
                            }
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            return;
                        }

                        try
                        {
                            fragment.startActivityForResult(intent, 1028);
                        } catch (Throwable e)
                        {
                        }
                    } else
                    {
                        fragment.settingsPrompted = true;
                    }
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle)
    {
        bundle.putBoolean(d_2.q("", ""), stateRestored);
        bundle.putBoolean(d_2.q("", ""), notificationGranted);
        bundle.putBoolean(d_2.q("", ""), storageGranted);
    }
}
