/*
 * Supplies a new OwnerComponentConfigAdapter as the component adapter contract on every call, and
 * changes nothing else about the inherited shell adapter behavior.
 */
package cn.aldevia.kaisa.adapter.owner;

import cn.aldevia.application.adapter.AbsShellAdapter;
import cn.aldevia.component.contract.ComponentAdapterContract;
import cn.aldevia.kaisa.adapter.OwnerComponentConfigAdapter;

public abstract class AbsOwnerShellAdapter extends AbsShellAdapter {
    @Override
    public ComponentAdapterContract getComponentAdapterContract() {
        return new OwnerComponentConfigAdapter();
    }
}
