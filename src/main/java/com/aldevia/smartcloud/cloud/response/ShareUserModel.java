package com.aldevia.smartcloud.cloud.response;

import java.io.Serializable;

/**
 * 场景分享用户信息bean
 */
public class ShareUserModel implements Serializable{
}
