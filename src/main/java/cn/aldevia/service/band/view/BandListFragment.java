/*
 * Shows the user's bound watches in a horizontal list and as image markers on a bundled indoor
 * map, lets the user bind a new watch by scanning or by typing its IMEI, and switches one shared
 * geofence on or off for every listed watch. initView asks for the map SDK's permissions, and
 * initViewWithData then sets up the views and picks one of three maps from the current house's
 * project id. onResume asks the presenter for the list, which comes back through showBandList. The
 * first call of showBandList opens the map, and onMapInitSuccess calls showBandList again so the
 * fence and markers get drawn. Fence changes go through the presenter and return through the fence
 * result callbacks; these redraw through setFenceOpenStateWithMarker, which posts the marker pass
 * one second later. Binding moves through a series of dialogs, and mIsBandSuccess holds the shared
 * state for them.
 */
package cn.aldevia.service.band.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.XLinkAgent;
import cn.aldevia.base.event.CommonEvent;
import cn.aldevia.base.fragment.BaseFragment;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.base.utils.DialogUtil;
import cn.aldevia.base.utils.DisplayUtils;
import cn.aldevia.base.utils.LogUtil;
import cn.aldevia.base.widgets.CommonEmptyView;
import cn.aldevia.base.widgets.CommonIconButton;
import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.estate.api.models.bandapi.BandData;
import cn.aldevia.house.HouseBean;
import cn.aldevia.sdk.common.StringUtil;
import cn.aldevia.service.R;
import cn.aldevia.service.ServicePageDelegate;
import cn.aldevia.service.band.contract.BandServiceContract;
import cn.aldevia.service.band.model.BandServiceModel;
import cn.aldevia.service.band.presenter.BandListPresenterImpl;
import cn.aldevia.park.common.eventbus.BandScanQrCodeResultEvent;
import cn.aldevia.service.helper.BandListQrCodeParserHandler;
import cn.aldevia.service.util.FileUtils;
import cn.aldevia.tools.helper.qrscan.AbsScanPageAction;
import cn.aldevia.tools.helper.qrscan.QrCodeParserHandler;
import cn.aldevia.tools.helper.qrscan.ScanActivity;

import com.berwin.cocoadialog.CocoaDialog;
import com.berwin.cocoadialog.CocoaDialogAction;
import com.berwin.cocoadialog.CocoaDialogStyle;
import com.norbetor.android.FMMapSDK;
import com.norbetor.android.data.FMDataManager;
import com.norbetor.android.map.FMMap;
import com.norbetor.android.map.FMMapUpgradeInfo;
import com.norbetor.android.map.FMMapView;
import com.norbetor.android.map.FMViewMode;
import com.norbetor.android.map.event.OnFMMapInitListener;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.map.layer.FMImageLayer;
import com.norbetor.android.map.layer.FMPolygonLayer;
import com.norbetor.android.map.marker.FMImageMarker;
import com.norbetor.android.map.marker.FMPolygonMarker;
import com.norbetor.android.widget.FMNodeInfoWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the list view the presenter reports to, and as the listener for the map's init,
 * failure and upgrade callbacks. Its map and fence state is built up across these callbacks, so
 * most drawing methods first check mIsMapInitSuccess.
 */
public class BandListFragment extends BaseFragment<BandListPresenterImpl> implements BandServiceContract.BandListView, OnFMMapInitListener {
    /**
     * These three tags are the only values loadMap2MapView accepts; each one selects a bundled map
     * file and the matching static fence coordinate list.
     */
    private static final String TAG_LSSJ = "TAG_LSSJ";
    private static final String TAG_LHSJ = "TAG_LHSJ";
    private static final String TAG_SSSJ = "TAG_SSSJ";

    /**
     * One runnable is reused for every delayed marker refresh; each run clears the image layer and
     * info windows and then redraws the markers for the current mIsOpenFench.
     */
    private final ShowBandMarkerRunnable mShowBandRun = new ShowBandMarkerRunnable();
    private ChildLocationAdapter mAdapter;
    private String mCurProjectId;
    /**
     * Created in initView, so it posts to the looper of the thread that runs initView;
     * setFenceOpenStateWithMarker posts to it and so depends on initView having run.
     */
    private Handler mHandler;

    /**
     * The fence state the toggle button reads. showBandList sets it from the server flags and
     * setFenceOpenStateWithMarker overwrites it; a button click requests the opposite state.
     */
    private boolean mIsOpenFench = false;

