/*
 * Captures the current GLES framebuffer into a JPEG file. It reads the pixels with glReadPixels,
 * puts them into Android's row order and channel layout, compresses them at quality 90 and writes
 * the bytes to fileName. It has to run on a thread where the GL context is current, because
 * glReadPixels reads from that context.
 */
package com.norbetor.android.utils;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;

/**
 * 截屏工具类
 */
public class FMScreenShotUtil {

    /**
     * 把当前内存中的GLES表面转换成图片文件
     *
     * @param fileName 要生成的图片文件路径
     * @param width    GLES表面的宽度
     * @param height   GLES表面的高度
     * @throws OutOfMemoryError
     */
    public static void createBitmapFromGLSurface(String fileName, int width, int height) throws OutOfMemoryError {

        int bitmapBuffer[] = new int[width * height];
        int bitmapSource[] = new int[width * height];
        IntBuffer intBuffer = IntBuffer.wrap(bitmapBuffer);
        intBuffer.position(0);
        // glReadPixels starts at the bottom-left corner, so the rows arrive bottom-up.
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, intBuffer);

        int offset1, offset2;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                offset1 = i * width + j;
                // Mirrors the rows vertically: with height 100, source row 0 lands in row 99.
                offset2 = (height - i - 1) * width + j;
                int texturePixel = bitmapBuffer[offset1];
                int blue = (texturePixel >> 16) & 0xff;
                int red = (texturePixel << 16) & 0x00ff0000;
                // Swaps the bytes at bits 16–23 and 0–7: 0xAABBGGRR becomes 0xAARRGGBB, with blue
                // taken as BB and red as RR shifted up.
                int pixel = (texturePixel & 0xff00ff00) | red | blue;
                bitmapSource[offset2] = pixel;
            }
        }

        Bitmap rgb = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        rgb.copyPixelsFromBuffer(intBuffer);

        Bitmap bitmap = Bitmap.createBitmap(bitmapSource, width, height, Bitmap.Config.RGB_565);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
        byte[] pic_byte = baos.toByteArray();
        ByteArrayInputStream bais = new ByteArrayInputStream(pic_byte);
        try {
            File targetFIle = new File(fileName);
            FileOutputStream fos = new FileOutputStream(targetFIle);
            byte[] buffer = new byte[1024];
            int iNum = 0;
            // IO failures are only printed, so the caller gets no exception.
            while ((iNum = bais.read(buffer)) > 0) {
                fos.write(buffer, 0, iNum);
            }
            bais.close();
            fos.close();
            bitmap.recycle();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
