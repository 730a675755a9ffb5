/*
 * Binds the views of the room-assignment screen into an AssignRoomFragment instance, using
 * ButterKnife's Utils helpers. The constructor fills the fragment's toolbar, icon, list,
 * install-animation image and two container fields from the source view. It then gives the toolbar
 * back item and the skip text debounced click handlers that both call onViewClicked. unbind nulls
 * those fields and detaches both handlers, and it may succeed only once.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.aldevia.base.widgets.CustomerToolBar;
import cn.aldevia.smarthome_v2_android.R;

public class AssignRoomFragment_ViewBinding implements Unbinder {
    private AssignRoomFragment target;

    /**
     * The two clickable views are kept so that unbind can remove their listeners.
     */
    private View view7216;
    private View view7488;

    /**
     * Every lookup is required, so the layout must contain all of these IDs, including both mode
     * containers.
     */
    public AssignRoomFragment_ViewBinding(final AssignRoomFragment target, View source) {
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_smart_home, "field 'mToolbar'", CustomerToolBar.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.ivAssignRoomInstall = Utils.findRequiredViewAsType(source, R.id.iv_assign_room_install_pairing, "field 'ivAssignRoomInstall'", ImageView.class);
        // The containers are stored as plain Views; the fragment only toggles their visibility.
        target.groupInstallContainer = Utils.findRequiredView(source, R.id.group_assign_room_install, "field 'groupInstallContainer'");
        target.groupAssignRoomContainer = Utils.findRequiredView(source, R.id.group_assign_room_normal, "field 'groupAssignRoomContainer'");
        // Neither clickable view is stored in a fragment field; each exists here only to carry its
        // listener.
        view = Utils.findRequiredView(source, R.id.toolbar_left_item, "method 'onViewClicked'");
        view7216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Skip shares the handler with the back item; the fragment's onViewClicked checks the view
        // ID and treats both the same way.
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'onViewClicked'");
        view7488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AssignRoomFragment target = this.target;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mIvIcon = null;
        target.mRecyclerView = null;
        target.ivAssignRoomInstall = null;
        target.groupInstallContainer = null;
        target.groupAssignRoomContainer = null;

        // Detaching the listeners drops the views' references to the fragment held by the
        // anonymous handlers.
        view7216.setOnClickListener(null);
        view7216 = null;
        view7488.setOnClickListener(null);
        view7488 = null;
    }
}
