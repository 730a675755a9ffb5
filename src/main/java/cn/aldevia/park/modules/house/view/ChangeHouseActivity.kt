/*
 * Lets the user pick one house from a list passed in through the launching Intent and hands a new
 * pick to the presenter. buildIntent stores the current house id and the list under the keys that
 * initView reads back. initView needs both extras, and it asserts the list is non-null.
 * showHouseList flags the matching house as selected before giving the list to the adapter. A
 * click on a different house then moves the selection and calls changeHouse.
 */
package cn.aldevia.park.modules.house.view

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.aldevia.base.activity.BaseActivity
import cn.aldevia.base.utils.DisplayUtils
import cn.aldevia.base.widgets.SpaceItemDecoration
import cn.aldevia.house.HouseBean
import cn.aldevia.park.R
import cn.aldevia.park.common.utils.HomePageCommonUtil
import cn.aldevia.park.modules.house.contract.ChangeHouseContract
import cn.aldevia.park.modules.house.presenter.ChangeHousePresenterImpl

class ChangeHouseActivity : BaseActivity<ChangeHousePresenterImpl>(), ChangeHouseContract.ChangeHouseView{

    private var mHouseAdapter : HouseAdapter? = null
    private var mHouseList : List<HouseBean>? = null
    var mRvHouse : RecyclerView? = null
    private var mCurrentHouseId : String? = null

    companion object {
        @JvmStatic
        fun buildIntent(context: Context?, currentHouseId : String, houseBeans : ArrayList<HouseBean>?): Intent {
            val intent = Intent(context, ChangeHouseActivity::class.java)
            intent.putExtra("houseId", currentHouseId)
            intent.putParcelableArrayListExtra("houseList", houseBeans)

            return intent
        }
    }

    override fun getLayoutId(): Int {
        return HomePageCommonUtil.getLayoutId("LAYOUT_ACTIVITY_CHANGE_HOUSE")
    }

    override fun initView() {
        mRvHouse = findViewById(R.id.rv_house)
        mCurrentHouseId = intent.getStringExtra("houseId")
        mHouseList = intent.getParcelableArrayListExtra("houseList")

        mRvHouse!!.layoutManager = LinearLayoutManager(this)
        mRvHouse!!.addItemDecoration(SpaceItemDecoration(DisplayUtils.dip2px(14f), 0))
        // The adapter starts empty and is filled by the showHouseList call at the end of initView.
        mHouseAdapter = HouseAdapter(mutableListOf())
        mHouseAdapter!!.setOnItemClickListener { adapter, view, position ->
            val item = mHouseAdapter!!.getItem(position)
            // Clicking the house that is already current does nothing; TextUtils.equals also
            // treats two null ids as equal.
            if(!TextUtils.equals(mCurrentHouseId, item!!.id)){
                mHouseAdapter!!.setSelected(position)
                presenter?.changeHouse(mHouseAdapter!!.getItem(position))
            }

        }
        mRvHouse!!.adapter = mHouseAdapter
        showHouseList(mHouseList!!)
    }


    override fun createPresenter(): ChangeHousePresenterImpl {
        return ChangeHousePresenterImpl(this)
    }

    override fun showHouseList(houseList: List<HouseBean>) {
        hideLoading()
        // Only the first house whose id matches is flagged, then the loop stops. With an empty
        // list, size is -1 and 0..-1 runs no iterations. The isSelected value of other items is
        // left as it came.
        val size = houseList.size - 1
        for (i in 0..size) {
            if (houseList[i].id == mCurrentHouseId) {
                houseList[i].isSelected = true
                break
            }
        }
        mHouseAdapter!!.setNewData(houseList)
    }
}
