/*
 * Exposes postValue and setValue as public methods that delegate directly to XLiveData.
 */
package cn.aldevia.cache.sys;

public class XMutableLiveData<T> extends XLiveData<T> {

    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
