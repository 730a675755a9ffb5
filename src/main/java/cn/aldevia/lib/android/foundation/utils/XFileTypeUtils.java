/*
 * Sorts file names into coarse categories by matching their lowercase endings against fixed
 * extension tables, and derives a lowercase suffix and a MIME type from a path or URL.
 * getFileTypeByName tries the tables in a fixed order and returns the first category that matches.
 * getMimeType builds on getSuffix and the platform MimeTypeMap singleton. All methods are static,
 * and the tables are only read.
 */
package cn.aldevia.lib.android.foundation.utils;

import android.webkit.MimeTypeMap;

import java.util.Locale;

public class XFileTypeUtils
{
    /**
     * Each entry keeps its leading dot and is lowercase, because names are lowercased before the
     * endsWith test; the dot stops a name like "xjpg" from matching.
     */
    private static String[] pictures = {".jpg", ".jpeg", ".png", ".bmp", ".gif"};
    private static String[] audios = {".mp3", ".ape", ".wma", ".wav", ".mid", ".flac", ".aac"};
    private static String[] videos = {".3gp", ".mp4", ".avi", ".rmvb", ".mkv", ".flv", ".f4v"};
    private static String[] docs = {".doc", ".docx"};
    private static String[] excels = {".xls", ".xlsx"};
    private static String[] pdfs = {".pdf"};
    private static String[] zips = {".zip", ".7z", ".rar", ".iso", ".cab"};
    private static String[] apks = {".apk"};
    private static String[] txts = {".txt", ".log"};

    /**
     * Results of getFileTypeByName; UNKNOWN covers both blank names and names whose ending is in
     * no table.
     */
    public enum FileType
    {
        PICTURE, AUDIO, VIDEO, DOC, EXCEL, PDF, ZIP, APK, TXT, UNKNOWN;
    }

    public static FileType getFileTypeByName(String file)
    {
        // This guard matters because every is* method calls trim on its argument and would throw
        // NullPointerException on null.
        if (file == null || file.trim().isEmpty())
        {
            return FileType.UNKNOWN;
        }

        // The tests run in this order and the first hit wins, so an extension placed in two tables
        // would resolve to the earlier category.
        if (isPicture(file))
        {
            return FileType.PICTURE;
        }
        if (isAudio(file))
        {
            return FileType.AUDIO;
        }
        if (isVideo(file))
        {
            return FileType.VIDEO;
        }
        if (isDoc(file))
        {
            return FileType.DOC;
        }
        if (isExcel(file))
        {
            return FileType.EXCEL;
        }
        if (isPDF(file))
        {
            return FileType.PDF;
        }
        if (isZip(file))
        {
            return FileType.ZIP;
        }
        if (isApk(file))
        {
            return FileType.APK;
        }
        if (isTxt(file))
        {
            return FileType.TXT;
        }

        return FileType.UNKNOWN;
    }

    public static boolean isAudio(String file)
    {
        // The name is trimmed and lowercased again for each entry, so "Song.MP3 " matches ".mp3";
        // callers must not pass null here.
        for (int i = 0; i < XFileTypeUtils.audios.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.audios[i]))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isVideo(String file)
    {
        for (int i = 0; i < XFileTypeUtils.videos.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.videos[i]))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isPicture(String file)
    {
        for (int i = 0; i < XFileTypeUtils.pictures.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.pictures[i]))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isDoc(String file)
    {
        for (int i = 0; i < XFileTypeUtils.docs.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.docs[i]))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isZip(String file)
    {
        for (int i = 0; i < XFileTypeUtils.zips.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.zips[i]))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isExcel(String file)
    {
        for (int i = 0; i < XFileTypeUtils.excels.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.excels[i]))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isTxt(String file)
    {
        for (int i = 0; i < XFileTypeUtils.txts.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.txts[i]))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isPDF(String file)
    {
        for (int i = 0; i < XFileTypeUtils.pdfs.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.pdfs[i]))
            {
                return true;
            }
        }
        return false;
    }

    public static boolean isApk(String file)
    {
        for (int i = 0; i < XFileTypeUtils.apks.length; i++)
        {
            if (file.trim().toLowerCase().endsWith(XFileTypeUtils.apks[i]))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * 根据路径或者URL，获取文件后缀名，文件名为空时返回空字符串，无后缀文件返回null，否则返回小写的后缀名。
     */
    public static String getSuffix(String path)
    {
        if (path == null || path.trim().isEmpty())
        {
            return "";
        }

        // The last dot decides, so "backup.tar.gz" gives "gz"; a dot inside a folder name before
        // an extensionless file, as in "/a.b/readme", yields "b/readme", and "name." yields an
        // empty string.
        int i = path.lastIndexOf(".");
        if (i != -1)
        {
            // Apart from lowercasing, the rest of the string is kept untouched, so a URL such as
            // "x.PNG?v=1" gives "png?v=1".
            return path.substring(i + 1).toLowerCase(Locale.US);
        }

        return null;
    }

    /**
     * 根据文件路径或名称，获取它的MIME类型，无法识别时返回"file/*"
     */
    public static String getMimeType(String path)
    {
        String suffix = getSuffix(path);
        if (suffix == null || suffix.trim().isEmpty())
        {
            return "file/*";
        }

        // The suffix is passed as is, with no trimming and no cutting of query text.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(suffix);
        if (type == null || type.trim().isEmpty())
        {
            return "file/*";
        }

        return type;
    }
}
