package cn.aldevia.base.interfaces;

/**
 * This pairs the pinyin form with the original text it came from.
 */
public interface Pinyinable {

    /**
     * 获取拼音
     *
     * @return 拼音
     */
    String getPinyin();

    /**
     * 原始数据
     *
     * @return 原始数据
     */
    String getOriginal();
}
