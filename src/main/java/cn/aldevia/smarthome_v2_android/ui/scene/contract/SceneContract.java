/*
 * Defines the scene screen's presenter requests and the view callbacks that answer them: firing,
 * removing, listing, adding and editing automatic and manual scenes, resolving region codes, and
 * creating linkage scenes. Presenter methods return nothing, so results come back through the
 * view, mostly through a callback of the same name or one ending in Result, or through onFailed.
 * ViewImpl gives every view callback an empty body, so a caller can extend it and override only
 * the callbacks it needs.
 */
package cn.aldevia.smarthome_v2_android.ui.scene.contract;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.smarthome_v2_android.ui.scene.model.SHScene;

import java.util.List;
import java.util.Map;

public interface SceneContract {
    interface Presenter {

        void fireScene(String sceneId, String sceneName);

        void removeScene(String sceneId, String sceneName);

        void getSceneList(String familyId);

        void addAutoScene(String familyId, SHScene autoScene);

        void editAutoScene(String familyId, String sceneId, SHScene autoScene);

        void addManualScene(String familyId, SHScene manualScene);

        void editManualScene(String familyId, String sceneId, SHScene manualScene);

        void getCountryProvinceCityByCode(List<String> codes, int type);

        /**
         * 完成尚未安装的场景
         */
        @Deprecated
        void completeInstallIncompleteScene(String localSceneId, SHScene scene);

        /**
         * 创建临时场景，用于拉取特定信息
         */
        void createAssociateScene4Once(String familyId);

        /**
         * 创建联动场景
         */
        void createAssociateScene4SceneTemplate(String sceneId, SHScene sceneTemplate);
    }

    interface View extends BaseContract.BaseView {

        void getSceneList(Result<List<SHScene>> sceneListResult);

        void removeScene(String sceneId);

        void fireSceneResult(Result<Boolean> fireResult);

        void addAutoScene(SHScene scene);

        void editAutoScene(SHScene scene);

        void addManualScene(SHScene scene);

        void editManualScene(SHScene scene);

        /**
         * Delivers region code lookups as a list of string-keyed maps together with an int depth
         * value.
         */
        void getCountryProvinceCityByCode(List<Map<String, String>> codeMapList, int deepProvinceCode);

        /**
         * 完成尚未安装的场景的结果
         */
        @Deprecated
        void completeInstallIncompleteSceneResult(Result<Boolean> completeResult);

        /**
         * General failure channel that carries a numeric code and a message, separate from the
         * Result wrappers passed to the other callbacks.
         */
        void onFailed(int code, String msg);

        /**
         * 创建联动场景的结果
         */
        void createAssociateScene4SceneTemplateResult(Result<SHScene> result);

        /**
         * Delivers the outcome of createAssociateScene4Once as lists of scenes grouped under
         * Integer keys, wrapped in a Result.
         */
        void createAssociateScene4Once(Result<Map<Integer, List<SHScene>>> deviceListMapResult);
    }

    /**
     * Every override here is empty, so an anonymous subclass can handle only the callbacks it
     * cares about and silently ignore the rest.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {

        /**
         * The wrapped view is handed to BaseViewImpl's constructor; this class adds no state of
         * its own.
         */
        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getSceneList(Result<List<SHScene>> sceneListResult) {
        }

        @Override
        public void removeScene(String sceneId) {

        }

        @Override
        public void fireSceneResult(Result<Boolean> fireResult) {

        }

        @Override
        public void addAutoScene(SHScene scene) {

        }

        @Override
        public void editAutoScene(SHScene scene) {

        }

        @Override
        public void addManualScene(SHScene scene) {

        }

        @Override
        public void editManualScene(SHScene scene) {

        }

        @Override
        public void getCountryProvinceCityByCode(List<Map<String, String>> codeMapList, int deepProvinceCode) {

        }

        @Override
        public void onFailed(int code, String msg) {

        }

        @Override
        @Deprecated
        public void completeInstallIncompleteSceneResult(Result<Boolean> completeResult) {

        }

        @Override
        public void createAssociateScene4SceneTemplateResult(Result<SHScene> result) {

        }

        @Override
        public void createAssociateScene4Once(Result<Map<Integer,List<SHScene>>> deviceListMapResult) {

        }

    }
}
