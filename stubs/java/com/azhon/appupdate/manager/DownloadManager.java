// Stand-in for AppUpdate 3.x (not served): offers a newer APK in a dialog, downloads it with a progress notification and opens the installer.
package com.azhon.appupdate.manager;

import android.app.Dialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.utils.ApkUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class DownloadManager {
    private static final String TAG = "AppUpdate";
    private static final String CHANNEL_ID = "appUpdate";
    private static final int NOTIFY_ID = 1011;
    private static DownloadManager instance;

    private final Context context;
    private String downloadPath;
    private String apkName;
    private String apkUrl;
    private String apkDescription;
    private String apkVersionName;
    private int apkVersionCode = Integer.MIN_VALUE;
    private int smallIcon = android.R.drawable.stat_sys_download;
    private String authorities;
    private UpdateConfiguration configuration = new UpdateConfiguration();
    private boolean downloading;

    private DownloadManager(Context context) {
        this.context = context;
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DownloadManager(context);
        }
        return instance;
    }

    public DownloadManager setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
        return this;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public DownloadManager setApkDescription(String apkDescription) {
        this.apkDescription = apkDescription;
        return this;
    }

    public DownloadManager setConfiguration(UpdateConfiguration configuration) {
        this.configuration = configuration == null ? new UpdateConfiguration() : configuration;
        return this;
    }

    public DownloadManager setApkVersionCode(int apkVersionCode) {
        this.apkVersionCode = apkVersionCode;
        return this;
    }

    public DownloadManager setApkVersionName(String apkVersionName) {
        this.apkVersionName = apkVersionName;
        return this;
    }

    public DownloadManager setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public DownloadManager setAuthorities(String authorities) {
        this.authorities = authorities;
        return this;
    }

    public void download() {
        if (TextUtils.isEmpty(apkUrl) || TextUtils.isEmpty(apkName) || !apkName.endsWith(".apk")) {
            Log.e(TAG, "apkUrl and apkName (*.apk) must be set");
            return;
        }
        // A code no newer than the installed one: the app has offered the update itself, so the file
        // is downloaded at once; a newer code is offered in this dialog first.
        if (apkVersionCode <= ApkUtil.getVersionCode(context)) {
            startDownload();
            return;
        }
        showDialog();
    }

    private void showDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(!configuration.isForcedUpgrade());
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText(TextUtils.isEmpty(apkVersionName) ? "发现新版本" : "发现新版本 v" + apkVersionName);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTextColor(Color.BLACK);
        root.addView(title);
        TextView description = new TextView(context);
        description.setText(apkDescription);
        description.setPadding(0, padding / 2, 0, padding);
        root.addView(description);
        TextView update = new TextView(context);
        update.setText("立即升级");
        update.setGravity(Gravity.CENTER);
        update.setTextColor(configuration.getDialogButtonTextColor() == -1 ? Color.WHITE : configuration.getDialogButtonTextColor());
        GradientDrawable background = new GradientDrawable();
        background.setColor(configuration.getDialogButtonColor() == -1 ? 0xFF1E90FF : configuration.getDialogButtonColor());
        background.setCornerRadius(4 * density);
        update.setBackground(background);
        root.addView(update, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        update.setOnClickListener(v -> {
            if (!configuration.isForcedUpgrade()) {
                dialog.dismiss();
            } else {
                update.setText("正在下载…");
                update.setEnabled(false);
            }
            startDownload();
        });
        if (!configuration.isForcedUpgrade()) {
            TextView later = new TextView(context);
            later.setText("以后再说");
            later.setGravity(Gravity.CENTER);
            later.setOnClickListener(v -> dialog.dismiss());
            root.addView(later, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (40 * density)));
        }
        dialog.setContentView(root);
        dialog.show();
    }

    private void startDownload() {
        if (downloading) {
            return;
        }
        downloading = true;
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notifications != null) {
            notifications.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "AppUpdate", NotificationManager.IMPORTANCE_LOW));
        }
        final NotificationCompat.Builder notification = new NotificationCompat.Builder(app, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(apkName)
                .setOngoing(true)
                .setOnlyAlertOnce(true);
        File dir = TextUtils.isEmpty(downloadPath) ? app.getExternalCacheDir() : new File(downloadPath);
        if (dir == null) {
            dir = app.getCacheDir();
        }
        final File apk = new File(dir, apkName);
        final Handler main = new Handler(Looper.getMainLooper());
        // The file is fetched on a plain background thread here, unlike the AppUpdate library,
        // which runs the download in its own download service.
        new Thread(() -> {
            boolean ok = false;
            try {
                if (!apk.getParentFile().isDirectory() && !apk.getParentFile().mkdirs()) {
                    throw new java.io.IOException("cannot create " + apk.getParent());
                }
                HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(30000);
                long total = connection.getContentLengthLong();
                long done = 0;
                int lastPercent = -1;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        if (percent != lastPercent && notifications != null) {
                            lastPercent = percent;
                            notifications.notify(NOTIFY_ID, notification.setProgress(100, percent, total <= 0).build());
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                ok = true;
            } catch (Exception e) {
                Log.e(TAG, "download failed", e);
            }
            final boolean success = ok;
            main.post(() -> {
                downloading = false;
                if (notifications != null) {
                    notifications.cancel(NOTIFY_ID);
                }
                if (success) {
                    install(app, apk);
                }
            });
        }, "app-update").start();
    }

    private void install(Context app, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        try {
            String authority = TextUtils.isEmpty(authorities) ? app.getPackageName() : authorities;
            uri = FileProvider.getUriForFile(app, authority, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "no FileProvider for the downloaded apk", e);
            return;
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        app.startActivity(intent);
    }
}
