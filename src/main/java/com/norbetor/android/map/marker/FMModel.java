/*
 * Represents one facility model already present in the native map. It is identified by its native
 * handle, and package code fills in name, group, height and centre through protected setters.
 * Colour and render mode go straight to the native layer on the caller's thread, followed by a
 * redraw. In flash(), this model is registered with the map through reflection, which returns the
 * map's collection of flashing models. One named animation then recolours every model in that
 * collection on each frame. stopFlash() removes this model and stops the animation only when no
 * model is left.
 */
package com.norbetor.android.map.marker;

import android.graphics.Color;

import com.norbetor.android.map.FMFlashOption;
import com.norbetor.android.map.FMRenderMode;
import com.norbetor.android.map.animator.FMAnimation;
import com.norbetor.android.map.animator.FMAnimationFactory;
import com.norbetor.android.map.animator.FMValueAnimation;
import com.norbetor.android.map.geometry.FMMapCoord;
import com.norbetor.android.utils.FMLog;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 设施模型标注类
 */
public class FMModel extends FMNode {
    private String fid; // 模型ID
    private long dataType; // 数据类型
    /**
     * Stays -1 until package code assigns a group.
     */
    private int groupId = -1; // 组ID
    private String name; // 设施名称
    private String ename; // 设施英文名称
    private int height; // 设施高度
    private FMMapCoord centerMapCoord; // 设施中心点坐标
    private ConcurrentHashMap<String, FMModel> flashModels;//闪烁集合
    private FMValueAnimation flashAnimation = null;//闪烁动画
    private FMRenderMode renderMode = FMRenderMode.RENDER_MODE_NORMAL;

    protected FMModel(long handle, String fid, long dataType) {
        this.handle = handle;
        this.fid = fid;
        this.dataType = dataType;
        this.nodeType = FMNodeType.FMNODE_MODEL;
    }

    protected void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    protected void setLayerHandle(long layerHandle) {
        this.layerHandle = layerHandle;
    }

    protected void setName(String name) {
        this.name = name;
    }

    protected void setEname(String ename) {
        this.ename = ename;
    }

    protected void setCenterMapCoord(FMMapCoord centerMapCoord) {
        this.centerMapCoord = centerMapCoord;
    }

    protected void setHeight(int height) {
        this.height = height;
    }

    public String getName() {
        return name;
    }

    public String getEname() {
        return ename;
    }

    public FMMapCoord getCenterMapCoord() {
        return centerMapCoord;
    }

    public String getFID() {
        return this.fid;
    }

