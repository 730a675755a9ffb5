/*
 * Wraps the Umeng ShareAction API for one Activity: each share method builds a text, image, web,
 * video, music or mini-program payload, then either shares straight to one platform or opens a
 * chooser listing several. shareMessage is the JSON entry point: it stores the callback,
 * optionally replaces the platform list, reads fields with empty-string defaults and dispatches on
 * the type field. A single UMShareListener built in the constructor forwards result, error and
 * cancel events to whichever ShareCallback the latest shareMessage call stored.
 */
package cn.aldevia.tools.helper.share;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.media.UMusic;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友盟分享帮助类
 */

public class UMShareHelper {

    /**
     * Values of the JSON type field. shareMessage switches on these exact strings, and any other
     * type shares nothing and fires no callback.
     */
    public static final String SHARE_TEXT = "text";        //分享文本
    public static final String SHARE_IMAGE = "image";        //分享图片
    public static final String SHARE_WEB = "web";            //分享网页
    public static final String SHARE_VIDEO = "video";        //分享视频
    public static final String SHARE_MUSIC = "music";        //分享音乐
    public static final String SHARE_WX_MINI = "wx_mini";    //微信小程序
    public static final String SHARE_PLATFORM = "platforms";    //分享平台

    /**
     * JSON keys read by shareMessage; any of them missing from the message becomes an empty string
     * before dispatch.
     */
    public static final String SHARE_URL = "url";            //图片，链接，音视频的地址
    public static final String SHARE_TITLE = "title";        //分享标题(web,video,music)
    public static final String SHARE_TYPE = "type";            //分享类型(text,image,web,video,music)
    public static final String SHARE_THUMB = "thumb";        //分享缩略图(web,video,music)
    public static final String SHARE_CONTENT = "content";    //分享内容(text,web,video,music)
    public static final String SHARE_TARGET_URL = "dataUrl";//音乐数据链接(music)

    public static final String SHARE_USER_NAME = "userName";//小程序id(wx_mini)
    public static final String SHARE_PATH = "path";            //小程序路径(wx_mini)

    // 微信小程序
    public static final String SHARE_WX_MINI_TYPE = "wx_min_type";//小程序类型
    /**
     * Values of the wx_min_type key; shareMessage uses release when the key is absent.
     */
    public static final String SHARE_WX_MIN_TYPE_RELEASE = "release";//小程序类型_线上版本
    public static final String SHARE_WX_MIN_TYPE_TEST = "test";//小程序类型_体验版本
    public static final String SHARE_WX_MIN_TYPE_PREVIEW = "preview";//小程序类型_开发版本


    private Activity mActivity;
    /**
     * Platforms handed to every share method except shareWxMini. initShareMedia and
     * setShareMediaList each replace it with a new list.
     */
    private List<SHARE_MEDIA> shareMediaList;
    private UMShareListener mUmShareListener;
    /**
     * Stays null until shareMessage runs, so direct calls to shareText and the other share methods
     * only log their outcome unless an earlier shareMessage left a callback here.
     */
    private ShareCallback mShareCallback;

    public UMShareHelper(Activity activity) {
        this.mActivity = activity;

        initShareMedia();

        // All shares from this helper use this one listener, so each outcome goes to the callback
        // current when the event arrives, not the one current when the share began.
        mUmShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.d("UMShareHelper", "onStart: ");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.d("UMShareHelper", "onResult: ");
                if (mShareCallback != null) {
                    mShareCallback.onResult(true, "分享成功");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.d("UMShareHelper", "onError: " + throwable.getMessage());
                if (mShareCallback != null) {
                    mShareCallback.onResult(false, throwable.getMessage());
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.d("UMShareHelper", "onCancel: ");
                if (mShareCallback != null) {
                    mShareCallback.onResult(false, "分享取消");
                }
            }
        };
    }

    /**
     * 分享普通文本
     */
    public void shareText(String mContent, SHARE_MEDIA... platforms) {
        // With exactly one platform, share() sends immediately; any other count opens the SDK
        // chooser showing just those platforms. With the five defaults from getShareMedia(), for
        // example, a chooser of five opens.
        if (platforms.length == 1) {
            new ShareAction(mActivity)
                    .withText(mContent)
                    .setPlatform(platforms[0])
                    .setCallback(mUmShareListener)
                    .share();
        } else {
            new ShareAction(mActivity)
                    .withText(mContent)
                    .setDisplayList(platforms)
                    .setCallback(mUmShareListener)
                    .open();
        }
    }

