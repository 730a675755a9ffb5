/*
 * Binds a MapView to a native indoor-map renderer and drives it: opening map files, loading
 * themes, switching floors, and moving, zooming, rotating and tilting the camera, with listeners
 * notified along the way. The constructor adds either a TextureView-based or a GLSurfaceView-based
 * render view, and the proxies are built through reflection. Map and theme requests record state
 * here, then either queue a file path on the renderer or hand work to the download managers.
 * Results come back as numbered messages to messageHandler, which calls the listeners. Native view
 * calls are mostly queued with batchExecuteInGLThread and followed by updateMap. In this class the
 * native handles are only read, except that onDestroy sets them back to 0.
 */
package com.norbetor.android.map;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.norbetor.android.FMDevice;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.analysis.navi.FMNaviAnalyserCache;
import com.norbetor.android.analysis.search.FMSearchAnalyser;
import com.norbetor.android.analysis.search.FMSearchAnalyserCache;
import com.norbetor.android.data.FMDataManager;
import com.norbetor.android.data.FMMapHttpDataManager;
import com.norbetor.android.data.FMThemeHttpDataManager;
import com.norbetor.android.data.OnFMDownloadProgressListener;
import com.norbetor.android.exception.FMObjectException;
import com.norbetor.android.map.animator.FMAnimation;
import com.norbetor.android.map.animator.FMAnimationFactory;
import com.norbetor.android.map.animator.FMDecelerateInterpolator;
import com.norbetor.android.map.animator.FMInterpolator;
import com.norbetor.android.map.animator.FMLinearInterpolator;
import com.norbetor.android.map.animator.FMValueAnimation;
import com.norbetor.android.map.event.FMGesture;
import com.norbetor.android.map.event.OnFMAnimationEvent;
import com.norbetor.android.map.event.OnFMCameraChangedListener;
import com.norbetor.android.map.event.OnFMCompassListener;
import com.norbetor.android.map.event.OnFMMapChangeListener;
import com.norbetor.android.map.event.OnFMMapClickListener;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.event.OnFMMapLongPressListener;
import com.norbetor.android.map.event.OnFMMapThemeListener;
import com.norbetor.android.map.event.OnFMMapUpdateEvent;
import com.norbetor.android.map.event.OnFMSwitchGroupListener;
import com.norbetor.android.map.geometry.FMGeoCoord;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.geometry.FMScreenCoord;
import com.norbetor.android.map.layer.FMGroup;
import com.norbetor.android.map.layer.FMGroupProxy;
import com.norbetor.android.map.layer.FMLabelLayer;
import com.norbetor.android.map.layer.FMLayer;
import com.norbetor.android.map.layer.FMLayerProxy;
import com.norbetor.android.map.layer.FMLineLayer;
import com.norbetor.android.map.marker.FMExternalModel;
import com.norbetor.android.map.marker.FMFacility;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMLocationMarker;
import com.norbetor.android.map.marker.FMModel;
import com.norbetor.android.map.marker.FMNode;
import com.norbetor.android.map.marker.FMTextMarker;
import com.norbetor.android.utils.FMFileUtils;
import com.norbetor.android.utils.FMLog;
import com.norbetor.android.utils.FMMath;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 地图管理，处理地图初始化，地图加载主题，模型加载，主题切换，地图移动，旋转，缩放，对外提供地图组件，监听器，动画封装等
 */
public class FMMap {

	public static final int AVOIDANCE_FACILITY = 1;
	public static final int AVOIDANCE_LABEL = 0;

	/**
	 * The container passed to the constructor. Its context is used for downloads, preferences and
	 * context registration. After construction exactly one of textureRenderView and glView is
	 * non-null, and updateMap, batchExecuteInGLThread and getRender choose between them by testing
	 * glView.
	 */
	private MapView mapView;

    /**
     * TextureView 类型地图容器
     */
	private MapTextureRenderView textureRenderView;

    /**
     * GLSurfaceView 类型地图容器
     */
	private FMGLView glView;

	/**
	 * setTiltAngle ignores requests while this is 2D. setFMViewMode writes it, and resetMapState
	 * puts it back to 3D.
	 */
	private FMViewMode viewMode = FMViewMode.FMVIEW_MODE_3D;

	/**
	 * Holds the last value given to setRenderMode, so getRenderMode can return it without asking
	 * native code. resetMapState sets it back to normal.
	 */
	private FMRenderMode renderMode = FMRenderMode.RENDER_MODE_NORMAL;

    /**
     * 地图视图句柄
     */
	protected AtomicLong viewHandle = new AtomicLong(0);
    /**
     * 地图场景句柄
     */
	protected AtomicLong sceneHandle = new AtomicLong(0);
    /**
     * 主题绘制句柄
     */
	protected AtomicLong themeAdapter = new AtomicLong(0);

	/**
	 * Bitmaps stored here are owned by this class: they are recycled when replaced, when removed,
	 * in resetMapState and in onDestroy. Callers must not reuse a bitmap after handing it to
	 * addBackgroudImage.
	 */
	private Bitmap backgroundBitmap;

    /**
     * 地图背景色
     */
	private AtomicInteger backgroundColor = new AtomicInteger(0xfff1f2f7);

    /**
     * 显示层ID数组
     */
	private int[] displayGroupIds = null;

    /**
     * 指北针表盘图片路径
     */
	private String platePath;

    /**
     * 指北针图片路径
     */
	private String compassPath;

    /**
     * 当前显示层级别(条目位置（从0开始）)
     */
	private int focusIndex = -1;
    /**
     * 当前显示层级别(层ID)
     */
	private int focusGroupId = -1;

    /**
     * 当前地图文件(fmap）路径
     */
	private String currentMapPath;
    /**
     * 当前地图文件ID
     */
	private String currentMapId;
    /**
     * 当前主题文件路径
     */
	private volatile String currentThemePath = null;
    /**
     * 当前主题ID
     */
	private String currentThemeId = null;
    /**
     * Id of the last theme download that was requested. loadThemeById cancels that download before
     * starting a new one, and it starts as the default theme id set by the constructor.
     */
    private String themeDownloadId;
    /**
     * 正在下载的地图ID
     */
    private String pendingMapId = null;

	/**
	 * True while a floor switch is in progress. setFocusByGroupIdAnimated returns early while it
	 * is set. Message 91, or the last per-floor animation finishing, clears it.
	 */
	private boolean switchingGroup = false;
	/**
	 * Counts per-floor animations that have finished during an animated focus change. The final
	 * redraw and callbacks run only when it reaches the number of displayed floors.
	 */
	private int animatedCount = 0;
	/**
	 * Per-floor alpha values from the last alpha-aware setMultiDisplay. Null means no alphas,
	 * which makes applyDisplayGroups choose an overload without them.
	 */
	private float[] groupAlphas = null;
	/**
	 * A negative value makes applyDisplayGroups fall back to the overloads that use native default
	 * spacing.
	 */
	private float groupsSpace = -1.f;// < 0无效值

	/**
	 * Built reflectively in the constructor. It stays null if that fails, and later calls that use
	 * it would then fail.
	 */
	private FMLayerProxy layerProxy = null;
	private FMGroupProxy groupProxy = null;
	private FMAnimationFactory animationFactory = null;
    /** 点击事件回调监听器 */
	private OnFMMapClickListener mapClickListener = null;
    /** 长按事件回调监听器 */
	private OnFMMapLongPressListener longPressListener = null;
	private OnFMMapUpdateEvent mapUpdateEvent = null;
    /** 地图初始化事件回调监听器 */
	private OnFMMapInitListener mapInitListener = null;
	private OnFMMapThemeListener themeListener = null;
	private OnFMCompassListener compassListener = null;
	private OnFMCameraChangedListener cameraListener = null;
	/**
	 * Observer hub created reflectively on every map open. It is null when that class cannot be
	 * loaded, in which case the notify and register helpers return without doing anything.
	 */
	private Object componentObservable = null;
	/**
	 * Extra update listeners. registerMapUpdateEvent rejects duplicates, and onDestroy clears the
	 * list.
	 */
	ArrayList<OnFMMapUpdateEvent> updateEvents = new ArrayList<OnFMMapUpdateEvent>();

	/**
	 * themeLoading and themeDownloading act as a pair: loadThemeIfReady does native work only when
	 * loading is true and downloading is false, so a theme still being fetched is never loaded.
	 */
	AtomicBoolean themeLoading = new AtomicBoolean(false);
	AtomicBoolean themeDownloading = new AtomicBoolean(false);
	/**
	 * Theme id the failure messages 20 and 21 fall back to. Those handlers reset currentThemeId
	 * and currentThemePath from it when it is non-null.
	 */
	private String pendingThemeId = null;
	/**
	 * Result of the last native theme load. getThemeHandle returns it, and setBackgroundColor
	 * refuses to run while it is false.
	 */
	AtomicBoolean themeLoaded = new AtomicBoolean(false);

	/**
	 * Label field last passed to setMapLanguage. resetMapState sets it back to NAME.
	 */
	private FMLableField labelField = FMLableField.NAME;
	/**
	 * indicate the compass have been displayed.
	 */
	private boolean compassShown = false;
	
	/**
	 * Makes messages 0 and 1 queue the map only once per open request. Every open method resets it
	 * to false before starting.
	 */
	private boolean mapInitDone = false;

	/**
	 * Two-element array passed as the output buffer to every native range getter (zoom, ruler and
	 * scene scale), so no new array is needed per call.
	 */
	private float[] zoomRangeBuffer = new float[2];

