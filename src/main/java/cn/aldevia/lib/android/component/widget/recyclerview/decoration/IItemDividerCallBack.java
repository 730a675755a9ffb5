package cn.aldevia.lib.android.component.widget.recyclerview.decoration;

/**
 * Lets each item have its own divider height.
 */
public interface IItemDividerCallBack {

    /**
     * get each itemDivider height
     */
    public int getItemDividerHeight(int position);
}