    public long getDataType() {
        return dataType;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 设置模型填充色
     *
     * @param color 新的模型颜色值
     */

    public void setColor(int color) {
        FMLog.li("model.setColor", "" + Thread.currentThread());
        if (map == null) {
            return;
        }
        // Colour changes are refused until the map reports its theme as loaded; the error is
        // logged and the call returns.
        if (!map.getThemeHandle()) {
            FMLog.le("FMModel_setColor ERROR", "This method recommended be loaded until the Theme callback success");
            return;
        }
        if (map != null
                && map.getViewHandle() != 0) {
            // Runs the native call directly on the calling thread, not queued to the GL thread. It
            // runs only when the map has a view handle.
            JniMarker.setFMModelColor(handle, color);
            map.updateMap();
        }
    }

    /**
     * 获取模型颜色
     *
     * @return 当前模型的颜色值
     */
    public int getColor() {
        // Reads the colour from the native model each time; nothing is cached in Java.
        return JniMarker.getFMModelColor(handle);
    }

    /**
     * 模型闪烁
     *
     * @param option 闪烁参数
     */
    public void flash(FMFlashOption option) {
        if (map == null) {
            return;
        }
        // The animation is looked up by a fixed name, so every model shares whatever animation the
        // factory holds under that name.
        final FMValueAnimation tempAnimation = FMAnimationFactory.getFactory().getFMValueAnimation("anim_fm_modelflsh");
        flashAnimation = tempAnimation;
        if (flashAnimation != null) {
            // An animation that already exists is stopped before this model is added, then started
            // again further down.
            flashAnimation.stop();
        }
        Class cls;
        try {
            cls = map.getClass();
            // Calls the map's non-public addFlashModel with this model, its current native colour
            // and the flash colour. The map returns its collection of flashing models. On any
            // failure the stack trace is printed and flashModels keeps its earlier value.
            Method method = cls.getDeclaredMethod("addFlashModel", getClass(), int.class, int.class);
            method.setAccessible(true);
            flashModels = (ConcurrentHashMap<String, FMModel>) method.invoke(map, this, this.getColor(), option.getColor());
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (flashAnimation != null) {
            flashAnimation.start();
        }

        // Only the first flash creates the animation and its frame listener; later calls reuse it.
        if (flashAnimation == null) {
            flashAnimation = FMAnimationFactory.getFactory()
                    .createFMValueAnimation("anim_fm_modelflsh");
            flashAnimation.setOnFMAnimationListener(new FMAnimation.OnFMAnimationListener() {
                @Override
                public void beforeAnimation(String animationName) {
                }

                @Override
                public void afterAnimation(String animationName) {
                }

                @Override
                public void updateAnimationFrame(String animationName, Object oldValue, Object newValue) {
                    // Frame values run from 0 to 100 and are truncated to an int alpha; for
                    // example, 37.8 becomes 37. With a stored newColor of opaque green, the model
                    // is then set to argb(37, 0, 255, 0). Alpha therefore stays within 0 to 100 of
                    // the 0 to 255 scale.
                    double ratio = (double) newValue;
                    int i_ratio = new Double(ratio).intValue();
                    Iterator iterator = flashModels.values().iterator();
                    int newColor;
                    int color;
                    while (iterator.hasNext()) {
                        FMModel component = ((FMModel) iterator.next());
                        // Relies on each model in the collection carrying a bundle with an int
                        // stored under newColor.
                        newColor = component.getBundle().getInt("newColor");
                        color = Color.argb(i_ratio, Color.red(newColor), Color.green(newColor), Color.blue(newColor));
                        // Goes through setColor, so each frame passes the same theme and view
                        // checks and triggers a redraw.
                        component.setColor(color);
                    }
                }
            });
        }
        // Animates from 0 to 100 and repeats without end until stopFlash stops it.
        flashAnimation.ofDouble(0, 100)
                .setRepeatMode(FMAnimation.FMAnimationRepeatMode.INFINITE)
                .start();
    }

    /**
     * 停止闪烁并还原
     */
    public void stopFlash() {
        if (map == null) {
            return;
        }
        // Nothing happens if no flash animation was ever created.
        final FMValueAnimation tempAnimation = FMAnimationFactory.getFactory().getFMValueAnimation("anim_fm_modelflsh");
        if (tempAnimation != null) {
            Class cls;
            try {
                cls = map.getClass();
                Method removeFlshModel = cls.getDeclaredMethod("removeFlashModel", getClass());
                removeFlshModel.setAccessible(true);
                // The map removes this model and returns the models still flashing.
                flashModels = (ConcurrentHashMap<String, FMModel>) removeFlshModel.invoke(map, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The shared animation is stopped only when no model is left flashing, so the others
            // keep animating.
            if (flashModels.isEmpty()) {
                tempAnimation.stop();
            }
        }
    }

    /**
     * 设置模型渲染方式(普通模式、反走样模式)默认为普通模式
     *
     * @param mode 渲染方式
     */
    public void setRenderMode(FMRenderMode mode) {
        // map is dereferenced here, so the model must be attached with setFMMap before this call.
        this.renderMode = mode;
        JniMarker.setRenderMode(handle, mode.getMode());
        map.updateMap();
    }

    /**
     * 获取当前模型渲染模式
     *
     * @return {@link FMRenderMode}
     */
    public FMRenderMode getRenderMode() {
        return renderMode;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof FMModel)) {
            return false;
        }

        FMModel model = (FMModel) o;
        // Equality is by native handle alone, so two wrappers of the same native model are equal
        // whatever their other fields hold.
        return this.handle == model.handle;
    }

    @Override
    public String toString() {
        return "FMModel{" +
                "fid='" + fid + '\'' +
                ", groupId=" + groupId +
                ", name='" + name + '\'' +
                ", ename='" + ename + '\'' +
                ", height=" + height +
                ", centerMapCoord=" + centerMapCoord +
                '}';
    }
}
