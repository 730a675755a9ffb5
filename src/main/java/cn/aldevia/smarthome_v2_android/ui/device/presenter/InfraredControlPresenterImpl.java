/*
 * Presenter that links the infrared remote-control screens to EstateApiRepository. Each request
 * method makes one repository call and, where a map step is present, converts the API response
 * models into the screen's own model types. It then hands a Result, carrying either data or an
 * Error, to the matching view callback. Two fixed tables give, per supported category, the icon,
 * label and command key for test buttons and control items, and the two lookup methods read them
 * with no network call. Only category ids 1, 2, 5 and 8 are handled: the remote list and category
 * fetches drop other ids, and the table lookups return null for them. Add, delete and rename also
 * post an InfraredRemoteDeviceEvent on the default EventBus when the server call succeeds.
 */
package cn.aldevia.smarthome_v2_android.ui.device.presenter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.helper.StyleHelper;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.base.utils.CommonUtil;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlArea;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlCity;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlOperator;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlProvince;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemote;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteBrand;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteCategory;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteIndex;
import cn.aldevia.estate.api.models.infraredcontrol.InfraredControlRemoteKey;
import cn.aldevia.estate.api.models.infraredcontrol.request.RequestInfraredControlAddRemotes;
import cn.aldevia.estate.api.models.infraredcontrol.request.RequestInfraredControlRenameRemoteDevice;
import cn.aldevia.estate.api.models.infraredcontrol.request.RequestInfraredControlSendCommand;
import cn.aldevia.estate.api.models.infraredcontrol.request.RequestInfraredControlTestCommand;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlAddRemotes;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetAreas;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetBrandsByOperator;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetCities;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetIPTVOperatorsByArea;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetProvinces;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteBrands;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteCategories;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteIndexByArea;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteIndexByBrand;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteIndexs;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemoteKeys;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlGetRemotes;
import cn.aldevia.estate.api.models.infraredcontrol.response.ResponseInfraredControlSendCommand;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.smarthome_v2_android.R;
import cn.aldevia.smarthome_v2_android.event.InfraredRemoteDeviceEvent;
import cn.aldevia.smarthome_v2_android.ui.device.contract.InfraredControlContract;
import cn.aldevia.smarthome_v2_android.ui.device.model.ControlItem;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteArea;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteBrand;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteCategory;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteCity;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteDevice;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteKey;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteKeyInfo;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteOperator;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteProvince;
import cn.aldevia.smarthome_v2_android.ui.device.model.infraredcontrol.InfraredRemoteTestCommand;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Every asynchronous result is reported through exactly one view callback per request, on both
 * success and failure, and only while isViewValid is true, so a response that arrives after the
 * view is gone is dropped.
 */
