/*
 * Runs a camera QR and barcode scanning screen on top of CaptureBaseActivity. It supplies the
 * preview surface and the scan-window geometry, and the base class delivers decoded text through
 * handleResult. buildIntent registers an AbsScanPageAction under an id, and onCreate reads that id
 * back to get the title, the right-button text and the album option. The same action later takes
 * toolbar clicks and scan results before the default handling runs. If the id resolves to no
 * action, plain intent extras configure the screen instead, and results can be returned through
 * setResult.
 */
package cn.aldevia.tools.helper.qrscan

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.SurfaceView
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.helper.ImagePickHelper
import cn.aldevia.base.permission.PermissionRequestBuilder
import cn.aldevia.base.utils.LightStatusBarUtils
import cn.aldevia.base.utils.ToastUtil
import cn.aldevia.base.widgets.CustomerToolBar
import cn.aldevia.sdk.common.StringUtil
import cn.aldevia.tools.R

import com.aldevia.ext.CaptureBaseActivity
import com.zxing.qrcode.produce.QRCodeUtils

/**
 * @description: 扫描二维码界面
 */
class ScanActivity : CaptureBaseActivity() {

    var mSurfaceview: SurfaceView? = null
    var mCaptureScanLine: ImageView? = null
    var mCaptureCropLayout: RelativeLayout? = null
    var mCaptureContainter: RelativeLayout? = null
    var top_toolbar: CustomerToolBar? = null
    var tvLight: TextView? = null
    var mTvScanTips: TextView? = null
    var mTvOpenAlbum: TextView? = null
    var mBtnOpenAlbum: Button? = null
    /**
     * Tracks the torch state shown on tvLight. It is flipped after each toggleLight call, so the
     * label and icon describe the new state.
     */
    private var isTurnOnLight = false
    /**
     * True only when the id is present but resolves to no page action and the REQUEST_CODE extra
     * is set. Toolbar clicks then finish with setResult instead of just closing.
     */
    private var mRequestForResult = false
    /**
     * Per-launch behaviour object looked up from the id in the intent. It takes priority over
     * every extra-based setting and is cleared in onDestroy.
     */
    private var pageAction: AbsScanPageAction? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var title: String? = null
        var rightText: String? = null
        var enableScanPic = false

