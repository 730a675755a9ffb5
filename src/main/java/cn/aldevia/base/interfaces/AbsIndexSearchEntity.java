/*
 * Base search entity that stores one content string as both its original and its index field, plus
 * a pinyin form computed once by PinyinUtil in the constructor.
 */
package cn.aldevia.base.interfaces;

import cn.aldevia.base.utils.PinyinUtil;

public abstract class AbsIndexSearchEntity implements IndexSearchEntity {

    private String indexContent;
    private String pinyin;

    public AbsIndexSearchEntity(String content) {
        setIndexContent(content);
        this.pinyin = PinyinUtil.getPingYin(content);
    }

    protected void setIndexContent(String indexContent) {
        this.indexContent = indexContent;
    }

    @Override
    public String getPinyin() {
        return pinyin;
    }

    @Override
    public String getOriginal() {
        return indexContent;
    }

    @Override
    public String getFieldIndexBy() {
        return indexContent;
    }

    @Override
    public void setFieldIndexBy(String content) {
        // Replaces only the content; the pinyin stays as computed unless setFieldPinyinIndexBy is
        // also called.
        setIndexContent(content);
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
