/*
 * Downloads and stores map themes. download fetches <themeId>.zip into a .zip_temp file in the
 * theme resource directory, renames it to the package path, and unpacks it into a per-theme
 * directory holding <themeId>.theme. It then posts a Message to the supplied Handler: what=22 on
 * success, 20 when writing or unpacking fails, 2068 with arg1=2 for that server code, and 21 for
 * other request failures. The remaining methods compute these paths and delete one theme's package
 * and directory, or all themes.
 */
package com.norbetor.android.data;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class FMThemeHttpDataManager extends FMDataManager {
    private static FMThemeHttpDataManager instance;

    private FMThemeHttpDataManager() {
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static FMThemeHttpDataManager getDataManager() {
        if (instance == null) {
            synchronized (FMThemeHttpDataManager.class) {
                instance = new FMThemeHttpDataManager();
            }
        }
        return instance;
    }

    /**
     * The zip package sits directly in the theme resource directory, beside the per-theme
     * directory it is unpacked into rather than inside it.
     */
    public String getFMThemePackagePath(String themeId) {
        return getFMThemeResourceDirectory() + themeId + ".zip";
    }

    private String getFMThemeTempPath(String themeId) {
        return getFMThemeResourceDirectory() + themeId + ".zip_temp";
    }

    public static String getFMThemeFileDirectory(String themeId) {
        return getFMThemeResourceDirectory() + themeId + File.separator;
    }

    /**
     * The .theme file inside the unpacked directory is what getLocalData looks for.
     */
    public static String getFMThemeFilePath(String themeId) {
        return getFMThemeFileDirectory(themeId) + themeId + ".theme";
    }


    @Override
    public File getLocalData(String mapThemeId) {
        File file = new File(getFMThemeFilePath(mapThemeId));
        return file.exists() ? file : null;
    }

    @Override
    public void deleteLocalData(String mapThemeId) {
        // Removes the unpacked files one level deep, then the directory, then the zip package
        // beside it. The package delete runs even when the directory is absent.
        File file = new File(getFMThemeFileDirectory(mapThemeId));
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File file1 : files) {
                file1.delete();
            }
            file.delete();
        }
        File themeFile = new File(getFMThemePackagePath(mapThemeId));
        themeFile.delete();
    }

    @Override
    public void deleteAllLocalData() {
        String fmThemeResourceDirectory = getFMThemeResourceDirectory();
        File file = new File(fmThemeResourceDirectory);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                // Entries whose name contains "2001" are kept. Everything else is deleted, with
                // directories emptied one level deep first.
                if (f.getName().contains("2001")) {
                    continue;
                }
                if (f.isDirectory()) {
                    File[] childFiles = f.listFiles();
                    for (File child : childFiles) {
                        child.delete();
                    }
                    f.delete();
                } else {
                    f.delete();
                }
            }
        }
    }

    /**
     * No-op, as is cancelDownloadTask.
     */
    @Override
    public void cancelAllDownloadTask() {

    }

    @Override
    public void cancelDownloadTask(String dataID) {

    }

    /**
     * Starts an asynchronous download of one theme, and handler must be non-null to receive the
     * outcome. The resource directory and an empty temp file are created up front, and a failure
     * to create the file is only logged.
     */
    public void download(final Context context, final String themeId, final Handler handler) {
        String dirPath = FMDataManager.getFMThemeResourceDirectory();
        File file = new File(dirPath);
        if (!file.exists()) {
            file.mkdirs();
        }

        final File tempFile = new File(getFMThemeTempPath(themeId));
        if (!tempFile.exists()) {
            try {
                tempFile.createNewFile();
            } catch (IOException e) {
                FMLog.le("FMThemeDataManager#createNewFile", e.getMessage());
            }
        }
        // The package URL uses the theme id twice, once as the folder and once as the file name.
        String url = "https://console.mapsdk.example/api-s/webtheme/" + themeId + "/" + themeId + ".zip";

        FMHttpUtils.getFMHttpUtils().doGet(url, new FMCallBackListener() {
            @Override
            public void onFinish(HttpURLConnection connection, byte[] response) {
                // A null body removes the empty temp file and reports what=21 with the .theme
                // path.
                if (response == null) {
                    tempFile.delete();
                    Message msg = handler.obtainMessage(21);
                    msg.obj = getFMThemeFilePath(themeId);
                    handler.sendMessage(msg);
                    return;
                }
                final String fmPath = getFMThemeFilePath(themeId);
                String tempFilePath = getFMThemeTempPath(themeId);

                // tempFileDir names the same path as tempFile, and a directory is created there
                // only when that path is absent.
                final File tempFileDir = new File(tempFilePath);
                if (!tempFileDir.exists()) {
                    tempFileDir.mkdirs();
                }
                try {
                    FMFileUtils.writeFile(tempFile, response, false);
                    // After this rename the temp path no longer exists. Extraction reads the
                    // package path, the delete below acts on the old path, and the rename result
                    // is ignored.
                    File packageFile = new File(getFMThemePackagePath(themeId));
                    tempFileDir.renameTo(packageFile);
                    try {
                        // Unpacking into the theme directory is what produces the .theme file. If
                        // it throws, the handler gets what=20 and the method returns before the
                        // success message.
                        FMFileUtils.decompressionZipFile(packageFile, getFMThemeFileDirectory(themeId));
                    } catch (Exception e) {
                        FMLog.le("theme", "theme package  errors!");
                        Message msg = handler.obtainMessage(20);
                        msg.obj = fmPath;
                        handler.sendMessage(msg);
                        return;
                    }
                    tempFileDir.delete();
                    // Success is reported as what=22 with the .theme path in obj.
                    Message msg = handler.obtainMessage(22);
                    msg.obj = getFMThemeFilePath(themeId);
                    handler.sendMessage(msg);

                } catch (Exception e) {
                    // Failures while writing the file also end here and yield what=20.
                    FMLog.le("downloadUseHttp", e.getMessage());
                    Message msg = handler.obtainMessage(20);
                    msg.obj = fmPath;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(int code, byte[] response) {
                // The error body is parsed for error_code. 2068 is passed on as what with arg1=2,
                // while 2063, other codes, unparsable bodies and a null body all become what=21,
                // each with the .theme path in obj.
                if (response != null) {
                    String errorInf = new String(response);
                    try {
                        JSONObject jsonObj = new JSONObject(errorInf);
                        int errorCode = jsonObj.getInt("error_code");
                        if (errorCode == 2063) {
                            Message msg = handler.obtainMessage(21);
                            msg.obj = getFMThemeFilePath(themeId);
                            handler.sendMessage(msg);
                        } else if (errorCode == 2068) {
                            Message msg = handler.obtainMessage(2068);
                            msg.arg1 = 2;
                            msg.obj = getFMThemeFilePath(themeId);
                            handler.sendMessage(msg);
                        } else {
                            FMLog.le("download theme ERROR", errorCode + "");
                            Message msg = handler.obtainMessage(21);
                            msg.obj = getFMThemeFilePath(themeId);
                            handler.sendMessage(msg);
                        }
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        FMLog.le("download theme ERROR", e.getMessage());
                        Message msg = handler.obtainMessage(21);
                        msg.obj = getFMThemeFilePath(themeId);
                        handler.sendMessage(msg);
                    }
                } else {
                    Message msg = handler.obtainMessage(21);
                    msg.obj = getFMThemeFilePath(themeId);
                    handler.sendMessage(msg);
                }
            }
        });
    }

}
