// Stand-in for IndexableRecyclerView (not served): pinyin of a text through the served TinyPinyin, lower case and unseparated.
package me.yokeyword.indexablerv;

import com.github.promeg.pinyinhelper.Pinyin;

import java.util.Locale;

public class PinyinUtil {
    public static String getPingYin(String inputString) {
        if (inputString == null) {
            return "";
        }
        return Pinyin.toPinyin(inputString, "").toLowerCase(Locale.ROOT);
    }
}
