/*
 * Holds the router path strings for the guest main activity and the guest enter fragment.
 * FragmentAppGuestEnter passes ACTIVITY_APP_GUEST_ENTER to XRouter.build.
 */
package com.aldevia.guest.smartcloud

class SmartCloudGuestRouterConstant {

    /**
     * Compile-time constants, read without creating an instance.
     */
    companion object {

        /**
         * ###################################################################################
         * ###
         * ### ActivitySmartCloudGuestMain
         * ###
         */

        const val ACTIVITY_APP_GUEST_ENTER = "/ActivitySmartCloudGuestMain/SmartCloudGuestMainActivity"

        /**
         * ###################################################################################
         * ###
         * ### FragmentSmartCloudGuestEnter
         * ###
         */

        const val FRAGMENT_APP_GUEST_ENTER = "/FragmentSmartCloudGuestEnter/SmartCloudGuestEnterFragment"
    }
}