	/**
	 * A Handler built without a Looper argument is bound to the Looper of the thread that
	 * constructs FMMap. Download managers and GL-thread runnables post here, so listener callbacks
	 * run on that thread and not on worker or render threads.
	 */
	Handler messageHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			// Codes 0 and 1 open a map, 20 to 23 report theme progress, and 91 ends a floor
			// switch. Every other handled code is passed unchanged to onMapInitFailure, with the
			// path taken from msg.obj.
			switch (msg.what) {
            /** 地图文件就绪，直接打开地图 */
            case 1:{
                // A repeated ready message for the same open request is ignored after the first
                // one has queued the map.
                if (!mapInitDone){
                    String path = (String) msg.obj;
                    FMLog.li("handler_1");
                    queueMapOpen(path);
                    mapInitDone = true;
                }
                break;
            }
            /** 地图数据就绪，需要时先提示升级 */
            case 0: {
                // The download side sends the map id and upgrade flags in the Bundle instead of in
                // msg.obj.
                if (!mapInitDone){
                    Bundle bundle = msg.getData();
                    String mapId = bundle.getString("MAP_ID");
                    if (mapInitListener != null) {
                        boolean needNotify = bundle.getBoolean("MAP_NEED_NOTIFY");
                        boolean needUpgrade = bundle.getBoolean("MAP_NEED_UPGRADE");
                        // The upgrade prompt is offered only when a listener exists and both flags
                        // are set. This branch returns without setting mapInitDone, so a later 0
                        // or 1 message for the same request can still queue the map.
                        if (needNotify && needUpgrade) {
                            FMMapUpgradeInfo info = new FMMapUpgradeInfo();
                            info.mapId = mapId;
                            info.version = bundle.getInt("MAP_VERSION");
                            FMLog.li("handler_NeedUpgrade");
                            // When the listener returns true, nothing is opened here. When it
                            // returns false, the local file for the id is opened as it is.
                            if (!mapInitListener.onUpgrade(info)) {
                                String path = FMMapHttpDataManager.getFMMapFilePath(mapId);
                                queueMapOpen(path);
                            }
                            return;
                        }
                    }
                    FMLog.li("handler_onMapInitListener");
                    queueMapOpen(FMMapHttpDataManager.getFMMapFilePath(mapId));
                    mapInitDone = true;
                }
                break;
            }
			// Codes 10, 11, 30 and 2060 to 2069 reach onMapInitFailure unchanged. The open methods
			// send 10 for a missing file and 2062 when the file cannot be opened for search.
			case 10: {
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 10);
				}
				break;
			}
			case 11: {
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 11);
				}
				break;
			}	
			case 30: {
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 30);
				}
				break;
			}
			// Only this code carries a map id in msg.obj, so it is turned into the local file path
			// before being reported.
			case 100: {
				String mapId = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(FMMapHttpDataManager.getFMMapFilePath(mapId), 100);
				}
				break;
			}
			case 2060: {
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 2060);
				}
				break;
			}
			case 2062: {
				// Codes 2062 and 2065 also write SDK identification details to the log before the
				// listener is called.
				logAuthError();
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 2062);
				}
				break;
			}
			case 2063: {
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 2063);
				}
				break;
			}
			case 2064: {
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 2064);
				}
				break;
			}	
			case 2065: {
				logAuthError();
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 2065);
				}
				break;
			}
			case 2066: {
				String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 2066);
				}
				break;
			}
			case 2068: {	
            	String path = (String) msg.obj;
            	// The same code serves two senders: arg1 == 2 sends it to the theme listener, and
            	// any other value sends it to the map init listener.
            	if (msg.arg1 == 2) {
            		if (themeListener != null) {
            			themeListener.onFailure(path, 2068);
            		}
            	} else {
            		if (mapInitListener != null) {
            			mapInitListener.onMapInitFailure(path, 2068);
            		}
            	}
				break;
			}
			case 2069: {	
            	String path = (String) msg.obj;
				if (mapInitListener != null) {
					mapInitListener.onMapInitFailure(path, 2069);
				}
				break;
			}
			/** 主题文件就绪，等待加载 */
			case 22:{
				// The theme file is ready on disk. Recording it and setting loading without
				// downloading lets the next rendered frame pick it up through loadThemeIfReady.
				String path = (String) msg.obj;
				currentThemePath = path;
				currentThemeId = getFileBaseName(path);
				themeLoading.set(true);
				themeDownloading.set(false);
                updateMap();
				break;
			}
			/** 主题加载成功 */
			case 23:{
				// Posted by realLoadTheme after a successful native load, so onSuccess runs on the
				// handler thread.
				String path = (String) msg.obj;
				currentThemePath = path;
				currentThemeId = getFileBaseName(path);
				themeLoading.set(false);
				themeDownloading.set(false);
                if (themeListener != null) {
                	themeListener.onSuccess(path);
                }
				break;
			}
			case 20:{	
				// Theme failure: both flags are cleared so loadThemeIfReady stays idle, and the id
				// and path go back to pendingThemeId when one is recorded.
				themeLoading.set(false);
				themeDownloading.set(false);
				if(pendingThemeId != null){
            		currentThemeId = pendingThemeId;
            		currentThemePath = FMThemeHttpDataManager.getFMThemeFilePath(currentThemeId);
            	}
            	String path = (String) msg.obj;
            	if (themeListener != null) {
            		themeListener.onFailure(path, 20);
            	}
				break;
			}
			case 21:{
				// Also posted by realLoadTheme when the native load fails, and by loadThemeByPath
				// for a missing file.
				themeLoading.set(false);
				if(pendingThemeId != null){
            		currentThemeId = pendingThemeId;
            		currentThemePath = FMThemeHttpDataManager.getFMThemeFilePath(currentThemeId);
            	}
				themeDownloading.set(false);
            	String path = (String) msg.obj;
            	if (themeListener != null) {
            		themeListener.onFailure(path, 21);
            	}
				break;
			}
			/** 楼层切换完成 */
			case 91:{
				// Posted from the GL thread when a display change has finished. msg.obj is null
				// when setFitView sent it, so the listener is checked before use.
				OnFMSwitchGroupListener listener = (OnFMSwitchGroupListener) msg.obj;
				notifyFloorSwitched();
				// Refreshes the native camera data after the floor layout has changed, before the
				// listener's afterGroupChanged runs.
				JniView.updateCameraInfo(getViewHandle());
				switchingGroup = false;
				if (listener != null) {
					listener.afterGroupChanged();
				}
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Registers this context by its toString, builds the proxies reflectively with this map as
	 * their owner, and adds a full-size render view chosen by the MapView subclass. Proxy failures
	 * are only logged.
	 */
	public FMMap(MapView mv) {
        // onDestroy unregisters the same string key, and the shared navigation and search caches
        // are cleared only when no key is left.
        MapContextRegistry.getInstance().register(mv.getContext().toString());
        try{
           // Reflection with setAccessible reaches a non-public constructor that takes the owning
           // FMMap.
           Class<?> layerproxyinstance = Class.forName("com.norbetor.android.map.layer.FMLayerProxy");
           Constructor<?> constructor = layerproxyinstance.getDeclaredConstructor(FMMap.class);
           constructor.setAccessible(true);
           layerProxy = (FMLayerProxy) constructor.newInstance(this);

           Class<?> groupProxyInstance = Class.forName("com.norbetor.android.map.layer.FMGroupProxy");
           Constructor<?> groupProxyConstructor = groupProxyInstance.getDeclaredConstructor(FMMap.class);
           groupProxyConstructor.setAccessible(true);
           groupProxy = (FMGroupProxy) groupProxyConstructor.newInstance(this);
        }catch(Exception e){
            FMLog.le("FMMap#Construct", e.getMessage());
       }

	    mapView = mv;
	    // An FMTextureView container gets the TextureView-based renderer. Any other MapView gets
	    // the GLSurfaceView-based one.
	    if (mv instanceof FMTextureView){
	        textureRenderView = new MapTextureRenderView(mapView.getContext(),this);
            mapView.addView(textureRenderView, new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }else{
	        glView = new FMGLView(mapView.getContext(),this);
            mapView.addView(glView, new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

		// Theme "2001" is the starting theme. Setting themeDownloadId to it too means the first
		// download started by loadThemeById first cancels any pending "2001" download.
		currentThemePath = FMThemeHttpDataManager.getFMThemeFilePath("2001");
		currentThemeId = "2001";
		themeDownloadId = "2001";
		JniView.setAllLoadFuc();
		animationFactory = FMAnimationFactory.getFactory();
	}

    public FMAnimationFactory getAnimationFactory() {
        return animationFactory;
    }

    public MapView getFMMapView() {
        return mapView;
    }

    /**
     * Reads map metadata through the search database of the current map path. getDBHandle returns
     * 0 if that path cannot be opened.
     */
    public FMMapInfo getFMMapInfo(){
	    return JniScene.getFMMapInfo(getDBHandle());
    }

    /***
     * 获取是否第一次渲染完成
     */
    public boolean getMapFirstRenderCompleted() {
         // False until a renderer exists and has set its first-render flag.
         return (getRender() != null && getRender().firstRenderCompleted.get());
    }

	/**
	 * Only asks the active view for a frame. Work queued on the renderer, such as map opens and
	 * theme loads, is carried out when that frame runs.
	 */
	public void updateMap(){
	    if (glView != null){
	        glView.requestRender();
        }else{
            textureRenderView.requestRender();
        }
	}

	/**
	 * Points the native theme adapter at currentThemePath again.
	 */
	public void onResume(){
        setThemeDirectory(currentThemePath);
	}

	/**
	 * Tears down in order: drops listeners and the owned bitmap, cancels all download tasks in
	 * both managers, clears animations, update events and groups, unregisters the context, and
	 * removes pending messages so no callback arrives afterwards. Native release is queued last.
	 */
	public void onDestroy(){
		FMLog.li("FMMap-ondestroy-0");
		if(flashModels != null){
			flashModels.clear();
		}
		mapClickListener = null;
		longPressListener = null;
		mapUpdateEvent = null;
		mapInitListener = null;
		themeListener = null;
		compassListener = null;
		cameraListener = null;
		mapChangeListener = null;
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		
		FMMapHttpDataManager.getDataManager().cancelAllDownloadTask();
		FMThemeHttpDataManager.getDataManager().cancelAllDownloadTask();
		animationFactory.clear();
		updateEvents.clear();
		groupProxy.clear();

        // The navigation and search analyser caches are shared, so they are cleared only after the
        // last registered context goes away.
        MapContextRegistry.getInstance().unregister(mapView.getContext().toString());
        if (MapContextRegistry.getInstance().getRegisteredContexts().isEmpty()){
            FMNaviAnalyserCache.getFMNaviAnalyserCache().clear();
            FMSearchAnalyserCache.getFMSearchAnalyserCache().clear();
        }
        // A null token removes every pending message and callback, so a download result that
        // arrives late cannot call into a destroyed map.
        messageHandler.removeCallbacksAndMessages(null);
		unregisterComponentObserver();
		componentObservable = null;
		System.gc();
		// The handle values are captured before being set to 0. The GL runnable runs later and
		// still needs them, while getViewHandle returns 0 to any other caller from here on.
		final long viewHandleValue = viewHandle.get();
		final long themeAdapterValue = themeAdapter.get();
		viewHandle.set(0);
		themeAdapter.set(0);
		sceneHandle.set(0);

		// clearMap must come before release, and both use the captured handles on the render
		// thread.
		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				FMLog.li("FMMap-clearMapView-0");
		    	JniView.clearMap(viewHandleValue);
		    	FMLog.li("FMMap-clearMapView-1");
		    	FMLog.li("FMMap-release-0");
		    	JniView.release(viewHandleValue, themeAdapterValue);
				FMLog.i("onDestroy", "map is destroyed!");
		    	FMLog.li("FMMap-release-1");
			}
		});

		FMLog.li("FMMap-ondestroy-1");
	}

	public FMLayerProxy getFMLayerProxy(){
		return layerProxy;
	}
	public FMGroupProxy getFMGroupProxy(){
		return groupProxy;
	}

	/**
	 * 根据地图ID打开fmap，网络可用时会检查并下载更新
	 * @param mapId 地图ID
	 */
	public void openMapById(String mapId, boolean showNavi) {
		mapInitDone = false;
		FMLog.li("FMMap-openMapById-0");
        String path = FMMapHttpDataManager.getFMMapFilePath(mapId);
	    currentMapPath = path;
	    currentMapId = mapId;
	    // A new observer hub is created for every opened map, replacing the previous one.
	    componentObservable = createComponentObservable();

	    if (new File(path).exists()) {
		    try {
                FMSearchAnalyser.getFMSearchAnalyserByPath(path);
            } catch (Exception e) {
                Message message = messageHandler.obtainMessage();
                message.what = 2062;
                message.obj = path;
                messageHandler.sendMessage(message);
                return;
            }
        }

        FMMapHttpDataManager dataManager = FMMapHttpDataManager.getDataManager();
        Context ctx = mapView.getContext();
        if (pendingMapId != null) {
            dataManager.cancelDownloadTask(pendingMapId);
        }
        if (dataManager.isNetworkAvailable(ctx)) {
            // getVersion returns 0 when no local file exists, so the manager can tell that nothing
            // usable is on disk yet.
            dataManager.beginDownload(mapView.getContext(), mapId, getVersion(path), showNavi, messageHandler);
        }else{
        	FMLog.li("handler_isNetworkAvailable");
            queueMapOpen(path);
        }
        // Remembered so that the next open request can cancel this download.
        pendingMapId = mapId;
        FMLog.li("FMMap-openMapById-1");
    }
	
	
	/**
	 * Opens only an already downloaded file: it validates the file, queues it, and records
	 * pendingMapId. A missing file is reported as code 10 and no download starts.
	 */
	public void openMapByOffline(String mapId) {
		mapInitDone = false;
		FMLog.li("FMMap-openMapByOffline-0");
        String path = FMMapHttpDataManager.getFMMapFilePath(mapId);
	    currentMapPath = path;
	    currentMapId = mapId;
	    componentObservable = createComponentObservable();
	    
	    if (new File(path).exists()) {
	    	try {
				FMSearchAnalyser.getFMSearchAnalyserByPath(path);
			} catch (Exception e) {
				Message message = messageHandler.obtainMessage();
	            message.what = 2062;
	            message.obj = path;
	            messageHandler.sendMessage(message);
	            return;
			}
	    	queueMapOpen(path);
	    	pendingMapId = mapId;
	    	FMLog.li("FMMap-openMapByOffline-1");
            return;
        }
	    Message message = messageHandler.obtainMessage();
        message.what = 10;
        message.obj = path;
        messageHandler.sendMessage(message);
	    
    }

	/**
	 * Opens an arbitrary file path. The map id is taken from the path with FMFileUtils.getFMapId.
	 * Existence and the search database are checked before the path is queued on the renderer.
	 */
	public void openMapByPath( String mapPath) {
    	FMLog.li("FMMap_openMapByPath-0");
    	mapInitDone = false;
    	currentMapPath = mapPath;
        currentMapId = FMFileUtils.getFMapId(mapPath);
        componentObservable = createComponentObservable();

        if (!new File(mapPath).exists()) {
            Message message = messageHandler.obtainMessage();
            message.what = 10;
            message.obj = mapPath;
            messageHandler.sendMessage(message);
            return;
	    }

        try {
            FMSearchAnalyser.getFMSearchAnalyserByPath(mapPath);
        } catch (Exception excep) {
            FMLog.le("FMMap#openMapByPath", excep.getMessage());
            Message message = messageHandler.obtainMessage();
            message.what = 2062;
            message.obj = mapPath;
            messageHandler.sendMessage(message);
            return;
        }
        // Queued directly instead of through queueMapOpen because the file has already been
        // checked above.
        if (glView != null){
            glView.getRenderer().queueOpenMap.add(mapPath);
        }else{
            textureRenderView.getRenderer().queueOpenMap.add(mapPath);
        }
        updateMap();
        FMLog.li("FMMap_openMapByPath-1");
    }

	/**
	 * 根据主题ID加载theme，本地不存在时下载
	 * 
	 * @param themeId
	 *            资源Id
	 */
	public void loadThemeById(final String themeId) {
		FMLog.li("FMMap_loadThemeById-0");
		themeLoaded.set(false);
    	// The current id and path are switched before any check, so messages 20 and 21 must
    	// restore them from pendingThemeId.
    	currentThemePath = FMThemeHttpDataManager.getFMThemeFilePath(themeId);
        currentThemeId = themeId;
        // 判断主题是否存在
        File file = new File(currentThemePath);
        if (file.exists()) {
            // The loading-only state lets the next frame's loadThemeIfReady perform the native
            // load.
            pendingThemeId = themeId;
            themeLoading.set(true);
            themeDownloading.set(false);
            updateMap();
            return;
        } else {
            File zipFile = new File(
                    FMDataManager.getFMThemeResourceDirectory(), themeId
                            + ".zip");
            if(zipFile.exists()){
                try {
                    // The zip is deleted only if extraction did not throw. An IOException is
                    // logged, and when the theme file still does not exist the code falls through
                    // to a download.
                    FMFileUtils.decompressionZipFile(zipFile, FMThemeHttpDataManager.getFMThemeFileDirectory(themeId));
                    zipFile.delete();
                } catch (IOException e) {
                    FMLog.le("FMMap#loadThemeById", e.getMessage());
                }
                if(new File(currentThemePath).exists()){
                    pendingThemeId = themeId;
                    themeLoading.set(true);
                    themeDownloading.set(false);
                    updateMap();
                    return;
                }
            }
            // Setting both flags keeps loadThemeIfReady idle until the download manager posts 22,
            // or 20 or 21. pendingThemeId is not updated in this branch.
            themeDownloading.set(true);
            themeLoading.set(true);
            FMThemeHttpDataManager dataManager = FMThemeHttpDataManager.getDataManager();
            if (themeDownloadId != null) {
                dataManager.cancelDownloadTask(themeDownloadId);
            }
            // Results come back to messageHandler: 22 marks the file ready, while 20 and 21 report
            // failure.
            dataManager.download(mapView.getContext(), themeId, messageHandler);
            themeDownloadId = themeId;
    	}
		FMLog.li("FMMap_loadThemeById-1");
	}
	/**
	 * 加载本地theme
	 * 
	 * @param themePath
	 *            主题路径
	 */
	public void loadThemeByPath(final String themePath) {
		FMLog.li("FMMap-loadThemeByPath-0");
		themeLoaded.set(false);
		// 判断主题是否存在
        File file = new File(themePath);
        if (!file.exists()) {
            Message message = messageHandler.obtainMessage();
            message.what = 21;
            message.obj = themePath;
            messageHandler.sendMessage(message);
            // Pointing pendingThemeId at the current theme makes the 21 handler keep the current
            // id and path. Until that message is handled, the downloading flag holds off any load.
            pendingThemeId = currentThemeId;
            themeDownloading.set(true);
            return;
        } else {
            currentThemePath = themePath;
            // The theme id comes from the file name with its last six characters removed (see
            // getFileBaseName).
            currentThemeId = getFileBaseName(themePath);
            themeDownloading.set(false);
            themeLoading.set(true);
            updateMap();
		}
		FMLog.li("FMMap-loadThemeByPath-1");
	}

	/**
	 * 地图资源升级接口
	 * 
	 * @param info
	 *            FMMapUpgradeInfo类型
	 * @param progressLisetener
	 *            OnFMDownloadProgressListener监听器，返回升级进度
	 */
	public void upgrade(FMMapUpgradeInfo info,
			OnFMDownloadProgressListener progressLisetener) {
		FMMapHttpDataManager dataManager = FMMapHttpDataManager.getDataManager();
		Context ctx = this.mapView.getContext();
		if (dataManager.isNetworkAvailable(ctx)) {
			dataManager.upgrade(mapView.getContext(), info, progressLisetener,
					messageHandler);
		}
	}
	
	/**
	 * Returns the data version stored in a local map file. It returns 0 when the file is missing
	 * or cannot be opened, which callers treat as having no local version.
	 */
	public static int getVersion(String path) {
		if(!new File(path).exists()) {
			return 0;
		}
		try {
			return JniScene.getMapDataVersion(FMSearchAnalyser.getFMSearchAnalyserByPath(path).getDBHandle(),path);
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Sends code 10 instead of queueing when the file is missing. Otherwise the path is added to
	 * the active renderer's open queue and a frame is requested so the renderer takes it up.
	 */
	private void queueMapOpen(String path) {
        if (!new File(path).exists()) {
            Message message = messageHandler.obtainMessage();
            message.what = 10;
            message.obj = path;
            messageHandler.sendMessage(message);
            return;
        }
        if (glView != null){
            FMLog.li(""+glView.getRenderer().queueOpenMap.size());
            glView.getRenderer().queueOpenMap.add(path);
        } else{
            textureRenderView.getRenderer().queueOpenMap.add(path);
        }
        updateMap();
    }

    /**
     * With no multi-display set yet, a fresh one-element array holding the focused group is
     * returned. For example, focus group 2 gives {2}.
     */
    public int[] getDisplayGroupIds() {
		if (displayGroupIds == null) 
			return new int[] { getFocusGroupId() };
		
		return displayGroupIds;
	}

	public float[] getGroupAlphas() {
		return groupAlphas;
		
	}

	protected float getGroupsSpace() {
		return groupsSpace;
		
	}

    /**
     * Lists the group ids in the order the map info returns them. The floor checks in this class
     * compare against its first element.
     */
    public int[] getMapGroupIds() {
        ArrayList<FMGroupInfo> groupInfos = getFMMapInfo().getGroups();
        int size = groupInfos.size();
        int[] groupIds = new int[size];
        for (int i = 0; i < size; i++){
            groupIds[i] = groupInfos.get(i).getGroupId();
        }
        return groupIds;
    }

    /**
     * 获取当前显示楼层的层ID
     * @return 楼层的层号
     */
	public int getFocusGroupId() {
		int groupId = focusGroupId;
		if (groupId == -1){
            groupId = JniView.getFocusGroupID(getViewHandle());
            if (groupId == 0) {
                FMLog.le("getFocusGroupId ERROR", "确保该方法在地图加载成功后调用");
                return 0;
            }
        }
		return groupId;
	}

    /**
     * 获取当前显示楼层的索引
     * @return 楼层的层号
     */
	public int getFocus() {
		return getFocusGroupId() - 1;
	}

	/**
	 *  设置多层显示
     *
	 * @param groupIds 显示层id数组
	 * @param focusIndex 聚焦层索引
	 * @param listener 切换楼层事件监听器
	 *
	 * @see OnFMSwitchGroupListener
	 */
	public void setMultiDisplay( final int[] groupIds, final int focusIndex, final OnFMSwitchGroupListener listener) {
		FMLog.li("FMMap-setMultDisplay");
		int[] groupsIds = getMapGroupIds();
        for (int groupid : groupIds){
            if (groupid < groupsIds[0] || groupid > groupsIds.length){
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在"+groupid+"层");
                return;
            }
        }

		this.displayGroupIds = groupIds;
		this.groupsSpace = -1.f;
		this.groupAlphas = null;
		this.switchingGroup = true;
        // The parameter focusIndex is a position in groupIds, while the field gets group id minus
        // 1. For example, {2,3,4} with position 1 gives focusGroupId 3 and field 2, and native
        // code receives the position 1.
        this.focusGroupId = groupIds[focusIndex];
        this.focusIndex = focusGroupId - 1;
		if (listener != null) {
			listener.beforeGroupChanged();
		}

		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
                // The line layer's reDelete and reDraw enclose the native display change, all
                // inside the same GL-thread runnable.
                FMLineLayer fmLineLayer = layerProxy.getFMLineLayer();
                fmLineLayer.reDelete();
                JniView.setMultiDisplay(getViewHandle(), groupIds, focusIndex);
                fmLineLayer.reDraw();
				Message message = messageHandler.obtainMessage(91);
				message.obj = listener;
				messageHandler.sendMessage(message);
			}
		});
		updateMap();
	}

    /**
     * 设置多层显示，同时设置楼层间距
     * @param groupids 显示层id数组
     * @param floatSpace 楼层间距
     * @param focus 聚焦层索引
     * @param listener 切换楼层事件监听器
     *
     * @see OnFMSwitchGroupListener
     *
     */
	public void setMultiDisplay(final int[] groupids, final float floatSpace, final int focus, final OnFMSwitchGroupListener listener){
        int[] groupsIds = getMapGroupIds();
        for (int groupid : groupids) {
            if (groupid < groupsIds[0] || groupid > groupsIds.length) {
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + groupid + "层");
                return;
            }
        }
	    this.displayGroupIds = groupids;
        this.groupsSpace = floatSpace;
        this.groupAlphas = null;
        this.focusGroupId = groupids[focus];
        this.focusIndex = focusGroupId - 1;

        if (listener != null) {
            listener.beforeGroupChanged();
        }
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                FMLineLayer fmLineLayer = layerProxy.getFMLineLayer();
                fmLineLayer.reDelete();
                JniView.setMultiDisplayWithSpace(getViewHandle(), groupids, floatSpace, focus);
                fmLineLayer.reDraw();
                Message message = messageHandler.obtainMessage(91);
                message.obj = listener;
                messageHandler.sendMessage(message);
            }
        });
        updateMap();
    }

    /**
     * 设置多楼层多显，同时设置楼层透明度，聚焦第一层
     * @param groupids 显示层id数组
     * @param alphaes groupids楼层的透明度数组，取值0.f-1.f
     * @param listener 切换楼层事件监听器
     *
     * @see OnFMSwitchGroupListener
     *
     */
    public void setMultiDisplay(final int[] groupids, final float[] alphaes, final OnFMSwitchGroupListener listener){
        int[] groupsIds = getMapGroupIds();
        for (int groupid : groupids) {
            if (groupid < groupsIds[0] || groupid > groupsIds.length) {
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + groupid + "层");
                return;
            }
        }

        this.displayGroupIds = groupids;
        this.groupsSpace = -1.f;
        this.groupAlphas = alphaes;
        this.focusGroupId = groupids[0];
        this.focusIndex = focusGroupId - 1;

        if (listener != null) {
            listener.beforeGroupChanged();
        }
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                FMLineLayer fmLineLayer = layerProxy.getFMLineLayer();
                fmLineLayer.reDelete();
                JniView.setMultiDisplayWithAlpha(getViewHandle(), groupids, alphaes, 0);
                fmLineLayer.reDraw();
                Message message = messageHandler.obtainMessage(91);
                message.obj = listener;
                messageHandler.sendMessage(message);
            }
        });
        updateMap();
    }

    /**
     * 设置多楼层多显，同时设置楼层透明度及聚焦层
     * @param groupids 显示层id数组
     * @param alphaes groupids楼层的透明度数组，取值0.f-1.f
     * @param focus 聚焦层索引
     * @param listener 切换楼层事件监听器
     *
     * @see OnFMSwitchGroupListener
     *
     */
    public void setMultiDisplay(final int[] groupids, final float[] alphaes, final int focus, final OnFMSwitchGroupListener listener) {
            int[] groupsIds = getMapGroupIds();
            for (int groupid : groupids) {
                if (groupid < groupsIds[0] || groupid > groupsIds.length) {
                    FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + groupid + "层");
                    return;
                }
            }

            this.displayGroupIds = groupids;
            this.groupsSpace = -1.f;
            this.groupAlphas = alphaes;
            this.focusGroupId = groupids[focus];
            this.focusIndex = focusGroupId - 1;

            if (listener != null) {
                listener.beforeGroupChanged();
            }
            batchExecuteInGLThread(new Runnable() {
                @Override
                public void run() {
                    FMLineLayer fmLineLayer = layerProxy.getFMLineLayer();
                    fmLineLayer.reDelete();
                    JniView.setMultiDisplayWithAlpha(getViewHandle(), groupids, alphaes, focus);
                    fmLineLayer.reDraw();
                    Message message = messageHandler.obtainMessage(91);
                    message.obj = listener;
                    messageHandler.sendMessage(message);
                }
            });
            updateMap();
    }

    /**
     * 多楼层逐层显示
     *
     * @param groupids
     *            显示层id数组
     * @param alphaes
     *            groupids楼层的透明度数组，取值0.f-1.f
     * @param focus
     *            聚焦层索引
     * @param floatSpace
     *            楼层间距
     * @param listener
     *            切换楼层事件监听器
     *
     * @see OnFMSwitchGroupListener
     */
    public void setMultiDisplay(final int[] groupids, final float[] alphaes, final int focus, final float floatSpace,
            final OnFMSwitchGroupListener listener){
        int[] groupsIds = getMapGroupIds();
        for (int groupid : groupids) {
            if (groupid < groupsIds[0] || groupid > groupsIds.length) {
                FMLog.le("FMMap setMultiDisplay ERROR", "该地图不存在" + groupid + "层");
                return;
            }
        }

        this.displayGroupIds = groupids;
        this.groupsSpace = floatSpace;
        this.groupAlphas = alphaes;
        this.focusGroupId = groupids[focus];
        this.focusIndex = focusGroupId - 1;

        if (listener != null) {
            listener.beforeGroupChanged();
        }
        batchExecuteInGLThread(new Runnable() {
            @Override
            public void run() {
                FMLineLayer fmLineLayer = layerProxy.getFMLineLayer();
                fmLineLayer.reDelete();
                JniView.setMultiDisplayWithAlphaWithSpace(getViewHandle(), groupids, floatSpace, alphaes, focus);
                fmLineLayer.reDraw();
                Message message = messageHandler.obtainMessage(91);
                message.obj = listener;
                messageHandler.sendMessage(message);
            }
        });
        updateMap();
    }

    /**
     * Does nothing when the group already has focus. With two or more floors shown, the id must
     * lie between the first and last displayed ids. The current list is then reapplied with the
     * new focus position, and an id in that range but not in the list ends up with position 0.
     * With a single floor shown, that floor is replaced by the requested one.
     */
    public void setFocusByGroupId(int groupid, OnFMSwitchGroupListener listener){
        if (focusGroupId == groupid){
            return;
        }
        int[] groupsIds = getMapGroupIds();
        if (groupid < groupsIds[0] || groupid > groupsIds.length){
            FMLog.le("FMMap setFocusByGroupId ERROR", "该地图不存在"+groupid+"层");
            return;
        }
        // A running fling or gesture animation would keep moving the camera while the floors
        // change, so it is stopped first.
        mapView.stopGestureAnimation();
        int length = getDisplayGroupIds().length;
        if (length >= 2) {
            if (groupid >= getDisplayGroupIds()[0] && groupid <= getDisplayGroupIds()[getDisplayGroupIds().length - 1]){
                int focus = 0;
                for (int i = 0; i < length; i++) {
                    if (getDisplayGroupIds()[i] == groupid){
                        focus = i;
                        break;
                    }
                }
                // Example: displayed {1,2,3} and groupid 3 give focus 2, and the stored spacing
                // and alphas are kept.
                applyDisplayGroups(getDisplayGroupIds(), focus, listener);
                return;
            }
            FMLog.le("FMMap setFocusByGroupId ERROR", "当前地图没有显示着这一层"+groupid+"层");
            return;
        }
        applyDisplayGroups(new int[]{groupid}, 0, listener);
    }

    /***
     * 多楼层多显时切换楼层，动画切换显示楼层
     * @param groupid 当前需要聚焦楼层id
     * @param interpolator 动画类型
     * @param listener 切换楼层事件监听器
     */
    public void setFocusByGroupIdAnimated(int groupid, FMInterpolator interpolator, OnFMSwitchGroupListener listener) {
        int[] groupsIds = getMapGroupIds();
        // Unlike the other floor checks, the upper bound here is the last map group id and not the
        // number of groups.
        if (groupid < groupsIds[0] || groupid > groupsIds[groupsIds.length - 1]) {
            FMLog.le("FMMap setFocusByGroupIdAnimated ERROR", "该地图不存在"+groupid+"层");
            return;
        }

        mapView.stopGestureAnimation();
        if (switchingGroup) {
            return;
        }

        int[] groupsDisplay = getDisplayGroupIds();
        int count = groupsDisplay.length;
        int newFocus = 0;
        for (int i = 0; i < count; i++) {
            if (groupsDisplay[i] == groupid){
                newFocus = i;
                break;
            }
        }

        // With fewer than two floors there is nothing to animate. The floor is switched directly,
        // and switchingGroup, which applyDisplayGroups sets, is cleared again straight away.
        if (count < 2) {
            focusIndex = groupid - 1;
            applyDisplayGroups(new int[]{groupid}, 0, listener);
            switchingGroup = false;
            return;
        }

        if (groupid >= groupsDisplay[0] && groupid <= groupsDisplay[groupsDisplay.length - 1]) {
            switchingGroup = true;
            int oldFocus = 0;
            int oldGroupId = getFocusGroupId();
            for (int i = 0; i < count; i++) {
                if (groupsDisplay[i] == oldGroupId) {
                    oldFocus = i;
                }
            }
            focusGroupId = groupid;
            // Native code gives, for each displayed floor, its alpha and position for a given
            // focus position. The old and new lists are indexed in step with groupsDisplay in the
            // loop below.
            final ArrayList<FMGroupStatus> oldItems = JniScene.getStatuesForGroups(getViewHandle(), groupsDisplay, groupsSpace, oldFocus);
            final ArrayList<FMGroupStatus> newItems = JniScene.getStatuesForGroups(getViewHandle(), groupsDisplay, groupsSpace, newFocus);
            animatedCount = 0;
            if (listener != null) {
                listener.beforeGroupChanged();
            }
            for (int i = 0; i < count; i++) {
                final FMGroup group = getFMGroupProxy().getFMGroup(groupsDisplay[i]);
                // One animation per floor, named after its group id. An existing one is reused and
                // keeps the listener it was created with.
                FMValueAnimation animation = animationFactory.getFMValueAnimation("anim_fm_floor_" + group.getGroupId());
                if (animation == null) {
                    animation = animationFactory.createFMValueAnimation("anim_fm_floor_" + group.getGroupId());
                    animation.setInterpolator(interpolator);
                    animation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {

                        @Override
                        public void updateAnimationFrame(String name, Object start, Object end) {
                            // Each frame's coordinate packs alpha in x and height in z. The GL
                            // runnable applies them to the floor's native group handle.
                            final FMMapCoord coord = (FMMapCoord) end;
                            batchExecuteInGLThread(new Runnable() {

                                @Override
                                public void run() {
                                    JniScene.groupTranslate(group.getHandle(), 0.f, 0.f, (float) coord.z);
                                    JniScene.alpha(group.getHandle(), (float) coord.x);
                                }
                            });
                            updateMap();
                        }

                        @Override
                        public void beforeAnimation(String name) {
                        }

                        @Override
                        public void afterAnimation(String name) {
                            // Each finished floor increments the counter. Only the last one
                            // rebuilds the line layer, calls afterGroupChanged, clears
                            // switchingGroup, notifies observers and refreshes the camera.
                            animatedCount++;
                            if (animatedCount >= count) {
                                batchExecuteInGLThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        FMLineLayer fmLineLayer = layerProxy.getFMLineLayer();
                                        fmLineLayer.reDelete();
                                        fmLineLayer.reDraw();
                                    }
                                });
                                updateMap();
                                if (listener != null) {
                                    listener.afterGroupChanged();
                                }
                                switchingGroup = false;
                                notifyFloorSwitched();
                                JniView.updateCameraInfo(getViewHandle());
                            }
                            // Destroying the finished animation by name means the next switch
                            // creates a new one with a fresh listener.
                            animationFactory.destroyFMValueAnimation(name);
                        }
                    });
                }
                // Floors farther from the old focus animate longer. With oldFocus 0, the floor at
                // position 3 takes 500 + 50 * 3 = 650 ms.
                animation.setDuration(500 + 50 * Math.abs(i - oldFocus));
                animation.ofPosition(new FMMapCoord(oldItems.get(i).alpha, 0, oldItems.get(i).position.z),
                        new FMMapCoord(newItems.get(i).alpha, 0, newItems.get(i).position.z)).start();
            }
            oldItems.clear();
            newItems.clear();
            // Observers are notified at once here and again when the last animation ends. Unlike
            // setMultiDisplay, this path stores a display position in focusIndex.
            notifyFloorSwitched();
            // focusIndex now holds the display position of the new focus.
            focusIndex = newFocus;
            return;
        }
        FMLog.le("FMMap setFocusByGroupIdAnimated ERROR", "当前地图没有显示着这一层"+groupid+"层");
    }

    /**
     * Chooses the setMultiDisplay overload that reproduces the current spacing and alpha settings.
     * A negative spacing with no alphas selects the basic one.
     */
    private void applyDisplayGroups(int[] groupids, int focus, OnFMSwitchGroupListener listener) {
        if (groupsSpace < 0.f) {// use default groups space
            if (groupAlphas == null) {
                setMultiDisplay(groupids, focus, listener);
            } else {
                setMultiDisplay(groupids, groupAlphas, focus, listener);
            }
        } else {
            if (groupAlphas == null) {
                setMultiDisplay(groupids, groupsSpace, focus, listener);
            } else {
                setMultiDisplay(groupids, groupAlphas, focus, groupsSpace, listener);
            }
        }
    }

	/**
	 * 移动地图
	 * 
	 * 
	 */
	public void move(FMScreenCoord orgin, FMScreenCoord target){
		// Runs the native translate on the calling thread and requests no frame itself. The change
		// listener is notified straight after.
		JniView.translate(getViewHandle(), orgin, target);
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}
	
	public void move(FMMapCoord orgin, FMMapCoord target, boolean animation){
		animateMove(orgin, target, animation, null);
	}

	public void move(final FMMapCoord orgin, final FMMapCoord target, final OnFMAnimationEvent event){
		animateMove(orgin, target, true, event);
	}

	/**
	 * Any running "anim_fm_move" is stopped and destroyed so two moves never stack. For 800 ms
	 * with deceleration, each frame translates the view on the GL thread by end minus start of the
	 * values passed to that frame. The change listener fires once, when the move starts, and not
	 * on every frame.
	 */
	private void animateMove(final FMMapCoord orgin, final FMMapCoord target, boolean animation, final OnFMAnimationEvent event){
		mapView.stopGestureAnimation();
		if(animation){
			FMValueAnimation animate = animationFactory.getFMValueAnimation("anim_fm_move");
			if (animate != null) {
				animate.stop();
				animationFactory.destroyFMValueAnimation(animate.getName());
			}
			animate = animationFactory.createFMValueAnimation("anim_fm_move");
			animate.setInterpolator(new FMDecelerateInterpolator());
			animate.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {

				@Override
				public void beforeAnimation(String name) {
					if (event != null) {
						event.onAnimationStart();
					}
				}

				@Override
				public void updateAnimationFrame(String name, Object start, Object end) {
					final FMMapCoord startCoord = (FMMapCoord) start;
					final FMMapCoord endCoord = (FMMapCoord) end;
					batchExecuteInGLThread(new Runnable() {
						
						@Override
						public void run() {
							JniView.translateWithChangedMapCoord(
									getViewHandle(),
									FMMath.subtract(endCoord, startCoord));
						}
					});
					updateMap();
				}

				@Override
				public void afterAnimation(String name) {
					if (event != null) {
						event.onAnimationEnd();
					}
				}
			});
			animate.ofPosition(orgin, target).setDuration(800).start();
		}else{
			// The non-animated move translates by target minus orgin on the calling thread and
			// then requests a frame.
			JniView.translateWithChangedMapCoord(viewHandle.get(),
					FMMath.subtract(target, orgin));
			updateMap();
		}
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}
	
	/**
	 * The animated branch moves from coord towards the current center using the same
	 * "anim_fm_move" animation. The immediate branch calls translateTo on the GL thread.
	 */
	public void moveToCenter(final FMMapCoord coord, boolean animate){
		if(animate){
			FMMapCoord center = JniView.getMapCenter(getViewHandle());
			move(coord, center, true);
		}else{
			batchExecuteInGLThread(new Runnable() {
				
				@Override
				public void run() {
					JniView.translateTo(getViewHandle(), coord);
				}
			});
			updateMap();
		}
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}
	/***
	 * 将某一个点动画移动至地图中心
	 * @param target 将某点坐标移动至地图中心
     * @param event 移动回调监听
     */
	public void animateMoveToCenter(FMMapCoord target, OnFMAnimationEvent event){
		animateMove(target, JniView.getMapCenter(getViewHandle()), true, event);
	}

	/***
	 * 地图移动至地图中心
	 * @param coord 移动至地图中心的坐标
     */
	public void setMapCenter(FMMapCoord coord) {
		moveToCenter(coord, false);

	}

    /***
     * 获取当前地图中心点
     * @return 中心点坐标
     */
	public FMMapCoord getMapCenter() {
		return JniView.getMapCenter(getViewHandle());
	}

    /***
     * 旋转地图
     * @param deltaAngle 旋转角度的增量
     */
	void rotateMap(float deltaAngle) {
		JniView.rotate(getViewHandle(), deltaAngle);
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}

    /**
     * 倾斜地图
     * @param deltaAngle 地图仰角增量
     */
	void inclineMap(float deltaAngle) {
		JniView.incline(getViewHandle(), deltaAngle);
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}

    /**
     * 按比例缩放地图
     * @param ratio 地图缩放的比例增量
     */
	void zoomMap(float ratio) {
		JniView.zoom(getViewHandle(), ratio);
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}

    /***
     * 按默认增量缩小地图
     */
	public void zoomOut() {
		animateZoomRatio(1.0, 0.5, null);
	}

    /***
     * 按默认增量放大地图
     */
	public void zoomIn() {
		animateZoomRatio(1.0, 1.5, null);
	}

	/**
	 * Shares the name "anim_fm_zoom" with level animations, so starting either kind stops the
	 * other. Each frame zooms by end divided by start of that frame's values, through zoomMap on
	 * the callback thread and not the GL queue.
	 */
	private void animateZoomRatio(final double orgin, final double target, final OnFMAnimationEvent event) {
		mapView.stopGestureAnimation();
		FMValueAnimation animate = animationFactory
				.getFMValueAnimation("anim_fm_zoom");
		if (animate != null) {
			animate.stop();
			animationFactory.destroyFMValueAnimation(animate.getName());
		}
		animate = animationFactory.createFMValueAnimation("anim_fm_zoom");
		animate.setInterpolator(new FMDecelerateInterpolator());
		animate.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {

			@Override
			public void beforeAnimation(String name) {
				if (event != null) {
					event.onAnimationStart();
				}
			}

			@Override
			public void updateAnimationFrame(String name, Object start, Object end) {
				float start_zoom = (float) ((double) (Double) start);
				float end_zoom = (float) ((double) (Double) end);
				// The zoom is multiplicative: a frame reporting 1.0 then 1.2 applies a ratio of
				// 1.2.
				float delta = end_zoom / start_zoom;
				zoomMap(delta);
				updateMap();
			}

			@Override
			public void afterAnimation(String name) {
				if (event != null) {
					event.onAnimationEnd();
				}
			}
		});
		animate.ofDouble(orgin, target).setDuration(500).start();
	}

	/**
	 * Unlike the ratio animation, each frame sets an absolute zoom level on the GL thread, so
	 * frames that run late cannot add up to a different end result.
	 */
	private void animateZoomLevelSteps(final double orgin, final double target, final OnFMAnimationEvent event) {
		mapView.stopGestureAnimation();
		FMValueAnimation animate = animationFactory.getFMValueAnimation("anim_fm_zoom");
		if (animate != null) {
			animate.stop();
			animationFactory.destroyFMValueAnimation(animate.getName());
		}
		animate = animationFactory.createFMValueAnimation("anim_fm_zoom");
		animate.setInterpolator(new FMDecelerateInterpolator());
		animate.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {

			@Override
			public void beforeAnimation(String name) {
				if (event != null) {
					event.onAnimationStart();
				}
			}

			@Override
			public void updateAnimationFrame(String name, Object start, Object end) {
				final float value = (float) ((double) (Double) end);
				batchExecuteInGLThread(new Runnable() {
					
					@Override
					public void run() {
						JniView.setZoomLevel(getViewHandle(), value);	
					}
				});
				updateMap();
			}

			@Override
			public void afterAnimation(String name) {
				if (event != null) {
					event.onAnimationEnd();
				}
			}
		});
		animate.ofDouble(orgin, target).setDuration(500).start();
	}

    /***
     * 设置地图缩放等级
     * @param  zoomScaleLevel 缩放等级
     * @param  animate 是否有动画效果
     */
	public void setZoomLevel(final float zoomScaleLevel, boolean animate) {
				
		float orginZoom = JniView.getZoomLevel(getViewHandle());
		if(orginZoom == zoomScaleLevel){
			return;
		}
		float[] range = JniView.getZoomLevelRange(getViewHandle(), zoomRangeBuffer);
		final float zoom = (float) FMMath.clamp(zoomScaleLevel,
				range[0],
				range[1]);
		if (animate) {
			animateZoomLevelSteps(orginZoom, zoom, null);
		} else {
			batchExecuteInGLThread(new Runnable() {
				
				@Override
				public void run() {
					JniView.setZoomLevel(getViewHandle(), zoom);
				}
			});
			updateMap();
		}
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}

    /**
     * 动画缩放至指定缩放等级
     * @param zoomScaleLevel 缩放等级
     * @param event 动画回调监听
     */
	public void animateZoomLevel(float zoomScaleLevel, final OnFMAnimationEvent event){
		
		float orginZoom = JniView.getZoomLevel(getViewHandle());
		if(orginZoom == zoomScaleLevel){
			if (event != null) {
				event.onAnimationEnd();
			}
			return;
		}
		float[] range = JniView.getZoomLevelRange(getViewHandle(), zoomRangeBuffer);
		final float zoom = (float) FMMath.clamp(zoomScaleLevel,
				range[0],
				range[1]);
		animateZoomLevelSteps(orginZoom, zoom, event);
	}

    /**
     * 动画缩放至指定缩放等级，并平移至指定地图坐标
     * @param zoomScaleLevel 缩放等级
     * @param orgin 变换前的地图中心坐标
     * @param target 变换后地图目标坐标
     * @param event 移动回调监听
     */
	public void animateZoomAndMove(float zoomScaleLevel,
			final FMMapCoord orgin, final FMMapCoord target,
			final OnFMAnimationEvent event) {
		mapView.stopGestureAnimation();
		float orginZoom = JniView.getZoomLevel(getViewHandle());
		float[] range = JniView.getZoomLevelRange(getViewHandle(), zoomRangeBuffer);
		float zoom = (float) FMMath.clamp(zoomScaleLevel, range[0], range[1]);
		final FMMapCoord startCoord = new FMMapCoord(orgin.x, orgin.y, orginZoom);
		final FMMapCoord endCoord = new FMMapCoord(target.x, target.y, zoom);

		FMValueAnimation animate = animationFactory
				.getFMValueAnimation("anim_fm_zoom_move");
		if (animate != null) {
			animate.stop();
			animationFactory.destroyFMValueAnimation(animate.getName());
		}
		animate = animationFactory.createFMValueAnimation("anim_fm_zoom_move");

		animate.setInterpolator(new FMDecelerateInterpolator());

		animate.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {

			@Override
			public void beforeAnimation(String name) {
				if (event != null) {
					event.onAnimationStart();
				}
			}

			@Override
			public void updateAnimationFrame(String name,
											 Object objectStartCoord, Object objectEndCoord) {
				final FMMapCoord startCoord = (FMMapCoord) objectStartCoord;
				final FMMapCoord endCoord = (FMMapCoord) objectEndCoord;
				// The absolute zoom is read from z first. Then both z values are set to 0, so the
				// subtraction produces a pan within the map plane only. This changes the
				// coordinate objects that the animation passed in.
				final double endZoom = endCoord.z;
				startCoord.z = 0.f;
				endCoord.z = 0.f;
				batchExecuteInGLThread(new Runnable() {
					
					@Override
					public void run() {
						JniView.setZoomLevel(getViewHandle(), (float) endZoom);
						JniView.translateWithChangedMapCoord(
								getViewHandle(),
								FMMath.subtract(endCoord, startCoord));
					}
				});
				if (mapChangeListener != null) {
					mapChangeListener.onMapChange(FMMap.this);
				}
				updateMap();
			}

			@Override
			public void afterAnimation(String name) {
				if (event != null) {
					event.onAnimationEnd();
				}
			}
		});
		animate.ofPosition(startCoord, endCoord).setDuration(800).start();
	}

    /**
     * 设置地图缩放尺
     * @param ratio 修改地图缩放尺
     */
	public void setRulerRatio(float ratio) {
		// Native call on the calling thread, followed by a frame request and the change
		// notification.
		JniView.setRulerRatio(getViewHandle(), ratio);
		updateMap();
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}

    /**
     * 获取地图缩放等级
     * @return 当前缩放等级
     */
	public float getZoomLevel() {
		return JniView.getZoomLevel(getViewHandle());
	}

    /**
     * 获取地图缩放尺
     * @return 当前缩放尺
     */
	public float getRulerRatio() {
		// A ratio of 0 means no map is loaded yet. It is logged and returned as 0.
		float ratio = JniView.getRulerRatio(getViewHandle());
        if (ratio == 0.0f) {
            FMLog.le("getRulerRatio ERROR", "请检查getRulerRatio()是不是在地图加载成功后调用");
            return 0f;
        }
        return ratio;
	}

    /**
     * 设置地图缩放范围
     * @param min 最小地图缩放等级
     * @param max 最大地图缩放等级
     */
	public void setZoomLevelRange(final float min, final float max) {
		JniView.setZoomLevelRange(getViewHandle(), min, max);
	}

    /**
     * 设置地图缩放尺范围
     * @param min 最小地图缩放尺
     * @param max 最大地图缩放尺
     */
	public void setRulerRatioRange(final float min, final float max) {
       JniView.setRulerRatioRange(getViewHandle(), min, max);
	}

	/**
	 * Both getters pass the shared zoomRangeBuffer as the output array.
	 */
	public float[] getZoomLevelRange() {
		return JniView.getZoomLevelRange(getViewHandle(), zoomRangeBuffer);
	}
	public float[] getRulerRatioRange() {
		return JniView.getRulerRatioRange(getViewHandle(), zoomRangeBuffer);
	}

    /**
     * 获取地图仰角
     * @return 当前地图仰角
     */
	public final float getTiltAngle() {
		return JniView.getTiltAngle(getViewHandle());
	}

    /**
     * 设置地图仰角
     * @param angle 地图仰角
     */
	public void setTiltAngle(float angle) {
		if (viewMode == FMViewMode.FMVIEW_MODE_2D) {
			return;
		}
		final float r = (float) FMMath.degreeToRad(angle);
		batchExecuteInGLThread(new Runnable() {
			
			@Override
			public void run() {
				JniView.setInclineAngle(getViewHandle(), r);
			}
		});
		updateMap();
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}

    /**
     * 获取地图旋转角度
     * @return 当前地图角度
     */
	public final float getRotateAngle() {
		return JniView.getRotateAngle(getViewHandle());
	}


    /**
     * 设置地图旋转角度
     * @param angle 地图旋转角度
     */
	public void setRotateAngle(float angle) {
		final float r = (float) FMMath.degreeToRad(angle);
		batchExecuteInGLThread(new Runnable() {
			
			@Override
			public void run() {
				JniView.setRotateAngle(getViewHandle(), r);
			}
		});
		updateMap();
		if (mapChangeListener != null) {
			mapChangeListener.onMapChange(this);
		}
	}

	/**
	 * 2D turns off the tilt gesture and uses a 90-degree projection angle. 3D turns it on and uses
	 * 30 degrees. The projection is set on the GL thread, and then observers are notified of the
	 * mode change.
	 */
	public final void setFMViewMode(final FMViewMode mode) {
		viewMode = mode;
		float tilt = 0f;
		if (mode == FMViewMode.FMVIEW_MODE_2D) {
            mapView.getFMMapGestureEnableController().setEnableMapTilt(false);
			tilt = (float) FMMath.degreeToRad(90.0);
		} else {
            mapView.getFMMapGestureEnableController().setEnableMapTilt(true);
			tilt = (float) FMMath.degreeToRad(30.0);
		}
		final float projectionAngle = tilt;

		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				JniView.setProjection(getViewHandle(), mode.getMode(), projectionAngle);
			}
		});
		updateMap();
		notifyViewModeChanged();
	}

    /**
     * 获取当前视图模式
     * @return 当前视图
     */
	public final FMViewMode getCurrentFMViewMode() {
		return viewMode;
	}

	public void setAvoidancePriority(int priority) {
        JniScene.setMarkerAvoidancePriority(getViewHandle(), priority);
	}

	public final String getCurrentThemePath() {
		return currentThemePath;
	}

	public final String getCurrentThemeId() {
		return currentThemeId;
	}

	public final String getCurrentMapPath() {
		return currentMapPath;
	}
    public String getCurrentMapId(){ return currentMapId; }

    /** 设置惰性模式，宽松的地图场景内加载及绘制策略 */
    public void enableLazyCreateMode(boolean enable){
        // Forwards the flag to native frustum culling for this view.
        JniView.enabledFrustumCull(getViewHandle(), enable);
    }

	/***
	 * 让一些点集合自动适配到地图中心，供外界调用
	 * @param list 点坐标点集
     */
	public void setFitView(final ArrayList<FMMapCoord> list){
		if (list == null || list.size() < 2) {
			FMLog.le("FMMap setAdaptiveView Error", "setFitView at least two point!");
			return;
		}
		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				float[] proportions = JniView.setAdaptiveView(getViewHandle(), list);
				float rX = proportions[0];
				float rY = proportions[1];
				float rother = proportions[2];
				FMLog.le("scale", rother+"");
				// Half the view size in pixels is the screen center the computed point is moved
				// to.
				float rltaivemoveX = mapView.getWidth() / 2;
				float rltaivemoveY = mapView.getHeight() / 2;
				//移动
				
				move(new FMScreenCoord(rX * FMDevice.getDeviceDensity(), 
						rY * FMDevice.getDeviceDensity(), 0),
						new FMScreenCoord(rltaivemoveX, rltaivemoveY, 0));
				//缩放
				zoomMap(rother);
			}
		});
		updateMap();
	}

    /***
     * 按指定配置，调整地图大小，位置，地图Group及视图模式调整
     * @param option 缩放参数配置
     */
	public void setFitView(FMFitViewOption option){
		final ArrayList<FMGeoCoord> list = option.getCoordList();
		final double rotateAngle = option.getRotateAngle();
		final float tiltAngle = option.getTiltAngle();
		final int animationAplite = option.getPointSize();
		final boolean showOtherGroups = option.isAllFloorShow();
		final int curFocusGid = option.getFocusGid();
		if (list.size() <= 1) {
			FMLog.le("FMMap_setFitView ERROR", "option.getCoordList() size must >=2");
			return;
		}
		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				ArrayList<Integer> showGroupIDs = new ArrayList<Integer>();
				// A focus id of -1 means the group of the first coordinate is used.
				int focusGID = curFocusGid == -1 ? list.get(0).getGroupId() : curFocusGid;
				int focusIndex = 0;
				// Group ids are collected without duplicates in first-seen order. For groups 2, 2,
				// 3 and focus -1 this gives {2,3}, focus group 2 and position 0.
				for (int i = 0; i < list.size(); i++) {
					int gid = list.get(i).getGroupId();
					if (!showGroupIDs.contains(gid)) {
						showGroupIDs.add(gid);
					}
				}
				int[] showGroupIDsInt = new int[showGroupIDs.size()];
				float[] showGroupIDsAlpha = new float[showGroupIDs.size()];
				for (int i = 0; i < showGroupIDs.size(); i++) {
					showGroupIDsAlpha[i] = 1.0f;
					showGroupIDsInt[i] = showGroupIDs.get(i);
					if (focusGID == showGroupIDs.get(i)) {
						focusIndex = i;
					}
				}
				FMLineLayer fmLineLayer = layerProxy.getFMLineLayer();
				fmLineLayer.reDelete();
				// The display fields are written on the GL thread here. The field focusIndex holds
				// a display position, and spacing and alphas are reset to their defaults.
				displayGroupIds = showGroupIDsInt;
				groupsSpace = -1.f;
				groupAlphas = null;
				FMMap.this.focusIndex = focusIndex;
				// With all floors shown, every listed floor is displayed at alpha 1. Otherwise the
				// plain display is reapplied only when the focused group actually changes.
				if (showOtherGroups) {
					focusGroupId = focusGID;
					JniView.setMultiDisplayWithAlpha(getViewHandle(), showGroupIDsInt, showGroupIDsAlpha, FMMap.this.focusIndex);
				} else if (FMMap.this.focusGroupId != focusGID) {
					FMMap.this.focusGroupId = focusGID;
					JniView.setMultiDisplay(getViewHandle(), showGroupIDsInt, FMMap.this.focusIndex);
				}
				fmLineLayer.reDraw();

				float paramRotateAngle = (float) FMMath.degreeToRad(rotateAngle);
				float paramTiltAngle = (float) FMMath.degreeToRad(tiltAngle);

				// A rotateAngle exactly equal to Math.PI, or a tiltAngle of -1, keeps the camera's
				// current rotation or tilt.
				if (rotateAngle == Math.PI) {
					paramRotateAngle = (float) FMMath.degreeToRad(getRotateAngle());
				}
				if (tiltAngle == -1) {
					paramTiltAngle = (float) FMMath.degreeToRad(getTiltAngle());
				}

				JniView.setFitView(getViewHandle(), list, paramRotateAngle, paramTiltAngle, animationAplite);

				Message message = messageHandler.obtainMessage(91);
				messageHandler.sendMessage(message);
			}
		});
		updateMap();
	}

    /**
     * 设置地图语言
     */
    public void setMapLanguage(FMLableField labelField){
        int[] groupids = getMapGroupIds();
        for (int i =0; i < groupids.length; i++){
            FMLabelLayer fmLabelLayer = getFMLayerProxy().getFMLabelLayer(groupids[i]);
            try {
                Method method = fmLabelLayer.getClass().getDeclaredMethod("setLableFiled", FMLableField.class);
                method.setAccessible(true);
                method.invoke(fmLabelLayer, labelField);
            }catch(Exception e){
            	e.printStackTrace();
            }
        }
        this.labelField = labelField;
        updateMap();
    }

    public FMLableField getMapLanguage(){
        return labelField;
    }

    void setCurrentMapId(String path){
	    currentMapId = path;
    }
	void setCurrentMapPath(String path) { this.currentMapPath = path; }
	/**
	 * Takes the last path segment and removes its final six characters, for example
	 * "/t/2001.theme" gives "2001". The segment must be at least six characters long, and the
	 * split uses File.separator as a regular expression.
	 */
	final String getFileBaseName(String path){
		String[] fileNames = path.split(File.separator);
		String baseName = fileNames[fileNames.length - 1];
		return baseName.substring(0, baseName.length() - 6);
	}
	/**
	 * Does native work only when a theme is pending and not downloading, and the path is an
	 * existing regular file. A missing file is logged and returns false with the flags left set,
	 * so the next call tries again.
	 */
	boolean loadThemeIfReady(){
		if(themeLoading.get()&& !themeDownloading.get()){
			File file = new File(currentThemePath);
			if (file.exists() && !file.isDirectory()) {
                return realLoadTheme();
            } else FMLog.le("realLoadTheme", "can't find the theme file(*.theme): " + currentThemePath);
		}
		return false;
	}
	/**
	 * Loads the theme natively with the current view handle and adapter, records the result, and
	 * clears both flags whatever the outcome. It then posts 23 or 21, so the theme listener runs
	 * on the handler thread.
	 */
	private boolean realLoadTheme(){
		FMLog.li("FMMap-loadTheme-0");
    	boolean loaded = JniView.loadTheme(getViewHandle(), themeAdapter.get(), currentThemePath);
    	themeLoaded.set(loaded);
    	FMLog.li("FMMap-loadTheme-1");
    	themeLoading.set(false);
		themeDownloading.set(false);
		updateMap();
		if(loaded){
			Message message = messageHandler.obtainMessage();
			message.what = 23;
			message.obj = currentThemePath;
			messageHandler.sendMessage(message);
			return true;
		}else{
			Message message = messageHandler.obtainMessage();
			message.what = 21;
			message.obj = currentThemePath;
			messageHandler.sendMessage(message);
			return false;
		}
		
	}
	/**
	 * 返回值为FMPickCoordResult(包含是否在楼层上的标示和对应的地图坐标点坐标)
	 * @param x x的屏幕坐标
	 * @param y y的屏幕坐标
     * @return 地图坐标拾取结果
     */
	public FMPickMapCoordResult pickMapCoord(float x, float y) {
        // Screen to map picking runs natively on the calling thread.
        return JniView.pickMapCoor(getViewHandle(), x, y);
	}

    /**
     * 根据屏幕点在地图上选中FMNode
     * @param x 屏幕点X值
     * @param y 屏幕点Y值
     * @return 选中的FMNode
     */
	public Object pick(float x, float y) {
		// Needs both the view handle and the current map's database handle. getDBHandle returns 0
		// when the map file cannot be opened.
		return JniView.pick(getViewHandle(), getDBHandle(), x, y);
	}

    /**
     * 设置地图背景颜色
     * @param color 背景颜色
     */
	public void setBackgroundColor(final int color) {
		if (!getThemeHandle()) {
			FMLog.le("setBackgroundColor ERROR", "This method cannot be loaded until the Theme callback success");
			return;
		}
		backgroundColor.set(color);
		batchExecuteInGLThread(new Runnable() {
			
			@Override
			public void run() {
				JniView.setBackgroundColor(getViewHandle(), color);
				
			}
		});

		updateMap();
	}

    /**
     * 获取地图背景颜色
     * @return 地图背景颜色
     */
	public int getBackgroundColor() {
		return backgroundColor.get();
	}

    /**
     * 添加背景图
     * @param bmp 背景图图片
     */
	public void addBackgroudImage(final Bitmap bmp) {
		if (!getThemeHandle()) {
			FMLog.lw("addBackgroudImage WARRING", "This method recommended be loaded until the Theme callback success");
		}
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		backgroundBitmap = bmp;
		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				JniView.addBackgroundImage(getViewHandle(), bmp);				
			}
		});
		updateMap();
	}

    /**
     * 移除已添加背景图
     */
	public void removeBackgroundImage() {
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				JniView.removeBackgroundImage(getViewHandle());				
			}
		});
		updateMap();
	}
    /**
     * 显示指北针
     */
	public void showCompass() {
		if (compassShown) {
			return;
		}
		compassShown = true;
		// The image paths are stored in the fields as well as captured for the runnable.
		final String plate = platePath = "pic/plate.png";
		final String compass = compassPath = "pic/compass.png";
		if (mCompass == null) {
			mCompass = new FMCompass(0);
			batchExecuteInGLThread(new Runnable() {
				@Override
				public void run() {
					FMLog.li("显示compass");
					long native_compass = JniView.createCompass(getViewHandle(), plate, compass);
                    updateCompassPosition();
                    mCompass.mHandle = native_compass;
				}
			});
		} else {
			batchExecuteInGLThread(new Runnable() {
				@Override
				public void run() {
					JniView.setVisible(mCompass.mHandle, 1);
				}
			});
		}
	}

    /***
     * 显示指北针
     * @param platePath 指北针表盘图片路径
     * @param compassPath 指北针图片路径
     */
	public void showCompassFromAssets(final String platePath, final String compassPath) {
		if (compassShown) {
			return;
		}
		compassShown = true;
		// The suffix added to the asset paths is passed through to native code, which uses it to
		// tell asset-packaged images apart. The fields keep the suffixed path, and the GL call
		// receives the same suffixed paths.
		this.platePath = platePath + "_pic_app_assets_2015_";
		this.compassPath = compassPath + "_pic_app_assets_2015_";
		if (mCompass == null) {
			mCompass = new FMCompass(0);
			batchExecuteInGLThread(new Runnable() {
				@Override
				public void run() {
					long native_compass = JniView.createCompass(getViewHandle(), FMMap.this.platePath, FMMap.this.compassPath);
	                updateCompassPosition();
					mCompass.mHandle = native_compass;
				}
			});
		} else {
			batchExecuteInGLThread(new Runnable() {
				@Override
				public void run() {
					JniView.setVisible(mCompass.mHandle, 1);
				}
			});
		}
	}

    /**
     * 隐藏指北针
     */
	public void hiddenCompass() {
		if (!compassShown) {
			return;
		}
		compassShown = false;
		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				FMLog.li("隐藏compass");
				if(mCompass == null){
					return ;
				}
				JniView.setVisible(mCompass.mHandle, 0);
			}
		});
	}

    /**
     * 在地图渲染线程中执行Runnable
     * @param runnable 子线程
     */
	public void batchExecuteInGLThread(Runnable runnable) {
	    if (glView != null){
            glView.queueEvent(runnable);
        } else{
	        textureRenderView.queueEvent(runnable);
        }
	}

	public FMGLRenderer getRender(){
        return glView != null ? glView.getRenderer() : textureRenderView.getRenderer();
    }

	/**
	 * Returns 0 once onDestroy has run, and native calls then get the 0 handle.
	 */
	public long getViewHandle(){
		return viewHandle.get();
	}
	/**
	 * Returns whether the last native theme load succeeded, not a handle.
	 */
	public boolean getThemeHandle(){
		return themeLoaded.get();
	}
	/**
	 * Looks up the search analyser for the current map path and returns its database handle. A
	 * missing file or object error is logged and returns 0.
	 */
	public long getDBHandle(){
	    try {
            return FMSearchAnalyser.getFMSearchAnalyserByPath(currentMapPath).getDBHandle();
        } catch (FileNotFoundException e) {
            FMLog.le("FMMap#getDBHandle", e.getMessage());
        } catch (FMObjectException e) {
            FMLog.le("FMMap#getDBHandle", e.getMessage());
        }
        return 0;
    }

	public FMMapExtent getFMMapExtent() {
		return JniView.getMapExtent(getViewHandle());
	}

	public void setFullScreen() {
		JniView.fullScreen(getViewHandle());
	}

	public FMMapCoord toFMMapCoord(int screenX, FMScreenCoord point) {
		return JniView.toFMMapCoord(getViewHandle(), screenX, point);
	}

    /**
     * 任意视图的平面地图点坐标转指定ZType点坐标顺序编号的屏幕坐标
     * @param viewModeID 为指定视图ID
     * @param type 指定ZType类型
     * @param mapCoord 点坐标
     * @return 屏幕坐标
     */
	public FMScreenCoord toFMScreenCoord(int viewModeID, FMMapCoordZType type, FMMapCoord mapCoord) {
		return JniView.toFMScreenCoord(getViewHandle(), viewModeID, type.getType(), mapCoord);
	}

    /**
     * 任意视图的平面地图点坐标（自定义ZType）转屏幕坐标
     * @param viewModeID 为指定视图ID
     * @param zValue （Z值）平面地图高度
     * @param mapCoord 点坐标
     * @return 屏幕坐标
     */
	public FMScreenCoord toFMScreenCoord(int viewModeID, double zValue, FMMapCoord mapCoord) {
		return JniView.toFMScreenCoordByZValue(getViewHandle(), viewModeID, zValue, mapCoord);
	}

    /**
     * 获取平面地图高度
     * @param viewModeID 指定ZType类型
     * @return 该ZType对应的Z值
     */
	public static double getZValueByZType(FMMapCoordZType viewModeID) {
		return JniView.getZValue(viewModeID.getType());
	}

    /**
     * 设置地图尺寸范围
     * @param min 最小地图尺寸(单位：米)
     * @param max 最大地图尺寸(单位：米)
     */
	public void setMapScaleRange(float min, float max) {
        JniScene.setSceneScaleRange(getViewHandle(), min, max);
	}

    /**
     * 获取地图尺寸范围
     * @return 地图尺寸范围
     */
	public float[] getMapScaleRange() {
		return JniScene.getSceneScaleRange(getViewHandle(), zoomRangeBuffer);

	}

    /**
     * 获取当前地图状态
     * @return 当前地图状态
     */
    public FMMapStatus getCurrentMapStatues(){
	    // Adds the map id to the native camera status, since native code does not supply it.
	    FMMapStatus mapStatus = JniScene.getFMMapStatues(getViewHandle());
	    mapStatus.mapId = currentMapId;
        return mapStatus;
    }

	/** 清空当前地图 */
	public void clearMapView(){
		mapView.clearView();
		batchExecuteInGLThread(new Runnable() {
			@Override
			public void run() {
				FMLog.li("FMMap-clearMapView-0");
				JniView.clearMap(getViewHandle());
				FMLog.li("FMMap-clearMapView-1");
			}
		});
		updateMap();
	}

    /**
     * 分发手势给某个指定的平面地图的FMNode
     * @param gesture 手势
     * @param node FMNode
     * @param e 按下的触摸事件
     * @param e2 触发的触摸事件
     * @param distanceX 手势参数
     * @param distanceY 手势参数
     * @param velocityX 手势参数
     * @param velocityY 手势参数
     * @return 是否分发成功
     */

	public boolean dispatchGesture(FMGesture gesture, Object node, MotionEvent e,
                                MotionEvent e2, float distanceX,float distanceY, float velocityX, float velocityY) {
        FMNode Node = (FMNode) node;
        long FMNodeType = Node.getFMNodeType();
        long layerHandle = Node.getLayerHandle();
        //获取当前产生事件的模型所在的层Id
        int groupId = 0;
        if (FMNodeType == 524288L) groupId = ((FMFacility) Node).getGroupId();
        else if (FMNodeType == 16L) groupId = ((FMModel) Node).getGroupId();
        else if (FMNodeType == 32768L) groupId = ((FMImageMarker) Node).getGroupId();
        else if (FMNodeType == 131072L) groupId = ((FMLocationMarker) Node).getGroupId();
        else if (FMNodeType == 256L) groupId = ((FMTextMarker) Node).getGroupId();
        else if (FMNodeType == 268435456L) groupId = ((FMExternalModel) Node).getGroupId();
        ArrayList<FMLayer> layers = layerProxy.getLayers(groupId);
        if (layers == null) return false;
        for (int i = layers.size()-1; i>=0; i--){
            FMLayer layer = layers.get(i);
            // 只有自己层才能处理Event
            if (layer.getLayerHandle() == layerHandle
                    && layer.isVisible()
                    && layer.getOnFMNodeListener() != null){
                // The layer's onGesture takes velocities before distances, so the arguments are
                // passed in that order.
                return layer.onGesture(gesture, Node, e, e2, velocityX, velocityY, distanceX, distanceY);
            }
        }
		return false;
	}

	/**
	 * 设置对外地图点击监听器
	 * 
	 * @param mapClickListener
	 *            OnFMMapClickListener类型监听器
	 */
	public void setOnFMMapClickListener(OnFMMapClickListener mapClickListener) {
		this.mapClickListener = mapClickListener;
	}

	public OnFMMapClickListener getOnMapClickListener() {
		return mapClickListener;
	}
	/**
	 * 设置对外地图点击长按/监听器
	 * 
	 * @param listener
	 *            OnFMMapLongPressListener类型监听器
	 */
	public void setOnFMMapLongPressListener(OnFMMapLongPressListener listener) {
		this.longPressListener = listener;
	}

	public OnFMMapLongPressListener getOnMapLongPressListener() {
		return longPressListener;
	}
	public void setOnFMMapUpdateEvent(OnFMMapUpdateEvent listener) {
		this.mapUpdateEvent = listener;
	}

	public OnFMMapUpdateEvent getOnMapUpdateEvent() {
		return mapUpdateEvent;
	}
	
	/**
	 * 设置对外地图初始化监听器
	 * 
	 * @param listener
	 *            OnFMMapInitListener类型监听器
	 */
	public void setOnFMMapInitListener(OnFMMapInitListener listener) {
		this.mapInitListener = listener;
	}

	public OnFMMapInitListener getOnMapInitListener() {
		return mapInitListener;
	}
	
	/**
	 * 设置主题加载监听器
	 * 
	 * @param listener
	 *            OnFMMapThemeListener类型监听器
	 */
	public void setOnFMMapThemeListener(OnFMMapThemeListener listener) {
		this.themeListener = listener;
	}
	public OnFMMapThemeListener getOnFMMapThemeListener(){
		return themeListener;
	}
	
	public void setOnFMCompassListener(OnFMCompassListener listener) {
		this.compassListener = listener;
	}
	public void setOnFMCameraChangedListener(OnFMCameraChangedListener listener){
	    this.cameraListener = listener;
    }
	public OnFMCameraChangedListener getOnFMCameraChangedListener(){
	    return cameraListener;
    }
	public OnFMCompassListener getOnFMCompassListener() {
		return compassListener;
	}
	private OnFMMapChangeListener mapChangeListener;

	/**
	 * 设置地图改变监听器
	 * 
	 * @param listener
	 *            OnFMMapChangeListener类型监听器
	 */
	public void setOnFMMapChangeListener(OnFMMapChangeListener listener) {
		this.mapChangeListener = listener;
	}
	public OnFMMapChangeListener getOnFMMapChangedListener() {
		return mapChangeListener;
	}
	
	/**
	 * Registering the same listener twice is logged and ignored.
	 */
	public void registerMapUpdateEvent(OnFMMapUpdateEvent listener){
		if(updateEvents.contains(listener)){
			FMLog.le("registerMapUpdateEvent", "register twice...");
			return;
		}
		updateEvents.add(listener);
	}
	public void removeMapUpdateEvent(OnFMMapUpdateEvent listener){
		if(updateEvents.contains(listener)){
			updateEvents.remove(listener);
		}
	}

	/****
	 * 保存当前地图状态，主要是地图的旋转角度，俯仰角，缩放
     * @param status 当前地图状态
     */
	public void saveMapStatus(FMMapStatus status){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("MAPID", status.getMapId());
		map.put("ROTATE", status.getRotateAngle());
		map.put("TILT", status.getTiltAngle());
		map.put("ZOOM", status.getZoomLevel());
		JSONObject obj = new JSONObject(map);
		Context ctx = mapView.getContext();
		SharedPreferences preferences = ctx.getSharedPreferences("fm_status",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString(status.getMapId(),obj.toString());
		editor.commit();
	}

	/** 读取本地保存的当前地图状态，没有保存时返回null */
	public FMMapStatus readMapStatus(){
		String curMapId = FMFileUtils.getFMapId(currentMapPath);
		Context ctx = mapView.getContext();
		SharedPreferences preferences = ctx.getSharedPreferences("fm_status",Context.MODE_PRIVATE);
		FMMapStatus status = null;
		String string = preferences.getString(curMapId, null);
		if(string != null){
			try{
				JSONObject obj = new JSONObject(string);
				status = new FMMapStatus();
				status.mapId = obj.getString("MAPID");
				status.rotateAngle = (float) obj.getDouble("ROTATE");
				status.tiltAngle = (float) obj.getDouble("TILT");
				status.zoomLevel = obj.getInt("ZOOM");
			}catch(JSONException e){
                FMLog.le("FMMap#FMMapStatus", e.getMessage());
			}
		}
		return status;
	}

    /***
     * 将mapStatus状态处理应用到地图上
     * @param mapStatus 地图状态
     */
	public void applyMapStatus(FMMapStatus mapStatus) {
		setTiltAngle(mapStatus.getTiltAngle());
		setRotateAngle(mapStatus.getRotateAngle());
		setZoomLevel(mapStatus.zoomLevel,false);
	}

    /** 清除本地缓存所有的地图状态 */
	public void clearAllMapStatus(){
		Context ctx = mapView.getContext();
		SharedPreferences preferences = ctx.getSharedPreferences("fm_status",Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.clear();
		editor.commit();
	}

    /***
     * 按动画效果恢复指北针至正北方向
     */
	public void resetCompassToNorth() {
        float rotate = getCurrentMapStatues().rotateAngle;
		float newValue = 0.f - rotate;
		if (newValue > 180.f){
			rotate += 360.f;
		} else if(newValue < -180.f){
			rotate -= 360.f;
		}
		rotate = rotate % 360.f;
		mapView.stopGestureAnimation();
		FMValueAnimation animate = animationFactory.getFMValueAnimation("anim_fm_compass");
		if(animate != null){
			animate.stop();
			animationFactory.destroyFMValueAnimation(animate.getName());
		}
		animate = animationFactory.createFMValueAnimation("anim_fm_compass");
		animate.setInterpolator(new FMLinearInterpolator());
		animate.setDuration(800);
		animate.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
            @Override
            public void beforeAnimation(String name) {

            }

			@Override
			public void updateAnimationFrame(String name, Object start, Object end) {

				Double e = (Double) end;
				// Each frame sets an absolute angle through setRotateAngle, which converts degrees
				// to radians and notifies the change listener.
				setRotateAngle(e.floatValue());
			}

            @Override
            public void afterAnimation(String name) {


            }
        });
		animate.ofDouble(rotate, 0.f).start();
	}

	/** 切换地图时重置上一张地图的显示状态 */
	void resetMapState(){
		if (getViewHandle() == 0) {
			return;
		}
		if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
			backgroundBitmap.recycle();
			backgroundBitmap = null;
		}
		labelField = FMLableField.NAME;
		displayGroupIds = null;
		focusIndex = -1;
		groupAlphas = null;
		viewMode = FMViewMode.FMVIEW_MODE_3D;
		renderMode = FMRenderMode.RENDER_MODE_NORMAL;
		mapView.getFMMapGestureEnableController().setEnableMapTilt(true);
		layerProxy.clearAll();
		groupProxy.clear();
	}


    private void setThemeDirectory(String dir){
        // Passes the given path to the native theme adapter.
        JniView.setThemeDirectory(themeAdapter.get(), dir);
    }

	/**
	 * Builds the observer hub by reflection from its non-public constructor. Any failure is
	 * swallowed and returns null, which turns off the notify and register helpers.
	 */
	Object createComponentObservable() {
		Object ret = null;
		try{
            Class<?> componentInstance = Class.forName("com.norbetor.android.widget.FMComponentObservable");
            Constructor<?> constructor = componentInstance.getDeclaredConstructor(FMMap.class);
            constructor.setAccessible(true);
            ret = constructor.newInstance(this);
        }catch(Exception e){}
		return ret;
	}

	void notifyViewModeChanged() {
		notifyComponentObservers("notifyObserversViewMode");
	}
	void notifyFloorSwitched() {
		notifyComponentObservers("notifyObserversSwitchFloor");
	}
	/**
	 * Calls the named no-argument method on the hub by reflection. Missing methods and exceptions
	 * are ignored.
	 */
	void notifyComponentObservers(String method) {
        if (componentObservable == null) {
			return;
		}
		try{
            Class<?> instance = Class.forName("com.norbetor.android.widget.FMComponentObservable");
            Method observerMethod = instance.getDeclaredMethod(method);
            observerMethod.invoke(componentObservable);
        }catch(Exception e){}
	}

	/**
	 * The view is passed to the hub's registerComponentObserver by reflection. Failures are
	 * ignored.
	 */
	void registerComponentObserver(View view) {
        if (componentObservable == null) {
			return;
		}
        try{
            Class<?> instance = Class.forName("com.norbetor.android.widget.FMComponentObservable");
            Method observerMethod = instance.getDeclaredMethod("registerComponentObserver", View.class);
            observerMethod.invoke(componentObservable, view);
        }catch(Exception e){}
	}

	void unregisterComponentObserver() {
        if (componentObservable == null) {
			return;
		}
        try{
            Class<?> instance = Class.forName("com.norbetor.android.widget.FMComponentObservable");
            Method observerMethod = instance.getDeclaredMethod("unRegisterComponetObserver");
            observerMethod.invoke(componentObservable);
        }catch(Exception e){}
	}

	/**
	 * Logs the SDK key, the SHA1 value and the package name so they can be checked against the
	 * console settings.
	 */
	private void logAuthError(){
        String keyStr = "key: " + FMMapSDK.getSDKKey() + "\n";
        String sha1Str = "sha1: " + FMMapSDK.getSha1Value() + "\n";
        String packageStr = "packageName: " + FMMapSDK.getPackageName() + "\n";
        Log.e("FMMapSDK", "Authentication Error\n"
                        + "=============================================\n"
                        + "----------------- 鉴权错误信息 ------------\n"
                        + keyStr + sha1Str + packageStr
                        + "请仔细核查 SHA1、packageName、key与控制台填写信息是否对应\n"
                        + "=============================================");
    }

    /**
     * 设置渲染模式
     * @param renderMode 渲染模式
     */
    public void setRenderMode(FMRenderMode renderMode){
        this.renderMode = renderMode;
        JniView.setRenderMode(sceneHandle.get(), renderMode.getMode());
        updateMap();
    }

    /**
     * 获取当前渲染模式
     * @return 渲染模式
     */
    public FMRenderMode getRenderMode(){
	    return renderMode;
    }

    /**
     * Created on first use and keyed by model FID. Each model's bundle keeps its old and new
     * colors, so the color can be restored later.
     */
    private ConcurrentHashMap<String, FMModel> flashModels;
	protected ConcurrentHashMap<String, FMModel> addFlashModel(FMModel model, int oldColor, int newColor){
		if (flashModels == null) {
			flashModels = new ConcurrentHashMap<>();
		}
        Bundle bundle = new Bundle();
        bundle.putInt("oldColor", oldColor);
        bundle.putInt("newColor", newColor);
        // The colors are attached to the model itself, and removeFlashModel reads the old color
        // back from the stored model.
        model.setBundle(bundle);
		flashModels.put(model.getFID(), model);
		return flashModels;
	}

	/**
	 * Returns null when no model has ever flashed. Otherwise a tracked model gets the old color
	 * from its stored bundle back and is removed, and an untracked model changes nothing.
	 */
	protected ConcurrentHashMap<String, FMModel> removeFlashModel(FMModel marker){
		if (flashModels == null) {
			FMLog.le("FMModel flash ERROR", "No flashing FMModel now");
			return null;
		}
		if (flashModels.containsKey(marker.getFID())) {
			if (flashModels != null) {
				marker.setColor(flashModels.get(marker.getFID()).getBundle().getInt("oldColor"));
				flashModels.remove(marker.getFID());
			}
		}
		return flashModels;
	}
    /**
     * volatile because the object is created on the calling thread while its native handle is
     * written on the GL thread.
     */
    protected volatile FMCompass mCompass;

    /**
     * Places the compass a fixed 32 pixels from the screen edges. Native size times density gives
     * half sizes in pixels, the offset is added, and the result is divided by density again. Size
     * [40, 40] at density 2 gives (40 + 32) / 2 = 36 for both values.
     */
    void updateCompassPosition() {
        if (mCompass != null && mCompass.mHandle != 0) {
            int[] compassSize = JniView.getCompassSize(viewHandle.get(), mCompass.mHandle);
            if (compassSize.length == 0) {
                return;
            }
            // 指北针距屏幕边缘的偏移
            float offset = 32;
            float halfWith = compassSize[0] * FMDevice.getDeviceDensity() / 2;
            float halfHeight =  compassSize[1] * FMDevice.getDeviceDensity() / 2;
            int right = (int) (halfWith + offset);
            int top = (int) (halfHeight + offset);
            JniView.setCompassPosition(mCompass.mHandle, right/FMDevice.getDeviceDensity(),
                    top/FMDevice.getDeviceDensity());
        }
    }

    /**
     * screenShot sets this flag. While it is true, further screenShot calls return null.
     */
    protected boolean printOptionEnable;

    /**
     * 截屏图片的保存路径
     */
    protected String screenPath = null;

    /**
     * Builds a path "<mapId>_<millis>.png" in the SurfaceScreenShot cache folder, creating the
     * folder if needed. It returns the path at once: this method writes no file itself, it only
     * sets the flag and requests a frame.
     */
    public synchronized String screenShot() {
        if (printOptionEnable) {
            FMLog.le("FMMap screenShot ERROR", "正在截图，截图速度过快");
            return null;
        }
        String name = getCurrentMapId()+"_"+System.currentTimeMillis()+".png";
        File cacheDir = new File(FMMapSDK.getCacheDirectory() + File.separator + "SurfaceScreenShot");
        if (!cacheDir.exists()){
            cacheDir.mkdirs();
        }
        File file = new File(cacheDir, name);
        screenPath = file.getAbsolutePath();
        printOptionEnable = true;
        updateMap();
        return screenPath;
    }

    /** 设置地图倾斜角度范围 */
	public void setTiltRange(final float rmin, final float rmax) {
		JniView.setTiltRange(getViewHandle(), rmin, rmax);
	}
    /** 获取手势地图可控 */
	public FMMapGestureEnableController getFMMapGestureEnableController() {
		return mapView.getFMMapGestureEnableController();
	}
	 /** 停止手势引起的地图动画 */
	public void stopGestureAnimation() {
		mapView.stopGestureAnimation();
	}

	/**
	 * 已废弃 请勿再用
     */
	public void addLayer(FMLayer layer){
		FMLog.lw("FMMap addLayer deprecated", "这个方法不再推荐使用");
	}
	public void removeLayer(FMLayer layer){
		FMLog.lw("FMMap addLayer deprecated", "这个方法不再推荐使用");
	}
}
