package com.norbetor.android.utils;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 文件操作工具类
 */
public class FMFileUtils {
    private FMFileUtils() {

    }

    /**
     * 返回文件byte
     */
    public static byte[] readFile(File file) throws IOException {
        // A missing file returns null instead of throwing.
        if (file.exists()) {
            return toByteArray(new BufferedInputStream(new FileInputStream(file)));
        } else {
            return null;
        }
    }

    /**
     * 写文件
     *
     * @param fileName      文件路径
     * @param buf           写入的byte[]
     * @param isOverrideOld 是否追加到文件末尾
     */
    public static void writeFile(File fileName, byte[] buf, boolean isOverrideOld) throws IOException {
        FileOutputStream rf;
        // A true flag appends to the end of the file; false truncates it.
        rf = new FileOutputStream(fileName, isOverrideOld);
        rf.write(buf);
        rf.flush();
        // The stream is not closed if write or flush throws.
        closeQuietly(rf);
    }

    /**
     * 解压fmap到指定目标
     */
    public static void decompressionZipFile(File sourceFileName, String dest) throws IOException {

        // The destination is created first, so entries can be resolved against an existing
        // directory.
        forceMkdir(new File(dest));

        ZipFile zipFile = new ZipFile(sourceFileName);
        try {

        Enumeration entries = zipFile.entries();

        InputStream in;
        FileOutputStream out;
        String name;

        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            name = entry.getName();

            if (entry.isDirectory()) {
                // Each entry name goes through resolveZipEntry, so names containing "../" cannot
                // write outside dest.
                forceMkdir(resolveZipEntry(dest, name));
            } else {
                File outFile = resolveZipEntry(dest, name);
                forceMkdirParent(outFile);
                in = zipFile.getInputStream(entry);// 得到当前文件的输入流
                out = new FileOutputStream(outFile);// 设置输出文件和路径
                copy(in, out);
                // Streams are closed here only on success; zipFile is closed in the finally block.
                closeQuietly(in, out);
            }

        }
        } finally {
            closeQuietly(zipFile);
        }
    }

    /**
     * 得到压缩包条目在目标目录下的文件, 条目路径须位于目标目录之内
     */
    private static File resolveZipEntry(String dest, String name) throws IOException {
        File file = new File(dest + File.separator + name);
        String base = new File(dest).getCanonicalPath();
        // The separator suffix stops a sibling directory such as dest2 from passing the prefix
        // check for dest.
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        String path = file.getCanonicalPath();
        // Canonical paths resolve ".." and symlinks before the comparison.
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Zip entry is outside of the target directory: " + name);
        }
        return file;
    }

    /**
     * 将assets下资源文件放到指定SD卡路径
     *
     * @param srcFileName Assets路径下的文件名
     * @param destFileName 本地路径名
     */
    public static void copyFileFromAssets(Context baseContext, String srcFileName, String destFileName) throws IOException {
        copyFileFromAssets(baseContext, srcFileName, destFileName, false);
    }
    /**
     * 将assets下资源文件放到指定SD卡路径
     *
     * @param srcFileName Assets路径下的文件名
     * @param destFileName 本地路径名
     *  @param isOverrideOld 是否覆盖
     */
    public static void copyFileFromAssets(Context baseContext, String srcFileName, String destFileName, boolean
            isOverrideOld) throws IOException {
        InputStream in = null;
        OutputStream out = null;

        try {
            // The name srcFile refers to the destination file.
            File srcFile = new File(destFileName);
            String path = srcFile.getParent();

            // 如果路径不存在，就需要创建一级，否则会崩溃
            FMFileUtils.forceMkdir(new File(path));

            // An existing file is kept unless isOverrideOld is true.
            if (isOverrideOld || !srcFile.exists()) {
                // 该文件可以写入
                in = baseContext.getAssets().open(srcFileName);
                out = new FileOutputStream(srcFile);
                FMFileUtils.copy(in, out);
            }
        } finally {
            FMFileUtils.closeQuietly(in, out);
        }
    }

    /**
     * 将一个 {@link InputStream} 中的数据写入到另外一个 {@link OutputStream}.
     */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int bytesRead;

        // Neither stream is closed; the caller owns both.
        while ((bytesRead = in.read(buffer)) != -1) {
            out.write(buffer, 0, bytesRead);
        }
    }

    /**
     * 读取输入流的全部内容并关闭该流
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        copy(input, output);

        closeQuietly(input);

        return output.toByteArray();
    }

    /**
     * Unconditionally close a <code>Closeable</code>.
     * <p>
     * Equivalent to {@link Closeable#close()}, except any exceptions will be
     * ignored. This is typically used in finally blocks.
     *
     * @param closeable the object to close, may be null or already closed
     */
    public static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException ioe) {
            // ignore
        }
    }

    /**
     * 关闭流对象
     */
    public static void closeQuietly(Closeable... closeables) {
        if (closeables == null) {
            return;
        }

        for (Closeable closeable : closeables) {
            closeQuietly(closeable);
        }
    }

    /**
     * Makes a directory, including any necessary but nonexistent parent
     * directories. If a file already exists with specified name but it is not
     * a directory then an IOException is thrown. If the directory cannot be
     * created (or does not already exist) then an IOException is thrown.
     *
     * @param directory directory to create, must not be {@code null}
     * @throws IOException              if the directory was not created along with all its parent
     *                                  directories
     */
    public static void forceMkdir(File directory) throws IOException {
        if (directory.exists()) {
            if (!directory.isDirectory()) {
                String message = "File "
                        + directory
                        + " exists and is "
                        + "not a directory. Unable to create directory.";
                throw new IOException(message);
            }
        } else {
            if (!directory.mkdirs()) {
                // Double-check that some other thread or process hasn't made
                // the directory in the background
                if (!directory.isDirectory()) {
                    String message = "Unable to create directory " + directory;
                    throw new IOException(message);
                }
            }
        }
    }

    /**
     * Make sure a file's parent directory exists
     *
     * @param file file, must not be {@code null}
     */
    public static void forceMkdirParent(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent == null) {
            return;
        }
        forceMkdir(parent);
    }

    /**
     * 根据文件得到id
     */
    public static String getFMapId(String name) {
        // Removes every ".fmap" occurrence, then keeps the text after the last separator. For
        // example "a/b/x.fmap" gives "x".
        String res = name.replace(".fmap", "");
        int pos = res.lastIndexOf(File.separator);
        if (pos < 0)
            return res;
        return res.substring(pos + 1);
    }

    /* 读取 assets下的文件内容 name 文件名, 成功上返回文件字符串记录,失败返回null */
    public static String readTextFromSDcard(Context context, String name) {
        try {
            // Reads from assets despite the method name. Line breaks are dropped, so the lines are
            // joined together.
            InputStreamReader inputStreamReader = new InputStreamReader(context.getAssets().open(name), "UTF-8");
            BufferedReader bufReader = new BufferedReader(inputStreamReader);

            String Result = ""; // 读取完成的数据
            String line;
            while ((line = bufReader.readLine()) != null) {
                Result += line;
            }
            inputStreamReader.close();
            bufReader.close();
            return Result;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
