/*
 * Configures the TinyPinyin converter with a Chinese city-name dictionary plus a small map
 * dictionary that fixes the readings of polyphonic characters in three words, for example 厦门 as
 * XIA MEN. Call init before any conversion so these readings take effect; it registers the
 * application context rather than the caller's.
 */
package cn.aldevia.base.utils;

import android.content.Context;

import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import java.util.HashMap;
import java.util.Map;

/**
 * 拼音工具，初始化城市词典及多音字补充词典
 */
public class PinyinUtil extends me.yokeyword.indexablerv.PinyinUtil {

    public static void init(Context context) {
        Pinyin.init(Pinyin.newConfig()
                .with(CnCityDict.getInstance(context.getApplicationContext()))
                .with(new PinyinMapDict() {
                    @Override
                    public Map<String, String[]> mapping() {
                        Map<String, String[]> map = new HashMap<>();

                        map.put("长流",new String[]{"CHANG", "LIU"});
                        map.put("蔚蓝",new String[]{"WEI", "LAN"});
                        map.put("厦门",new String[]{"XIA", "MEN"});
                        return map;
                    }
                }));

    }

}
