/*
 * Single-callback interface passing one boolean that reports whether content is present.
 */
package cn.aldevia.park.common.interfaces;

/**
 * RecyclerView中的EditText内容是否是为空
 */
public interface EditTextChangeListener {
    void allHasContent(boolean hasContent);
}
