/*
 * Base for owner-side shell adapters that hands subclasses a new OwnerComponentConfigAdapter as
 * their component contract on each call.
 */
package cn.aldevia.easyhome.component.adapter.owner;

import cn.aldevia.application.adapter.AbsShellAdapter;
import cn.aldevia.component.contract.ComponentAdapterContract;
import cn.aldevia.kaisa.adapter.OwnerComponentConfigAdapter;

public abstract class AbsOwnerShellAdapter extends AbsShellAdapter {
    @Override
    public ComponentAdapterContract getComponentAdapterContract() {
        return new OwnerComponentConfigAdapter();
    }
}
