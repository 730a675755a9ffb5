/*
 * ISceneInterface used when there is no authorized account: both scene calls, listing and
 * executing, throw CloudException with EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE, and no local scene
 * data or fallback is offered.
 */
package com.aldevia.smartcloud.core.smartcloud.bench;

import com.aldevia.smartcloud.cloud.CloudException;
import com.aldevia.smartcloud.cloud.response.SceneListRsp;
import com.aldevia.smartcloud.core.base.scene.ISceneInterface;
import com.aldevia.smartcloud.cloud.common.error.CloudErrorCode;

/**
 * 无账号情况下的SceneInterface
 */
public class AccountNoAuthorizeSceneInterface implements ISceneInterface {

	/**
	 * pageNum and pageSize are unused because the call always throws.
	 */
	@Override
	public SceneListRsp getSceneList(int pageNum, int pageSize) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

	@Override
	public void executeScene(Long houseId, String sceneId) throws CloudException {
		throw new CloudException(CloudErrorCode.EC_SMART_CLOUD_ACCOUNT_NO_AUTHORIZE);
	}

}