    private String mAddBandImei;
    private String mUserId;
    private EditText mEtName;
    private CommonIconButton mBtnComplete;
    private CocoaDialog mBandDialog;
    /**
     * Holds three states: null means the dialog is in name-entry mode, true means it shows a
     * successful bind, and false means it shows a failed one. The complete button and the back key
     * branch on it, and every dismiss resets it to null.
     */
    private Boolean mIsBandSuccess = null;
    private TextView mTvTitle;
    private TextView mTvMessage;
    private ImageView mIvTitle;
    /**
     * Only ever cleared, in showBandList and onDestroyView; the drawn markers themselves are held
     * by mImageLayer.
     */
    private final List<FMImageMarker> mBandMarkers = new ArrayList<>();
    /**
     * Each marker gets an info window showing the band name. The windows are kept here so
     * clearImageMarker can close them before the image layer is emptied.
     */
    private final List<FMNodeInfoWindow> mBandInfoWindows = new ArrayList<>();
    /**
     * Both layers are fetched for the focus group in onMapInitSuccess and stay null until then, so
     * the clear methods check for null first.
     */
    private FMPolygonLayer mPolygonLayer;
    private FMImageLayer mImageLayer;
    //用于绘制围栏区域
    private FMPolygonMarker mPolygonMarker;
    //LHSJ 地图围栏坐标
    private static final ArrayList<FMMapCoord> sLHSJBarrierCoords = new ArrayList<FMMapCoord>() {
        {
            // addImageMarker tests these vertices with contain() against coordinates from
            // lonlat2mercator, so they must use those same projected units. The same list is also
            // sent to the presenter as the geofence for the watches.
            add(new FMMapCoord(1.2659164070E7D, 4.1370934130E6D, 0d));
            add(new FMMapCoord(1.2659129620E7D, 4.1369474660E6D, 0d));
            add(new FMMapCoord(1.2659109810E7D, 4.1367995400E6D, 0d));
            add(new FMMapCoord(1.2659264050E7D, 4.1367738040E6D, 0d));
            add(new FMMapCoord(1.2659419580E7D, 4.1367494650E6D, 0d));
            add(new FMMapCoord(1.2659441930E7D, 4.1368998130E6D, 0d));
            add(new FMMapCoord(1.2659453260E7D, 4.1370536800E6D, 0d));
            add(new FMMapCoord(1.2659309730E7D, 4.1370791390E6D, 0d));
        }
    };
    //SSSJ 地图围栏坐标
    private static final ArrayList<FMMapCoord> sSSSJBarrierCoords = new ArrayList<FMMapCoord>() {
        {
            // The vertices are listed in outline order. The list is static and
            // getLoadMapBarrierCoords returns the list object itself, so every fence call shares
            // it.
            add(new FMMapCoord(12664564.34400,4135841.69260,0d));
            add(new FMMapCoord(12664450.65980,4135779.35480,0d));
            add(new FMMapCoord(12664330.62080,4135692.96240,0d));
            add(new FMMapCoord(12664270.65660,4135638.70560,0d));
            add(new FMMapCoord(12664180.18570,4135546.05650,0d));
            add(new FMMapCoord(12664257.19710,4135514.02650,0d));
            add(new FMMapCoord(12664336.40620,4135490.46510,0d));
            add(new FMMapCoord(12664433.87780,4135451.24610,0d));
            add(new FMMapCoord(12664516.41880,4135408.47270,0d));
            add(new FMMapCoord(12664592.53460,4135372.68060,0d));
            add(new FMMapCoord(12664577.41750,4135640.05670,0d));
        }
    };

    //LSSJ 地图围栏坐标
    private static final ArrayList<FMMapCoord> sLSSJBarrierCoords = new ArrayList<FMMapCoord>() {
        {
            // Used when mMapTag is TAG_LSSJ, both to draw the polygon and as the fence sent by
            // setGeoFence.
            add(new FMMapCoord(12663170.79630,4136632.83150,0d));
            add(new FMMapCoord(12663261.56520,4136741.51540,0d));
            add(new FMMapCoord(12663375.02650,4136932.60800,0d));
            add(new FMMapCoord(12663243.65030,4136980.38110,0d));
            add(new FMMapCoord(12663063.30670,4137028.15430,0d));
            add(new FMMapCoord(12663023.89390,4137023.37700,0d));
            add(new FMMapCoord(12662888.93470,4136837.06170,0d));
            add(new FMMapCoord(12663149.29840,4136636.41450,0d));
        }
    };
    /**
     * initViewWithData always replaces this initial value with one of the three tags, before any
     * map is loaded.
     */
    private String mMapTag = TAG_SSSJ;
    /**
     * Set true only in onMapInitSuccess and false in onMapInitFailure. It guards the fence button,
     * every fence redraw and the marker pass.
     */
    private boolean mIsMapInitSuccess = false;
    /**
     * Both icons are decoded on the first marker pass and then reused; the inside icon is also
     * tinted with the primary color.
     */
    private Bitmap mNormalBmp;
    private Bitmap mOutsizeBmp;
    /**
     * The last list given to showBandList; the video button reads it to build the watch positions.
     */
    private List<BandData> mBandList;
    /**
     * The add-by-IMEI screen is opened with this code, from the scan page's right item and from
     * the scan result branch in onActivityResult.
     */
    private static final int REQUEST_CODE_OPEN_ADD_WITH_IMEI = 17;
    private static final int REQUEST_CODE_SCAN_IMEI = 18;

    /**
     * These widgets are bound by id in initView and stay null if initView returned early.
     */
    CommonEmptyView mEmptyView;
    Group mGpContainBand;
    RecyclerView mRvChildLocation;
    ImageView mIvAdd;
    CommonIconButton mBtnOpenFench;
    CommonIconButton mBtnCheckVideo;
    CustomerToolBar mToolbar;
    FMMapView mMapView;
    private FMMap mMap;

