/*
 * Gives the component service layer a new AssistantHouseFragment on each getFragment call,
 * whatever content string is passed.
 */
package cn.aldevia.mine.assistant.service;

import androidx.fragment.app.Fragment;

import cn.aldevia.component.base.IAssistantHouseFragmentService;
import cn.aldevia.mine.assistant.view.AssistantHouseFragment;

public class AssistantHouseFragmentService implements IAssistantHouseFragmentService {

    @Override
    public Fragment getFragment(String content) {
        return AssistantHouseFragment.newInstance();
    }
}
