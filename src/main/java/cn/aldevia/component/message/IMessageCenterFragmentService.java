/*
 * Creates the message center fragment from a project id, a title and four display flags.
 */
package cn.aldevia.component.message;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.base.IFragmentService;

public interface IMessageCenterFragmentService extends IFragmentService {

    Fragment newInstance(String projectId, String title, boolean showHeader, boolean showBack,
                         boolean originDeviceGone, boolean hideSocialGone);
}