    /**
     * Stores the project id under the key that initViewWithData reads back. initView sets nothing
     * up when the arguments are missing.
     */
    public static BandListFragment newInstance(String curProjectId) {
        BandListFragment fragment = new BandListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("CURRENT_PROJECT_ID", curProjectId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Without arguments or a host activity, no views are bound and no listeners are set.
        if (getArguments() == null || getActivity() == null) {
            return;
        }
        mToolbar = (CustomerToolBar) view.findViewById(R.id.toolbar);
        mGpContainBand = (Group) view.findViewById(R.id.gp_contain_band);
        mRvChildLocation = (RecyclerView) view.findViewById(R.id.rv_child_location);
        mIvAdd = (ImageView) view.findViewById(R.id.iv_add_band);
        mBtnOpenFench = (CommonIconButton) view.findViewById(R.id.btn_open_fench);
        mBtnCheckVideo = (CommonIconButton) view.findViewById(R.id.btn_check_video);
        mEmptyView = (CommonEmptyView) view.findViewById(R.id.layout_empty_view);
        mMapView = (FMMapView) view.findViewById(R.id.band_map_view);
        // Needed before any fence redraw, because setFenceOpenStateWithMarker posts the marker
        // refresh to it.
        mHandler = new Handler();
        //扫码绑定
        QrCodeParserHandler.registerHandler(BandListQrCodeParserHandler.class);

        // Data setup runs now only if the first SDK permission is already granted; otherwise
        // onRequestPermissionsResult runs it after the user answers.
        if (requestPermissions()) {
            initViewWithData();
        }
        initViewClickListener();
    }

    @Override
    protected BandListPresenterImpl createPresenter() {
        return new BandListPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_band_list;
    }

    /**
     * onCreate comes before initView in the fragment lifecycle, so the SDK is initialised before
     * the map view from the layout is used.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //地图初始化
        initMapView();
    }

    /**
     * Requests the list again on every resume. The result comes back through showBandList or
     * onShowBandListFail, and onStop stops the presenter's auto refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().getBandList(mUserId, mCurProjectId, true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (getPresenter() != null) {
            getPresenter().stopBandListAutoRefresh();
        }
    }

    /**
     * A single denied entry shows a dialog whose confirm button asks again and whose cancel button
     * leaves the page. If every entry is granted, or the array is empty, the loop finishes and
     * data setup runs. The request code is not checked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //如果权限未同意
        for (int index = 0; index < grantResults.length; index++) {
            if (grantResults[index] == PackageManager.PERMISSION_DENIED) {
                DialogUtil.alert(getActivity(), "提示", "请允许应用获取权限，否则无法正常使用", false, "确定", "取消",
                        cocoaDialog -> requestPermissions() , cocoaDialog -> onBackPressed()).show();
                return;
            }
        }
        initViewWithData();
    }

    /**
     * Handles three results. The scan branch acts only when the right text was clicked, and then
     * opens the add-by-IMEI screen. An OK from that screen carries an IMEI and a name, which are
     * bound after a confirm dialog. An OK from the list settings screen closes the host activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_SCAN_IMEI) {//扫码绑定
            if (data != null && data.getExtras() != null) {
                final String imei = data.getStringExtra("SCAN_RESULT");
                boolean addBind = data.getBooleanExtra("RIGHT_TEXT_CLICK", false);
                if (addBind) {
                    // 点击右边添加绑定
                    Intent addBindIntent = AddBindActivity.buildIntent(getActivity());
                    startActivityForResult(addBindIntent, REQUEST_CODE_OPEN_ADD_WITH_IMEI);
                }
            }
        } else if (requestCode == REQUEST_CODE_OPEN_ADD_WITH_IMEI && resultCode == Activity.RESULT_OK) {
            final String imei = data.getStringExtra("EXTRA_BAND_IMEI");
            final String name = data.getStringExtra("EXTRA_BAND_NAME");
            //弹出添加提示
            DialogUtil.alert(getActivity(),
                    R.string.text_adding_band
                    , R.string.text_notice_while_add
                    , false
                    , R.string.confirm,
                    cocoaDialog -> {
                        showLoading();
                        // The IMEI is cut at its first '&' before binding; for example "123&x"
                        // becomes "123".
                        addBand(subStringImei(imei), name);
                    }).show();
        } else if (requestCode == BandListSettingFragment.REQUEST_CODE_UNBIND && resultCode == Activity.RESULT_OK) {
            getActivity().finish();
        }
    }

    /**
     * A successful open or close redraws the fence and markers only if the map has loaded;
     * otherwise it shows a tip. A failure shows the presenter's message.
     */
    @Override
    public void switchGeoFenceStateResult(boolean isSuccess, boolean open, String msg) {
        hideLoading();
        if (isSuccess) {
            if (open) {
                //设置围栏成功要刷新地图marker
                if (mIsMapInitSuccess) {
                    setFenceOpenStateWithMarker(true);
                } else {
                    showTipMsg( "地图初始化异常，暂时无法更新地图显示");
                }
            } else {
                if (mIsMapInitSuccess) {
                    setFenceOpenStateWithMarker(false);
                } else {
                    showTipMsg("地图初始化异常，暂时无法更新地图显示");
                }
            }
        } else {
            showTipMsg(msg);
        }
    }

    /**
     * The result of setGeoFence, which comes either from the toggle button or from the automatic
     * fill-in in showBandList.
     */
    @Override
    public void setGeoFenceResult(boolean isSuccess, String msg) {
        hideLoading();
        if (isSuccess) {
            //设置围栏成功要刷新地图marker
            if (mIsMapInitSuccess) {
                setFenceOpenStateWithMarker(true);
            } else {
                showTipMsg("地图初始化异常，暂时无法更新地图显示");
            }
        } else {
            showTipMsg(msg);
        }
    }

    /**
     * The result of removeGeoFence after the close confirm dialog; on success the polygon is
     * cleared and the markers are redrawn without the outside icon.
     */
    @Override
    public void removeGeoFenceResult(boolean isSuccess, String msg) {
        hideLoading();
        if (isSuccess) {
            if (mIsMapInitSuccess) {
                setFenceOpenStateWithMarker(false);
            } else {
                showTipMsg("地图初始化异常，暂时无法更新地图显示");
            }
        } else {
            showTipMsg(msg);
        }
    }

    @Override
    public void setBandNameResult(boolean isSuccess, String imei, String name, int errorCode, String msg) {

    }

    @Override
    public void unboundBandResult(boolean isSuccess, int errorCode, String msg) {

    }

    /**
     * A count above zero shows the highlighted bell; zero or a negative count shows the normal
     * one.
     */
    @Override
    public void getBandAlarmUnreadCountResult(int unreadMsgCount) {
        if (unreadMsgCount > 0) {
            mToolbar.setRightItemImage(R.drawable.icon_band_notice_h);
        } else {
            mToolbar.setRightItemImage(R.drawable.icon_band_notice_n);
        }
    }

    /**
     * Called by the presenter with fresh data, and by onMapInitSuccess with the adapter's current
     * data. Each call clears the polygon first. An empty list switches to the add-watch empty
     * state and stops there. Otherwise it fills the adapter, opens the map if it has not loaded
     * yet, brings the server fence flags into line, and redraws when the map is ready.
     */
    @Override
    public void showBandList(List<BandData> bands) {
        hideLoading();
        mToolbar.setRightItemImageMinorVisible(View.VISIBLE);
        mBandList = bands;
        //清除原来的围栏和标注
        clearPolygonMarker();
        mBandMarkers.clear();

        if (bands.isEmpty()) {
            //没有设备时显示空视图
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_LARGE_ACTION);
            mEmptyView.setVisibility(View.VISIBLE);
            mGpContainBand.setVisibility(View.GONE);
            //隐藏设置按钮
            mToolbar.setRightItemVisibility(false);
            return;
        }
        //显示设备所在的示意图位置，画出围栏
        mGpContainBand.setVisibility(View.VISIBLE);
        mToolbar.setRightItemVisibility(true);
        mEmptyView.setVisibility(View.GONE);
        // The adapter must exist at this point; initViewWithData creates it.
        mAdapter.replaceData(bands);
        // The map opens only while init has not succeeded. Until onMapInitSuccess sets the flag,
        // every call opens the map file again.
        if (mMap == null || mIsMapInitSuccess == false) {
            //展示区域的示意图
            mMap = mMapView.getFMMap();
            //注册地图监听
            mMap.setOnFMMapInitListener(this);
            // A true return only means the open was requested. The real outcome arrives later
            // through onMapInitSuccess or onMapInitFailure.
            boolean isMapLoadSuccess = loadMap2MapView(mMapTag);
            if (!isMapLoadSuccess) {
                //显示error
                mEmptyView.changedState(Integer.MAX_VALUE).registerClickView(2147483646);
                mEmptyView.setVisibility(View.VISIBLE);
                mBtnCheckVideo.setVisibility(View.GONE);
                mBtnOpenFench.setVisibility(View.GONE);
                showTipMsg( "地图初始化失败");
            } else {
                mEmptyView.setVisibility(View.GONE);
                mBtnCheckVideo.setVisibility(View.VISIBLE);
                mBtnOpenFench.setVisibility(View.VISIBLE);
            }
        }

        // Example: bands A (fence open), B and C (both closed) give hasOpenedFence true and
        // unFenceBands [B, C], so B and C are sent the current tag's fence and mIsOpenFench
        // becomes true. If no band or every band has the fence open, nothing is sent.
        boolean hasOpenedFence = false;
        //表示未围栏的手表
        List<String> unFenceBands = new ArrayList<>();
        for (BandData data : bands) {
            if (data.fenceOpen) {
                hasOpenedFence = true;
            } else {
                unFenceBands.add(data.imei);
            }
        }
        //如果服务器保存的部分打开了围栏，设置其他没有围栏的为围栏状态
        if (hasOpenedFence && !unFenceBands.isEmpty()) {
            // Only the fence request is sent here; the redraw happens when setGeoFenceResult
            // arrives.
            getPresenter().setGeoFence(getLoadMapBarrierCoords(), mUserId, unFenceBands);
        }
        mIsOpenFench = hasOpenedFence;
        //加载标注
        if (mIsMapInitSuccess) {
            // The redraw follows the first band's own flag, and setFenceOpenStateWithMarker then
            // overwrites mIsOpenFench with it. The list is not empty here because of the early
            // return above.
            setFenceOpenStateWithMarker(bands.get(0).fenceOpen);
        }
    }