    /**
     * 分享图片
     */
    public void shareImage(String url, SHARE_MEDIA... platforms) {
        UMImage image = new UMImage(mActivity, url);
        if (platforms.length == 1) {
            new ShareAction(mActivity)
                    .withMedia(image)
                    .setPlatform(platforms[0])
                    .setCallback(mUmShareListener)
                    .share();
        } else {
            new ShareAction(mActivity)
                    .withMedia(image)
                    .setDisplayList(platforms)
                    .setCallback(mUmShareListener)
                    .open();
        }
    }

    /**
     * 分享网页
     */
    public void shareWeb(String webUrl, String title, String thumbUrl, String mContent, SHARE_MEDIA... platforms) {
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        // The thumbnail is optional here: a null or empty thumbUrl leaves the web card without
        // one, whereas video, music and mini-program always build a UMImage from the thumb string.
        if (!TextUtils.isEmpty(thumbUrl)) {
            UMImage image = new UMImage(mActivity, thumbUrl);
            web.setThumb(image);  //缩略图
        }
        web.setDescription(mContent);//描述
        if (platforms.length == 1) {
            new ShareAction(mActivity)
                    .withMedia(web)
                    .setPlatform(platforms[0])
                    .setCallback(mUmShareListener)
                    .share();
        } else {
            new ShareAction(mActivity)
                    .withMedia(web)
                    .setDisplayList(platforms)
                    .setCallback(mUmShareListener)
                    .open();
        }
    }

    /**
     * 分享视频
     */
    public void shareVideo(String videoUrl, String title, String thumbUrl, String videoDescription, SHARE_MEDIA... platforms) {
        UMVideo video = new UMVideo(videoUrl);//视频的网络url
        video.setTitle(title);//视频的标题
        UMImage image = new UMImage(mActivity, thumbUrl);
        video.setThumb(image);//视频的缩略图
        video.setDescription(videoDescription);//视频的简介
        if (platforms.length == 1) {
            new ShareAction(mActivity)
                    .withMedia(video)
                    .setPlatform(platforms[0])
                    .setCallback(mUmShareListener)
                    .share();
        } else {
            new ShareAction(mActivity)
                    .withMedia(video)
                    .setDisplayList(platforms)
                    .setCallback(mUmShareListener)
                    .open();
        }
    }

    /**
     * 分享音乐
     */
    public void shareMusic(String musicUrl, String title, String thumbUrl, String musicDescription, String dataUrl, SHARE_MEDIA... platforms) {
        UMusic music = new UMusic(musicUrl);//音乐的网络url
        music.setTitle(title);//音乐的标题
        UMImage image = new UMImage(mActivity, thumbUrl);
        music.setThumb(image);//音乐的缩略图
        music.setDescription(musicDescription);//音乐的描述
        // This value comes from the dataUrl JSON key.
        music.setmTargetUrl(dataUrl);//音乐的数据链接

        if (platforms.length == 1) {
            new ShareAction(mActivity)
                    .withMedia(music)
                    .setPlatform(platforms[0])
                    .setCallback(mUmShareListener)
                    .share();
        } else {
            new ShareAction(mActivity)
                    .withMedia(music)
                    .setDisplayList(platforms)
                    .setCallback(mUmShareListener)
                    .open();
        }
    }


    /**
     * 分享微信小程序（仅微信可用）
     * miniType:
     * release (正式版)
     * test (体验版)
     * preview (开发版)
     * 默认 release
     */
    public void shareWxMini(String webpageUrl, String title, String thumb, String description, String path, String userName, String miniType) {
        //网页链接
        UMMin umMin = new UMMin(webpageUrl);
        //小程序消息封面图片
        umMin.setThumb(new UMImage(mActivity, thumb));
        umMin.setTitle(title);
        //小程序消息的描述
        umMin.setDescription(description);
        //小程序页面路径
        umMin.setPath(path);
        //小程序原始id
        umMin.setUserName(userName);

        //设置小程序版本类型
        if (SHARE_WX_MIN_TYPE_PREVIEW.equals(miniType)) {
            Config.setMiniPreView();
        } else if (SHARE_WX_MIN_TYPE_TEST.equals(miniType)) {
            Config.setMiniTest();
        }

        // Mini-program shares always go straight to SHARE_MEDIA.WEIXIN and ignore shareMediaList.
        new ShareAction(mActivity)
                .withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(mUmShareListener)
                .share();
    }

