package cn.aldevia.smarthome_v2_android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.aldevia.smarthome_v2_android.ui.home.HomeFragment;
import cn.aldevia.testing.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class Ps1ScratchTest {
    @Rule public final AppDriver app = new AppDriver();

    static void dump(String tag, View v, String ind) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = v.getId() > 0 ? safe(v) : "";
        String t = v instanceof TextView ? "\"" + ((TextView) v).getText() + "\"" : "";
        if (!id.isEmpty() || !t.isEmpty()) System.out.println("DUMP " + tag + ind + v.getClass().getSimpleName() + " " + id + " " + t + (v.hasOnClickListeners() ? " [click]" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(tag, ((ViewGroup) v).getChildAt(i), ind + " ");
    }
    static String safe(View v) { try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return "#" + v.getId(); } }

    @Test
    public void explore() {
        HomeFragment home = SmartHomeUi.openSmartHome(app);
        AppDriver.click(home, R.id.iv_home_add);
        Activity add = app.next();
        for (int i = 0; i < 40; i++) AppDriver.idle();
        SmartHomeUi.tapText(app, add, "照明");
        SmartHomeUi.tapText(app, add, R.id.tv_product_name, "智能灯");
        for (int i = 0; i < 40; i++) AppDriver.idle();
        dump("add2", add.getWindow().getDecorView(), "");
        System.out.println("DUMP frags " + ((androidx.fragment.app.FragmentActivity) add).getSupportFragmentManager().getFragments());
    }
}
