/*
 * Shared Android helpers: JSON status checks for server replies, UTF-8 file read and write through
 * streams, choice of a cache directory, and network state queries. The file helpers chain, with
 * saveStringToFile going to saveStreamToFile and then copyStream, and loadStringFromFile going to
 * getStringFromInputStream. isWifiConnected reads the context from the JDSmartSDK singleton, while
 * the other methods take a Context argument.
 */
package com.jd.smartcloudmobilesdk.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

	/**
	 * result成功标志，返回false，则说明失败了。
	 * @param result
	 */
   	public static boolean isSuccess(String result){
   	       try {
			// Text that is not a JSON object ends in the catch and returns false. optString also
			// turns a numeric status 0 into "0", so both forms count as success.
			JSONObject obj = new JSONObject(result);
			String status = obj.optString("status");
			if("0".equals(status)){
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
   	       return false;
   	}
   	
   	/**
   	 * result成功标志，返回false，则说明失败了，并且同时用Toast显示了失败信息。
   	 * @param result
   	 */
   	public static boolean isSuccessWithToast(Context context, String result){
   	       try {
			JSONObject obj = new JSONObject(result);
			String status = obj.optString("status");
			if("0".equals(status)){
				return true;
			}else{
				// optString returns "null" for a JSON null, which is why that text is skipped. The
				// error value is parsed again as JSON, and a plain-text error throws and falls
				// through to false.
				String errorStr = obj.optString("error");
				if(!TextUtils.isEmpty(errorStr) && !errorStr.equals("null")){
					JSONObject errObj = new JSONObject(errorStr);
					String showText = errObj.optString("errorInfo");
					if(!TextUtils.isEmpty(showText)){
						// Toast must be shown from a thread with a Looper, so call this method
						// from the UI thread.
						Toast.makeText(context, showText, Toast.LENGTH_SHORT).show();
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
   	       return false;
   	}
   	

   	/**
	 * Load String From File
	 * 
	 * @param sFilePath
	 * @return String
	 * @throws IOException
	 */
	public static String loadStringFromFile(String sFilePath) throws IOException {
		// The stream is closed through the reader inside getStringFromInputStream.
		FileInputStream in = new FileInputStream(sFilePath);
		return getStringFromInputStream(in);
	}

	/**
	 * an InputStream to String
	 * 
	 * @param in
	 */
	private static String getStringFromInputStream(InputStream in) {
        return getStringFromInputStream(in, "UTF-8");
	}
	
	/**
	 * a inputSteam to String
	 * @param inputSteam
	 * @param charsetName
	 */
	private static String getStringFromInputStream(
			InputStream inputSteam,
			String charsetName) {
		String retstr = "";
		if (inputSteam != null) {
			StringBuffer strBuf = new StringBuffer();
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(inputSteam, charsetName));
				String tempLine = "";
				// readLine removes line terminators and nothing is appended between lines, so a
				// file holding "a\nb" is returned as "ab". A read error returns whatever was read
				// before it.
				while ((tempLine = reader.readLine()) != null) {
					strBuf.append(tempLine);
				}

				reader.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			retstr = strBuf.toString();
		}
		return retstr;
	}
	
	/**
	 * Save String to File
	 * 
	 * @param catchContent
	 * @param filepath
	 * @return boolean
	 * @throws IOException
	 */
	public static boolean saveStringToFile(String catchContent, String filepath) throws IOException {
		// Content is always written as UTF-8, matching the charset loadStringFromFile reads with.
		InputStream in = new ByteArrayInputStream(catchContent.getBytes("UTF-8"));
		return saveStreamToFile(in, filepath);
	}
	
    /**
     * SaveFile to Cache
     * @param in
     * @param filepath
     * @throws IOException
     */
	private static synchronized boolean saveStreamToFile(InputStream in, String filepath) throws IOException {
		try {
			File saveFile = new File(filepath);
			if (saveFile.exists()) {
				saveFile.delete();// 只保存最新的
			} else {
				File folder = saveFile.getParentFile();
				if (!folder.exists()) {
					folder.mkdirs();
				}
				saveFile.createNewFile();// 创建文件
			}
			FileOutputStream out = new FileOutputStream(saveFile);
			copyStream(in, out);
			// copyStream has already flushed its buffered wrapper, so closing the raw
			// FileOutputStream here loses nothing. Without that flush, the last buffered bytes
			// would be dropped.
			out.close();
			saveFile.setLastModified(System.currentTimeMillis());
			return true;
		} catch (Exception e) {
			JLog.e(e);
		}

		return false;
	}
	
	/**
	 * Copy an InputStream to an OutputStream
	 * 
	 * @param input
	 * @param output
	 * @throws IOException
	 */
	private static void copyStream(InputStream input, OutputStream output) throws IOException {
		// The caller owns both streams: the buffered wrappers are flushed but not closed, and
		// reading uses 4 KB chunks until read returns -1.
		BufferedInputStream in = new BufferedInputStream(input);
		BufferedOutputStream out = new BufferedOutputStream(output);

		int readerCount = 0;
		byte[] buf = new byte[4 * 1024];
		while ((readerCount = in.read(buf)) != -1) {
			out.write(buf, 0, readerCount);
		}

		out.flush();
	}
	
	/**
	 * Get an available cache directory(external if available, internal otherwise)
	 * 
	 * @param context
	 * @return CachePathString
	 */
	public static String getAppCacheDir(Context context) {
		String cachePath;
		// External storage is chosen when it is mounted or is built in, otherwise the internal
		// cache. Either way "/jdscm" is appended and the directory is not created here.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !isExternalStorageRemovable()) {
			cachePath = getExternalCacheDir(context).getPath();
		} else {
			cachePath = context.getCacheDir().getPath();
		}
		return cachePath +"/jdscm";
	}
	
	/**
	 * Check if external storage is built-in or removable.
	 * 
	 * @return True if external storage is removable (like an SD card), false otherwise.
	 */
	private static boolean isExternalStorageRemovable() {
		if (hasGingerbread()) {
			return Environment.isExternalStorageRemovable();
		}
		// Before Gingerbread the check is not available, so storage is treated as removable.
		return true;
	}

	/**
	 * Get the external app cache directory.
	 * 
	 * @param context
	 * @return The external cache directory
	 */
	private static File getExternalCacheDir(Context context) {
		// Build the external cache dir path by hand
		final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
		return new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
	}

	private static boolean hasGingerbread() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
	}

    /**
     * 判断wifi是否连接
     */
	public static boolean isWifiConnected() {
		// Needs JDSmartSDK to be initialised with a context. Only the Wi-Fi network type is
		// checked, so a connected mobile network still gives false.
		NetworkInfo wifiNetInfo = ((ConnectivityManager) JDSmartSDK.getInstance().getContext().getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return wifiNetInfo != null && wifiNetInfo.isConnected();
	}


    /**
     * 判断网络是否有效
     * @param context
     */
    public static boolean isNetworkAvailable(final Context context){
        ConnectivityManager connMgr = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(null == connMgr) return false;
        NetworkInfo[] info = connMgr.getAllNetworkInfo();
        if(null != info){
            for(int i = 0; i < info.length; i++){
                // Any network that is connected, or still connecting, counts as available, so this
                // can return true before traffic actually flows.
                if(info[i].getState() == NetworkInfo.State.CONNECTED ||
                        info[i].getState() == NetworkInfo.State.CONNECTING){
                    return true;
                }
            }
        }
        return false;
    }
}
