/*
 * Routes each house operation to whichever XGHomeAdapter the XGHomeSDKManager reports as current,
 * passing the parameter and callback through unchanged so the adapter alone produces the result.
 * Every method repeats one pattern: look up the adapter afresh, forward if present, otherwise fail
 * the callback with code 400301 and a message asking to check the SDK configuration. The class
 * keeps no state beyond the manager reference.
 */
package cn.aldevia.home.sdk.module.house;

import cn.aldevia.home.sdk.XGCallBack;
import cn.aldevia.home.sdk.adapter.XGHomeAdapter;
import cn.aldevia.home.sdk.manager.XGHomeSDKManager;
import cn.aldevia.home.sdk.module.house.model.param.ApplyHouseCertificateParam;
import cn.aldevia.home.sdk.module.house.model.param.AreaListParam;
import cn.aldevia.home.sdk.module.house.model.param.BuildingListParam;
import cn.aldevia.home.sdk.module.house.model.param.CancelHouseCertificateParam;
import cn.aldevia.home.sdk.module.house.model.param.CityHouseListParam;
import cn.aldevia.home.sdk.module.house.model.param.HandleHomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.HomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.HouseCertificationListParam;
import cn.aldevia.home.sdk.module.house.model.param.HouseListParam;
import cn.aldevia.home.sdk.module.house.model.param.ProjectListParam;
import cn.aldevia.home.sdk.module.house.model.param.RefuseHomeTransferParam;
import cn.aldevia.home.sdk.module.house.model.param.ReturnHomeParam;
import cn.aldevia.home.sdk.module.house.model.param.UnitListParam;
import cn.aldevia.home.sdk.module.house.model.response.ApplyHouseCertificateResponse;
import cn.aldevia.home.sdk.module.house.model.response.AreaListResponse;
import cn.aldevia.home.sdk.module.house.model.response.BuildingListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HomeTransferResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseCertificationListResponse;
import cn.aldevia.home.sdk.module.house.model.response.HouseListResponse;
import cn.aldevia.home.sdk.module.house.model.response.ProjectListResponse;
import cn.aldevia.home.sdk.module.house.model.response.UnitListResponse;

public class HouseRepositoryImpl implements HouseRepository {
    /**
     * The adapter is looked up through this manager on every call rather than cached, so switching
     * the manager's current adapter affects the next call without rebuilding this repository.
     */
    private XGHomeSDKManager adapterManager;

    /**
     * The manager is stored as given with no null check; a null manager makes every method throw a
     * NullPointerException at the adapter lookup.
     */
    public HouseRepositoryImpl(XGHomeSDKManager adapterManager) {
        this.adapterManager = adapterManager;
    }

    @Override
    public void getUserHouseList(HouseListParam param, XGCallBack<HouseListResponse> back) {
        // Read into a local once, so the null check and the forwarded call use the same adapter
        // even if the current one changes in between.
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getUserHouseList(param, back);
        } else if (back != null) {
            // With no adapter, a callback gets onFailed(400301, ...); if back is also null the
            // call returns having done nothing, and this method throws nothing itself.
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void getUserCityHouseList(CityHouseListParam param, XGCallBack<HouseListResponse> back) {
        // Same lookup-and-forward as getUserHouseList; the city parameter goes to the adapter
        // untouched.
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getUserCityHouseList(param, back);
        } else if (back != null) {
            // Code 400301, here and in every other method, is the one failure this class reports
            // itself; any other code comes from the adapter.
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void getHouseCertificationList(HouseCertificationListParam param, XGCallBack<HouseCertificationListResponse> back) {
        // Certification records come only from the adapter; this class adds no filtering.
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getHouseCertificationList(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void applyHouseCertificate(ApplyHouseCertificateParam param, XGCallBack<ApplyHouseCertificateResponse> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The adapter's ApplyHouseCertificateResponse reaches back directly, not wrapped or
            // checked here.
            adapter.applyHouseCertificate(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void cancelHouseCertificate(CancelHouseCertificateParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Success here is whatever String the adapter passes to back.
            adapter.cancelHouseCertificate(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void getProjectList(ProjectListParam param, XGCallBack<ProjectListResponse> back) {
        // Projects, areas, buildings and units are fetched by four separate calls; this class
        // imposes no order between them.
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getProjectList(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void getAreaList(AreaListParam param, XGCallBack<AreaListResponse> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getAreaList(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void getBuildingList(BuildingListParam param, XGCallBack<BuildingListResponse> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getBuildingList(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void getUnitList(UnitListParam param, XGCallBack<UnitListResponse> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.getUnitList(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void getHouseList(HouseListParam param, XGCallBack<HouseListResponse> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Shares HouseListParam with getUserHouseList but calls a separate adapter method,
            // getHouseList.
            adapter.getHouseList(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }


    @Override
    public void homeTransfer(HomeTransferParam param, XGCallBack<HomeTransferResponse> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // The HomeTransferResponse from the adapter is handed back as is.
            adapter.homeTransfer(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void cancelHomeTransfer(HandleHomeTransferParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Cancelling and accepting a transfer take the same HandleHomeTransferParam; which
            // action happens depends only on which adapter method is called.
            adapter.cancelHomeTransfer(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void acceptHomeTransfer(HandleHomeTransferParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            adapter.acceptHomeTransfer(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void refuseHomeTransfer(RefuseHomeTransferParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Refusal uses RefuseHomeTransferParam instead of HandleHomeTransferParam.
            adapter.refuseHomeTransfer(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

    @Override
    public void returnHome(ReturnHomeParam param, XGCallBack<String> back) {
        XGHomeAdapter adapter = this.adapterManager.getCurrentAdapter();
        if (adapter != null) {
            // Nothing here validates param before forwarding, null included; the adapter receives
            // it exactly as passed.
            adapter.returnHome(param, back);
        } else if (back != null) {
            back.onFailed(400301, "未找到协议适配器，请检查sdk配置");
        }
    }

}
