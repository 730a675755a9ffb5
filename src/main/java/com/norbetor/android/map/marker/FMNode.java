package com.norbetor.android.map.marker;

import android.os.Bundle;

import com.norbetor.android.map.FMMap;
import com.norbetor.android.utils.FMLog;

/**
 * 标注点基类型
 * <p>
 * 地图中所有的标注点都继承自此基类，统一基类的优势在于，可以以统一的方法来存储标注点。FMNode还可以进行类型判断。
 */
public abstract class FMNode {
    /**
     * Subclasses set this in their constructors to one of the FMNodeType constants.
     */
    protected long nodeType = FMNodeType.FMNODE_NONE;//默认值0L
    protected long handle = 0;
    protected long layerHandle = 0;
    protected boolean isVisible = true;
    protected boolean isSelected = false;
    protected FMMap map;
    protected Bundle mBundle;

    protected int rank; //级别

    protected FMNode() {
    }

    /**
     * 标注点类型
     *
     * @return 返回标注点类型
     */
    public final long getFMNodeType() {
        return nodeType;
    }

    /**
     * 获取句柄
     *
     * @return 句柄
     */
    public final long getHandle() {
        return handle;
    }

    /**
     * 获取层句柄
     *
     * @return 句柄
     */
    public final long getLayerHandle() {
        return layerHandle;
    }

    /**
     * 获得自定义其他属性的容器。用来保存需要保存属性的载体
     *
     * @return 返回自定义属性值容器
     */
    public final Bundle getBundle() {
        return mBundle;
    }

    /**
     * 设置自定义其他属性的容器
     *
     * @param bundle 自定义属性值容器
     */
    public final void setBundle(Bundle bundle) {
        this.mBundle = bundle;
    }

    /**
     * 设置标注点是否显示
     *
     * @param visible true表示显示
     */
    public final void setVisible(final boolean visible) {
        if (map == null) {
            return;
        }

        // A line marker draws through several native handles, each of which must be toggled.
        if (this instanceof FMLineMarker) {
            long[] lineHandles = ((FMLineMarker) this).getHandlesInGaodeMarker();
            for (int i = 0; i < lineHandles.length; i++) {
                JniMarker.setVisible(lineHandles[i], visible ? 1 : 0);
            }
        } else {
            // Handle 0 means no native object; the flag is still stored so isVisible reports the
            // request.
            if (handle != 0) {
                JniMarker.setVisible(handle, visible ? 1 : 0);
            }
        }
        isVisible = visible;
        map.updateMap();
    }

    /**
     * 标注点是否显示
     *
     * @return true表示该标注点显示，false表示隐藏
     */
    public final boolean isVisible() {
        return isVisible;
    }

    /**
     * 是否选中
     *
     * @return true当前选中，false当前未选中
     */
    public final boolean isSelected() {
        return isSelected;
    }

    /**
     * 设置是否高亮
     *
     * @param selected True: 高亮显示  False： 还原
     */
    public final void setSelected(final boolean selected) {
        // An unattached node skips this check and is ignored by the null check below.
        if (this.map != null && !this.map.getThemeHandle()) {
            FMLog.le("setSelected ERROR", "This method cannot be loaded until the Theme callback success");
            return;
        }

        if (handle != 0 && map != null) {
            map.batchExecuteInGLThread(new Runnable() {
                @Override
                public void run() {
                    JniMarker.setSelected(handle, selected ? 1 : 0);
                }
            });
            map.updateMap();
            // The flag changes only when the call is actually queued; otherwise it keeps its old
            // value.
            this.isSelected = selected;
        }
    }

    /**
     * 获取标注点整体级别
     *
     * @return Rank
     */
    public final int getRank() {
        return rank;
    }

    /**
     * 设置标注点整体级别
     *
     * @param rank 级别
     */
    public final void setRank(int rank) {
        this.rank = rank;
    }

    /**
     * 标注点必须持地图对象，表示它在哪个地图中绘制
     *
     * @param map 地图对象
     */
    public final void setFMMap(FMMap map) {
        // Nodes without a map ignore visibility, update and flash calls.
        this.map = map;
    }

}