    /**
     * Switches to the reload empty state; clicking it shows the loading view and fetches the list
     * again.
     */
    @Override
    public void onShowBandListFail(int errorCode, String msg) {
        hideLoading();
        showTipMsg(msg);
        mToolbar.setRightItemImageMinorVisible(View.INVISIBLE);
        mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_RELOAD);
        mEmptyView.setVisibility(View.VISIBLE);
        mGpContainBand.setVisibility(View.GONE);
    }

    /**
     * One listener serves all three buttons and dispatches on the view id. The add button opens
     * the scan page without asking for a result, since scanned codes arrive through
     * onScanQrCodeResultEvent.
     */
    public void initViewClickListener() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_add_band) {
                    Intent scanIntent = ScanActivity.buildIntent(getActivity(), new BandScanPageAction());
                    startActivity(scanIntent);
                } else if (id == R.id.btn_open_fench) {
                    if (mIsMapInitSuccess) {
                        // Requests the opposite of the current state; changedFenceState asks for
                        // confirmation only when closing.
                        changedFenceState(!mIsOpenFench);
                    } else {
                        showTipMsg("地图未初始化完成，请等地图初始化后再操作");
                    }
                } else if (id == R.id.btn_check_video) {
                    if (getActivity() == null) {
                        return;
                    }
                    // Stays null when no list has arrived yet, and the monitor intent then gets a
                    // null array.
                    Parcelable[] points = null;
                    if (mBandList != null) {
                        List<PointF> locations = new ArrayList<>(mBandList.size());
                        for (BandData band : mBandList) {
                            if (band.info != null) {
                                // Each PointF holds latitude in x and longitude in y. Bands
                                // without location info are skipped, and the array is still sized
                                // to the full band count.
                                locations.add(new PointF((float) band.info.latitude, (float) band.info.longtitude));
                            }
                        }

                        points = new Parcelable[mBandList.size()];
                        locations.toArray(points);
                    }
                    startActivity(BandActivity.buildMonitorIntent(getActivity(), points, mCurProjectId));
                }
            }
        };
        mIvAdd.setOnClickListener(listener);
        mBtnOpenFench.setOnClickListener(listener);
        mBtnCheckVideo.setOnClickListener(listener);
    }

    /**
     * Marks the map ready, switches it to 2D, and fetches the polygon and image layers for the
     * focus group. It then reruns showBandList, which now skips the map-open branch and draws the
     * fence and markers.
     */
    @Override
    public void onMapInitSuccess(String path) {
        LogUtil.d("map init success with path=" + path);
        mIsMapInitSuccess = true;
        //使用2D方式显示地图
        mMap.setFMViewMode(FMViewMode.FMVIEW_MODE_2D);
        int groupId = mMap.getFocusGroupId();
        //初始化围栏层的添加
        mPolygonLayer = mMap.getFMLayerProxy().getFMPolygonLayer(groupId);
        mImageLayer = mMap.getFMLayerProxy().getFMImageLayer(groupId);
        //更新地图
        showBandList(mAdapter.getData());
    }

    /**
     * Always returns true to the SDK's upgrade query.
     */
    @Override
    public boolean onUpgrade(FMMapUpgradeInfo fmMapUpgradeInfo) {
        return true;
    }

    /**
     * Clears the ready flag so the fence button and redraws stay off. It also hides the band group
     * and the toolbar item, so the page shows only the chosen empty state.
     */
    @Override
    public void onMapInitFailure(String path, int errorCode) {
        LogUtil.d("map init fail with path=" + path + ",code=" + errorCode);
        mIsMapInitSuccess = false;
        //此错误码视为用户权限问题，引导到设置中开启权限
        if (errorCode == 30) {
            mEmptyView.changedState(Integer.MAX_VALUE).registerClickView(2147483646);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.changedState(CommonEmptyView.STATE_DEFAULT_NO_ACTION).setVisibility(View.VISIBLE);
            showTipMsg( "地图初始化失败");
        }
        mGpContainBand.setVisibility(View.GONE);
        mToolbar.setRightItemVisibility(false);
    }

    /**
     * 判断并使用mMapView加载对应的地图
     *
     * @param projectId 地图标识
     */
    private boolean loadMap2MapView(String projectId) {
        String path;
        if (TAG_LSSJ.equals(projectId)) {
            path = generateMap("1306316253294501889");
        } else if (TAG_LHSJ.equals(projectId)) {
            path = generateMap("1318810130706452482");
        } else if (TAG_SSSJ.equals(projectId)) {
            path = generateMap("1318809825924984834");
        } else {
            path = null;
        }
        if (!TextUtils.isEmpty(path)) {
            //使用文件夹路径加载
            mMap.openMapByPath(path);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param mapId 添加.fmap后缀获得地图文件
     * @return 返回地图文件位于sdcard中的路径
     */
    private String generateMap(String mapId) {
        if (TextUtils.isEmpty(mapId)) {
            return null;
        }
        final String filePath = FMDataManager.getFMMapResourceDirectory() + mapId + File.separator + mapId + ".fmap";
        //将assets中内容拷贝到sdcard中
        String assetsMapName = mapId + ".fmap";
        try {
            FileUtils.copyAssetsToSdcard(getActivity(), assetsMapName, filePath);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return filePath;
    }

    /**
     * Returns the shared static list for mMapTag. The default case is reached only by a tag
     * outside the three.
     */
    private ArrayList<FMMapCoord> getLoadMapBarrierCoords() {
        switch (mMapTag) {
            case TAG_SSSJ:
                return sSSSJBarrierCoords;
            case TAG_LHSJ:
                return sLHSJBarrierCoords;
            case TAG_LSSJ:
                return sLSSJBarrierCoords;
            default:
                return sLHSJBarrierCoords;
        }
    }

    //申请所需要的权限
    private boolean requestPermissions() {
        if (ActivityCompat.checkSelfPermission(getActivity(), FMMapSDK.SDK_PERMISSIONS[0]) == -1) {
            requestPermissions(FMMapSDK.SDK_PERMISSIONS, 100);
            return false;
        }
        return true;
    }

    /**
     * Registers four empty-view states keyed by int and starts in the add-watch state. The click
     * listener branches on the state shown: add opens the scan page, reload fetches the list
     * again, and Integer.MAX_VALUE opens this app's system details screen.
     */
    private void initEmptyView() {
        mEmptyView.addState(Integer.MAX_VALUE, CommonEmptyView.State.createLargeActionState(
                getActivity(), R.string.alert, R.string.text_map_permission, R.string.text_go_setting, R.drawable.icon_server_error))
                .addState(CommonEmptyView.STATE_DEFAULT_NO_ACTION, CommonEmptyView.State.createNoActionState(getActivity(), R.string.text_map_initial_fail, R.drawable.ic_load_failed))
                .addState(CommonEmptyView.STATE_DEFAULT_LARGE_ACTION, CommonEmptyView.State.createLargeActionState(getActivity(), R.string.text_not_add_band_yet, R.string.text_support_band_already, R.string.text_go_add_watch, R.drawable.img_smart_wacth))
                .addState(CommonEmptyView.STATE_DEFAULT_RELOAD, CommonEmptyView.State.createReloadActionState(getActivity(), R.string.load_failed, R.string.reload, R.drawable.ic_load_failed))
                .changedState(CommonEmptyView.STATE_DEFAULT_LARGE_ACTION)
                .setOnViewClickListener((parent, view, state) -> {
                    if (state == CommonEmptyView.STATE_DEFAULT_LARGE_ACTION) {
                        startActivity(ScanActivity.buildIntent(getActivity(), new BandScanPageAction()));
                    } else if (state == CommonEmptyView.STATE_DEFAULT_RELOAD) {//刷新手表列表
                        showLoading();
                        getPresenter().getBandList(XLinkAgent.getInstance().getUserManager().getUserId(), mCurProjectId, true);
                    } else if (state == Integer.MAX_VALUE) {//需要到设置中设置权限
                        Intent intent = new Intent();
                        // The intent gets the new-task flag before the settings screen is started.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                });
    }

    /**
     * The minor item opens list settings for a result, and onActivityResult finishes the activity
     * when an unbind comes back OK. The main item opens alarms and resets the bell locally. The
     * minor icon stays hidden until showBandList shows it.
     */
    private void initToolbar() {
        mToolbar.setOnRightItemMinorClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null) {
                    Intent intent = BandActivity.buildListSettingIntent(getActivity(), mCurProjectId);
                    startActivityForResult(intent, BandListSettingFragment.REQUEST_CODE_UNBIND);
                }
            }
        });
        mToolbar.setOnRightItemClick(view -> {
            if (getActivity() == null) {
                return;
            }
            Intent intent = BandActivity.buildAlarmIntent(getActivity());
            startActivity(intent);
            mToolbar.setRightItemImage(R.drawable.icon_band_notice_n);
        });
        mToolbar.setRightItemImageMinorVisible(View.INVISIBLE);
    }

    private void initMapView() {
        FMMapSDK.init(BaseApplication.getInstance().getApplication());
    }

    /**
     * Can be reached from initView and also from onRequestPermissionsResult, so EventBus
     * registration is guarded. The adapter must be created here before any list result reaches
     * showBandList. The list itself is requested in onResume; only the unread alarm count is
     * requested here.
     */
    private void initViewWithData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mUserId = XLinkAgent.getInstance().getUserManager().getUserId();
        mCurProjectId = getArguments().getString("CURRENT_PROJECT_ID");
        //初始化空视图
        initEmptyView();
        initToolbar();

        mRvChildLocation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new ChildLocationAdapter(new ArrayList<>());
        mRvChildLocation.setAdapter(mAdapter);

        //根据当前项目选择对应的地图
        HouseBean house = HouseBean.getCurrentHouseBean();
        // The house project id is compared with two fixed ids. Any other id, or no current house,
        // selects TAG_LHSJ.
        mMapTag = (house == null ? "" : house.getProjectId());
        if (TextUtils.equals(mMapTag, "1dc26ed5a5cbc3f5d4a418da2b5778a4")) {
            mMapTag = TAG_SSSJ;
        } else if (TextUtils.equals(mMapTag, "3e7a0b1c0016fc247a03bec91f01f037")) {
            mMapTag = TAG_LSSJ;
        } else {
            mMapTag = TAG_LHSJ;
        }
        showLoading();
        getPresenter().getBandAlarmUnreadCount(XLinkAgent.getInstance().getUserManager().getUserId());
    }

    /**
     * Builds the bind dialog only once, at three quarters of the screen width, so a 1080 px screen
     * gives 810 px. The complete button works on name entry when the state is null, refreshes the
     * list after a success, and only closes after a failure. Every dismiss resets the state to
     * null.
     */
    private void initBandDailog() {
        if (mBandDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_band, null);
            mEtName = view.findViewById(R.id.et_band_name);
            mBtnComplete = view.findViewById(R.id.btn_complete);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvMessage = view.findViewById(R.id.tv_message);
            mIvTitle = view.findViewById(R.id.iv_title);
            mBtnComplete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null == mIsBandSuccess) {
                        //如果绑定状态为空，则为编辑手表名称
                        String bandName = mEtName.getText().toString().trim();
                        // The name is trimmed before it is checked; an empty name and a name the
                        // model rejects get different tips, and the bind is called only after both
                        // checks pass.
                        if (TextUtils.isEmpty(bandName)) {
                            showTipMsg(R.string.text_band_input_name);
                        } else if (!BandServiceModel.getInstance().isValidBandName(bandName)) {
                            showTipMsg(R.string.text_band_input_valid_name);
                        } else {
                            showLoading();
                            addBand(subStringImei(mAddBandImei), bandName);
                        }
                    } else if (mIsBandSuccess) {
                        //绑定成功
                        mBandDialog.dismiss();
                        //要刷新手表列表
                        getPresenter().getBandList(mUserId, mCurProjectId, true);
                    } else {
                        //绑定失败
                        mIsBandSuccess = true;
                        mBandDialog.dismiss();
                    }
                }
            });
            mBandDialog = new CocoaDialog.Builder(getActivity(), CocoaDialogStyle.custom)
                    .setCustomWidth(DisplayUtils.getScreenWidth(getActivity()) * 3 / 4)
                    .setCustomHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCustomContentView(view)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            mIsBandSuccess = null;
                        }
                    }).build();
            // Back closes the dialog only in name-entry mode and on key-up. Returning false leaves
            // the event to the dialog's default handling.
            mBandDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (null == mIsBandSuccess && keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    //编辑手表名时按返回键关闭弹窗
                    mBandDialog.dismiss();
                }
                return false;
            });
        }
    }

    /**
     * Depends on initBandDailog having run, since the view fields are bound there. It resets the
     * dialog to the entry layout with an empty name field and no message.
     */
    private void showEditNameDialog() {
        mEtName.setVisibility(View.VISIBLE);
        mEtName.setText("");
        mBtnComplete.setText("绑定");
        mTvTitle.setText("绑定手表");
        mTvMessage.setVisibility(View.GONE);
        mIvTitle.setImageResource(R.drawable.img_smartwatch_sucess);
        mIvTitle.setVisibility(View.VISIBLE);

        mBandDialog.show();
    }

    /**
     * Binds through the model directly rather than the presenter. Both callbacks hide the loading
     * view and open the result dialog. On failure, a server message containing "已经绑定" is replaced
     * with a shorter text, but only when the same IMEI is already in the adapter's list.
     */
    private void addBand(final String imei, final String name) {
        BandServiceModel.getInstance().addBind(XLinkAgent.getInstance().getUserManager().getUserId()
                , imei, name, new OnResponseCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        hideLoading();
                        showResultView(true, null);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        hideLoading();
                        //验证是否是已经绑定的状态
                        if (msg.contains("已经绑定") && mAdapter != null) {
                            List<BandData> bands = mAdapter.getData();
                            for (BandData band : mAdapter.getData()) {
                                if (StringUtil.equals(band.imei, imei)) {
                                    msg = "手表已绑定";
                                    break;
                                }
                            }
                        }
                        showResultView(false, msg);
                    }
                });
    }

    /**
     * Calls initBandDailog first because the add-by-IMEI path can reach this method before any
     * dialog exists. It sets the state that the complete button reads and hides the name field.
     * The message line is shown only for a non-empty error text.
     */
    private void showResultView(boolean isSuccess, String errorMsg) {
        initBandDailog();
        mIsBandSuccess = isSuccess;
        mBtnComplete.setText(R.string.confirm);
        if (isSuccess) {
            mTvTitle.setText("绑定成功");
            mIvTitle.setImageResource(R.drawable.img_smartwatch_sucess);
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvTitle.setText("绑定失败");
            mIvTitle.setImageResource(R.drawable.img_smartwatch_failure);
            if (!StringUtil.isEmpty(errorMsg)) {
                mTvMessage.setVisibility(View.VISIBLE);
                mTvMessage.setText(errorMsg);
            } else {
                mTvMessage.setVisibility(View.GONE);
            }
        }
        mEtName.setVisibility(View.GONE);
        mBandDialog.show();
    }

    /**
     * 扫描二维码得到imei可能含有&子串，需要裁剪
     * @param imei 扫码得到的imei
     * @return 裁剪后的imei
     */
    private String subStringImei(String imei) {
        if (!StringUtil.isEmpty(imei) && imei.contains("&")) {
            return imei.substring(0, imei.indexOf("&"));
        } else {
            return imei;
        }
    }

    /**
     * 改变围栏状态
     */
    private void changedFenceState(boolean open) {
        List<String> imeis = new ArrayList<>();
        if (mAdapter.getData().isEmpty()) {
            return;
        }
        for (BandData band : mAdapter.getData()) {
            imeis.add(band.imei);
        }
        if (open) {
            showLoading();
            getPresenter().setGeoFence(getLoadMapBarrierCoords(), mUserId, imeis);
        } else {
            DialogUtil.alert(getActivity(), R.string.text_close_fence_confirm_title, R.string.text_close_fence_confirm_content,
                    R.string.cancel, R.string.confirm, null, dialog -> {
                        showLoading();
                        getPresenter().removeGeoFence(mUserId, imeis);
                        dialog.dismiss();
                    }).show();
        }
    }

    /**
     * Runs on mHandler after the one-second delay, when mIsOpenFench and the polygon are already
     * updated.
     */
    private class ShowBandMarkerRunnable implements Runnable {

        @Override
        public void run() {
            //更新标注
            clearImageMarker();
            addImageMarker(mIsOpenFench);
        }
    }

    /**
     * 设置围栏状态和marker
     *
     * @param open 围栏是否打开
     */
    private void setFenceOpenStateWithMarker(boolean open) {
        mIsOpenFench = open;
        if (open) {
            mBtnOpenFench.setText(R.string.text_close_fence);
            mBtnOpenFench.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_red));
            addPolygonMarker();
            //延迟刷新手表标注
            mHandler.postDelayed(mShowBandRun, 1000);

        } else {
            mBtnOpenFench.setText(R.string.text_open_fence);
            mBtnOpenFench.setBackground(getResources().getDrawable(R.drawable.shape_btn_common_enable));
            clearPolygonMarker();
            //延迟刷新手表标注
            mHandler.postDelayed(mShowBandRun, 1000);
        }

    }

    /**
     * Builds the polygon once from the current tag's vertices as a red fill at 30% opacity, and
     * reuses it until clearPolygonMarker sets it back to null. Nothing is drawn before the map has
     * loaded.
     */
    private void addPolygonMarker() {
        if (mIsMapInitSuccess) {
            if (mPolygonMarker == null && mMap != null) {
                // 构造围栏，设置围栏的顶点坐标
                mPolygonMarker = new FMPolygonMarker(getLoadMapBarrierCoords());
                // 显示在地图的Group
                mPolygonMarker.setGroupId(mMap.getFocusGroupId());
                // 设置围栏的偏移模式
                mPolygonMarker.setFMPolygonMarkerOffsetMode(FMPolygonMarker.FMPolygonMarkerOffsetMode.FMNODE_FMMODEL_ABOVE);
                // 设置围栏颜色为红色
                mPolygonMarker.setPolygonColor(Color.RED);
                // 因为填充围栏层为一个封闭区域，描边是不需要的，设置描边为0
                mPolygonMarker.setStrokeWidth(0);
                // 设置围栏透明度
                mPolygonMarker.setPolygonAlpha(0.3f);
                // 添加围栏到图层
                mPolygonLayer.addMarker(mPolygonMarker);
            } else {
                // 添加围栏到图层
                mPolygonLayer.addMarker(mPolygonMarker);
            }
        }
    }

    /**
     * Empties the whole polygon layer and drops the marker, so the next add builds it again from
     * the current tag. Does nothing before the layer exists.
     */
    private void clearPolygonMarker() {
        if (mPolygonLayer != null) {
            // 移除所有图层
            mPolygonLayer.removeAll();
            // 置空marker
            mPolygonMarker = null;
        }
    }

    /**
     * 添加手表标注，展示手表的状态
     */
    private void addImageMarker(boolean open) {
        if (mImageLayer != null && mIsMapInitSuccess) {
            if (mAdapter == null || mAdapter.getData().isEmpty()) {
                //没有marker则返回
                return;
            }
            if (mNormalBmp == null) {
                mNormalBmp = BitmapFactory.decodeResource(ServicePageDelegate.getInstance().getApplicationContext().getResources() , R.drawable.icon_map_in);
                mNormalBmp = StyleHelper.getInstance().setBitmapTintColor(StyleHelper.getInstance().getPrimaryColor(), mNormalBmp);
            }
            if (mOutsizeBmp == null) {
                mOutsizeBmp = BitmapFactory.decodeResource(ServicePageDelegate.getInstance().getApplicationContext().getResources(), R.drawable.icon_map_out);
            }
            List<BandData> bandDatas = mAdapter.getData();
            ArrayList<FMImageMarker> list = new ArrayList<FMImageMarker>(bandDatas.size());
            FMMapCoord coord;
            FMImageMarker marker;
            for (BandData band : bandDatas) {
                Bitmap bmp;
                if (band.info != null) {
                    coord = lonlat2mercator(band.info.latitude, band.info.longtitude);
                    bmp = mNormalBmp;
                    if (open) {
                        if (mPolygonMarker != null) {
                            //判断是否在围栏内
                            if (!mPolygonMarker.contain(coord)) {
                                bmp = mOutsizeBmp;
                            }
                        }
                    }
                    marker = new FMImageMarker(coord, bmp);
                    marker.setMarkerWidth(80);
                    marker.setMarkerHeight(80);
                    marker.setFMImageMarkerOffsetMode(FMImageMarker.FMImageMarkerOffsetMode.FMNODE_CUSTOM_HEIGHT);
                    marker.setCustomOffsetHeight(1000);
                    //添加文字说明
                    if (getContext() != null) {
                        TextView infoView = new TextView(getContext());
                        infoView.setText(band.name);
                        infoView.setTextColor(CommonUtil.getColor(getContext(), R.color.color_222222));
                        infoView.setTextSize(15);
                        infoView.setPadding(5, 0, 5, 0);
                        FMNodeInfoWindow infoWindow = new FMNodeInfoWindow(mMapView, infoView);
                        infoWindow.setPosition(mMap.getFocusGroupId(), marker.getPosition());
                        infoWindow.openOnTarget(marker);
                        // The horizontal offset is 15 per character of the name plus half the
                        // marker width; for "Tom" that gives 3 × 15 + 80 / 2 = 85.
                        infoWindow.setOffset(band.name.length() * 15 + marker.getMarkerWidth() / 2, 0);
                        mBandInfoWindows.add(infoWindow);
                    }
                    list.add(marker);
                }
            }
            //标注添加
            mImageLayer.addMarker(list);
            mMap.updateMap();
        }
    }

    /**
     * Closes each open info window, forgets them all, and empties the image layer. It also works
     * before the map has loaded, since the list is then empty and the layer null is checked.
     */
    private void clearImageMarker() {
        for (FMNodeInfoWindow window : mBandInfoWindows) {
            if (window.isOpened()) {
                window.close();
            }
        }
        mBandInfoWindows.clear();
        if (mImageLayer != null) {
            mImageLayer.removeAll();
        }
    }

    /**
     * 将经纬度转换为地图api所使用的墨卡托坐标
     *
     * @param lat 纬度
     * @param lon 经度
     * @return 墨卡托坐标
     */
    private FMMapCoord lonlat2mercator(double lat, double lon) {
        double x = lon * 20037508.34 / 180;
        double y = Math.log(Math.tan((90 + lat) * Math.PI / 360)) / (Math.PI / 180);
        y = y * 20037508.34 / 180;
        FMMapCoord coord = new FMMapCoord();
        coord.x = x;
        coord.y = y;
        LogUtil.d("coord:" + coord);
        return coord;
    }

    /**
     * The inverse of lonlat2mercator. Example: x 20037508.34 gives 180, and y 0 gives 2·atan(1) −
     * π/2 = 0. x holds longitude and y latitude.
     */
    private PointF mercator2lonLat(double mercatorX, double mercatorY) {
        PointF pointF = new PointF();
        double x = mercatorX / 20037508.34 * 180;
        double y = mercatorY / 20037508.34 * 180;
        y = 180 / Math.PI * (2 * Math.atan(Math.exp(y * Math.PI / 180)) - Math.PI / 2);
        pointF.x = (float) x;
        pointF.y = (float) y;
        return pointF;
    }

    /**
     * Only the "addBandSuccess" event triggers a list refresh; every other CommonEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshBandList(CommonEvent event) {
        String refreshTag = event.getEvent();
        if (refreshTag.equals("addBandSuccess")) {
            getPresenter().getBandList(XLinkAgent.getInstance().getUserManager().getUserId(), mCurProjectId, true);
        }
    }

    /**
     * Keeps the raw scanned text; the '&' trimming happens later, when the bind runs. After the
     * notice dialog it puts the bind dialog into name-entry mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScanQrCodeResultEvent(BandScanQrCodeResultEvent event) {
        mAddBandImei = event.result;
        DialogUtil.alert(getActivity(), R.string.text_adding_band, R.string.text_notice_while_add, false,
            R.string.confirm, new CocoaDialogAction.OnClickListener() {
                @Override
                public void onClick(CocoaDialog cocoaDialog) {
                    mIsBandSuccess = null;
                    initBandDailog();
                    showEditNameDialog();
                }
            }).show();
    }

    /**
     * Closes the markers and the polygon before the map is destroyed, then undoes each
     * registration made during view setup and releases the presenter.
     */
    @Override
    public void onDestroyView() {
        clearImageMarker();
        clearPolygonMarker();
        mBandMarkers.clear();
        mBandInfoWindows.clear();
        if (mMap != null) {
            mMap.onDestroy();
        }
        EventBus.getDefault().unregister(this);
        QrCodeParserHandler.unregisterHandler(BandListQrCodeParserHandler.class);
        getPresenter().onDestroy();
        super.onDestroyView();
    }

    /**
     * Configures the scan page. Its right item opens the add-by-IMEI screen for a result and
     * closes the scan activity, and that result comes back under REQUEST_CODE_OPEN_ADD_WITH_IMEI.
     */
    private class BandScanPageAction extends AbsScanPageAction {

        @Override
        public String getTitle() {
            return CommonUtil.getString(R.string.text_scan_to_bind_watch);
        }

        @Override
        public String getRightItemText() {
            return CommonUtil.getString(R.string.text_band_imei);
        }

        @Override
        public boolean handleRightItemClickEvent(Activity activity) {
            Intent addBindIntent = AddBindActivity.buildIntent(getActivity());
            startActivityForResult(addBindIntent, REQUEST_CODE_OPEN_ADD_WITH_IMEI);
            activity.finish();
            return true;
        }

        @Override
        public boolean isEnableScanPicture() {
            // Always returns true for the scan page's picture-scan option.
            return true;
        }
    }

}
