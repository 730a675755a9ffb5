/*
 * Binds each LoginWay item to an item_login_way row. The icon comes from a drawable cached on the
 * ImageView's tag, which is reused only when the resource matches. The icon is tinted with the
 * style color when the item asks for styling, and the name is shown only when the item allows it.
 */
package cn.aldevia.login.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.login.R;
import cn.aldevia.login.model.LoginWay;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 登录方式界面适配器
 */
public class LoginWayAdapter extends BaseQuickAdapter<LoginWay, BaseViewHolder> {

    public LoginWayAdapter() {
        super(R.layout.item_login_way);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoginWay item) {
        ImageView iconView = helper.getView(R.id.iv_login_way_icon);
        TextView textView = helper.getView(R.id.tv_login_way_name);
        Drawable drawable;
        // The drawable is cached on the view tag together with its resource and reused only for
        // later items bound to the same view with the same resource.
        Object cachedRes = iconView.getTag(R.id.iv_login_way_icon);
        if (iconView.getTag() instanceof Drawable && cachedRes != null && cachedRes.equals(item.drawRes)) {
            drawable = (Drawable) iconView.getTag();
        } else {
            drawable = CommonUtil.getDrawable(item.drawRes);
            iconView.setTag(drawable);
            iconView.setTag(R.id.iv_login_way_icon, item.drawRes);
        }
        // mutate keeps the tint from spreading to other drawables that share state loaded from the
        // same resource.
        if (item.usingStyle) {
            drawable = drawable.mutate();
            StyleHelper.getInstance().setSingleDrawableTintColor(StyleHelper.getInstance().getColor(StyleHelper.COLOR_DEFAULT_ICON_MAJOR_TINT), drawable);
        }
        iconView.setImageDrawable(drawable);
        // Setting null clears the text, so a recycled row never keeps the previous item's name.
        textView.setText(item.showPlatformName ? item.name : null);
    }
}
