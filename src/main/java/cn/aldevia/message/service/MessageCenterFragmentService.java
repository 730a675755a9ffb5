/*
 * Lets other modules create the message center fragment. The project id, title and four display
 * flags are passed straight to MessageCenterFragment.newInstance.
 */
package cn.aldevia.message.service;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.message.IMessageCenterFragmentService;
import cn.aldevia.message.view.MessageCenterFragment;

public class MessageCenterFragmentService implements IMessageCenterFragmentService {
    @Override
    public Fragment newInstance(String projectId,String title, boolean showHeader, boolean showBack, boolean originDeviceGone, boolean hideSocialGone) {
        return MessageCenterFragment.newInstance(projectId,title, showHeader, showBack, originDeviceGone, hideSocialGone);
    }

    @Override
    public Fragment getFragment(String tag) {
        // Lookup by tag always returns null here; a fragment is only obtained through newInstance.
        return null;
    }
}
