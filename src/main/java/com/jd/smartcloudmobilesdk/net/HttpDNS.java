/*
 * Resolves a fixed list of hosts through an HTTP DNS service and rewrites URLs to use cached IPs.
 * transformationUrl reads the per-host JSON cached in the "http_dns" store (ip, ttl, time) and
 * swaps the host for the IP. When 75% of the ttl has passed, it starts getIpByHosts but still
 * returns the old IP. getIpByHosts asks for all hosts in one signed request, stamps each returned
 * entry with the local time and stores it under its host. isUpdating stops requests from
 * overlapping and is reset by either callback.
 */
package com.jd.smartcloudmobilesdk.net;

import android.net.Uri;
import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.Md5Util;
import com.jd.smartcloudmobilesdk.utils.SpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HttpDNS {

	private static final String TAG = "HttpDNS";

	private static final int ACCOUNT_ID = 105; // 账户ID
	private static final String OTHER_IP = "203.0.113.10"; // httpDNS服务的IP

	//需要通过httpDNS获取IP的域名地址
	private static final String[] HOSTS = {
			"smartopen.vendor.example",
			"smartopentest.vendor.example",
			"gw.smart.vendor.example",
			"sbappgw.vendor.example",
			"smart-applive.vendor.example",
	};

	private boolean isUpdating;

	public static HttpDNS getInstance() {
		return InstanceHolder.sInstance;
	}

	private static class InstanceHolder {
		private static final HttpDNS sInstance = new HttpDNS();
	}

	private HttpDNS() {
	}

	//从缓存中获取域名对应的IP地址，进行替换
	public String transformationUrl(String url) {
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		// For input without a scheme, such as a bare host name, the whole string is used as the
		// host.
		String host = Uri.parse(url).getHost();
		if (TextUtils.isEmpty(host)) {
			host = url;
		}
		try {
			//从缓存中取出IP
			String cache = getHttpDNSCache(host);
			//缓存不为空时，进行替换
			if (!TextUtils.isEmpty(cache)) {
				JSONObject json = new JSONObject(cache);
				// Example: ttl 60 triggers a refresh once more than 45000 ms have passed since
				// time. A missing ttl or time reads as 0, so every call asks for a refresh, and
				// isUpdating limits this to one request at a time.
				long ttl = json.optInt("ttl"); //有效期（秒）
				long time = json.optLong("time"); //更新时间
				//当缓存到了ttl的75%时及时更新
				if (System.currentTimeMillis() - time > ttl * 0.75 * 1000) {
					JLog.e(TAG,"缓存达到了ttl的75%，即将更新httpDNS");
					getIpByHosts();
				}
				String ip = json.optString("ip");
				if (!TextUtils.isEmpty(ip)) {
					// replace swaps every occurrence of the host text in the URL, not only the
					// authority part.
					url = url.replace(host, ip);
				}
			}
		} catch (Exception e) {
			// Malformed cached JSON leaves the URL unchanged.
			e.printStackTrace();
		}
		return url;
	}

	/*
	 * 获取域名的IP地址
	 * PARAM:
	 *  dn:请求域名，多个域名以英文逗号分隔；
	 *  t:时间戳；
	 *  s:签名，md5(域名+密钥+时间戳)
	 */
	public void getIpByHosts() {
		// The flag is set here and cleared only in the two callbacks below.
		if (isUpdating) {
			return;
		}
		isUpdating = true;
		StringBuilder dn = new StringBuilder();
		for (int i = 0, length = HOSTS.length; i < length; i++) {
			dn.append(HOSTS[i]);
			if (i != length - 1) {
				dn.append(",");
			}
		}
		String domain = dn.toString();
		long time = System.currentTimeMillis();
		String newSignature = "YOUR_HTTPDNS_SECRET";
		// The signature is md5 of the comma-joined host list, the secret and the time, joined by
		// "-". For hosts a and b at time 100 it is md5("a,b-s-100"), where s is the secret.
		String md5 = Md5Util.md5(domain + "-" + newSignature + "-" + time);
		Map<String, Object> headMap = new HashMap<>(3);
		headMap.put("dn", domain);
		headMap.put("t", time);
		headMap.put("s", md5);
		Map<String, String> keyHeadMap = new HashMap<>(1);
		// The request goes to a raw IP, so the Host header names the DNS service.
		keyHeadMap.put("Host", "playdns.vendor.example");
		RequestClient.get(false, "http://" + OTHER_IP + "/" + ACCOUNT_ID + "/d", keyHeadMap, headMap, new ResponseCallback() {
			@Override
			public void onSuccess(String response) {
				isUpdating = false;
				try {
					JLog.e(TAG, "getIpByHosts response = " + response);
					JSONArray jsonArray = new JSONArray(response);
					for (int i = 0, length = jsonArray.length(); i < length; i++) {
						JSONObject itemJson = jsonArray.optJSONObject(i);
						// Stamping with the local receipt time makes the ttl count from when the
						// answer arrived.
						itemJson.put("time", System.currentTimeMillis());
						String host = itemJson.optString("host");
						updateHttpDNSCache(host, itemJson.toString());
					}
				} catch (Exception e) {
					// A parse error part way through keeps the entries already stored.
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String response) {
				isUpdating = false;
				JLog.e(TAG, "getIpByHosts response = " + response);
			}
		});
	}

	private String getHttpDNSCache(String host) {
		return SpUtils.get(JDSmartSDK.getInstance().getContext(), "http_dns", host, "");
	}

	private void updateHttpDNSCache(String host, String ip) {
		SpUtils.put(JDSmartSDK.getInstance().getContext(), "http_dns", host, ip);
	}
}