        val intent = intent
        val actionUnionId = intent.getStringExtra(ACTION_UNION_ID)
        // An empty or missing id skips both branches, leaving no title, no right text and no album
        // option.
        if (!TextUtils.isEmpty(actionUnionId)) {
            pageAction = AbsScanPageAction.getScanPageAction(actionUnionId!!)
            if (pageAction != null) {
                title = pageAction!!.title
                rightText = pageAction!!.rightItemText
                enableScanPic = pageAction!!.isEnableScanPicture
            } else {
                title = intent.getStringExtra(TITLE)
                rightText = intent.getStringExtra(RIGHT_TEXT)
                enableScanPic = intent.getBooleanExtra(ENABLE_SCAN_PICTURE, false)
                mRequestForResult = intent.getBooleanExtra(REQUEST_CODE, false)
            }
        }
        // Either source can yield an empty title, so the default scan title fills in; this is what
        // keeps the title!! below from failing.
        if (StringUtil.isEmpty(title)) {
            title = getString(R.string.text_scan_to_home_title)
        }
        LightStatusBarUtils.setLightStatusBar(this, true)
        setContentView(R.layout.activity_scan)
        initView(title!!, rightText, enableScanPic)
        initClickTabListener()
    }


    private fun initView(title: String, rightText: String?, enableScanPic: Boolean) {
        mSurfaceview = findViewById(R.id.capture_preview)
        mCaptureScanLine = findViewById(R.id.capture_scan_line)
        mCaptureCropLayout = findViewById(R.id.capture_crop_layout)
        mCaptureContainter = findViewById(R.id.capture_containter)
        top_toolbar = findViewById(R.id.top_toolbar)
        tvLight = findViewById(R.id.tv_light)
        mTvScanTips = findViewById(R.id.tv_scan_tips)
        mTvOpenAlbum = findViewById(R.id.tv_album)
        mBtnOpenAlbum = findViewById(R.id.btn_open_album)

        // X stays fixed while Y runs from the top of the line's parent to 90% of its height. For a
        // 500 px tall parent, the line moves from 0 to 450 px and back, 1.5 s each way, forever.
        val scanAnim = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0.9f
        )
        scanAnim.duration = 1500

        // 是否循环播放，一直到停止
        scanAnim.repeatCount = Animation.INFINITE
        scanAnim.repeatMode = Animation.REVERSE
        scanAnim.interpolator = LinearInterpolator()
        mCaptureScanLine!!.animation = scanAnim

        //以下是请求权限
        PermissionRequestBuilder.newInstance(this)
            .requestPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .request()

        top_toolbar!!.setBackgroundColor(resources.getColor(R.color.color_FFFFFF))
        // A page action handles the right button if there is one. Otherwise a result-requesting
        // launch returns RESULT_OK with RIGHT_TEXT_CLICK set to true, and in any other case the
        // click does nothing.
        top_toolbar!!.setOnRightItemClick {
            when {
                pageAction != null -> {
                    pageAction!!.handleRightItemClickEvent(this)
                }
                mRequestForResult -> {
                    val intent = Intent()
                    intent.putExtra(RIGHT_TEXT_CLICK, true)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
        // If a page action returns false, it did not consume the click, so the screen closes. A
        // result-requesting launch reports RESULT_CANCELED before closing.
        top_toolbar!!.setOnLeftItemClick {
            when {
                pageAction != null -> {
                    if (!pageAction!!.handleLeftItemClickEvent(this)) {
                        finish()
                    }
                }
                mRequestForResult -> {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }
                else -> finish()
            }
        }
        top_toolbar!!.setCenterText(title)
        top_toolbar!!.setRightItemText(rightText)
        // The right button only responds when some text was supplied.
        top_toolbar!!.setRightItemEnable(!StringUtil.isEmpty(rightText))
        // With album scanning on, the album entry and the tips replace the torch toggle; otherwise
        // only the torch toggle is shown.
        if (enableScanPic) {

            mTvScanTips!!.visibility = View.VISIBLE
            mBtnOpenAlbum!!.visibility = View.VISIBLE
            mTvOpenAlbum!!.visibility = View.VISIBLE
            tvLight!!.visibility = View.GONE
        } else {
            mTvScanTips!!.visibility = View.GONE
            mBtnOpenAlbum!!.visibility = View.GONE
            mTvOpenAlbum!!.visibility = View.GONE
            tvLight!!.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定的监听
     */
    fun initClickTabListener() {
        val clickTabListener = View.OnClickListener { view ->
            val viewId = view.id
            if (viewId == R.id.tv_light) {
                // The flag is flipped after toggleLight, so true here means the torch was just
                // turned on and the button now offers to close it.
                toggleLight()
                isTurnOnLight = !isTurnOnLight
                if (isTurnOnLight) {
                    val gda = resources.getDrawable(R.drawable.icon_light_on)
                    // setCompoundDrawables draws nothing without bounds, so the drawable is sized
                    // to its minimum width and height first.
                    gda.setBounds(0, 0, gda.minimumWidth, gda.minimumHeight)
                    tvLight!!.setCompoundDrawables(null, gda, null, null)
                    tvLight!!.setText(R.string.text_close_light)
                } else {
                    val gda = resources.getDrawable(R.drawable.icon_light_off)
                    gda.setBounds(0, 0, gda.minimumWidth, gda.minimumHeight)
                    tvLight!!.setCompoundDrawables(null, gda, null, null)
                    tvLight!!.setText(R.string.text_open_light)
                }
            } else if (viewId == R.id.btn_open_album) {
                // Camera and storage access are requested again before picking, since the request
                // made in initView may have been refused. The picker opens only if every
                // permission is granted.
                PermissionRequestBuilder.newInstance(this@ScanActivity)
                    .requestPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .setRequestReason("应用需要使用相机权限扫描设备二维码以添加设备")
                    .setDeniedTips("请重新为应用授权后再使用扫码添加设备功能")
                    .request { isAllPermissionsGranted, _, _ ->
                        if (isAllPermissionsGranted) {
                            ImagePickHelper.startPick(this@ScanActivity)
                        }
                    }
            }

        }
        // One shared listener dispatches on view id for both controls.
        tvLight?.setOnClickListener(clickTabListener)
        mBtnOpenAlbum?.setOnClickListener(clickTabListener)
    }

    /**
     * finish is requested before dispatching, so the screen closes whichever handler takes the
     * result. A page action returning true consumes the result and the generic parser is skipped.
     * Album images reach this method through onActivityResult too.
     */
    override fun handleResult(state: Int, result: String) {
        finish()
        if (pageAction != null) {
            val interrupted = pageAction!!.interruptScanResult(result)
            if (interrupted) {
                return
            }
        }
        QrCodeParserHandler.parserQrCodes(result)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and empty results are ignored.
        if (resultCode == Activity.RESULT_OK && null != data) {
            when (requestCode) {
                // 相册选图返回
                2 -> {
                    // The picked content URI is resolved to a file path through the DATA column.
                    val proj = arrayOf(MediaStore.Images.Media.DATA)
                    if (data.data == null) {
                        return
                    }
                    // A null cursor ends handling without a toast; each exit below closes the
                    // cursor itself.
                    val cursor = contentResolver.query(data.data!!, proj, null, null, null) ?: return
                    if (cursor.moveToNext()) {
                        val photoPath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                        // 判断字符串是否为空
                        if (TextUtils.isEmpty(photoPath)) {
                            ToastUtil.getInstance().shortToast("文件为空")
                            cursor.close()
                            return
                        }
                        // The extension is taken from the last dot: "/sdcard/DCIM/code.png" gives
                        // ".png". A path with no dot gives an empty string, which then fails the
                        // type check.
                        val type = if (photoPath.lastIndexOf(".") < 0) "" else photoPath.substring(photoPath.lastIndexOf("."), photoPath.length)
                        // 暂时只判断格式
                        if (!type.contains("jpg") && !type.contains("png") && !type.contains("jpeg")) {
                            ToastUtil.getInstance().shortToast("文件类型错误")
                            cursor.close()
                            return
                        }
                        // Decodes the image file directly; an empty result means no QR code or
                        // barcode was found.
                        val qrCodeText = QRCodeUtils.parseQRCode(photoPath)
                        if (TextUtils.isEmpty(qrCodeText)) {
                            ToastUtil.getInstance().shortToast("未发现二维码/条形码")
                            cursor.close()
                            return
                        }
                        // Album results share the camera path, including finishing the screen.
                        handleResult(1, qrCodeText)
                    }
                    cursor.close()
                }
            }
        }
    }

    /**
     * These overrides give the base class its preview surface and the scan window's position and
     * size in pixels, with position relative to the window's parent. View reports zero for these
     * before the first layout pass.
     */
    override fun getSurfaceView(): SurfaceView {
        return mSurfaceview!!
    }

    override fun getScanAreaWidth(): Int {
        return mCaptureCropLayout!!.width
    }

    override fun getScanAreaHeight(): Int {
        return mCaptureCropLayout!!.height
    }

    override fun getScanAreaPointX(): Int {
        return mCaptureCropLayout!!.left
    }

    override fun getScanAreaPointY(): Int {
        return mCaptureCropLayout!!.top
    }

    /**
     * Size of the capture container view, read by the base class alongside the scan window values.
     */
    override fun getContainerWidth(): Int {
        return mCaptureContainter!!.width
    }

    override fun getContainerHeight(): Int {
        return mCaptureContainter!!.height
    }

    override fun onDestroy() {
        super.onDestroy()
        pageAction = null
    }

    /**
     * Back press goes through finishActivityLIRO rather than the default finish.
     */
    override fun onBackPressed() {
        finishActivityLIRO()
    }

    companion object {
        /**
         * Intent key that buildIntent writes and onCreate reads to carry the page-action id.
         */
        const val ACTION_UNION_ID = "ACTION_UNION_ID"
        private const val TITLE = "TITLE"
        private const val FROM_RESOURCE = "FROM_RESOURCE"
        private const val RIGHT_TEXT = "RIGHT_TEXT"
        private const val ENABLE_SCAN_PICTURE = "ENABLE_SCAN_PICTURE"
        private const val REQUEST_CODE = "REQUEST_CODE"
        private const val REQUEST_CODE_OPEN_ADD_WITH_IMEI = 5

        private const val REQUEST_CODE_PICK_QR_CODE = 3

        /**
         * 二维码返回
         */
        const val SCAN_RESULT = "SCAN_RESULT"
        const val IS_FROM_H5 = 0x1001

        const val IS_FROM_BIND_WATCH = 0x1002
        const val IS_FROM_SCAN_TO_HOME = 0x1003
        const val RIGHT_TEXT_CLICK = "RIGHT_TEXT_CLICK"
        const val ADD_BAND_RESULT = "ADD_BAND_RESULT"

        /**
         * Starts the scanner without a page action. The start call depends on the context type:
         * BaseActivity uses its startActivityRILO, other activities get the right-in/left-out
         * transition, and any other context starts plainly.
         */
        @JvmStatic
        fun open(context: Context) {
            val intent = buildIntent(context, null)
            if (context is BaseActivity<*>) {
                context.startActivityRILO(intent)
            } else if (context is Activity) {
                context.startActivity(intent)
                context.overridePendingTransition(R.anim.transition_right_in, R.anim.transition_left_out)
            } else {
                context.startActivity(intent)
            }
        }

        /**
         * Registers the action through putScanPageAction and stores the returned id as the
         * ACTION_UNION_ID extra, even when the action is null. onCreate turns that id back into an
         * action with getScanPageAction.
         */
        @JvmStatic
        fun buildIntent(context: Context, action: AbsScanPageAction?): Intent {
            val intent = Intent(context, ScanActivity::class.java)
            val actionUnionId = AbsScanPageAction.putScanPageAction(action)
            intent.putExtra(ACTION_UNION_ID, actionUnionId)
            return intent
        }
    }
}
