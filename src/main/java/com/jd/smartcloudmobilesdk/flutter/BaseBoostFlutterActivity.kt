/*
 * Base Flutter Boost activity that plays a left pop-in and right pop-out transition whenever it
 * finishes.
 */
package com.jd.smartcloudmobilesdk.flutter

import com.idlefish.flutterboost.containers.BoostFlutterActivity

open class BaseBoostFlutterActivity : BoostFlutterActivity() {

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.transition_left_popin, R.anim.transition_right_popout)
    }

}