    /**
     * 分享消息，根据传递的参数内容，判断类型进行分享
     */
    public void shareMessage(String message, ShareCallback callback) {
        try {
            // The callback is stored before parsing so that a malformed message can still be
            // reported through it in the catch block.
            this.mShareCallback = callback;
            JSONObject jsonObject = new JSONObject(message);
            // getString throws JSONException when type is missing, so such a message reports
            // failure instead of sharing.
            String type = jsonObject.getString(SHARE_TYPE);

            // 获取可见的平台
            if(jsonObject.has(SHARE_PLATFORM)){
                setShareMediaList(jsonObject.getString(SHARE_PLATFORM));
            }

            // Missing optional fields become empty strings. For example, an image message without
            // url still reaches shareImage, with an empty url.
            String content = jsonObject.has(SHARE_CONTENT) ? jsonObject.getString(SHARE_CONTENT) : "";
            String url = jsonObject.has(SHARE_URL) ? jsonObject.getString(SHARE_URL) : "";
            String title = jsonObject.has(SHARE_TITLE) ? jsonObject.getString(SHARE_TITLE) : "";
            String thumb = jsonObject.has(SHARE_THUMB) ? jsonObject.getString(SHARE_THUMB) : "";
            String dataUrl = jsonObject.has(SHARE_TARGET_URL) ? jsonObject.getString(SHARE_TARGET_URL) : "";
            String path = jsonObject.has(SHARE_PATH) ? jsonObject.getString(SHARE_PATH) : "";
            String userName = jsonObject.has(SHARE_USER_NAME) ? jsonObject.getString(SHARE_USER_NAME) : "";

            switch (type) {
                case SHARE_TEXT:
                    shareText(content, getShareMedia());
                    break;
                case SHARE_IMAGE:
                    shareImage(url, getShareMedia());
                    break;
                case SHARE_WEB:
                    shareWeb(url, title, thumb, content, getShareMedia());
                    break;
                case SHARE_VIDEO:
                    shareVideo(url, title, thumb, content, getShareMedia());
                    break;
                case SHARE_MUSIC:
                    shareMusic(url, title, thumb, content, dataUrl, getShareMedia());
                    break;
                case SHARE_WX_MINI:
                    String wxMinType = jsonObject.has(SHARE_WX_MINI_TYPE) ? jsonObject.getString(SHARE_WX_MINI_TYPE) : SHARE_WX_MIN_TYPE_RELEASE;
                    shareWxMini(url, title, thumb, content, path, userName, wxMinType);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            if (mShareCallback != null) {
                mShareCallback.onResult(false, "分享失败："+e.getMessage());
            }
        }
    }


    /**
     * Builds a fresh default list. It runs from the constructor and whenever setShareMediaList
     * gets a null or empty string, and it is the only path that adds WEIXIN_FAVORITE.
     */
    private void initShareMedia() {
        shareMediaList = new ArrayList<>();
        shareMediaList.add(SHARE_MEDIA.WEIXIN);
        shareMediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
        shareMediaList.add(SHARE_MEDIA.WEIXIN_FAVORITE);
        shareMediaList.add(SHARE_MEDIA.QQ);
        shareMediaList.add(SHARE_MEDIA.SMS);
    }

    private SHARE_MEDIA[] getShareMedia(){
        // An empty list yields an empty array, which sends the share methods into their chooser
        // branch.
        return shareMediaList.toArray(new SHARE_MEDIA[0]);
    }

    public void setShareMediaList(String platforms) {
        // Matching is by substring, so separators and input order don't matter. For example,
        // "短信,QQ" yields [QQ, SMS], because the fixed check order is WEIXIN, WEIXIN_CIRCLE, QQ,
        // SMS. A non-empty string that contains none of the labels leaves an empty list.
        if (TextUtils.isEmpty(platforms)) {
            initShareMedia();
        }else{
            shareMediaList = new ArrayList<>();
            if(platforms.contains("微信聊天")){
                shareMediaList.add(SHARE_MEDIA.WEIXIN);
            }
            if(platforms.contains("微信朋友圈")){
                shareMediaList.add(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
            if(platforms.contains("QQ")){
                shareMediaList.add(SHARE_MEDIA.QQ);
            }
            if(platforms.contains("短信")){
                shareMediaList.add(SHARE_MEDIA.SMS);
            }
        }
    }


    /**
     * success is true with a fixed success text; otherwise it is false with the SDK error message,
     * a fixed cancel text, or the JSON parse error.
     */
    public interface ShareCallback {
        void onResult(boolean success, String result);
    }
}
