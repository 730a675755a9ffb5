/*
 * Thin wrapper over FMFileUtils.copyFileFromAssets that copies one bundled asset to a file path
 * and passes any I/O failure on to the caller as an IOException.
 */
package cn.aldevia.service.util;

import android.content.Context;

import com.norbetor.android.utils.FMFileUtils;

import java.io.IOException;

public class FileUtils {

    /**
     * Copies an asset file to the given path, creating its folders and replacing an older copy.
     */
    public static void copyAssetsToSdcard(Context context, String assetName, String destPath) throws IOException {
        FMFileUtils.copyFileFromAssets(context, assetName, destPath, true);
    }
}
