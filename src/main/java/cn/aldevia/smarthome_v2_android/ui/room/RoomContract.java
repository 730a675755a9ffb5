/*
 * Defines the view and presenter contract for room screens: listing a home's rooms, loading
 * background images, creating, editing and deleting rooms, moving devices to the default room, and
 * uploading a room background. A presenter carries out the requests and reports results through
 * the View callbacks; ViewImpl supplies an empty version of each callback.
 */
package cn.aldevia.smarthome_v2_android.ui.room;

import cn.aldevia.base.contract.BaseContract;
import cn.aldevia.base.contract.Result;
import cn.aldevia.smarthome_v2_android.entity.room.RoomBackground;
import cn.aldevia.smarthome_v2_android.entity.room.SHRoom;

import java.util.List;
import java.util.Set;

public interface RoomContract {
    /**
     * Callbacks a presenter uses to deliver results; onFailed carries a position so the UI can
     * tell which item or request failed.
     */
    interface View extends BaseContract.BaseView {
        /**
         * 获取房间列表的结果
         *
         * @param result
         */
        void getRoomsResult(Result<List<SHRoom>> result);

        /**
         * 房间背景图片结果
         *
         * @param rooms
         */
        void getRoomBg(List<RoomBackground> rooms);

        /**
         * 添加编辑房间
         *
         * @param roomId
         */
        void addEditRoom(String roomId);

        /**
         * 删除房间
         *
         * @param roomId
         */
        void removeRoom(String roomId);

        /**
         * 设备转移至默认房间成功
         */
        void transferDeviceToDefaultRoom();

        /**
         * 请求失败
         *
         * @param position
         * @param errorMsg
         */
        void onFailed(int position, String errorMsg);
    }

    /**
     * Requests issued by the UI. addEditRoom takes a homeId only when creating a room, and
     * isRoomChanged compares two SHRoom snapshots and returns its result directly.
     */
    interface Presenter {
        /**
         * 获取某个家庭下的全部房间列表
         *
         * @param homeId
         */
        void getRooms(String homeId);

        /**
         * 获取房间背景图片
         */
        void getRoomBg();

        /**
         * 创建或编辑房间信息
         *
         * @param homeId   家庭id（编辑房间不需要）
         * @param shRoom   房间bean
         */
        void addEditRoom(String homeId, SHRoom shRoom);

        /**
         * 房间信息是否有变更
         * @param oldRoom
         * @param currentRoom
         * @return
         */
        boolean isRoomChanged(SHRoom oldRoom,SHRoom currentRoom);

        /**
         * 删除该房间
         * @param homeId
         * @param roomId
         */
        void removeRoom(String homeId, String roomId);

        /**
         * 设备转移至默认房间
         * @param homeId
         * @param deviceIds
         */
        void transferDeviceToDefaultRoom(String homeId, Set<String> deviceIds);

        /**
         * 上传某个房间背景
         * @param room
         */
        void setRoomBg(SHRoom room);
    }

    /**
     * Wraps another BaseView and leaves every room callback empty, so a subclass can override just
     * the callbacks it handles.
     */
    class ViewImpl extends BaseContract.BaseViewImpl implements View {

        /**
         * The wrapped view is handed to BaseContract.BaseViewImpl, which supplies the base view
         * behaviour.
         */
        public ViewImpl(BaseContract.BaseView view) {
            super(view);
        }

        @Override
        public void getRoomsResult(Result<List<SHRoom>> result) {
        }

        @Override
        public void getRoomBg(List<RoomBackground> rooms) {
        }

        @Override
        public void addEditRoom(String homeId) {
        }

        @Override
        public void removeRoom(String homeId) {
        }

        @Override
        public void transferDeviceToDefaultRoom() {

        }

        @Override
        public void onFailed(int position, String errorMsg) {
        }
    }
}
