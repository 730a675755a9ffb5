/*
 * Drives the owner identity screen by calling the estate and home APIs and reporting each outcome
 * to the view as a Result. Sending the SMS code can fall back to fetching an image code; Glide
 * downloads that picture before it reaches the view. Submitting first joins the home, then lists
 * the associated houses and keeps the ids not yet acknowledged. It then reloads the house list to
 * turn those ids into owner addresses. Asynchronous callbacks reach the view only while
 * isViewValid() holds, and the shared failure bitmap is kept until onDestroy.
 */
package cn.aldevia.mine.owner.presenter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import cn.aldevia.api.base.ApiErrorDesc;
import cn.aldevia.api.model.common.Error;
import cn.aldevia.base.BaseApplication;
import cn.aldevia.base.contract.Result;
import cn.aldevia.base.interfaces.OnResponseCallback;
import cn.aldevia.base.presenter.BasePresenter;
import cn.aldevia.estate.api.component.DefaultApiObserver;
import cn.aldevia.estate.api.models.houseapi.HouseAssociate;
import cn.aldevia.estate.api.models.houseapi.HouseResident;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseGetUserAssociatedHouses;
import cn.aldevia.estate.api.models.houseapi.request.RequestHouseSendOwnerCertificateSmsVerifyCode;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetOwnerCertificateSmsCaptcha;
import cn.aldevia.estate.api.models.houseapi.response.ResponseHouseGetUserAssociatedHouses;
import cn.aldevia.estate.api.modules.estate.EstateApiRepository;
import cn.aldevia.estate.api.modules.home.HomeApiRepository;
import cn.aldevia.house.HouseBean;
import cn.aldevia.house.HouseModel;
import cn.aldevia.mine.R;
import cn.aldevia.mine.owner.contract.OwnerIdentifyContact;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class OwnerIdentifyPresenter extends BasePresenter<OwnerIdentifyContact.View> implements OwnerIdentifyContact.Presenter {

    /** 图片验证码加载失败的图片 */
    private Bitmap imageFailBmp = null;

    public OwnerIdentifyPresenter(OwnerIdentifyContact.View v) {
        super(v);
    }

    @Override
    public void getVerifyCode(String mobile, String imageCode) {
        // Both callbacks below hide loading again, but only while the view is still valid.
        getView().showLoading();
        RequestHouseSendOwnerCertificateSmsVerifyCode request = new RequestHouseSendOwnerCertificateSmsVerifyCode(mobile);
        // The zone is fixed here rather than taken from the mobile argument.
        request.phoneZone = "+86";
        // An empty or null image code is sent as null, so a request made before any image code
        // exists carries no captcha.
        request.captcha = TextUtils.isEmpty(imageCode) ? null : imageCode;
        EstateApiRepository.getInstance().postHouseSendOwnerCertificateSmsVerifyCode(request)
                .subscribe(new DefaultApiObserver<String>() {
                    @Override
                    public void onSuccess(String response) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().getVerifyCodeResult(new Result(true));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (isViewValid()) {
                            getView().hideLoading();
                            // 这两种错误码时改为获取图形验证码
                            if (error.getErrorCode() == 4001154 || error.getErrorCode() == 4001155) {
                                // The view learns the outcome of this fallback through
                                // getImageVerifyCodeResult, and getVerifyCodeResult is not called
                                // at all.
                                getImageVerifyCode(mobile);
                            } else {
                                // Any other failure carries the server code and description back
                                // to the view.
                                getView().getVerifyCodeResult(new Result(error.getErrorCode(), error.getErrorDescStr()));
                            }
                        }
                    }
                });
    }

    @Override
    public void getImageVerifyCode(String mobile) {
        // The success path of this method never calls hideLoading, so the view's
        // getImageVerifyCodeResult is where loading ends.
        getView().showLoading();
        EstateApiRepository.getInstance().postHouseGetOwnerCertificateSmsCaptcha(mobile)
                .subscribe(new DefaultApiObserver<ResponseHouseGetOwnerCertificateSmsCaptcha>() {
                    @Override
                    public void onSuccess(ResponseHouseGetOwnerCertificateSmsCaptcha response) {
                        if (isViewValid()) {
                            // The input and the image are made visible before the picture arrives,
                            // so the field shows while Glide is still loading.
                            getView().setVerifyImageCodeVisible(true);
                        }
                        // Glide fetches the picture at downloadUrl as a Bitmap and delivers it
                        // through the target callbacks below, not as a return value.
                        Glide.with(getContext())
                                .asBitmap()
                                .load(response.data.downloadUrl)
                                . into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                        if (isViewValid()) {
                                            getView().getImageVerifyCodeResult(new Result(resource));
                                        }
                                    }

                                    @Override
                                    public void onLoadFailed(Drawable errorDrawable) {
                                        // A failed download is still reported as a success Result
                                        // carrying the fallback bitmap. The view therefore shows
                                        // the placeholder picture and no error message.
                                        if (isViewValid()) {
                                            if (imageFailBmp == null) {
                                                Resources res = BaseApplication.getInstance().getApplication().getResources();
                                                imageFailBmp = BitmapFactory.decodeResource(res, R.drawable.img_verify_code_load_failure);
                                            }
                                            getView().getImageVerifyCodeResult(new Result(imageFailBmp));
                                        }
                                    }
                                });
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        // Only a failed captcha request reaches the view as an error Result.
                        if (isViewValid()) {
                            getView().hideLoading();
                            getView().getImageVerifyCodeResult(new Result(error.getErrorCode(), error.getErrorDescStr()));
                        }
                    }
                });
    }

    @Override
    public void submitOwnerIdentify(String mobile, String verifyCode) {

        // Carries the ids collected in the second step into the nested house-list callback. It is
        // set before that inner observable is created and subscribed.
        final AtomicReference<List<String>> newHouseIds = new AtomicReference<>();

        // The three steps run in order through flatMap: join the home with mobile and code, fetch
        // the associated houses, then resolve addresses. An error at any step skips the remaining
        // steps and ends in onFail.
        HomeApiRepository.getInstance().postSpaceOwnerJoinHome(mobile, verifyCode)
                .flatMap(new Function<String, ObservableSource<ResponseHouseGetUserAssociatedHouses>>() {
                    @Override
                    public ObservableSource<ResponseHouseGetUserAssociatedHouses> apply(String s) throws Exception {
                        RequestHouseGetUserAssociatedHouses request = new RequestHouseGetUserAssociatedHouses();
                        // This is one request capped with withLimit(100), and the string returned
                        // by the join step is not used.
                        request.withLimit(100);
                        return EstateApiRepository.getInstance().postHouseGetUserAssociatedHouses(request);
                    }
                })
                .flatMap(new Function<ResponseHouseGetUserAssociatedHouses, ObservableSource<List<String>>>() {
                    @Override
                    public ObservableSource<List<String>> apply(ResponseHouseGetUserAssociatedHouses response) throws Exception {
                        List<String> list = new ArrayList<>();

                        // Residents whose houses list is null are skipped; ids from all residents
                        // go into one flat list.
                        for (HouseResident resident : response.data.list) {
                            if (resident.houses != null) {
                                for (HouseAssociate associate : resident.houses) {
                                    // A house counts as newly associated when pushAck is null or
                                    // false. The null check must come first, because comparing the
                                    // Boolean with false unboxes it.
                                    if (associate.pushAck == null || associate.pushAck == false) {
                                        list.add(associate.id);
                                    }
                                }
                            }
                        }
                        newHouseIds.set(list);

                        // 业主房屋列表为空，则不返回请求房屋结果
                        if (list.size() > 0) {
                            // HouseModel reports through a callback, so Observable.create wraps it
                            // and forwards success or failure to the emitter.
                            return Observable.create(new ObservableOnSubscribe<List<String>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                                    HouseModel.getInstance().getHouseList(1, new OnResponseCallback<List<HouseBean>>() {
                                        @Override
                                        public void onSuccess(List<HouseBean> houseList) {
                                            List<String> list = new ArrayList<>();
                                            if (!houseList.isEmpty()) {
                                                // The reloaded list is saved as the current house
                                                // list before filtering, even when no address ends
                                                // up matching.
                                                HouseBean.saveCurrentHouseList(houseList);

                                                // 只保留新关联且身份为业主的房屋
                                                for (HouseBean resident : houseList) {
                                                    // For example, with new ids [A, B] and houses A
                                                    // (role 1), B (role 2) and C (role 1), only A's
                                                    // address is emitted.
                                                    if (resident.getRole() == 1
                                                            && newHouseIds.get().contains(resident.getId())) {
                                                        list.add(resident.generateHouseAddress());
                                                    }
                                                }
                                            }
                                            // An empty list is still emitted when nothing matches,
                                            // so the view gets a success with no addresses.
                                            e.onNext(list);
                                            e.onComplete();
                                        }

                                        @Override
                                        public void onFailed(int errCode, String s) {
                                            // A failed reload ends the stream with an Error built
                                            // from the message and code.
                                            e.onError(new Error(s, errCode));
                                        }
                                    });
                                }
                            });
                        } else {
                            // With no new ids the house list is not reloaded, and an empty list is
                            // emitted so the view still receives a success.
                            return Observable.create(new ObservableOnSubscribe<List<String>>() {
                                @Override
                                public void subscribe(ObservableEmitter<List<String>> e) throws Exception {
                                    e.onNext(Collections.<String>emptyList());
                                    e.onComplete();
                                }
                            });
                        }

                    }
                })
                .subscribe(new DefaultApiObserver<List<String>>() {
                    @Override
                    public void onSuccess(List<String> list) {
                        if (isViewValid()) {
                            getView().submitOwnerIdentifyResult(new Result(list));
                        }
                    }

                    @Override
                    public void onFail(Error error, Throwable e) {
                        if (isViewValid()) {
                            // For this one server code, a fixed Chinese description is attached
                            // via setDecorateMsg before the error reaches the view.
                            if (error.getErrorCode() == 40311031) {
                                error.setDecorateMsg(ApiErrorDesc.createOnlyChineseErrorDesc("业主信息不存在，请到物业处登记后再尝试认证"));
                            }
                            getView().submitOwnerIdentifyResult(new Result(error));
                        }
                    }
                });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        // The fallback bitmap exists only after a failed download, so it is recycled only when it
        // was created.
        if (imageFailBmp != null) {
            imageFailBmp.recycle();
        }
    }
}
