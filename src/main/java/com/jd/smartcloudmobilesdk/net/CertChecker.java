/*
 * Pins the server certificate by its public key. checkServerTrusted finds the chain certificate
 * whose subject DN string equals the stored subject, or the built-in default, and compares its
 * hex-encoded public key with the stored key, or the built-in default. On a mismatch it wipes the
 * cache, asks the server for a fresh certificate and fails the current check. The refresh request
 * is hybrid-encrypted: a random AES key encrypts a fixed message and the RSA key encrypts the AES
 * key. The reply is verified with SHA-256 and decrypted with that same AES key. All state lives in
 * the "server_cert" SpUtils store and needs the JDSmartSDK context.
 */
package com.jd.smartcloudmobilesdk.net;

import android.text.TextUtils;

import com.jd.smartcloudmobilesdk.init.JDSmartSDK;
import com.jd.smartcloudmobilesdk.utils.AES256Util;
import com.jd.smartcloudmobilesdk.utils.CommonUtil;
import com.jd.smartcloudmobilesdk.utils.HexUtils;
import com.jd.smartcloudmobilesdk.utils.JLog;
import com.jd.smartcloudmobilesdk.utils.RSA2048Util;
import com.jd.smartcloudmobilesdk.utils.SHA256Util;
import com.jd.smartcloudmobilesdk.utils.SpUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CertChecker {
	private static final String TAG = "CertChecker";

	private static final String SP_NAME = "server_cert";
	private static final String SP_KEY_NEED_CHECK_CERT = "need_check_cert";
	private static final String SP_KEY_SUBJECT_NAME = "cert_subject_name";
	private static final String SP_KEY_PUBLIC_KEY = "cert_public_key";
	//默认的服务器证书SubjectName
	private static final String CERT_SUBJECT_NAME = "CN=*.vendor.example,O=EXAMPLE VENDOR TECHNOLOGY CO.\\, LTD.,L=beijing,ST=beijing,C=CN";
	//默认的服务器证书publicKey
	private static final String CERT_PUBLIC_KEY = "30820122300D06092A864886F70D01010105000382010F003082010A0282010100D7CAB4AE0D9039532D434F509FB250FE5E3B07711ED1DCB5DE1B112C88CC1A237275FC7985CBE26C5E90DA3E77B049DA3DD7B9415AC270FA865DB463E7FB22D4E0E8982BED4A5988EF95313BC58D9B9550917A3F8EADDEB75235310D34330EA7716EAC7F911B784EB2516318F0BEE3AAD55803C288256B9C5BB345F9E9834977DCAFAE50ABB032A859FD48C8B3879B0A4431AE7DC8CA1E3F6DCF2468D2C06E8E44C539E7049CA63F2807ACEECB39AC2A22E8074650261C3EAC154C84E61803CBD50E84DD4AD003AFD74FEB6FA75B35F69FA70C57B8C8BC0E9AAB45615A2B755254A2AF7E97819CD05FFE659E31F7AB68CB3AFDAE7CC485BD414802B2FC1DAE5D0203010001";
	//用于加密AES密钥的RSA公钥
	private static final String RSA_KEY = "30820122300D06092A864886F70D01010105000382010F003082010A0282010100A583415D2C3E75F81B8A05167BB8A7DD62B3DC4353C2AB92121F1E65E826F71CCCFAB16778D4658603F5DF34CE46DA2D0B54EBAE4BDDD5731B374C9C9414C98BEC4D70C82A2E266846587644FB81E62636608985DADC50199EF6F939BECD85D3E4FAB6DFDF9DF209AA6E88985CE81734EDCB923F8CA176BAB62810E9CD919C200CF1FA825B1101AE48578A797E6BEDC750F00ACFDE6453FEC90440AD4B0AEAB49816FBD27A9486B19656620A60FAEA987ACE44FB457A37A97CE9BD30E6236633AC34880A83E832B52573D009C90E4B29DF2C8C37413A55ACA889FD925A2B1D9D1F96B9EA2B3D1EA49923412D4209D1031BF8E5539E75DD7DA2AFD2EE10D9EA9D0203010001";

	//验证传入的证书公钥是否有效，这里验证的方式是：
	//先保存有效的证书的公钥，然后每次验证传进来的公钥是否与保存的相等
	static void checkServerTrusted(final X509Certificate[] certificates) throws CertificateException {
		//判断是否需要验证服务端证书
		boolean isNeedCheckCert = isNeedCheckCert();
		// The flag defaults to true when nothing is stored, including right after a cache clear.
		// It becomes false only when a refresh reply decrypts to something other than "1", and
		// then every chain passes here.
		if (isNeedCheckCert) {
			// If no subject matches, publicKey stays null, the comparison in checkServerCert
			// fails, and the chain is rejected.
			String publicKey = null;
			for (X509Certificate certificate : certificates) {
				String subjectName = certificate.getSubjectDN().getName();
				// This is an exact string comparison, so a DN formatted differently from the
				// stored or default string does not match.
				if (getServerCertSubjectName().equals(subjectName)) {
					publicKey = HexUtils.byte2hex(certificate.getPublicKey().getEncoded());
					break;
				}
			}
			// true means mismatch. checkServerCert strips newlines from the stored key before
			// comparing it with the hex string built above.
			boolean result = checkServerCert(publicKey);
			//验证不通过时清除缓存并更新证书
			if (result) {
				JLog.e(TAG,"证书校验失败，清除缓存并更新证书");
				// Clearing first puts the flag back to true and the subject and key back to the
				// built-in defaults until a refresh reply is saved. The current request fails
				// whatever the refresh returns.
				clearServerCertCache();
				updateServerCertificate();
				//抛出异常，本次请求失败
				throw new CertificateException("Certificate validation failed");
			}
		}
	}

	//更新服务器证书
	public static void updateServerCertificate() {
		// Any failure here, whether key parsing, encryption or JSON, is only printed, and no
		// request is sent.
		try {
			//生成RSA公钥
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(HexUtils.hexToByte(RSA_KEY));
			// RSA_KEY is the hex form of an X.509 SubjectPublicKeyInfo encoding, as
			// X509EncodedKeySpec requires.
			PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(keySpec);
			//生成随机AES密钥
			byte[] key = AES256Util.getKey();
			//先使用AES密钥加密数据message
			byte[] message = AES256Util.encryptData(key, "weilian");
			//然后使用RSA加密密钥secret
			byte[] secret = RSA2048Util.encrypt(key, publicKey);
			//获取数据与密钥拼接后的SHA-256的值
			String signature = SHA256Util.getSHA256Digest(HexUtils.byte2hex(message) + HexUtils.byte2hex(secret));
			// The signature is SHA-256 over the hex message followed by the hex secret, in that
			// order.
			JSONObject jsonObject = new JSONObject();
			jsonObject.put("version", "3.0");
			jsonObject.put("message", HexUtils.byte2hex(message));
			jsonObject.put("secret", HexUtils.byte2hex(secret));
			jsonObject.put("signature", signature);

			// The AES key is passed on so the callback can decrypt the reply. It is never stored,
			// so only the request that made a key can read its reply.
			getServerCertificate(jsonObject, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void getServerCertificate(JSONObject params, final byte[] key) {
		Map<String, Object> map = new HashMap<>();
		//请求该域名的证书
		map.put("domain", "smartopen.vendor.example");
		map.put("json", params.toString());
		RequestClient.post(false, URLConstant.URL_GET_CERTIFICATE, null, map, new ResponseCallback() {

			@Override
			public void onSuccess(String response) {
				// Rejected responses are ignored, leaving the cache as it was, which is the
				// defaults after a failed check.
				if (!CommonUtil.isSuccess(response)) {
					return;
				}
				try {
					//lower用于指示是否做证书校验：'1'校验，其他不校验
					JSONObject jsonObject = new JSONObject(response).optJSONObject("result");
					String version = jsonObject.optString("version");
					String signature = jsonObject.optString("signature");
					String certificate = jsonObject.optString("certificate");
					String lower = jsonObject.optString("lower");
					// The hash covers the raw hex strings, lower then certificate, before any
					// decryption; on a mismatch nothing is saved.
					String sign = SHA256Util.getSHA256Digest(lower + certificate);
					//验证签名是否正确
					if (!signature.equals(sign)) {
						JLog.e(TAG,"签名不对！验证签名失败");
						return;
					}
					//解密lower字段，并保存其字段结构指定是否验证证书
					String lowerString = null;
					// If decryption gives null, the check flag is left unchanged. Only the exact
					// text "1" turns checks on; any other text turns them off.
					byte[] lowerBytes = AES256Util.aesDecrypt(key, HexUtils.hexToByte(lower));
					if (lowerBytes != null) {
						lowerString = new String(lowerBytes);
						saveNeedCheckCert("1".equals(lowerString));
						JLog.e(TAG,"lower = " + lowerString + " isCheck = " + "1".equals(lowerString));
					}
					//解密certificate字段
					byte[] certificateBytes = AES256Util.aesDecrypt(key, HexUtils.hexToByte(certificate));
					//证书信息读取与保存
					readCertificate(new ByteArrayInputStream(certificateBytes));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String response) {
				JLog.e(TAG,"getServerCertificate onFailure response " + response);
			}
		});
	}

	//读取证书信息与保存
	private static void readCertificate(InputStream inStream) throws Exception {
		// The bytes must parse as X.509; parse errors propagate to the callback's catch.
		X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(inStream);
		JLog.e(TAG,"类型:" + cert.getType());
		String version = Integer.toString(cert.getVersion());
		JLog.e(TAG,"版本:" + version);
		String subjectName= cert.getSubjectDN().getName();
		JLog.e(TAG,"标题:" + subjectName);
		// Subject and public key come from the same certificate, so the pair checkServerTrusted
		// reads belongs together.
		saveServerCertSubjectName(subjectName);
		JLog.e(TAG,"开始有效日期:" + cert.getNotBefore().toString());
		JLog.e(TAG,"截止日期:" + cert.getNotAfter().toString());
		JLog.e(TAG,"截止日期:" + cert.getNotAfter().getTime());
		String number = cert.getSerialNumber().toString(16);
		JLog.e(TAG,"序列号:" + number);
		JLog.e(TAG,"发行者名:" + cert.getIssuerDN().getName());
		JLog.e(TAG,"签名算法:" + cert.getSigAlgName());
		String signature = HexUtils.byte2hex(cert.getSignature());
		JLog.e(TAG,"签名:" + signature);
		JLog.e(TAG,"公钥算法:" + cert.getPublicKey().getAlgorithm());
		// Same HexUtils encoding as in checkServerTrusted, so the saved string compares directly
		// with the one built there.
		String publicKey = HexUtils.byte2hex(cert.getPublicKey().getEncoded());
		JLog.e(TAG,"公钥：" + publicKey);
		saveServerCertPublicKey(publicKey);
		// Reached only on success; closing a ByteArrayInputStream has no effect anyway.
		if (inStream != null) {
			inStream.close();
		}
	}

	//清除缓存
	private static void clearServerCertCache() {
		// Clears the whole store: check flag, subject and key.
		SpUtils.clearSp(JDSmartSDK.getInstance().getContext(), SP_NAME);
	}

	//是否需要验证服务器证书
	private static boolean isNeedCheckCert() {
		return SpUtils.get(JDSmartSDK.getInstance().getContext(), SP_NAME, SP_KEY_NEED_CHECK_CERT, true);
	}

	// 保存是否需要验证服务器证书
	private static void saveNeedCheckCert(boolean isNeedCheckCert) {
		SpUtils.put(JDSmartSDK.getInstance().getContext(), SP_NAME, SP_KEY_NEED_CHECK_CERT, isNeedCheckCert);
	}

	// 服务器证书SubjectName
	private static String getServerCertSubjectName() {
		String subjectName = SpUtils.get(JDSmartSDK.getInstance().getContext(), SP_NAME, SP_KEY_SUBJECT_NAME, "");
		// Missing or empty falls back to the built-in subject.
		if (TextUtils.isEmpty(subjectName)) {
			subjectName = CERT_SUBJECT_NAME;
		}
		return subjectName;
	}

	private static void saveServerCertSubjectName(String subjectName) {
		SpUtils.put(JDSmartSDK.getInstance().getContext(), SP_NAME, SP_KEY_SUBJECT_NAME, subjectName);
	}

	// 获取缓存的证书公钥
	private static String getServerCertPublicKey() {
		String publicKey = SpUtils.get(JDSmartSDK.getInstance().getContext(), SP_NAME, SP_KEY_PUBLIC_KEY, "");
		// Missing or empty falls back to the built-in key.
		if (TextUtils.isEmpty(publicKey)) {
			publicKey = CERT_PUBLIC_KEY;
		}
		return publicKey;
	}

	private static void saveServerCertPublicKey(String publicKey) {
		SpUtils.put(JDSmartSDK.getInstance().getContext(), SP_NAME, SP_KEY_PUBLIC_KEY, publicKey);
	}

	//验证证书公钥是否正确
	private static boolean checkServerCert(String publicKey) {
		//验证证书公钥不通过时返回true
		return !getServerCertPublicKey().replaceAll("\n", "").equals(publicKey);
	}
}
