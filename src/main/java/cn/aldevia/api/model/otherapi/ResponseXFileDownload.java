/*
 * Download response: a BaseListResponse whose list items are XFileInfo records.
 */
package cn.aldevia.api.model.otherapi;

import cn.aldevia.api.model.BaseListResponse;

public class ResponseXFileDownload extends BaseListResponse<XFileInfo> {
}
