/*
 * Resolves a Lua script URL to a file in the app cache directory, named by the MD5 of the URL, and
 * keeps its absolute path for LanDeviceInfo. A cached file is used at once. Otherwise NetManager
 * downloads it, and the path is set on success and cleared on failure, so until that callback runs
 * the getter returns the previous value. An empty URL clears the path.
 */
package com.jd.smartcloudmobilesdk.devicecontrol;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.net.NetManager;
import com.jd.smartcloudmobilesdk.net.ResponseCallback;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;

import java.io.File;

/**
 * lua文件缓存
 */
class LuaCache {

    /**
     * May be written from the NetManager download callback as well as from the caller of
     * downLoadFile.
     */
    private String mScript_path;

    public void downLoadFile(String url){
        JLog.e("lshtest","LuaCache ---- downLoadFile url is : " + url);
        if(!TextUtils.isEmpty(url)){
            String downDir = CommonUtil.getAppCacheDir(JDSmartSDK.getInstance().getContext());
            // A given URL always maps to the same file name, so any earlier download of it is
            // reused without a network request.
            File f = new File(downDir, Md5Util.md5(url));
            if(f.exists()){
                mScript_path = f.getAbsolutePath();
                JLog.e("lshtest","LuaCache f.exists() mScript_path = " + mScript_path);
            }else{
                JLog.e("lshtest","LuaCache ---- To download filePath is : " + downDir);
                String fileName = Md5Util.md5(url);
                NetManager.downLoad(url, fileName, downDir,new ResponseCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        JLog.e("lshtest","LuaCache NetManager.downLoad onSuccess response is : " + filePath);
                        // Stores the path reported by NetManager, not the locally computed one.
                        mScript_path = filePath;
                    }
                    @Override
                    public void onFailure(String response) {
                        JLog.e("lshtest","LuaCache NetManager.downLoad onFailure response is : " + response);
                        mScript_path = null;
                    }
                });
            }
        }else{
            mScript_path = null;
        }
    }

    public String getmScript_path() {
        return mScript_path;
    }
}