public class InfraredControlPresenterImpl extends BasePresenter<InfraredControlContract.View> implements
		InfraredControlContract.Presenter {
	/**
	 * Hands the view to BasePresenter; the callbacks below reach it only through getView, after
	 * checking isViewValid.
	 */
	public InfraredControlPresenterImpl(
			InfraredControlContract.View view) {
		super(view);
	}

	/**
	 * Each inner row is {drawable resource id, label, command key}, and each outer entry is one
	 * category. The outer index is chosen by the switch in getRemoteDeviceTestCommands: 0 for id
	 * 5, 1 for ids 1 and 2, and 2 for id 8. Reordering the outer entries therefore changes which
	 * category gets which buttons. Column 0 is cast to int and columns 1 and 2 to String, so a row
	 * of another shape fails with ClassCastException only when the list is built. The fan entry
	 * has two rows while the others have three.
	 */
	protected Object[][][] categoryTestCommands = {
			{
					//空调
					{R.drawable.ic_power, "开关", "COMMAND_KEY_POWER"},
					{R.drawable.ic_add, "温度", "COMMAND_KEY_TEMPERATURE_UP"},
					{R.drawable.ic_reduce, "温度", "COMMAND_KEY_TEMPERATURE_DOWN"}
			},
			{
					//机顶盒
					{R.drawable.ic_power, "开关", "COMMAND_KEY_POWER"},
					{R.drawable.ic_add, "声音", "COMMAND_KEY_VOLUME_UP"},
					{R.drawable.ic_reduce, "声音", "COMMAND_KEY_VOLUME_DOWN"}
			},
			{
					//风扇
					{R.drawable.ic_power, "开关", "COMMAND_KEY_POWER"},
					{R.drawable.selector_fan_speed_low, "风速", "COMMAND_KEY_WIND_SPEED"}
			}
	};
	/**
	 * Same row layout as categoryTestCommands, with the same outer index order, but read by
	 * getRemoteDeviceControlItems. The icon id in column 0 is used twice there: once to build a
	 * drawable and once stored as the raw icon id. The set-top box and fan entries each have four
	 * rows and the air conditioner entry has three.
	 */
	protected Object[][][] categoryControlItems = {
			{
					//空调
					{R.drawable.icon_infrared_power, "开关", "COMMAND_KEY_POWER"},
					{R.drawable.icon_infrared_mode, "模式", "COMMAND_KEY_MODE"},
					{R.drawable.icon_infrared_speed, "风速", "COMMAND_KEY_WIND_SPEED"}
			},
			{
					//机顶盒
					{R.drawable.icon_infrared_power, "开关", "COMMAND_KEY_POWER"},
					{R.drawable.icon_infrared_menu, "菜单", "COMMAND_KEY_MENU"},
					{R.drawable.icon_infrared_ok, "确认", "COMMAND_KEY_OK"},
					{R.drawable.icon_infrared_back, "返回", "COMMAND_KEY_RETURN"},
			},
			{
					//风扇
					{R.drawable.icon_infrared_power, "开关", "COMMAND_KEY_POWER"},
					{R.drawable.icon_infrared_shake, "摇头", "COMMAND_KEY_SHAKE"},
					{R.drawable.icon_infrared_speed, "风速", "COMMAND_KEY_WIND_SPEED"},
					{R.drawable.icon_infrared_timing, "定时", "COMMAND_KEY_TIMING"}
			}
	};

	/**
	 * Builds a new list of test commands on every call from the category's row in
	 * categoryTestCommands. For example, "8" selects outer index 2 and yields two commands, with
	 * keys COMMAND_KEY_POWER and COMMAND_KEY_WIND_SPEED in that order. An id outside 1, 2, 5 and 8
	 * yields null.
	 */
	@Override
	public List<InfraredRemoteTestCommand> getRemoteDeviceTestCommands(String categoryId) {
		Object[][] commands = null;
		// Switching on a String calls hashCode on it, so a null categoryId throws
		// NullPointerException here. An id with no matching case leaves commands null.
		switch (categoryId) {
			case "1":
			case "2":
				commands = categoryTestCommands[1];//机顶盒
				break;
			case "8":
				commands = categoryTestCommands[2];//风扇
				break;
			case "5":
				commands = categoryTestCommands[0];//空调
				break;
		}

		// Unsupported categories give null rather than an empty list, so callers must check for
		// null before iterating.
		if (commands == null) {
			return null;
		}

		// The capacity is the row count for the chosen category, and the list holds exactly that
		// many entries.
		List<InfraredRemoteTestCommand> testCommands = new ArrayList<>(commands.length);
		for (Object[] objs : commands) {
			// Row {R.drawable.ic_power, label, "COMMAND_KEY_POWER"} becomes a test command
			// carrying that icon id, label and key in the same order.
			testCommands.add(new InfraredRemoteTestCommand((int) objs[0], (String) objs[1], (String) objs[2]));
		}
		return testCommands;
	}

	/**
	 * Same category-to-row mapping as getRemoteDeviceTestCommands, but it reads
	 * categoryControlItems and builds ControlItem objects. For example, "1" or "2" gives four
	 * items, with keys POWER, MENU, OK and RETURN in order, and "5" gives three. Null input throws
	 * and unknown ids return null, exactly as in the test-command lookup.
	 */
	@Override
	public List<ControlItem> getRemoteDeviceControlItems(String categoryId) {
		Object[][] items = null;
		switch (categoryId) {
			case "1":
			case "2":
				items = categoryControlItems[1];//机顶盒
				break;
			case "8":
				items = categoryControlItems[2];//风扇
				break;
			case "5":
				items = categoryControlItems[0];//空调
				break;
		}

		if (items == null) {
			return null;
		}

		List<ControlItem> controlItems = new ArrayList<>(items.length);
		for (Object[] objs : items) {
			// Every item gets 0 as its first constructor argument, and column 1 supplies the
			// label.
			ControlItem controlItem = new ControlItem(0, (String) objs[1]);
			// The command key string from column 2 is stored as the item's property id.
			controlItem.setPropertyId((String) objs[2]);
			// A separate drawable is created for each item, so items never share a drawable
			// instance. The same icon id is also kept unchanged on the next line.
			controlItem.setResDrawable(createPressedStateDrawable((int) objs[0]));
			controlItem.setIconResId((int) objs[0]);
			controlItems.add(controlItem);
		}
		return controlItems;
	}

	/**
	 * Loads the estate's saved remotes, keeps only those in a supported category in the order the
	 * server returned them, and reports them through getRemoteDeviceListResult.
	 */
	@Override
	public void getRemoteDeviceList(final String estateId) {
		EstateApiRepository.getInstance().getInfraredControlRemotes(estateId)
		                   .map(new Function<ResponseInfraredControlGetRemotes, List<InfraredRemoteDevice>>() {
			                   @Override
			                   public List<InfraredRemoteDevice> apply(ResponseInfraredControlGetRemotes response) throws Exception {
				                   // The capacity is the unfiltered response size, so it can be
				                   // larger than the final list once unsupported remotes are
				                   // skipped. An exception thrown inside apply, such as from a
				                   // null data list, ends the stream with an error instead of
				                   // emitting a list.
				                   List<InfraredRemoteDevice> devices = new ArrayList<>(response.data.size());
				                   for (InfraredControlRemote infraredControlRemote : response.data) {
					                   // A remote with category "3", for instance, makes
					                   // isIgnoreProcessCategoryId return true and is skipped.
					                   // This keeps the list limited to categories the two table
					                   // lookups can serve.
					                   if (isIgnoreProcessCategoryId(infraredControlRemote.categoryId)) {
						                   continue;
					                   }
					                   // The category, remote id, index and name go through the
					                   // constructor. The area, brand, operator and IPTV fields
					                   // are set afterwards from the same response item.
					                   InfraredRemoteDevice device = new InfraredRemoteDevice(infraredControlRemote.categoryId, infraredControlRemote.remoteId, infraredControlRemote.remoteIndex, infraredControlRemote.remoteName);
					                   device.setAreaId(infraredControlRemote.areaId);
					                   device.setAreaName(infraredControlRemote.areaName);
					                   device.setBrandId(infraredControlRemote.brandId);
					                   device.setBrandName(infraredControlRemote.brandName);
					                   // These values are copied unchanged, so the device carries
					                   // the same area, brand, operator and IPTV data that
					                   // addRemoteDevice later reads back through the matching
					                   // getters.
					                   device.setIptyType(infraredControlRemote.iptvType);
					                   device.setOperateName(infraredControlRemote.operatorName);
					                   device.setOperatorId(infraredControlRemote.operatorId);
					                   devices.add(device);
				                   }
				                   return devices;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<InfraredRemoteDevice>>() {
			                   @Override
			                   public void onSuccess(List<InfraredRemoteDevice> data) {
				                   // The view is touched only while it is valid; otherwise the
				                   // converted list is discarded.
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceListResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   // Failures produce a Result built from the Error alone; the
				                   // Throwable is not forwarded to the view.
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceListResult(new Result<List<InfraredRemoteDevice>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Loads the remote categories for the estate and filters them by the same rule used for the
	 * device list. As a result, the picker offers only categories for which both table lookups
	 * return data.
	 */
	@Override
	public void getRemoteDeviceCategories(final String estateId) {
		EstateApiRepository.getInstance().getInfraredControlRemoteCategories(estateId)
		                   .map(new Function<ResponseInfraredControlGetRemoteCategories, List<InfraredRemoteCategory>>() {
			                   @Override
			                   public List<InfraredRemoteCategory> apply(ResponseInfraredControlGetRemoteCategories response) throws Exception {
				                   List<InfraredRemoteCategory> categories = new ArrayList<>(response.data.size());
				                   for (InfraredControlRemoteCategory infraredControlRemoteCategory : response.data) {
					                   // Filtering here matches the device list, so a category the
					                   // presenter cannot build commands for never reaches the
					                   // view.
					                   if (isIgnoreProcessCategoryId(infraredControlRemoteCategory.categoryId)) {
						                   continue;
					                   }
					                   categories.add(new InfraredRemoteCategory(infraredControlRemoteCategory.categoryId, infraredControlRemoteCategory.categoryName));
				                   }
				                   return categories;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<InfraredRemoteCategory>>() {
			                   @Override
			                   public void onSuccess(List<InfraredRemoteCategory> data) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceCategories(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceCategories(new Result<List<InfraredRemoteCategory>>(error));
				                   }
			                   }
		                   });

	}

	/**
	 * Loads brands for one category with no filtering. Each API brand becomes an
	 * InfraredRemoteBrand holding only its id and name.
	 */
	@Override
	public void getRemoteDeviceBrands(final String estateId, final String categoryId) {
		EstateApiRepository.getInstance().getInfraredControlRemoteBrands(estateId, categoryId)
		                   .map(new Function<ResponseInfraredControlGetRemoteBrands, List<InfraredRemoteBrand>>() {
			                   @Override
			                   public List<InfraredRemoteBrand> apply(ResponseInfraredControlGetRemoteBrands response) throws Exception {
				                   List<InfraredRemoteBrand> brands = new ArrayList<>(response.data.size());
				                   for (InfraredControlRemoteBrand infraredControlRemoteBrand : response.data) {
					                   brands.add(new InfraredRemoteBrand(infraredControlRemoteBrand.brandId, infraredControlRemoteBrand.brandName));
				                   }
				                   return brands;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<InfraredRemoteBrand>>() {
			                   @Override
			                   public void onSuccess(List<InfraredRemoteBrand> data) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceBrandsResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceBrandsResult(new Result<List<InfraredRemoteBrand>>(error));
				                   }
			                   }
		                   });

	}

	/**
	 * Asks for the remote indexes a brand supports within a category and keeps only the
	 * remoteIndex string of each entry. Any other fields of the response items are dropped before
	 * the list reaches getSupportRemoteDeviceIndexsOfBrandResult.
	 */
	@Override
	public void getSupportRemoteDeviceIndexsOfBrand(final String estateId, final String brandId, String categoryId) {
		EstateApiRepository.getInstance().getInfraredControlRemoteIndexs(estateId, brandId, categoryId)
		                   .map(new Function<ResponseInfraredControlGetRemoteIndexs, List<String>>() {
			                   @Override
			                   public List<String> apply(ResponseInfraredControlGetRemoteIndexs response) throws Exception {
				                   List<String> remoteIndexs = new ArrayList<>(response.data.size());
				                   for (InfraredControlRemoteIndex infraredControlRemoteIndex : response.data) {
					                   remoteIndexs.add(infraredControlRemoteIndex.remoteIndex);
				                   }
				                   return remoteIndexs;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<String>>() {
			                   @Override
			                   public void onSuccess(List<String> data) {
				                   if (isViewValid()) {
					                   getView().getSupportRemoteDeviceIndexsOfBrandResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getSupportRemoteDeviceIndexsOfBrandResult(new Result<List<String>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Sends a trial key press identified by remote index and category rather than by a saved
	 * remote id, so it works before addRemoteDevice has stored the remote. The command argument is
	 * one of the key strings from categoryTestCommands or any other key the caller passes.
	 */
	@Override
	public void testRemoteDeviceCommand(final String estateId, final String remoteIndex, String categoryId, String command) {
		RequestInfraredControlTestCommand request = new RequestInfraredControlTestCommand();
		request.categoryId = categoryId;
		request.remoteIndex = remoteIndex;
		request.key = command;

		// The server's String reply is ignored; success is reported to the view as Boolean.TRUE.
		EstateApiRepository.getInstance().postInfraredControlTestCommand(estateId, request)
		                   .subscribe(new DefaultApiObserver<String>() {
			                   @Override
			                   public void onSuccess(String data) {
				                   if (isViewValid()) {
					                   getView().testRemoteDeviceCommandResult(new Result<>(Boolean.TRUE));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().testRemoteDeviceCommandResult(new Result<Boolean>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Sends a key press to an already saved remote, addressed by its remote id in the request
	 * path. The key is the only field in the request body.
	 */
	@Override
	public void controlRemoteDeviceCommand(String estateId, String remoteId, String command) {
		RequestInfraredControlSendCommand request = new RequestInfraredControlSendCommand();
		request.key = command;
		EstateApiRepository.getInstance().postInfraredControlSendCommand(estateId, remoteId, request)
		                   .subscribe(new DefaultApiObserver<ResponseInfraredControlSendCommand>() {
			                   @Override
			                   public void onSuccess(ResponseInfraredControlSendCommand data) {
				                   if (isViewValid()) {
					                   // The response body is not inspected; any successful
					                   // completion is reported as Boolean.TRUE.
					                   getView().controlRemoteDeviceCommandResult(new Result<>(Boolean.TRUE));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().controlRemoteDeviceCommandResult(new Result<Boolean>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Registers a remote on the server from the fields gathered during the selection steps. On
	 * success it writes the server-assigned id into the same InfraredRemoteDevice object the
	 * caller passed in.
	 */
	@Override
	public void addRemoteDevice(String estateId, final InfraredRemoteDevice remoteDevice) {
		RequestInfraredControlAddRemotes request = new RequestInfraredControlAddRemotes();
		request.categoryId = remoteDevice.getCategoryId();
		request.brandId = remoteDevice.getBrandId();
		request.brandName = remoteDevice.getBrandName();
		request.remoteIndex = remoteDevice.getRemoteIndex();
		request.remoteName = remoteDevice.getRemoteName();
		request.operatorId = remoteDevice.getOperatorId();
		request.operatorName = remoteDevice.getOperateName();
		request.areaId = remoteDevice.getAreaId();
		request.areaName = remoteDevice.getAreaName();
		// Every request field is copied straight from the device getters, and nothing is validated
		// locally. Missing values are sent as they are and any rejection comes back through
		// onFail.
		request.iptvType = remoteDevice.getIptyType();

		// On success the event with value 1 is posted first, then the remote id is set, then the
		// view is called. The event is therefore delivered even when the view is no longer valid.
		EstateApiRepository.getInstance().postInfraredControlAddRemotes(estateId, request)
		                   .subscribe(new DefaultApiObserver<ResponseInfraredControlAddRemotes>() {
			                   @Override
			                   public void onSuccess(ResponseInfraredControlAddRemotes data) {
				                   //添加成功后
				                   EventBus.getDefault().post(new InfraredRemoteDeviceEvent(1));
				                   // The id is read from data.data.remoteId, so the caller's
				                   // device reference and the one in the Result are the same
				                   // instance and both hold the new id.
				                   remoteDevice.setRemoteId(data.data.remoteId);
				                   if (isViewValid()) {
					                   getView().addRemoteDeviceResult(new Result<InfraredRemoteDevice>(remoteDevice));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().addRemoteDeviceResult(new Result<InfraredRemoteDevice>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Starts the location chain whose ids feed the following methods: provinces, then cities by
	 * province id, then areas by city and province, then operators by area, and finally brands by
	 * area and operator.
	 */
	@Override
	public void getRemoteDeviceBelongProvinces(final String estateId) {
		EstateApiRepository.getInstance().getInfraredControlProvinces(estateId)
		                   .map(new Function<ResponseInfraredControlGetProvinces, List<InfraredRemoteProvince>>() {
			                   @Override
			                   public List<InfraredRemoteProvince> apply(ResponseInfraredControlGetProvinces response) throws Exception {
				                   // Each province keeps only its id and name; the id is what
				                   // getRemoteDeviceBelongCities expects.
				                   List<InfraredRemoteProvince> provinces = new ArrayList<>(response.data.size());
				                   for (InfraredControlProvince infraredControlProvince : response.data) {
					                   provinces.add(new InfraredRemoteProvince(infraredControlProvince.provinceId, infraredControlProvince.provinceName));
				                   }
				                   return provinces;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<InfraredRemoteProvince>>() {
			                   @Override
			                   public void onSuccess(List<InfraredRemoteProvince> data) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceBelongProvincesResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceBelongProvincesResult(new Result<List<InfraredRemoteProvince>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Loads the cities of one province for the estate and reports them through
	 * getRemoteDeviceBelongCitiesResult.
	 */
	@Override
	public void getRemoteDeviceBelongCities(String estateId, String provinceId) {
		EstateApiRepository.getInstance().getInfraredControlCities(estateId, provinceId)
		                   .map(new Function<ResponseInfraredControlGetCities, List<InfraredRemoteCity>>() {
			                   @Override
			                   public List<InfraredRemoteCity> apply(ResponseInfraredControlGetCities response) throws Exception {
				                   List<InfraredRemoteCity> cities = new ArrayList<>(response.data.size());
				                   for (InfraredControlCity infraredControlCity : response.data) {
					                   // Each city keeps its province id alongside its own id, so
					                   // the view can pass both to getRemoteDeviceBelongAreas
					                   // without looking them up again.
					                   cities.add(new InfraredRemoteCity(infraredControlCity.provinceId, infraredControlCity.cityId, infraredControlCity.cityName));
				                   }
				                   return cities;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<InfraredRemoteCity>>() {
			                   @Override
			                   public void onSuccess(List<InfraredRemoteCity> data) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceBelongCitiesResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceBelongCitiesResult(new Result<List<InfraredRemoteCity>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Loads the areas for a city and province pair. Note that the repository call takes the city
	 * id before the province id, matching this method's parameter order.
	 */
	@Override
	public void getRemoteDeviceBelongAreas(String estateId, String cityId, String provinceId) {
		EstateApiRepository.getInstance().getInfraredControlAreas(estateId, cityId, provinceId)
		                   .map(new Function<ResponseInfraredControlGetAreas, List<InfraredRemoteArea>>() {
			                   @Override
			                   public List<InfraredRemoteArea> apply(ResponseInfraredControlGetAreas response) throws Exception {
				                   List<InfraredRemoteArea> areas = new ArrayList<>(response.data.size());
				                   for (InfraredControlArea infraredControlArea : response.data) {
					                   // Each area keeps the full province, city and area id path,
					                   // which later area-based lookups and addRemoteDevice can
					                   // draw on.
					                   areas.add(new InfraredRemoteArea(infraredControlArea.provinceId, infraredControlArea.cityId, infraredControlArea.areaId, infraredControlArea.areaName));
				                   }
				                   return areas;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<InfraredRemoteArea>>() {
			                   @Override
			                   public void onSuccess(List<InfraredRemoteArea> data) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceBelongAreasResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceBelongAreasResult(new Result<List<InfraredRemoteArea>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Loads the IPTV operators serving one area and reports them through
	 * getRemoteDeviceOperatorsResult.
	 */
	@Override
	public void getRemoteDeviceOperators(String estateId, String areaId) {
		EstateApiRepository.getInstance().getInfraredControlIPTVOperatorsByArea(estateId, areaId)
		                   .map(new Function<ResponseInfraredControlGetIPTVOperatorsByArea, List<InfraredRemoteOperator>>() {
			                   @Override
			                   public List<InfraredRemoteOperator> apply(ResponseInfraredControlGetIPTVOperatorsByArea response) throws Exception {
				                   List<InfraredRemoteOperator> operators = new ArrayList<>(response.data.size());
				                   for (InfraredControlOperator infraredControlOperator : response.data) {
					                   // Besides id and name, each operator keeps its country code
					                   // and IPTV type, which the view can copy into the device
					                   // before calling addRemoteDevice.
					                   operators.add(new InfraredRemoteOperator(infraredControlOperator.operatorId, infraredControlOperator.operatorName, infraredControlOperator.countryCode, infraredControlOperator.iptvType));
				                   }
				                   return operators;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<InfraredRemoteOperator>>() {
			                   @Override
			                   public void onSuccess(List<InfraredRemoteOperator> data) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceOperatorsResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceOperatorsResult(new Result<List<InfraredRemoteOperator>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Fetches brands for an area and operator pair. They are mapped into the same
	 * InfraredRemoteBrand type that getRemoteDeviceBrands produces, but are reported through a
	 * different callback, getRemoteDeviceOperatorBrandsResult.
	 */
	@Override
	public void getRemoteDeviceOperatorBrands(String estateId, String areaId, String operatorId) {
		EstateApiRepository.getInstance().getInfraredControlBrandsByOperator(estateId, areaId, operatorId)
		                   .map(new Function<ResponseInfraredControlGetBrandsByOperator, List<InfraredRemoteBrand>>() {
			                   @Override
			                   public List<InfraredRemoteBrand> apply(ResponseInfraredControlGetBrandsByOperator response) throws Exception {
				                   List<InfraredRemoteBrand> brands = new ArrayList<>(response.data.size());
				                   for (InfraredControlRemoteBrand infraredControlRemoteBrand : response.data) {
					                   brands.add(new InfraredRemoteBrand(infraredControlRemoteBrand.brandId, infraredControlRemoteBrand.brandName));
				                   }
				                   return brands;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<InfraredRemoteBrand>>() {
			                   @Override
			                   public void onSuccess(List<InfraredRemoteBrand> data) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceOperatorBrandsResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceOperatorBrandsResult(new Result<List<InfraredRemoteBrand>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Calls getInfraredControlRemoteIndexByBrand with the estate, brand and category. It reduces
	 * the reply to the list of index strings and reports it through
	 * getSupportRemoteDeviceIndexsOfBrandInAreaResult.
	 */
	@Override
	public void getSupportRemoteDeviceIndexsOfBrandInArea(String estateId, String brandId, String categoryId, String areaId) {
		EstateApiRepository.getInstance().getInfraredControlRemoteIndexByBrand(estateId, brandId, categoryId)
		                   .map(new Function<ResponseInfraredControlGetRemoteIndexByBrand, List<String>>() {
			                   @Override
			                   public List<String> apply(ResponseInfraredControlGetRemoteIndexByBrand response) throws Exception {
				                   List<String> remoteIndexs = new ArrayList<>(response.data.size());
				                   for (InfraredControlRemoteIndex infraredControlRemoteIndex : response.data) {
					                   remoteIndexs.add(infraredControlRemoteIndex.remoteIndex);
				                   }
				                   return remoteIndexs;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<String>>() {
			                   @Override
			                   public void onSuccess(List<String> data) {
				                   if (isViewValid()) {
					                   getView().getSupportRemoteDeviceIndexsOfBrandInAreaResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getSupportRemoteDeviceIndexsOfBrandInAreaResult(new Result<List<String>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Fetches the remote indexes available for a city and area, reduces them to index strings, and
	 * reports them through getSupportRemoteDeviceIndexsInAreaResult.
	 */
	@Override
	public void getSupportRemoteDeviceIndexsInArea(String estateId, String cityId, String areaId) {
		EstateApiRepository.getInstance().getInfraredControlRemoteIndexByArea(estateId, cityId, areaId)
		                   .map(new Function<ResponseInfraredControlGetRemoteIndexByArea, List<String>>() {
			                   @Override
			                   public List<String> apply(ResponseInfraredControlGetRemoteIndexByArea response) throws Exception {
				                   List<String> remoteIndexs = new ArrayList<>(response.data.size());
				                   for (InfraredControlRemoteIndex infraredControlRemoteIndex : response.data) {
					                   remoteIndexs.add(infraredControlRemoteIndex.remoteIndex);
				                   }
				                   return remoteIndexs;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<List<String>>() {
			                   @Override
			                   public void onSuccess(List<String> data) {
				                   if (isViewValid()) {
					                   getView().getSupportRemoteDeviceIndexsInAreaResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getSupportRemoteDeviceIndexsInAreaResult(new Result<List<String>>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Loads the key layout of a saved remote. It copies the brand, category, index and the
	 * duplicatePower and singleAir values, then converts each key into an InfraredRemoteKey.
	 */
	@Override
	public void getRemoteDeviceKeys(String estateId, final String remoteId) {
		EstateApiRepository.getInstance().getInfraredControlRemoteKeys(estateId, remoteId)
		                   .map(new Function<ResponseInfraredControlGetRemoteKeys, InfraredRemoteKeyInfo>() {
			                   @Override
			                   public InfraredRemoteKeyInfo apply(ResponseInfraredControlGetRemoteKeys response) throws Exception {
				                   InfraredRemoteKeyInfo keyInfo = new InfraredRemoteKeyInfo();
				                   keyInfo.brandId = response.data.brandId;
				                   keyInfo.categoryId = response.data.categoryId;
				                   keyInfo.duplicatePower = response.data.duplicatePower;
				                   keyInfo.remoteIndex = response.data.remoteIndex;
				                   keyInfo.singleAir = response.data.singleAir;
				                   // The keys list is always created, so the view receives a
				                   // non-null list even when the server sends no keys.
				                   keyInfo.keys = new ArrayList<>();
				                   // When isCollectionEmpty reports the key list empty, the loop
				                   // is skipped and keys stays an empty list instead of failing on
				                   // a missing list.
				                   if (!CommonUtil.isCollectionEmpty(response.data.keyList)) {
					                   for (InfraredControlRemoteKey infraredControlRemoteKey : response.data.keyList) {
						                   InfraredRemoteKey key = new InfraredRemoteKey();
						                   key.key = infraredControlRemoteKey.key;
						                   key.keyId = infraredControlRemoteKey.keyId;
						                   key.keyName = infraredControlRemoteKey.keyName;
						                   key.standardKey = infraredControlRemoteKey.standardKey;
						                   keyInfo.keys.add(key);
					                   }
				                   }
				                   return keyInfo;
			                   }
		                   })
		                   .subscribe(new DefaultApiObserver<InfraredRemoteKeyInfo>() {
			                   @Override
			                   public void onSuccess(InfraredRemoteKeyInfo data) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceKeysResult(new Result<>(data));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().getRemoteDeviceKeysResult(new Result<InfraredRemoteKeyInfo>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Deletes a remote by its id and, on success, returns the same device object unchanged so the
	 * view can locate and remove it from what it shows.
	 */
	@Override
	public void deleteRemoteDevice(String estateId, final InfraredRemoteDevice remoteDevice) {
		EstateApiRepository.getInstance().deleteInfraredControlRemoteDevice(estateId, remoteDevice.getRemoteId())
		                   .subscribe(new DefaultApiObserver<String>() {
			                   @Override
			                   public void onSuccess(String data) {
				                   //删除成功后
				                   EventBus.getDefault().post(new InfraredRemoteDeviceEvent(2));
				                   // The event with value 2 has already been posted by this point,
				                   // whether or not the view is still valid.
				                   if (isViewValid()) {
					                   getView().deleteRemoteDeviceResult(new Result<InfraredRemoteDevice>(remoteDevice));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().deleteRemoteDeviceResult(new Result<InfraredRemoteDevice>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Renames a saved remote on the server and reports the renamed device through
	 * renameRemoteDeviceResult. On failure the device keeps its old name.
	 */
	@Override
	public void renameRemoteDevice(String estateId, final InfraredRemoteDevice remoteDevice, final String newName) {
		RequestInfraredControlRenameRemoteDevice request = new RequestInfraredControlRenameRemoteDevice();
		request.remoteId = remoteDevice.getRemoteId();
		request.remoteName = newName;
		// On success the event with value 3 is posted before the view check, just as in add and
		// delete.
		EstateApiRepository.getInstance().putInfraredControlRenameRemoteDevice(estateId, request)
		                   .subscribe(new DefaultApiObserver<String>() {
			                   @Override
			                   public void onSuccess(String data) {
				                   //修改成功后
				                   EventBus.getDefault().post(new InfraredRemoteDeviceEvent(3));
				                   if (isViewValid()) {
					                   // The new name is written only after the server accepts it,
					                   // and it goes into the caller's own device object.
					                   remoteDevice.setRemoteName(newName);
					                   getView().renameRemoteDeviceResult(new Result<InfraredRemoteDevice>(remoteDevice));
				                   }
			                   }

			                   @Override
			                   public void onFail(Error error, Throwable throwable) {
				                   if (isViewValid()) {
					                   getView().renameRemoteDeviceResult(new Result<InfraredRemoteDevice>(error));
				                   }
			                   }
		                   });
	}

	/**
	 * Returns true for any category other than "1", "2", "5" and "8", meaning the item should be
	 * skipped. For example, "3" makes all four comparisons false, so the negation gives true.
	 * TextUtils.equals returns false when only one side is null, so a null id is also skipped.
	 */
	private boolean isIgnoreProcessCategoryId(String categoryId) {
		// This id set must match the cases in the two table lookups; otherwise a remote could be
		// listed that has no test commands or control items.
		return !(TextUtils.equals(categoryId, "1") || TextUtils.equals(categoryId, "2") || TextUtils.equals(categoryId, "8") || TextUtils.equals(categoryId, "5"));
	}

	/**
	 * Builds the drawable used by each control item from its icon resource.
	 */
	private Drawable createPressedStateDrawable(int drawableId) {
		// Passes StyleHelper a fixed color from R.color, the current primary color from
		// StyleHelper's instance, and the icon id. Both colors are read anew on each call.
		return StyleHelper.createPressStateListDrawable(CommonUtil.getColor(R.color.color_BF333333), StyleHelper.getInstance().getPrimaryColor(), drawableId);
	}
}
