/*
 * Drives the native map view through its GL surface lifecycle. createView obtains a native view
 * handle, and onSurfaceChanged sizes the viewport in density-independent units. onDrawFrame then
 * runs once per frame: the first frame only sets the background and marks the map ready. Later
 * frames start the most recently queued map load, show or hide the scene during a switch, render,
 * and post results. loadMap initialises the native scene and publishes its handles onto the FMMap.
 * The render path and the Handler share state through atomic flags, and the Handler's messages
 * deliver init, open and per-frame update callbacks on the thread that created this renderer.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Message;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.analysis.search.FMSearchAnalyser;
import com.norbetor.android.data.FMMapHttpDataManager;
import com.norbetor.android.exception.FMObjectException;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMMapUpdateEvent;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMScreenShotUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import javax.microedition.khronos.opengles.GL10;

public class FMMapRenderer {
    protected FMMap map;
    protected Context context;
    /**
     * True only until the first onDrawFrame call, which does setup instead of a normal frame.
     */
    private AtomicBoolean firstFrame = new AtomicBoolean(true);
    /**
     * This native view handle is 0 when creation failed. It is copied to map.viewHandle only after
     * initView succeeds.
     */
    private volatile long viewHandle = 0L;
    /**
     * Cleared when a queued load starts, so the old scene is hidden until the new one is ready to
     * be shown.
     */
    private AtomicBoolean sceneVisible = new AtomicBoolean(true);
    /**
     * Becomes true after the first successful load. From then on rendering uses map.viewHandle,
     * and a zero value there is treated as a destroyed view.
     */
    private boolean viewCreated = false;
    /**
     * Set when a hidden scene becomes visible. The next successful render then posts message 2,
     * which sets mapOpened.
     */
    private AtomicBoolean renderPending = new AtomicBoolean(false);
    private int viewWidth;
    private int viewHeight;
    /**
     * Holds the last measured frame duration in milliseconds. It reads 24 until a frame has been
     * timed.
     */
    private AtomicLong frameTime = new AtomicLong(24L);
    AtomicBoolean mapOpened = new AtomicBoolean(false);
    protected FMMapStatus initMapStatues;

    /**
     * Gates the open queue: a load starts only while this is true. Starting a load clears it, and
     * handling message 1 sets it again whether the load succeeded or failed.
     */
    private AtomicBoolean mapReady = new AtomicBoolean(false);
    /**
     * Paths of map-open requests. Each load consumes only the last entry and discards the rest.
     */
    protected Vector<String> queueOpenMap = new Vector<String>();
    /**
     * Written by loadMap and read by message 1 to choose between the success and failure
     * callbacks.
     */
    protected AtomicBoolean initMapSuccessful = new AtomicBoolean(false);

    FMMapRenderer(Context context, FMMap map) {
        this.map = map;
        this.context = context;
    }

    /**
     * Messages: what 1 reports a load result with the path in obj and an error code in arg1; what
     * 2 marks the map opened; what 3 reports the frame time in arg1.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (map == null) {
                return;
            }
            switch (msg.what) {
                case 1:
                    String mapId = (String) msg.obj;
                    // 设置当前地图路径和Id
                    map.setCurrentMapPath(mapId);
                    String fmapId = FMFileUtils.getFMapId(mapId);
                    map.setCurrentMapId(fmapId);

                    if (initMapSuccessful.get()) {
                        map.showCompass();
                        map.themeLoading.set(true);
                        mapReady.set(true);
                        // 回调地图初始化成功事件
                        if (map.getOnMapInitListener() != null) {
                            map.getOnMapInitListener().onMapInitSuccess(mapId);
                        }
                        // 获取地图当前状态
                        initMapStatues = JniScene.getFMMapStatues(map.viewHandle.get());

                        // 设置地图Id
                        if (initMapStatues != null) {
                            initMapStatues.mapId = map.getCurrentMapId();
                        }

                        // 刷新地图
                        map.updateMap();
                    } else {
                        // The code comes from loadMap: 10 for a missing file, 11 for
                        // FMObjectException, 2062 for unusable native handles.
                        int errorCode = msg.arg1;
                        // 回调地图初始化失败事件
                        OnFMMapInitListener mapInitListener = map.getOnMapInitListener();
                        if (mapInitListener != null) {
                            mapInitListener.onMapInitFailure(mapId, errorCode);
                        }
                        // Readiness is restored after a failure too, otherwise no later queued
                        // path would ever load.
                        mapReady.set(true);
                        FMLog.le("FMMap", "Failed to load map !");
                    }
                    FMLog.li("OnMapInitListener", "OnMapInitListener: " + mapReady);
                    break;
                case 2:
                    mapOpened.set(true);
                    break;
                case 3:
                    // 回调地图更新接口
                    OnFMMapUpdateEvent mapUpdateEvent = map.getOnMapUpdateEvent();
                    if (mapUpdateEvent != null) {
                        mapUpdateEvent.onMapUpdate(msg.arg1);
                    }
                    // Besides the single listener, each registered update event receives the same
                    // frame time.
                    for (OnFMMapUpdateEvent event : map.updateEvents) {
                        event.onMapUpdate(msg.arg1);
                    }
                    break;
                default:
                    mapReady.set(false);
                    break;
            }
        }
    };

    void createView() {
        // Resetting first means a failed native creation leaves the handle at 0, which the check
        // below logs.
        viewHandle = 0;
        viewHandle = JniView.createView(map.hashCode());
        FMLog.li("" + map.hashCode());
        if (viewHandle == 0) {
            FMLog.le("create GL View", "error!!!");
        }
        JniView.setScalePointPixel(viewHandle, FMDevice.getDeviceDensity());
    }

    void onSurfaceChanged(int width, int height) {
        FMLog.li("changed-0");
        // A created view whose map handle has gone back to 0 counts as destroyed. Pending messages
        // and references are dropped, so every later callback returns here straight away.
        if (map == null || (viewCreated && map.viewHandle.get() == 0)) {
            handler.removeCallbacksAndMessages(null);
            map = null;
            context = null;
            return;
        }
        // 记录地图视图的宽和高
        viewWidth = width;
        viewHeight = height;
        // 开启多重采样 (GL_MULTISAMPLE)
        GLES20.glEnable(32925);
        GLES20.glViewport(0, 0, width, height);

        // The viewport is given in density-independent units, for example 1080x1920 pixels at
        // density 3 becomes 360x640.
        float w = width / FMDevice.getDeviceDensity();
        float h = height / FMDevice.getDeviceDensity();
        JniView.setViewPort(viewHandle, 0, 0, w, h);
        // The DPI passed on is densityDpi divided by density, for example 480 / 3 = 160.
        JniView.setDPI(viewHandle, FMDevice.getDeviceDensityDpi()
                / FMDevice.getDeviceDensity());

        if (map != null) {
            positionWaterMark();
            map.updateCompassPosition();
            map.updateMap();
        }
        FMLog.li("changge-1");
    }

    void onDrawFrame(GL10 gl) {
        if (map == null || (viewCreated && map.viewHandle.get() == 0)) {
            // 视图已销毁，清空消息并释放引用
            handler.removeCallbacksAndMessages(null);
            map = null;
            context = null;
            return;
        }

        long begin = System.currentTimeMillis();
        // The first frame returns before the queue is checked, so a pending open begins on the
        // second frame at the earliest.
        if (firstFrame.get()) {
            JniView.setBackgroundColor(viewHandle, map.getBackgroundColor());
            firstFrame.set(false);

            mapReady.set(true);
            JniView.render(viewHandle);
            map.updateMap();
            return;
        }

        // 多地图加载，只加载最后一个请求
        if (!queueOpenMap.isEmpty() && mapReady.get()) {
            FMLog.li("" + mapReady.get());
            mapReady.set(false);

            sceneVisible.set(false);
            // For a queue of [a, b, c] only c is loaded, and the clear drops a and b.
            int position = queueOpenMap.size() - 1;
            String mapPath = queueOpenMap.get(position);
            queueOpenMap.clear();
            FMLog.li("FMMapRender-loadmap-0");
            loadMap(mapPath);
            FMLog.li("FMMapRender-loadmap-1");
        }

        // 换图时切换场景可见状态
        if ((map.sceneHandle.get() != 0) && (!sceneVisible.get())) {
            if (mapReady.get() && !map.themeDownloading.get()) {
                // 地图已加载且主题不在线下载，显示地图
                JniView.setVisible(map.sceneHandle.get(), 1);
                sceneVisible.set(true);
                // 刷新一次
                renderPending.set(true);
                map.loadThemeIfReady();
            } else {
                // 地图正在加载或者地图加载完毕，但主题在线下载
                JniView.setVisible(map.sceneHandle.get(), 0);
                sceneVisible.set(false);
                map.loadThemeIfReady();
            }
        } else {
            map.loadThemeIfReady();
        }

        // 是否刷新地图
        if (!viewCreated) {
            if (!JniView.render(viewHandle)) {
                return;
            }
        } else {
            if (!JniView.render(map.viewHandle.get())) {
                return;
            }
        }

        // 打印地图截图
        if (map.printOptionEnable) {
            // The flag is cleared before capturing, so one request produces one screenshot.
            map.printOptionEnable = false;

            FMScreenShotUtil.createBitmapFromGLSurface(
                    map.screenPath, viewWidth, viewHeight);
        }

        if (renderPending.get()) {
            handler.sendEmptyMessage(2);
            renderPending.set(false);
        }

        // The measured time includes any map load that ran synchronously in this frame.
        long currentFrameTime = System.currentTimeMillis() - begin;
        frameTime.set(currentFrameTime);
        Message message = handler.obtainMessage(3);
        message.arg1 = (int) currentFrameTime;
        handler.sendMessage(message);
    }

    private void loadMap(String mapfilePath) {
        // Starting false means message 1 reports failure unless initView returns usable handles.
        initMapSuccessful.set(false);

        Message message = handler.obtainMessage();
        message.what = 1;
        message.obj = mapfilePath;

        File file = new File(mapfilePath);
        // For a missing file the map's scene and theme handles are zeroed and error 10 is sent
        // without calling native code.
        if (!file.exists()) {
            initMapSuccessful.set(false);
            map.sceneHandle.set(0);
            map.themeAdapter.set(0);
            message.arg1 = 10;
            handler.sendMessage(message);
            return;
        }

        if (map == null) {
            return;
        }

        try {
            // The returned array holds the scene handle at index 0 and the theme adapter at index
            // 1, and both must be nonzero.
            long[] handles = JniView.initView(viewHandle,
                    FMSearchAnalyser.getFMSearchAnalyserByPath(mapfilePath).getDBHandle(),
                    map.themeAdapter.get(),
                    mapfilePath, FMMapSDK.getSDKKey(),
                    FMMapSDK.getSha1Value() + FMMapSDK.getPackageName(),
                    1);
            if ((handles != null) && (handles[0] != 0) && (handles[1] != 0)) {
                initMapSuccessful.set(true);
                // Publishing the handle makes onDrawFrame render through the map's handle and arms
                // the destroyed-view check.
                map.viewHandle.set(viewHandle);
                map.sceneHandle.set(handles[0]);
                map.themeAdapter.set(handles[1]);
                viewCreated = true;

                // 设置水印
                boolean ok = JniView.addWaterMarker(map.viewHandle.get(), "pic/watermarker.png");
                // The watermark is positioned only if native code accepted it.
                if (ok) {
                    positionWaterMark();
                }

                // 重置地图数据
                map.resetMapState();
                // 解压默认主题文件
                unpackTheme(FMMapHttpDataManager.getFMThemeResourceDirectory(),
                        "2001");
                // 注册相机变化监听
                JniView.registerCameraChangedCallback(map.viewHandle.get(), map);
            } else {
                // A null array or any zero handle ends up here with code 2062.
                message.arg1 = 2062;
            }
        } catch (FileNotFoundException e) {
            message.arg1 = 10;
            FMLog.le("FMMapRender#loadMap", e.getMessage());
        } catch (FMObjectException e) {
            message.arg1 = 11;
            FMLog.le("FMMap#openMapById", e.getMessage());
        }

        // Listener callbacks and the map status query happen in the handler, not on the rendering
        // thread.
        handler.sendMessage(message);
    }

    /**
     * 获取一帧渲染的耗时。
     *
     * @return 一帧渲染的耗时, 单位：毫秒
     */
    public long getFrameTime() {
        return frameTime.get();
    }

    private void positionWaterMark() {
        int[] size = JniView.getWaterMartSize(map.viewHandle.get());
        // An empty size array means there is no watermark, so nothing is positioned.
        if (size.length == 0) {
            return;
        }

        int w = viewWidth;
        int h = viewHeight;
        int margin = (int) (FMDevice.getDeviceDensity() * 0.0F);
        // The result converts back to dp, for example width 1080, height 1920, density 2 and a
        // 100x40 mark give x = (1080 - 100) / 2 = 490 and y = (1920 - 40) / 2 = 940.
        float pw = w
                - (size[0] * FMDevice.getDeviceDensity())
                / 2f;
        float ph = h
                - (size[1] * FMDevice.getDeviceDensity()
                / 2f) - margin;
        JniView.setWaterMartPosition(map.viewHandle.get(), (int) (pw - margin)
                        / FMDevice.getDeviceDensity(),
                (int) ph / FMDevice.getDeviceDensity());
    }

    private void unpackTheme(String fmThemePath, String themePath) {
        // fmThemePath is joined directly with no separator added, so it must end with one. An
        // already extracted theme skips the copy.
        File file = new File(fmThemePath + themePath + "/" + themePath + ".theme");
        if (!file.exists()) {
            try {
                Context context = map.getFMMapView().getContext().getApplicationContext();
                // The asset theme/<name>.zip is copied to <dir><name>.zip, extracted into
                // <dir><name>, and then the zip is deleted.
                String outfileName = fmThemePath + themePath + ".zip";
                String name = "theme/" + themePath + ".zip";
                FMFileUtils.copyFileFromAssets(context, name, outfileName);
                File zipFile = new File(outfileName);
                if (zipFile.exists()) {
                    FMFileUtils.decompressionZipFile(zipFile, fmThemePath + themePath);
                    zipFile.delete();
                } else {
                    FMLog.le("initialize resouces", "theme package errors!");
                }
            } catch (Exception e) {
                FMLog.le("initialize resouces", "theme package errors!");
            }
        }
    }
}
