/*
 * Manages downloaded map data for the SDK, keeping each map as <id>.fmap in a per-id directory
 * under the resource directory from FMDataManager. beginDownload first asks a remote version
 * service for the newest data version. It then either reports the result or calls downloadMap,
 * which posts key and app details to obtain a download URL and passes it to downloadFromUrl, which
 * writes the bytes to a temporary file and renames it into place. Outcomes reach the caller as
 * Messages on the supplied Handler, carrying a what code plus either a Bundle (MAP_ID,
 * MAP_NEED_UPGRADE, MAP_VERSION, MAP_NEED_NOTIFY) or a path or id in obj. checkDataVersion and
 * upgrade run the same query and download for listener-based callers, and the remaining methods
 * locate or delete local files.
 */
package com.norbetor.android.data;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norbetor.android.FMMapSDK;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.event.OnFMMapDataVersionCheckListener;
import com.norbetor.android.utils.FMLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class FMMapHttpDataManager extends FMDataManager {

    private static FMMapHttpDataManager instance;

    private FMMapHttpDataManager() {
    }

    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static FMMapHttpDataManager getDataManager() {
        if (instance == null) {
            synchronized (FMMapHttpDataManager.class) {
                instance = new FMMapHttpDataManager();
            }
        }
        return instance;
    }

    /**
     * Entry point for fetching a map. Every path ends in handler.obtainMessage, so handler must be
     * non-null. isSilentlyDownload decides whether a newer version is downloaded at once or only
     * reported to the caller.
     */
    public void beginDownload(final Context context, final String mapId, final int version, final boolean isSilentlyDownload,
                              final Handler handler) {
        checkVersionAndDownload(context, mapId, version, isSilentlyDownload, handler);
    }

    private void checkVersionAndDownload(final Context context, final String mapId, final int version,
                                         final boolean isSilentlyDownload, final Handler handler) {
        // Version 0 skips the version query and goes straight to the route request. The 0 is
        // passed on as the version reported in any fallback Bundle.
        if (version == 0) {
            downloadMap(context, mapId, 0, isSilentlyDownload, null, handler);
            return;
        }

        // Asks the version service for the newest data version of this map, identified by the SDK
        // key in the query string.
        String url = "https://console.mapsdk.example/api-s/sdk/recentVersion/" + mapId +
                "?keyValue=" + FMMapSDK.getSDKKey();
        FMHttpUtils.getFMHttpUtils().doGet(url, new FMCallBackListener() {
            @Override
            public void onFinish(HttpURLConnection connection, byte[] response) {
                // A null body leaves the newest version unknown. The caller gets what=0 with
                // MAP_NEED_UPGRADE false and the version it passed in, and MAP_NEED_NOTIFY is the
                // inverse of the silent flag.
                if (response == null) {
                    FMLog.le("FMMapDataManager#getNewestVersion", "failed to get version of map...");
                    Message msg = handler.obtainMessage(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("MAP_ID", mapId);
                    bundle.putBoolean("MAP_NEED_UPGRADE", false);
                    bundle.putInt("MAP_VERSION", version);
                    bundle.putBoolean("MAP_NEED_NOTIFY", !isSilentlyDownload);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                    return;
                }
                try {
                    String result = new String(response);
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.getBoolean("success")) {
                        int newestVersion = jsonObj.getInt("dataVersion");
                        // Only a strictly higher server version counts as an upgrade. For example,
                        // local 3 against server 5 either downloads 5 at once when silent, or
                        // posts what=0 with MAP_NEED_UPGRADE true and MAP_VERSION 5 so the caller
                        // can decide.
                        if (version < newestVersion) {
                            if (isSilentlyDownload) {
                                downloadMap(context, mapId, newestVersion, isSilentlyDownload, null, handler);
                            } else {
                                Message msg = handler.obtainMessage(0);
                                Bundle bundle = new Bundle();
                                bundle.putString("MAP_ID", mapId);
                                bundle.putBoolean("MAP_NEED_UPGRADE", true);
                                bundle.putInt("MAP_VERSION", newestVersion);
                                bundle.putBoolean("MAP_NEED_NOTIFY", true);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                            return;
                        } else {
                            FMLog.li("map is new");
                        }
                    }
                } catch (JSONException e) {
                    FMLog.le("getNewVersion ERROR", e.getMessage());
                }
                // Reached when success is false, when the server version is not newer, or when
                // parsing failed. With no local .fmap file the handler gets what=100 with the map
                // id in obj; otherwise it gets a what=0 Bundle saying no upgrade is needed.
                File file = new File(getFMMapFilePath(mapId));
                if (!file.exists()) {
                    Message msg = handler.obtainMessage(100);
                    msg.obj = mapId;
                    handler.sendMessage(msg);
                } else {
                    Message msg = handler.obtainMessage(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("MAP_ID", mapId);
                    bundle.putBoolean("MAP_NEED_UPGRADE", false);
                    bundle.putInt("MAP_VERSION", version);
                    bundle.putBoolean("MAP_NEED_NOTIFY", !isSilentlyDownload);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onError(int code, byte[] response) {
                // A JSON error body with an error_code is forwarded as the message what, with the
                // expected local file path in obj. An absent or unparsable body falls through to
                // the same local-file check used in onFinish.
                if (response != null) {
                    String errorInf = new String(response);
                    try {
                        JSONObject jsonObj = new JSONObject(errorInf);
                        int errorCode = jsonObj.getInt("error_code");
                        Message msg = handler.obtainMessage(errorCode);
                        msg.obj = getFMMapFilePath(mapId);
                        handler.sendMessage(msg);
                        return;
                    } catch (JSONException e) {
                        FMLog.le("getNewVersion ERROR", e.getMessage());
                    }
                }
                File file = new File(getFMMapFilePath(mapId));
                if (!file.exists()) {
                    Message msg = handler.obtainMessage(100);
                    msg.obj = mapId;
                    handler.sendMessage(msg);
                } else {
                    FMLog.li("getNewestVersion----failed");
                    Message msg = handler.obtainMessage(0);
                    Bundle bundle = new Bundle();
                    bundle.putString("MAP_ID", mapId);
                    bundle.putBoolean("MAP_NEED_UPGRADE", false);
                    bundle.putInt("MAP_VERSION", version);
                    bundle.putBoolean("MAP_NEED_NOTIFY", !isSilentlyDownload);
                    msg.setData(bundle);
                    handler.sendMessage(msg);
                }
            }
        });
    }

    /**
     * Obtains the download URL for mapId and then starts the download. The map directory is
     * created first so downloadFromUrl can write its temporary file there. listener may be null,
     * and each use of it is guarded.
     */
    private void downloadMap(final Context context, final String mapId, final int version,
                             final boolean isSilentlyDownload, final OnFMDownloadProgressListener listener,
                             final Handler handler) {
        String path = getFMMapFileDirectory(mapId);
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        //传入 mapId、key、packageName、sha1Code，获取地图下载路由
        String url = "https://console.mapsdk.example/api-s/sdk/auth/obtainMapRoute";
        // Form fields for the route request; keyType and newFlag are sent as fixed values.
        HashMap<String, Object> paraMap = new HashMap<>();
        paraMap.put("mapId", mapId);
        paraMap.put("keyValue", FMMapSDK.getSDKKey());
        paraMap.put("keyType", 1);
        paraMap.put("packageName", FMMapSDK.getPackageName());
        paraMap.put("sha1Code", FMMapSDK.getSha1Value());
        paraMap.put("newFlag", 2);
        FMHttpUtils.getFMHttpUtils().doPost(url, paraMap, new FMCallBackListener() {
            @Override
            public void onFinish(HttpURLConnection connection, byte[] response) {
                String fmMapFilePath = getFMMapFilePath(mapId);
                // An empty or missing route body gives what=11 with the map file path, and no
                // download is attempted.
                if (response == null || response.length <= 0) {
                    Message msg = handler.obtainMessage(11);
                    msg.obj = fmMapFilePath;
                    handler.sendMessage(msg);
                    return;
                }
                String result = new String(response);
                // The body is used as the URL itself, so every double quote is stripped; a quoted
                // string body such as "x" becomes x.
                result = result.replace("\"", "");
                downloadFromUrl(result, mapId, version, isSilentlyDownload, listener, handler);
            }

            @Override
            public void onError(int code, byte[] response) {
                if (response != null) {
                    String errorInf = new String(response);
                    // An empty error body yields what=100 with no obj and no listener call, unlike
                    // the other error paths.
                    if (errorInf.isEmpty()) {
                        Message msg = handler.obtainMessage();
                        msg.what = 100;
                        handler.sendMessage(msg);
                        return;
                    }
                    try {
                        JSONObject jsonObj = new JSONObject(errorInf);
                        int errorCode = jsonObj.getInt("error_code");
                        // A parsed error_code goes both to the listener's onFailure and to the
                        // handler as what, each together with the map file path.
                        if (null != listener) {
                            listener.onFailure(getFMMapFilePath(mapId), errorCode);
                        }
                        Message msg = handler.obtainMessage(errorCode);
                        msg.obj = getFMMapFilePath(mapId);
                        handler.sendMessage(msg);
                        return;
                    } catch (JSONException e) {
                        FMLog.le("getDownLoadMapAddress ERROR", e.getMessage());
                    }

                }
                // Fallback when the error body is absent or not JSON. An existing local file gives
                // what=0 with the passed version and MAP_NEED_UPGRADE false; otherwise the handler
                // gets what=100 with the id in obj.
                Message msg = handler.obtainMessage();
                File file = new File(getFMMapFilePath(mapId));
                if (!file.exists()) {
                    msg.what = 100;
                    msg.obj = mapId;
                } else {
                    FMLog.li("download----return");
                    msg.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("MAP_ID", mapId);
                    bundle.putBoolean("MAP_NEED_UPGRADE", false);
                    bundle.putInt("MAP_VERSION", version);
                    bundle.putBoolean("MAP_NEED_NOTIFY", !isSilentlyDownload);
                    msg.setData(bundle);
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches the map bytes from the resolved URL. The whole response is already in memory, so the
     * copy loop serves to report progress in steps of up to 1024 bytes. A null response throws
     * inside the try and ends in the failure path.
     */
    private void downloadFromUrl(final String urlString, final String mapId, final int oldVersion,
                                 final boolean isSilentlyDown, final OnFMDownloadProgressListener listener,
                                 final Handler handler) {
        FMHttpUtils.getFMHttpUtils().doGet(urlString, new FMCallBackListener() {
            @Override
            public void onFinish(HttpURLConnection connection, byte[] response) {
                DataInputStream in = null;
                FileOutputStream out = null;
                byte[] buffer = new byte[1024];
                String fmPath = getFMMapFilePath(mapId);
                String tempFilePath = getFMMapTempFilePath(mapId);
                try {
                    in = new DataInputStream(new ByteArrayInputStream(response));
                    // Progress is measured against the full buffer size; for a 2500-byte body,
                    // onProgress sees 1024, 2048 and then 2500, each against 2500.
                    long totalLength = response.length;
                    long length = 0;
                    // Bytes go to the .fmap_temp file first, so a partly written download is not
                    // found under the .fmap path that getLocalData and isExists check.
                    File file = new File(tempFilePath);
                    out = new FileOutputStream(file);
                    while (true) {
                        int read = in.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        out.write(buffer, 0, read);
                        length = length + read;
                        if (null != listener) {
                            listener.onProgress(length, totalLength);
                        }
                    }
                    file.renameTo(new File(fmPath));
                    out.flush();
                    // Success is reported as what=1 with the final path in obj, followed by
                    // listener.onCompleted.
                    Message msg = handler.obtainMessage(1);
                    msg.obj = fmPath;
                    handler.sendMessage(msg);
                    if (null != listener) {
                        listener.onCompleted(fmPath);
                    }
                } catch (Exception e) {
                    // Any exception makes the listener receive onFailure twice, first with code 1
                    // and then with 11, while the handler gets what=11 with the final path.
                    if (null != listener) {
                        listener.onFailure(fmPath, 1);
                    }
                    FMLog.le("downloadMap ERROR", e.getMessage());
                    Message msg = handler.obtainMessage(11);
                    msg.obj = fmPath;
                    handler.sendMessage(msg);
                    if (null != listener) {
                        listener.onFailure(fmPath, 11);
                    }
                } finally {
                    // Both streams are closed whatever happened, and any failure while closing is
                    // ignored.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {

                        }
                    }
                    if (out != null) {
                        try {
                            out.close();
                        } catch (IOException e) {

                        }
                    }

                }
            }

            @Override
            public void onError(int code, byte[] response) {
                // Error handling matches downloadMap's onError, and oldVersion is reported in the
                // fallback Bundle.
                if (response != null) {
                    String errorInf = new String(response);
                    if (errorInf.isEmpty()) {
                        Message msg = handler.obtainMessage();
                        msg.what = 100;
                        handler.sendMessage(msg);
                        return;
                    }
                    try {
                        JSONObject jsonObj = new JSONObject(errorInf);
                        int errorCode = jsonObj.getInt("error_code");
                        if (null != listener) {
                            listener.onFailure(getFMMapFilePath(mapId), errorCode);
                        }
                        Message msg = handler.obtainMessage(errorCode);
                        msg.obj = getFMMapFilePath(mapId);
                        handler.sendMessage(msg);
                        return;
                    } catch (JSONException e) {
                        FMLog.le("downloadMap ERROR", e.getMessage());
                    }

                }
                Message msg = handler.obtainMessage();
                File file = new File(getFMMapFilePath(mapId));
                if (!file.exists()) {
                    msg.what = 100;
                    msg.obj = mapId;
                } else {
                    FMLog.li("download----return");
                    msg.what = 0;
                    Bundle bundle = new Bundle();
                    bundle.putString("MAP_ID", mapId);
                    bundle.putBoolean("MAP_NEED_UPGRADE", false);
                    bundle.putInt("MAP_VERSION", oldVersion);
                    bundle.putBoolean("MAP_NEED_NOTIFY", !isSilentlyDown);
                    msg.setData(bundle);
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Recovers the map id by taking the last path segment and dropping its last five characters,
     * the length of ".fmap". For example, maps/abc/abc.fmap yields abc.
     */
    static String getMapIdFromPath(String localMapPath) {
        String[] split = localMapPath.split(File.separator);
        String mapFileName = split[split.length - 1];
        return mapFileName.substring(0, mapFileName.length() - 5);
    }

    // 检测本地地图的版本
    public void checkDataVersion(Context context, String localMapPath, OnFMMapDataVersionCheckListener listener) {
        // The id is derived from the file name, and the local version is read from the same file
        // by FMMap.getVersion.
        String mapId = getMapIdFromPath(localMapPath);
        int version = FMMap.getVersion(localMapPath);
        String url = "https://console.mapsdk.example/api-s/sdk/recentVersion/" + mapId +
                "?keyValue=" + FMMapSDK.getSDKKey();
        FMHttpUtils.getFMHttpUtils().doGet(url, new FMCallBackListener() {
            @Override
            public void onFinish(HttpURLConnection connection, byte[] response) {
                // With no listener the result is discarded. The listener gets status 0 with the
                // server's dataVersion, or with the local version when the reply is missing,
                // unsuccessful or unparsable, so an unchanged number means no newer data was
                // found.
                if (null == listener) return;
                if (response == null) {
                    FMLog.le("FMMapDataManager#getNewestVersion", "failed to get version of map...");
                    listener.onMapDataCheck(0, version);
                    return;
                }
                try {
                    String result = new String(response);
                    JSONObject jsonObj = new JSONObject(result);
                    if (jsonObj.getBoolean("success")) {
                        int newestVersion = jsonObj.getInt("dataVersion");
                        listener.onMapDataCheck(0, newestVersion);
                        return;
                    }
                } catch (JSONException e) {
                }
                listener.onMapDataCheck(0, version);
            }

            @Override
            public void onError(int code, byte[] response) {
                // A server error_code is passed as the first argument with version 0. Any other
                // failure reports status 0 and the local version.
                if (null == listener) return;
                if (response != null) {
                    String errorInf = new String(response);
                    try {
                        JSONObject jsonObj = new JSONObject(errorInf);
                        int errorCode = jsonObj.getInt("error_code");
                        listener.onMapDataCheck(errorCode, 0);
                        return;
                    } catch (JSONException e) {
                    }
                }
                listener.onMapDataCheck(0, version);
            }
        });
    }

    /**
     * Downloads the version named in upgradeInfo without a version query. The silent flag is set,
     * so any fallback Bundle carries MAP_NEED_NOTIFY false, while listener receives progress,
     * completion or failure.
     */
    public void upgrade(Context context, FMMapUpgradeInfo upgradeInfo, OnFMDownloadProgressListener listener, Handler
            handler) {
        String path = getFMMapFileDirectory(upgradeInfo.getMapId());
        File file = new File(path);
        if (!file.exists()) {
            file.mkdir();
        }
        downloadMap(context, upgradeInfo.getMapId(), upgradeInfo.getVersion(), true, listener, handler);
    }

    /**
     * Per-map directory: the resource directory, then the id, then a separator. The map file and
     * its temporary file both live inside it.
     */
    public static String getFMMapFileDirectory(String mapId) {
        return getFMMapResourceDirectory() + mapId + File.separator;
    }

    public static String getFMMapFilePath(String mapId) {
        return getFMMapFileDirectory(mapId) + mapId + ".fmap";
    }

    /**
     * Temporary download target, renamed to the .fmap path once all bytes are written.
     */
    private static String getFMMapTempFilePath(String mapId) {
        return getFMMapFileDirectory(mapId) + mapId + ".fmap_temp";
    }

    @Override
    public File getLocalData(String mapId) {
        // Returns the map file only when it exists, otherwise null.
        File file = new File(getFMMapFilePath(mapId));
        return file.exists() ? file : null;
    }

    @Override
    public void deleteLocalData(String mapId) {
        // Deletes the files one level down and then the directory, since the directory delete only
        // succeeds once the directory is empty.
        File file = new File(getFMMapFileDirectory(mapId));
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            for (File f : childFile) {
                f.delete();
            }
        }
        file.delete();
    }

    @Override
    public void deleteAllLocalData() {
        // Clears every map: each child directory is emptied one level deep and then deleted, and
        // loose files are deleted directly.
        File file = new File(getFMMapResourceDirectory());
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (File f : files) {
                if (f.isDirectory()) {
                    File[] childFiles = f.listFiles();
                    for (File child : childFiles) {
                        child.delete();
                    }
                }
                f.delete();
            }
        }
    }

    /**
     * No-op in this manager, as is cancelDownloadTask.
     */
    @Override
    public void cancelAllDownloadTask() {
    }

    @Override
    public void cancelDownloadTask(String dataID) {
    }

    /**
     * Same existence check as getLocalData, returned as a boolean.
     */
    public boolean isExists(String mapId) {
        File file = new File(getFMMapFilePath(mapId));
        return file.exists();
    }
}
