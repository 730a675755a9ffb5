/*
 * A short-lived fragment that reads a record id from its arguments. When the id is non-empty, it
 * asks JDSmartFlutter to open the scene record detail page, then calls removeMyself either way.
 */
package com.jd.smartcloudmobilesdk.bridge.ui

import android.os.Bundle
import android.text.TextUtils
import cn.aldevia.lib.android.core.XCoreFragment
import cn.aldevia.lib.android.core.service.AbsAppContext
import com.jd.smartcloudmobilesdk.flutter.JDSmartFlutter

/**
 * 场景执行记录详情入口
 */
class SmartCloudSceneRecordDetailEnterFragment : XCoreFragment<AbsAppContext>() {

    companion object {
        private const val KEY_RECORD_ID = "recordId"
    }

    /**
     * Read lazily from the arguments on first use; it is null when there are no arguments or no
     * recordId entry.
     */
    private val mRecordId: String? by lazy {
        arguments?.getString(KEY_RECORD_ID)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mRecordId != null && !TextUtils.isEmpty(mRecordId)) {
            JDSmartFlutter.startSceneRecordDetailActivity(xActivity, mRecordId!!)
        }
        // Reached on both branches, so a missing or empty id simply opens nothing before
        // removeMyself.
        removeMyself()
    }
}
