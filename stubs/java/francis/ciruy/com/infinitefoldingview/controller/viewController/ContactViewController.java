// Stand-in for InfiniteFoldingView (not served): builds and fills one title or content view for an entity.
package francis.ciruy.com.infinitefoldingview.controller.viewController;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import francis.ciruy.com.infinitefoldingview.entity.BaseContactEntity;

public abstract class ContactViewController<T extends BaseContactEntity> {
    public abstract int layout();

    protected abstract void findViewById(View v);

    public void visit(T data) {
    }

    public final View createView(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layout(), parent, false);
        findViewById(view);
        return view;
    }

    @SuppressWarnings("unchecked")
    public final ContactViewController<T> newInstance() {
        try {
            return getClass().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + getClass().getName(), e);
        }
    }
}
