/*
 * Drives a TV infrared remote screen: it provides the TV control layout, styles the direction,
 * channel and volume buttons with press-state icons, and turns taps on those eight buttons into
 * key-code strings. init reads the bound ImageView fields, so it relies on binding having filled
 * them already. Each tap goes through onViewClicked, which maps the view id to a command name and
 * passes it to processCommandOperation from the base fragment.
 */
package cn.aldevia.smarthome_v2_android.ui.device.fragment.tuya;

import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.smarthome_v2_android.R;

public class InfraredRemoteTvDetailFragment extends AbsInfraredControlRemoteDetailFragment {
    @BindView(R.id.iv_infrared_control_remote_tv_direction_left)
    ImageView ivDirectionLeft;
    @BindView(R.id.iv_infrared_control_remote_tv_direction_right)
    ImageView ivDirectionRight;
    @BindView(R.id.iv_infrared_control_remote_tv_direction_up)
    ImageView ivDirectionUp;
    @BindView(R.id.iv_infrared_control_remote_tv_direction_down)
    ImageView ivDirectionDown;
    @BindView(R.id.iv_infrared_control_remote_tv_channel_up)
    ImageView ivChannelUp;
    @BindView(R.id.iv_infrared_control_remote_tv_channel_down)
    ImageView ivChannelDown;
    @BindView(R.id.iv_infrared_control_remote_tv_volume_up)
    ImageView ivVolumeUp;
    @BindView(R.id.iv_infrared_control_remote_tv_volume_down)
    ImageView ivVolumeDown;

    @Override
    protected int getMainControlLayoutId() {
        return R.layout.layout_infrared_control_remote_tv;
    }

    @Override
    protected void init() {
        // Base setup runs before the button icons are replaced.
        super.init();
        int bgDrawable = CommonUtil.getColor(R.color.color_BF333333);
        int primaryColor = StyleHelper.getInstance().getPrimaryColor();
        // Each call builds a press-state drawable from the same background colour, the theme's
        // primary colour and one icon resource.
        StateListDrawable drawableAdd = StyleHelper.createPressStateListDrawable(bgDrawable, primaryColor, R.drawable.icon_infrared_plus);
        StateListDrawable drawableReduce = StyleHelper.createPressStateListDrawable(bgDrawable, primaryColor, R.drawable.icon_infrared_reduce);
        ivVolumeUp.setImageDrawable(drawableAdd);
        ivVolumeDown.setImageDrawable(drawableReduce);
        // New drawables are built for the channel buttons instead of reusing the volume ones. A
        // Drawable instance keeps one state and one callback view, so sharing it would tie both
        // buttons' pressed look together.
        drawableAdd = StyleHelper.createPressStateListDrawable(bgDrawable, primaryColor, R.drawable.icon_infrared_plus);
        drawableReduce = StyleHelper.createPressStateListDrawable(bgDrawable, primaryColor, R.drawable.icon_infrared_reduce);
        ivChannelUp.setImageDrawable(drawableAdd);
        ivChannelDown.setImageDrawable(drawableReduce);
        // Each of the four direction buttons gets its own drawable instance, one per view.
        StateListDrawable drawableLeft = StyleHelper.createPressStateListDrawable(bgDrawable, primaryColor, R.drawable.icon_infrared_arrow_right);
        StateListDrawable drawableRight = StyleHelper.createPressStateListDrawable(bgDrawable, primaryColor, R.drawable.icon_infrared_arrow_right);
        StateListDrawable drawableUp = StyleHelper.createPressStateListDrawable(bgDrawable, primaryColor, R.drawable.icon_infrared_arrow_right);
        StateListDrawable drawableDown = StyleHelper.createPressStateListDrawable(bgDrawable, primaryColor, R.drawable.icon_infrared_arrow_right);
        ivDirectionLeft.setImageDrawable(drawableLeft);
        ivDirectionRight.setImageDrawable(drawableRight);
        ivDirectionUp.setImageDrawable(drawableUp);
        ivDirectionDown.setImageDrawable(drawableDown);
    }

    @OnClick({R.id.iv_infrared_control_remote_tv_direction_left, R.id.iv_infrared_control_remote_tv_direction_right,
              R.id.iv_infrared_control_remote_tv_direction_up, R.id.iv_infrared_control_remote_tv_direction_down,
              R.id.iv_infrared_control_remote_tv_channel_up, R.id.iv_infrared_control_remote_tv_channel_down,
              R.id.iv_infrared_control_remote_tv_volume_up, R.id.iv_infrared_control_remote_tv_volume_down})
    public void onViewClicked(View view) {
        // keyCode stays null for an id that matches none of the branches below, and then nothing
        // is sent.
        String keyCode = null;
        // Example: tapping the volume-down button falls through to the last branch and sets
        // COMMAND_KEY_VOLUME_DOWN, which is the string processCommandOperation then receives.
        if (view.getId() == R.id.iv_infrared_control_remote_tv_direction_left) {
            keyCode = "COMMAND_KEY_LEFT";
        } else if (view.getId() == R.id.iv_infrared_control_remote_tv_direction_right) {
            keyCode = "COMMAND_KEY_RIGHT";
        } else if (view.getId() == R.id.iv_infrared_control_remote_tv_direction_up) {
            keyCode = "COMMAND_KEY_UP";
        } else if (view.getId() == R.id.iv_infrared_control_remote_tv_direction_down) {
            keyCode = "COMMAND_KEY_DOWN";
        } else if (view.getId() == R.id.iv_infrared_control_remote_tv_channel_up) {
            keyCode = "COMMAND_KEY_CHANNEL_UP";
        } else if (view.getId() == R.id.iv_infrared_control_remote_tv_channel_down) {
            keyCode = "COMMAND_KEY_CHANNEL_DOWN";
        } else if (view.getId() == R.id.iv_infrared_control_remote_tv_volume_up) {
            keyCode = "COMMAND_KEY_VOLUME_UP";
        } else if (view.getId() == R.id.iv_infrared_control_remote_tv_volume_down) {
            keyCode = "COMMAND_KEY_VOLUME_DOWN";
        }
        // TextUtils.isEmpty is true for null, so a click from an unmapped view is ignored.
        if (!TextUtils.isEmpty(keyCode)) {
            processCommandOperation(keyCode);
        }
    }
}
